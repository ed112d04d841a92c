package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Fabric crash-reporting SDK, which no registry here serves. It sends nothing
 * anywhere: it only logs the kits that the app starts, so that the app runs.
 */
public class Fabric {
    private static final String TAG = "Fabric";

    public static void with(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i(TAG, "Started " + kit.getClass().getSimpleName() + " for " + context.getPackageName());
        }
    }
}
