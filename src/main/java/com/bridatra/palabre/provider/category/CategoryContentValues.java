package com.bridatra.palabre.provider.category;

import android.content.ContentResolver;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.bridatra.palabre.provider.RSSProvider;
import com.bridatra.palabre.provider.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code category} table.
 */
public class CategoryContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return CategoryColumns.getContentUri();
    }

    /**
     * Builds the same "/category" path as CategoryColumns.getContentUri(String); the two must stay
     * in step.
     */
    @Override
    public Uri uri(String contentProviderAuthority) {
        return Uri.parse(RSSProvider.getContentUriBase(contentProviderAuthority) + "/category");
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, @Nullable CategorySelection where) {
        // A null where passes a null selection and null arguments, so the update applies to every
        // row the provider matches at this URI. Returns the row count the resolver reports.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where != null ? where.args() : null);
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentProviderAuthority URI authority of content provider to update
     * @param contentResolver          The content resolver to use.
     * @param where                    The selection to use (can be null).
     */
    public int update(String contentProviderAuthority, ContentResolver contentResolver, @Nullable CategorySelection where) {
        return contentResolver.update(uri(contentProviderAuthority), values(), where == null ? null : where.sel(), where != null ? where.args() : null);
    }

    /**
     * Passing null here stores a SQL NULL, the same as putTitleNull. The same holds for the other
     * nullable string setters.
     */
    public CategoryContentValues putTitle(@Nullable String value) {
        mContentValues.put(CategoryColumns.TITLE, value);
        return this;
    }

    public CategoryContentValues putTitleNull() {
        mContentValues.putNull(CategoryColumns.TITLE);
        return this;
    }

    public CategoryContentValues putFeedlyId(@Nullable String value) {
        mContentValues.put(CategoryColumns.FEEDLY_ID, value);
        return this;
    }

    public CategoryContentValues putFeedlyIdNull() {
        mContentValues.putNull(CategoryColumns.FEEDLY_ID);
        return this;
    }

    /**
     * Columns that cannot be null take primitive arguments and have no Null variant. They
     * therefore can never be set to NULL through this class.
     */
    public CategoryContentValues putNewestFirst(boolean value) {
        mContentValues.put(CategoryColumns.NEWEST_FIRST, value);
        return this;
    }

    public CategoryContentValues putCategoryNotification(boolean value) {
        mContentValues.put(CategoryColumns.CATEGORY_NOTIFICATION, value);
        return this;
    }

    public CategoryContentValues putCategoryLastUnread(int value) {
        mContentValues.put(CategoryColumns.CATEGORY_LAST_UNREAD, value);
        return this;
    }

    public CategoryContentValues putOrderIndex(int value) {
        mContentValues.put(CategoryColumns.ORDER_INDEX, value);
        return this;
    }

    public CategoryContentValues putFeedlyContinuation(@Nullable String value) {
        mContentValues.put(CategoryColumns.FEEDLY_CONTINUATION, value);
        return this;
    }

    public CategoryContentValues putFeedlyContinuationNull() {
        mContentValues.putNull(CategoryColumns.FEEDLY_CONTINUATION);
        return this;
    }
}
