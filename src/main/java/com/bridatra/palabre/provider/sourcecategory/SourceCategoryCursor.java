package com.bridatra.palabre.provider.sourcecategory;

import android.database.Cursor;
import android.support.annotation.Nullable;

import com.bridatra.palabre.provider.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code source_category} table.
 */
public class SourceCategoryCursor extends AbstractCursor implements SourceCategoryModel {
    /**
     * Columns are looked up by name, so the projection used for the query must include every
     * column whose getter is called.
     */
    public SourceCategoryCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     * Cannot be {@code null}.
     */
    @Override
    public long getId() {
        // Non-null getters throw NullPointerException on a null value instead of returning 0 or
        // false.
        Long res = getLongOrNull(SourceCategoryColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Referenced source
     * Cannot be {@code null}.
     */
    @Override
    public long getSourceId() {
        Long res = getLongOrNull(SourceCategoryColumns.SOURCE_ID);
        if (res == null)
            throw new NullPointerException("The value of 'source_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getSourceTitle() {
        // Joined columns are read by their result name, not through a constant; "source__title"
        // must match the alias the joined query gives the column.
        return getStringOrNull("source__title");
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getSourceUrl() {
        // Read under the bare name "url", without the source__ prefix.
        return getStringOrNull("url");
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getSourceDataUrl() {
        return getStringOrNull("data_url");
    }

    /**
     * Display newest first
     * Can be {@code null}.
     */
    @Nullable
    public Boolean getSourceNewestFirst() {
        // Returns a boxed Boolean, so a null value comes back as null. getCategoryNewestFirst
        // throws in the same case.
        return getBooleanOrNull("source__newest_first");
    }

    /**
     * Icon url
     * Can be {@code null}.
     */
    @Nullable
    public String getSourceIconUrl() {
        return getStringOrNull("icon_url");
    }

    /**
     * Feedly id
     * Can be {@code null}.
     */
    @Nullable
    public String getSourceFeedlyId() {
        return getStringOrNull("source__feedly_id");
    }

    /**
     * Cannot be {@code null}.
     */
    public boolean getSourceSourceNotification() {
        // Unboxing into the primitive return type is only reached after the null check. Without
        // that check a null value would fail with an unlabelled exception.
        Boolean res = getBooleanOrNull("source_notification");
        if (res == null)
            throw new NullPointerException("The value of 'source_notification' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Cannot be {@code null}.
     */
    public int getSourceSourceLastUnread() {
        // The column is read as an Integer and returned as an int once the null check has passed.
        Integer res = getIntegerOrNull("source_last_unread");
        if (res == null)
            throw new NullPointerException("The value of 'source_last_unread' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Referenced category
     * Cannot be {@code null}.
     */
    @Override
    public long getCategoryId() {
        Long res = getLongOrNull(SourceCategoryColumns.CATEGORY_ID);
        if (res == null)
            throw new NullPointerException("The value of 'category_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Can be {@code null}.
     */
    @Nullable
    public String getCategoryTitle() {
        return getStringOrNull("category__title");
    }

    /**
     * Feedly id
     * Can be {@code null}.
     */
    @Nullable
    public String getCategoryFeedlyId() {
        return getStringOrNull("category__feedly_id");
    }

    /**
     * Display newest first ?
     * Cannot be {@code null}.
     */
    public boolean getCategoryNewestFirst() {
        // Read under the prefixed name "category__newest_first", which is distinct from the
        // source's "source__newest_first".
        Boolean res = getBooleanOrNull("category__newest_first");
        if (res == null)
            throw new NullPointerException("The value of 'newest_first' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Cannot be {@code null}.
     */
    public boolean getCategoryCategoryNotification() {
        Boolean res = getBooleanOrNull("category_notification");
        if (res == null)
            throw new NullPointerException("The value of 'category_notification' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Cannot be {@code null}.
     */
    public int getCategoryCategoryLastUnread() {
        Integer res = getIntegerOrNull("category_last_unread");
        if (res == null)
            throw new NullPointerException("The value of 'category_last_unread' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * order_index
     * Cannot be {@code null}.
     */
    public int getCategoryOrderIndex() {
        // Read under the bare name "order_index".
        Integer res = getIntegerOrNull("order_index");
        if (res == null)
            throw new NullPointerException("The value of 'order_index' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Feedly continuation
     * Can be {@code null}.
     */
    @Nullable
    public String getCategoryFeedlyContinuation() {
        // Read under the bare name "feedly_continuation" and may be null.
        return getStringOrNull("feedly_continuation");
    }
}
