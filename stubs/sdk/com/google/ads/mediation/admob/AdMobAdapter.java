// Stand-in for Google Mobile Ads' AdMobAdapter: only used as the key of AdMob network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
