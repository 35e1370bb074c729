package com.rennoto.threedcollagemaker.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Web Url Navigation Handling
 */

class WebViewLinkClient extends WebViewClient {

    final WebActivity activity;

    WebViewLinkClient(WebActivity web) {
        this.activity = web;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Shows the error description as a toast. The 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, description, 0).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //Check if Url Begins With Http to Handle Navigation Inside WebView
        if (url.startsWith("http:") || url.startsWith("https:")) {
            // Returning false lets the WebView load http and https itself. Any other scheme is
            // handed to an external app.
            return false;
        }
        //Open External Link
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no installed app opens this scheme, so the link does nothing
        }
        return true;
    }
}
