// Stand-in for the Apptentive SDK's Apptentive: engaging an event does nothing.
package com.apptentive.android.sdk;

import android.content.Context;

public final class Apptentive {

    private Apptentive() {
    }

    public static void engage(Context context, String event) {
    }
}
