/*
 * Posts the app name, package name and device token as a URL-encoded form on a background thread
 * and keeps the HTTP status in statusCode for the caller. The endpoint comes from the system
 * property threedcollagemaker.push.url, with a built-in default. After a response, the body is
 * read line by line, joined and parsed into the response field as JSON; a read or parse failure
 * leaves statusCode as already set.
 */
package com.rennoto.threedcollagemaker.gcm_notification;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class TokenRegistrationTask extends AsyncTask<String, Void, Void> {

    InputStream responseStream;
    JSONObject response;
    private String serverUrl = System.getProperty("threedcollagemaker.push.url", "http://push.example/admin_management/api/v1/register");
    int statusCode;
    Context context;

    public TokenRegistrationTask(Context context) {
        this.context = context;
    }

    /**
     * @param args app name and device token.
     */
    @Override
    protected Void doInBackground(String... args) {
        return postRegistration(args);
    }

    /**
     * args[0] is the app name and args[1] the token; with fewer than two arguments the indexing
     * throws before the try block.
     */
    protected Void postRegistration(String... args) {
        String Name = args[0];
        Log.i("Name", Name);
        String token = args[1];
        Log.i("token", "device token received");

        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(serverUrl);
        HttpResponse httpResponse;
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("app_name", Name));
            nameValuePairs.add(new BasicNameValuePair("package_name", context.getApplicationContext().getPackageName()));
            nameValuePairs.add(new BasicNameValuePair("device_token", token));
            nameValuePairs.add(new BasicNameValuePair("app_id", "YOUR_APP_ID"));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            httpResponse = httpClient.execute(httpPost);
            // statusCode is assigned only after execute returns; on any exception it keeps its
            // initial 0 and the method returns early.
            statusCode = httpResponse.getStatusLine().getStatusCode();

        } catch (Exception e) {
            Log.e("Fail 1", e.toString());
            return null;
        }
        try {
            responseStream = httpResponse.getEntity().getContent();
            if (responseStream != null) {
                // The body is decoded as ISO-8859-1 through an 8-character buffer, and line breaks
                // are dropped when the lines are joined.
                BufferedReader br = new BufferedReader(new InputStreamReader(responseStream, "iso-8859-1"), 8);
                StringBuilder responseStrBuilder = new StringBuilder();
                String inputStr;
                while ((inputStr = br.readLine()) != null) {
                    responseStrBuilder.append(inputStr);
                    System.out.println(responseStrBuilder);
                }
                responseStream.close();
                response = new JSONObject(responseStrBuilder.toString());

            }

        } catch (Exception e) {
            return null;
        }
        return null;

    }

    /**
     * Only runs the base onPostExecute; the result is always null.
     */
    protected void handleResult(Void response) {
        super.onPostExecute(response);
    }

    @Override
    protected void onPostExecute(Void result) {
        handleResult(result);
    }

}
