/*
 * Holds the table name, column names and default order for source_category, which pairs a source
 * id with a category id. It also provides a projection check and content URIs built on
 * RSSProvider's base URI.
 */
package com.bridatra.palabre.provider.sourcecategory;

import android.net.Uri;
import android.provider.BaseColumns;

import com.bridatra.palabre.provider.RSSProvider;

/**
 * List of the sources with theirs categories
 * Columns for table : source_category
 */
public class SourceCategoryColumns implements BaseColumns {
    public static final String TABLE_NAME = "source_category";

    /**
     * Qualifies _id with the table name, giving source_category._id, so the ordering names this
     * table's key.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." + _ID;

    // String constants for the prefixes of the projections from joined tables
    public static final String PREFIX_SOURCE = TABLE_NAME + "__source";
    public static final String PREFIX_CATEGORY = TABLE_NAME + "__category";



    /**
     * Referenced source
     */
    public static final String SOURCE_ID = "source_id";


    /**
     * Referenced category
     */
    public static final String CATEGORY_ID = "category_id";

    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            SOURCE_ID,
            CATEGORY_ID
    };

    public static boolean hasColumns(String[] projection) {
        // A null projection means all columns, so it counts as including them.
        if (projection == null) return true;
        for (String c : projection) {
            // Matches a bare name or a dotted one such as "source_category.source_id"; a
            // projection of only _id returns false.
            if (c.equals(SOURCE_ID) || c.contains("." + SOURCE_ID)) return true;
            if (c.equals(CATEGORY_ID) || c.contains("." + CATEGORY_ID)) return true;
        }
        return false;
    }



    public static Uri getContentUri() {
        return Uri.parse(RSSProvider.getContentUriBase() + "/" + TABLE_NAME);
    }
    /**
     * Same path as above, but built on the given authority instead of the default one.
     */
    public static Uri getContentUri(String authority) {
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/" + TABLE_NAME);
    }
}
