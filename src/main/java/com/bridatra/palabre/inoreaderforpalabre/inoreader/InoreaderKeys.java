/*
 * Holds two string constants, APP_ID and APP_KEY, with no logic.
 */
package com.bridatra.palabre.inoreaderforpalabre.inoreader;

public class InoreaderKeys {

    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY = "YOUR_APP_KEY";

}
