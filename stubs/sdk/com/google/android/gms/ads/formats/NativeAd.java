// Stand-in for Google Mobile Ads' NativeAd: only holds the Image type that native ad icons use.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
