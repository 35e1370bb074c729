/*
 * Handles the server reply for the main screen's app list. The JSON "data" array is walked item by
 * item, and each item's name, link and icon are appended to AppConstants' moreApp lists. Its
 * account_link is stored in AppConstants.accountLink. Once every item is read, the owning task's
 * activity is told through onAppsLoaded.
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

class MainAppListCallback implements ApiCallback {

    final MainLoadAppsTask parent;

    MainAppListCallback(MainLoadAppsTask main_app_loader) {
        this.parent = main_app_loader;
    }

    @Override
    public void onSuccess(int code, String res) {
        System.out.println("Response-" + res);
        System.out.println("Code-" + code);
        String photo_url;
        String account_link;
        String photo_url2;
        String photo_url3;
        try {
            // A body that is not an object with a "data" array throws JSONException here. The
            // catch then prints it, and nothing is added or reported.
            JSONArray jArray = new JSONObject(res).getJSONArray("data");
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jObject = jArray.getJSONObject(i);

                // Pulling items from the array
                photo_url = jObject.getString("app_name");

                // Pulling items from the array
                account_link = jObject.getString("app_link");

                // Pulling items from the array
                photo_url2 = jObject.getString("app_icon");

                // Pulling items from the array
                photo_url3 = jObject.getString("account_link");
                // This is overwritten for each item, so the last item's account_link is the one
                // kept.
                AppConstants.accountLink = photo_url3;
                System.out.println("photo_url -" + photo_url);
                System.out.println("photo_url -" + account_link);
                System.out.println("photo_url -" + photo_url2);
                // The three lists are appended in step, so index i in each one describes the same
                // app. MainItemClickListener relies on this when it reads moreAppLinks.get(pos).
                // Nothing is cleared first, so a second successful reply appends to the earlier
                // entries.
                AppConstants.moreAppIcons.add(photo_url2);
                AppConstants.moreAppNames.add(photo_url);
                AppConstants.moreAppLinks.add(account_link);
            }
            // This is reached only if every item had all four keys. A missing key throws part way
            // through, leaving the earlier items added and onAppsLoaded uncalled.
            this.parent.activity.onAppsLoaded();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On failure the lists stay as they were and onAppsLoaded is never called.
     */
    @Override
    public void onFailure(int code, String res) {
        //Do Nothing
    }
}
