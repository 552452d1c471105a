// Stand-in for the Google Mobile Ads SDK: serves no ads, only remembers that it was initialized.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static String applicationCode;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
        MobileAds.applicationCode = applicationCode;
    }
}
