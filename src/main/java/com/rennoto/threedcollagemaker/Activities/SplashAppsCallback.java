/*
 * Handles the server reply for the exit screen's app list. Each item in the "data" array supplies
 * app_name, app_link and app_icon, which are appended to AppConstants' splashApp lists. When every
 * item is read, populateApps is called on the activity reached through the owning
 * ExitLoadAppsTask.
 */
package com.rennoto.threedcollagemaker.Activities;

import com.rennoto.threedcollagemaker.utils.ApiCallback;
import com.rennoto.threedcollagemaker.utils.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server Response Callback
 */

class SplashAppsCallback implements ApiCallback {

    final ExitLoadAppsTask parent;

    SplashAppsCallback(ExitLoadAppsTask exit_app_loader) {
        this.parent = exit_app_loader;
    }

    @Override
    public void onSuccess(int code, String res) {
        System.out.println("Response-" + res);
        System.out.println("Code-" + code);
        String photo_url;
        String name;
        String photo_url2;
        try {
            // A body that is not an object with a "data" array throws here. The catch prints it,
            // and no list or screen is updated.
            JSONArray jArray = new JSONObject(res).getJSONArray("data");
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);

                // Pulling items from the array
                photo_url = jObject.getString("app_name");

                // Pulling items from the array
                name = jObject.getString("app_link");

                // Pulling items from the array
                photo_url2 = jObject.getString("app_icon");
                System.out.println("photo_url -" + photo_url);
                System.out.println("photo_url -" + name);
                System.out.println("photo_url -" + photo_url2);
                // The three lists grow together, so one index names one app's icon, name and link.
                // ExitItemClickListener reads splashAppLinks.get(pos) on that basis. The lists are
                // not cleared first.
                AppConstants.splashAppIcons.add(photo_url2);
                AppConstants.splashAppNames.add(photo_url);
                AppConstants.splashAppLinks.add(name);
            }
            // This is reached only if every item had all three keys. A missing key throws
            // mid-loop, keeping the earlier entries but skipping populateApps.
            this.parent.activity.populateApps();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request leaves the splashApp lists unchanged and never calls populateApps.
     */
    @Override
    public void onFailure(int code, String res) {
        //Do Nothing
    }
}
