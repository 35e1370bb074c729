// Stand-in for the ad network SDK: "h" is an error reported to a listener.
package com.facebook.ads;

public class h {
    private final int code;
    private final String message;

    public h(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
