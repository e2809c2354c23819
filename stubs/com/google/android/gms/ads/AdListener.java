// Stand-in for the ad SDK (an ad service, not rebuilt); see README.
package com.google.android.gms.ads;

/** Told when a shown ad is closed. */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
