// Stand-in for the ad network SDK: "v" listens to an interstitial ad (loaded, error, clicked,
// shown, dismissed).
package com.facebook.ads;

public interface v {
    void a(a_2 ad);

    void a(a_2 ad, h error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);
}
