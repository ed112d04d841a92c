package com.bridatra.palabre.provider.source;

import android.content.ContentResolver;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.bridatra.palabre.provider.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code source} table.
 */
public class SourceContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return SourceColumns.getContentUri();
    }

    @Override
    public Uri uri(String authority) {
        return SourceColumns.getContentUri(authority);
    }
    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, @Nullable SourceSelection where) {
        // Returns the number of rows updated. A null where passes no selection, which by
        // ContentResolver convention updates every row.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Update row(s) using the values stored by this object and the given selection,
     * on the provider of the given authority.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(String authority, ContentResolver contentResolver, @Nullable SourceSelection where) {
        // Same as update(ContentResolver, SourceSelection), but against the provider at the given
        // authority.
        return contentResolver.update(uri(authority), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Passing null stores an explicit NULL, the same as putTitleNull().
     */
    public SourceContentValues putTitle(@Nullable String value) {
        mContentValues.put(SourceColumns.TITLE, value);
        return this;
    }

    /**
     * An explicit NULL clears the column on update. Not calling any put method leaves the column
     * unchanged.
     */
    public SourceContentValues putTitleNull() {
        mContentValues.putNull(SourceColumns.TITLE);
        return this;
    }
    public SourceContentValues putUrl(@Nullable String value) {
        mContentValues.put(SourceColumns.URL, value);
        return this;
    }

    public SourceContentValues putUrlNull() {
        mContentValues.putNull(SourceColumns.URL);
        return this;
    }
    public SourceContentValues putDataUrl(@Nullable String value) {
        mContentValues.put(SourceColumns.DATA_URL, value);
        return this;
    }

    public SourceContentValues putDataUrlNull() {
        mContentValues.putNull(SourceColumns.DATA_URL);
        return this;
    }
    /**
     * ContentValues stores a Boolean as it is; SQLite keeps it as the integer 1 or 0.
     */
    public SourceContentValues putNewestFirst(@Nullable Boolean value) {
        mContentValues.put(SourceColumns.NEWEST_FIRST, value);
        return this;
    }

    public SourceContentValues putNewestFirstNull() {
        mContentValues.putNull(SourceColumns.NEWEST_FIRST);
        return this;
    }
    public SourceContentValues putIconUrl(@Nullable String value) {
        mContentValues.put(SourceColumns.ICON_URL, value);
        return this;
    }

    public SourceContentValues putIconUrlNull() {
        mContentValues.putNull(SourceColumns.ICON_URL);
        return this;
    }
    public SourceContentValues putFeedlyId(@Nullable String value) {
        mContentValues.put(SourceColumns.FEEDLY_ID, value);
        return this;
    }

    public SourceContentValues putFeedlyIdNull() {
        mContentValues.putNull(SourceColumns.FEEDLY_ID);
        return this;
    }
    /**
     * Takes a primitive and has no null variant, because SourceCursor throws when this column is
     * NULL.
     */
    public SourceContentValues putSourceNotification(boolean value) {
        mContentValues.put(SourceColumns.SOURCE_NOTIFICATION, value);
        return this;
    }
    /**
     * Same rule as putSourceNotification: primitive only, no null variant.
     */
    public SourceContentValues putSourceLastUnread(int value) {
        mContentValues.put(SourceColumns.SOURCE_LAST_UNREAD, value);
        return this;
    }
}
