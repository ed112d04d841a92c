package com.bridatra.palabre.provider.category;

import android.net.Uri;
import android.provider.BaseColumns;

import com.bridatra.palabre.provider.RSSProvider;

/**
 * Table which stores the categories.
 */
public class CategoryColumns implements BaseColumns {
    public static final String TABLE_NAME = "category";

    // FIELDS

    public static final String _ID = BaseColumns._ID;

    /**
     * Feed title
     * <br>Can be <code>null</code>
     */
    public static final String TITLE = "category__title";

    /**
     * Feedly ID of the feed
     * <br>Can be <code>null</code>
     */
    public static final String FEEDLY_ID = "category__feedly_id";

    /**
     * Is the newest article first in the category
     * <br>Cannot be <code>null</code>
     */
    public static final String NEWEST_FIRST = "category__newest_first";

    /**
     * Enable notifications for this category
     * <br>Cannot be <code>null</code>
     */
    public static final String CATEGORY_NOTIFICATION = "category_notification";

    /**
     * what was the last article read in this category
     * <br>Cannot be <code>null</code>
     */
    public static final String CATEGORY_LAST_UNREAD = "category_last_unread";

    /**
     * order of the category in a sorted list
     * <br>Cannot be <code>null</code>
     */
    public static final String ORDER_INDEX = "order_index";

    /**
     * Marker used for Feedly category paging
     * <br>Can be <code>null</code>
     */
    public static final String FEEDLY_CONTINUATION = "feedly_continuation";

    /**
     * Qualified with the table name, e.g. "category._id", so ordering by _id stays unambiguous
     * when another table with an _id column is part of the query.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

    /**
     * Used as the full projection. A new column has to be added both here and in hasColumns.
     */
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            TITLE,
            FEEDLY_ID,
            NEWEST_FIRST,
            CATEGORY_NOTIFICATION,
            CATEGORY_LAST_UNREAD,
            ORDER_INDEX,
            FEEDLY_CONTINUATION
    };

    public static Uri getContentUri() {
        return Uri.parse(RSSProvider.getContentUriBase() + "/category");
    }

    public static Uri getContentUri(String contentProviderAuthority) {
        return Uri.parse(RSSProvider.getContentUriBase(contentProviderAuthority) + "/category");
    }

    /**
     * @param projection The projection to check
     * @return true if the given 'projection' is null or matches one of the fields of this class
     */
    public static boolean hasColumns(String[] projection) {
        // A null projection means all columns, so it counts as a match.
        if (projection == null) return true;
        for (String c: projection) {
            // Matches the bare name or any qualified form, e.g. "category.category__title"
            // contains ".category__title". _ID is not checked, so a projection of only "_id"
            // returns false. A null element throws on c.equals.
            if (c.equals(TITLE) || c.contains("." + TITLE)) return true;
            if (c.equals(FEEDLY_ID) || c.contains("." + FEEDLY_ID)) return true;
            if (c.equals(NEWEST_FIRST) || c.contains("." + NEWEST_FIRST)) return true;
            if (c.equals(CATEGORY_NOTIFICATION) || c.contains("." + CATEGORY_NOTIFICATION)) return true;
            if (c.equals(CATEGORY_LAST_UNREAD) || c.contains("." + CATEGORY_LAST_UNREAD)) return true;
            // ORDER_INDEX carries no table prefix, so a qualified name such as "x.order_index"
            // matches for any table x.
            if (c.equals(ORDER_INDEX) || c.contains("." + ORDER_INDEX)) return true;
            if (c.equals(FEEDLY_CONTINUATION) || c.contains("." + FEEDLY_CONTINUATION)) return true;
        }
        return false;
    }
}
