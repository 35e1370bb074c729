// Stand-in for the ad network SDK: an error reported to a listener.
package com.facebook.ads;

public class AdError {

    public AdError(int code, String message) {
    }
}
