/*
 * Gson model that wraps one Streamprefs object under the JSON key "streamprefs", with a plain
 * getter and setter.
 */
package com.bridatra.palabre.inoreaderforpalabre.inoreader.data.preferencestreamlist;

import com.google.gson.annotations.Expose;

public class PreferenceStreamList {

    @Expose
    private Streamprefs streamprefs;

    /**
     * 
     * @return
     *     The streamprefs
     */
    public Streamprefs getStreamprefs() {
        return streamprefs;
    }

    /**
     * 
     * @param streamprefs
     *     The streamprefs
     */
    public void setStreamprefs(Streamprefs streamprefs) {
        this.streamprefs = streamprefs;
    }

}
