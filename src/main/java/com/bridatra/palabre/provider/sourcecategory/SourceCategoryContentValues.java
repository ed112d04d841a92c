package com.bridatra.palabre.provider.sourcecategory;

import android.content.ContentResolver;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.bridatra.palabre.provider.RSSProvider;
import com.bridatra.palabre.provider.base.AbstractContentValues;

/**
 * Value that can be set to {@code Uri} pointing to{@link SourceCategoryColumns}.
 */
@SuppressWarnings("unused")
public class SourceCategoryContentValues extends AbstractContentValues {

    @Override
    public Uri uri() {
        return SourceCategoryColumns.getContentUri();
    }

    @Override
    public Uri uri(String authority) {
        // Same path as SourceCategoryColumns.getContentUri(authority), built against the given
        // authority.
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/" + SourceCategoryColumns.TABLE_NAME);
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, @Nullable SourceCategorySelection where) {
        // With a null selection both the where clause and its arguments are null, which under the
        // ContentResolver contract means no filter, so every row of the table is updated.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param authority       The authority of the destination Content Provider.
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(String authority, ContentResolver contentResolver, @Nullable SourceCategorySelection where) {
        // Same null handling as the overload above, but the update goes to the provider named by
        // authority.
        return contentResolver.update(uri(authority), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }


    /**
     * Referenced source
     */
    public SourceCategoryContentValues putSourceId(long value) {
        // Returns this so setters can be chained, e.g. putSourceId(3).putCategoryId(7) before
        // update().
        mContentValues.put(SourceCategoryColumns.SOURCE_ID, value);
        return this;
    }



    /**
     * Referenced category
     */
    public SourceCategoryContentValues putCategoryId(long value) {
        mContentValues.put(SourceCategoryColumns.CATEGORY_ID, value);
        return this;
    }

}
