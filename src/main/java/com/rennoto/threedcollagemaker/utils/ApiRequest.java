package com.rennoto.threedcollagemaker.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking request to the app-list server; run it off the UI thread.
 */
public class ApiRequest {

    // Base URL of the app-list server, a setting so a run can point it at another host
    public static String baseUrl = System.getProperty("threedcollagemaker.api.base", "http://apps.example/");

    /**
     * Sends params to baseUrl + path, as a form POST when post is true and as a GET query
     * otherwise. A 2xx answer goes to onSuccess; any other answer or an IO failure to onFailure.
     */
    public static void request(String params, String path, boolean post, ApiCallback callback) {
        int code = -1;
        String res;
        try {
            String address = baseUrl + path;
            if (!post && params.length() > 0) {
                address += "?" + params;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(params.getBytes("UTF-8"));
                out.close();
            }
            code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            connection.disconnect();
            res = body.toString("UTF-8");
        } catch (Exception e) {
            callback.onFailure(code, String.valueOf(e.getMessage()));
            return;
        }
        if (code >= 200 && code < 300) {
            callback.onSuccess(code, res);
        } else {
            callback.onFailure(code, res);
        }
    }
}
