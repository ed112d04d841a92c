package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics kit, which no registry here serves. It reports nothing; the app
 * only hands it to Fabric.with.
 */
public class Crashlytics {
}
