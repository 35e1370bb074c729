/*
 * Full-screen page that loads a fixed policy address in a WebView with JavaScript on. Page loading
 * is handled by WebViewLinkClient.
 */
package com.rennoto.threedcollagemaker.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.rennoto.threedcollagemaker.R;

public class WebActivity extends Activity {

    private WebView webView;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        getActionBar().hide();

        this.webView = (WebView) findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The client gets this activity and handles the loading of pages in this WebView.
        this.webView.setWebViewClient(new WebViewLinkClient(this));
        this.webView.loadUrl("http://privacy.example/admin/policy.html");
    }
}
