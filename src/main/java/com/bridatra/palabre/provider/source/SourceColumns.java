/*
 * Names the source table's columns and builds its content URI by adding "/source" to the
 * provider's base URI, either the default one or one for a given authority. The sibling cursor,
 * content-values and selection wrappers read and filter rows through these names. hasColumns tells
 * whether a projection asks for any of this table's own columns.
 */
package com.bridatra.palabre.provider.source;

import android.net.Uri;
import android.provider.BaseColumns;

import com.bridatra.palabre.provider.RSSProvider;

/**
 * Columns for the {@code source} table.
 */
public class SourceColumns implements BaseColumns {
    public static final String TABLE_NAME = "source";

    public static Uri getContentUri() {
        return Uri.parse(RSSProvider.getContentUriBase() + "/" + TABLE_NAME);
    }

    public static Uri getContentUri(String authority) {
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/" + TABLE_NAME);
    }

    /**
     * primary key
     */
    public static final String _ID = BaseColumns._ID;

    public static final String TITLE = "source__title";

    public static final String URL = "url";

    public static final String DATA_URL = "data_url";

    public static final String NEWEST_FIRST = "source__newest_first";

    public static final String ICON_URL = "icon_url";

    public static final String FEEDLY_ID = "source__feedly_id";

    public static final String SOURCE_NOTIFICATION = "source_notification";

    public static final String SOURCE_LAST_UNREAD = "source_last_unread";

    /**
     * Qualified with the table name, as the selection's id filter is, so the order names this
     * table's _id.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            TITLE,
            URL,
            DATA_URL,
            NEWEST_FIRST,
            ICON_URL,
            FEEDLY_ID,
            SOURCE_NOTIFICATION,
            SOURCE_LAST_UNREAD
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection means every column, so it counts as a match.
        if (projection == null) return true;
        for (String c : projection) {
            // A name matches bare or table-qualified: "source__title" and "source.source__title"
            // both return true.
            if (c.equals(TITLE) || c.contains("." + TITLE)) return true;
            if (c.equals(URL) || c.contains("." + URL)) return true;
            if (c.equals(DATA_URL) || c.contains("." + DATA_URL)) return true;
            if (c.equals(NEWEST_FIRST) || c.contains("." + NEWEST_FIRST)) return true;
            if (c.equals(ICON_URL) || c.contains("." + ICON_URL)) return true;
            if (c.equals(FEEDLY_ID) || c.contains("." + FEEDLY_ID)) return true;
            if (c.equals(SOURCE_NOTIFICATION) || c.contains("." + SOURCE_NOTIFICATION)) return true;
            if (c.equals(SOURCE_LAST_UNREAD) || c.contains("." + SOURCE_LAST_UNREAD)) return true;
        }
        // Reached for an empty projection, or one holding only _id or other tables' columns.
        return false;
    }

}
