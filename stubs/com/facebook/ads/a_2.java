// Stand-in for the ad network SDK (an ad service, not rebuilt): "a_2" is an ad, as handed to the
// listeners.
package com.facebook.ads;

public interface a_2 {
}
