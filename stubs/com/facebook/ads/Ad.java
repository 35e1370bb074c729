// Stand-in for the ad network SDK (an ad service, not rebuilt): an ad, as handed to the listeners.
package com.facebook.ads;

public interface Ad {
}
