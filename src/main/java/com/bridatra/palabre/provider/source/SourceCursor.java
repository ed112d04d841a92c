package com.bridatra.palabre.provider.source;

import android.database.Cursor;
import android.support.annotation.Nullable;

import com.bridatra.palabre.provider.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code source} table.
 */
public class SourceCursor extends AbstractCursor implements SourceModel {
    /**
     * Getters read the current row by column name, so the projection must include each column that
     * is read.
     */
    public SourceCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    public long getId() {
        // _id may not be NULL. A NULL throws rather than returning 0.
        Long res = getLongOrNull(SourceColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code source__title} value.
     * Can be {@code null}.
     */
    @Nullable
    public String getTitle() {
        return getStringOrNull(SourceColumns.TITLE);
    }

    /**
     * Get the {@code url} value.
     * Can be {@code null}.
     */
    @Nullable
    public String getUrl() {
        return getStringOrNull(SourceColumns.URL);
    }

    /**
     * Get the {@code data_url} value.
     * Can be {@code null}.
     */
    @Nullable
    public String getDataUrl() {
        return getStringOrNull(SourceColumns.DATA_URL);
    }

    /**
     * Get the {@code source__newest_first} value.
     * Can be {@code null}.
     */
    @Nullable
    public Boolean getNewestFirst() {
        // Returns null for NULL, which is distinct from false.
        return getBooleanOrNull(SourceColumns.NEWEST_FIRST);
    }

    /**
     * Get the {@code icon_url} value.
     * Can be {@code null}.
     */
    @Nullable
    public String getIconUrl() {
        return getStringOrNull(SourceColumns.ICON_URL);
    }

    /**
     * Get the {@code source__feedly_id} value.
     * Can be {@code null}.
     */
    @Nullable
    public String getFeedlyId() {
        return getStringOrNull(SourceColumns.FEEDLY_ID);
    }

    /**
     * Get the {@code source_notification} value.
     */
    public boolean getSourceNotification() {
        // A NULL throws instead of defaulting to false, because this column is required.
        Boolean res = getBooleanOrNull(SourceColumns.SOURCE_NOTIFICATION);
        if (res == null)
            throw new NullPointerException("The value of 'source_notification' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code source_last_unread} value.
     */
    public int getSourceLastUnread() {
        // A NULL throws instead of defaulting to 0.
        Integer res = getIntegerOrNull(SourceColumns.SOURCE_LAST_UNREAD);
        if (res == null)
            throw new NullPointerException("The value of 'source_last_unread' in the database was null, which is not allowed according to the model definition");
        return res;
    }
}
