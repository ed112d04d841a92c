package com.bridatra.palabre.provider.category;

import android.database.Cursor;
import android.support.annotation.Nullable;

import com.bridatra.palabre.provider.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code category} table.
 */
public class CategoryCursor extends AbstractCursor implements CategoryModel {
    public CategoryCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    @Override
    public long getId() {
        // Checked before returning because unboxing a null Long would throw a bare
        // NullPointerException. This check names the column instead.
        Long res = getLongOrNull(CategoryColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '" + CategoryColumns._ID + "' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Feed title
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getTitle() {
        // Nullable columns are returned as read, with SQL NULL surfacing as null.
        return getStringOrNull(CategoryColumns.TITLE);
    }

    /**
     * Feedly ID of the feed
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getFeedlyId() {
        return getStringOrNull(CategoryColumns.FEEDLY_ID);
    }

    /**
     * Is the newest article first in the category
     * Cannot be {@code null}.
     */
    @Override
    public boolean getNewestFirst() {
        // Same null check as getId, for a column the model declares non-null. A row that breaks
        // that rule fails on read instead of yielding false.
        Boolean res = getBooleanOrNull(CategoryColumns.NEWEST_FIRST);
        if (res == null)
            throw new NullPointerException("The value of 'newest_first' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Enable notifications for this category
     * Cannot be {@code null}.
     */
    @Override
    public boolean getCategoryNotification() {
        Boolean res = getBooleanOrNull(CategoryColumns.CATEGORY_NOTIFICATION);
        if (res == null)
            throw new NullPointerException("The value of '" + CategoryColumns.CATEGORY_NOTIFICATION + "' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * what was the last article read in this category
     * Cannot be {@code null}.
     */
    @Override
    public int getCategoryLastUnread() {
        // The Integer is unboxed to int on return, so a NULL in the row throws here rather than
        // reading as 0.
        Integer res = getIntegerOrNull(CategoryColumns.CATEGORY_LAST_UNREAD);
        if (res == null)
            throw new NullPointerException("The value of '" + CategoryColumns.CATEGORY_LAST_UNREAD + "' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * order of the category in a sorted list
     * Cannot be {@code null}.
     */
    @Override
    public int getOrderIndex() {
        Integer res = getIntegerOrNull(CategoryColumns.ORDER_INDEX);
        if (res == null)
            throw new NullPointerException("The value of '" + CategoryColumns.ORDER_INDEX + "' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Marker used for Feedly category paging
     * Can be {@code null}.
     */
    @Override
    @Nullable
    public String getFeedlyContinuation() {
        return getStringOrNull(CategoryColumns.FEEDLY_CONTINUATION);
    }
}
