// Stand-in for the ad network SDK: "i" listens to a native ad (loaded, error, clicked).
package com.facebook.ads;

public interface i {
    void a(a_2 ad);

    void a(a_2 ad, h error);

    void b(a_2 ad);
}
