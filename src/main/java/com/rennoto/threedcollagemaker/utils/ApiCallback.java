package com.rennoto.threedcollagemaker.utils;

/**
 * Answer of an ApiRequest: the HTTP status code and the response body.
 */
public interface ApiCallback {

    void onSuccess(int code, String res);

    void onFailure(int code, String res);
}
