// Stand-in for the ad network SDK: "h" is an error reported to a listener.
package com.facebook.ads;

public class h {

    public h(int code, String message) {
    }
}
