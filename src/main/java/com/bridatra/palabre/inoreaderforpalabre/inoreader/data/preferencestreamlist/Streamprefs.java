package com.bridatra.palabre.inoreaderforpalabre.inoreader.data.preferencestreamlist;

/**
 * The streamprefs object of a preference stream list; nothing reads its members yet.
 */
public class Streamprefs {

}
