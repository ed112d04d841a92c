package com.bridatra.palabre.provider.base;

import android.content.ContentValues;
import android.net.Uri;

/**
 * Base of the typed content values: the put methods of each table fill mContentValues, which is
 * then written to uri() or uri(authority).
 */
public abstract class AbstractContentValues {
    protected final ContentValues mContentValues = new ContentValues();

    /**
     * The table's uri under the default authority.
     */
    public abstract Uri uri();

    /**
     * The table's uri under the given authority.
     */
    public abstract Uri uri(String authority);

    public ContentValues values() {
        return mContentValues;
    }
}
