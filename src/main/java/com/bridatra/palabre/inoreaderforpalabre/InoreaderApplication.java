/*
 * Starts Crashlytics crash reporting through Fabric when the application process is created,
 * before the base Application onCreate runs.
 */
package com.bridatra.palabre.inoreaderforpalabre;

import android.app.Application;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class InoreaderApplication extends Application {

    @Override
    public void onCreate() {
        Fabric.with(this, new Crashlytics());
        super.onCreate();
    }
}
