/*
 * Holds only string key constants, each value spelled exactly like its field name, for the access
 * and refresh tokens, TOKEN, EXPIRES, the user id and name, and CRSF, with no state or logic.
 */
package com.bridatra.palabre.inoreaderforpalabre.core;

public class SharedPreferenceKeys {

    public static final String ACCESS_TOKEN     = "ACCESS_TOKEN";
    public static final String REFRESH_TOKEN    = "REFRESH_TOKEN";
    public static final String TOKEN            = "TOKEN";
    public static final String EXPIRES          = "EXPIRES";
    public static final String USER_ID          = "USER_ID";
    public static final String USER_NAME        = "USER_NAME";
    public static final String CRSF             = "CRSF";

}
