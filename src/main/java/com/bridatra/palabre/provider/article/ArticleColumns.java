package com.bridatra.palabre.provider.article;

import android.net.Uri;
import android.provider.BaseColumns;

import com.bridatra.palabre.provider.RSSProvider;

/**
 * An RSS article item.
*/
public class ArticleColumns implements BaseColumns {
    public static final String TABLE_NAME = "article";
    /**
     * The URI is the provider base plus "/article" under the default authority.
     */
    public static Uri getContentUri() {
        return Uri.parse(RSSProvider.getContentUriBase() + "/article");
    }
    /**
     * Same path as above, but under the given authority.
     */
    public static Uri getContentUri(String authority) {
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/article");
    }

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    /**
     * Item title.
     */
    public static final String TITLE = "title";

    /**
     * Item summary.
     */
    public static final String SUMMARY = "summary";

    /**
     * Item content.
     */
    public static final String CONTENT = "content";

    /**
     * Full content.
     */
    public static final String FULL_CONTENT = "full_content";

    /**
     * Date when the article item was posted.
     */
    public static final String DATE = "date";

    /**
     * Linked URL for item to open in web browser.
     */
    public static final String LINK_URL = "link_url";

    /**
     * ID that the Feed inventor gave this article
     */
    public static final String FEEDLY_ID = "feedly_id";

    /**
     * Name of the article author.
     */
    public static final String AUTHOR = "author";

    /**
     * Article image (this could also be an image within article content).
     */
    public static final String IMAGE = "image";

    /**
     * A local save will set this flag to reflect note taking on this article.
     */
    public static final String NOTE = "note";

    /**
     * Flag if the item has been read.
     */
    public static final String READ = "read";

    /**
     * Flag if the user marked this article to be saved Palabre.
     */
    public static final String SAVED = "saved";

    /**
     * Flag if the article has been pre-cached.
     */
    public static final String OFFLINE = "offline";

    /**
     * RSS source item.
     */
    public static final String SOURCE_ID = "source_id";

    /**
     * The column is qualified with the table name so the ordering stays unambiguous when a query
     * joins other tables that also have _id.
     */
    public static final String DEFAULT_ORDER = TABLE_NAME + "." +_ID;

    // @formatter:off
    public static final String[] ALL_COLUMNS = new String[] {
            _ID,
            TITLE,
            SUMMARY,
            CONTENT,
            FULL_CONTENT,
            DATE,
            LINK_URL,
            FEEDLY_ID,
            AUTHOR,
            IMAGE,
            NOTE,
            READ,
            SAVED,
            OFFLINE,
            SOURCE_ID
    };
    // @formatter:on

    public static boolean hasColumns(String[] projection) {
        // A null projection means all columns, so article columns are always included.
        if (projection == null) return true;

        // Each entry is matched either exactly or by containing "." plus the column name, so
        // "article.title" counts as well. _id is not checked, so a projection of only "_id"
        // returns false.
        for (String c : projection) {
            if (c.equals(TITLE) || c.contains("." + TITLE)) return true;
            if (c.equals(SUMMARY) || c.contains("." + SUMMARY)) return true;
            if (c.equals(CONTENT) || c.contains("." + CONTENT)) return true;
            if (c.equals(FULL_CONTENT) || c.contains("." + FULL_CONTENT)) return true;
            if (c.equals(DATE) || c.contains("." + DATE)) return true;
            if (c.equals(LINK_URL) || c.contains("." + LINK_URL)) return true;
            if (c.equals(FEEDLY_ID) || c.contains("." + FEEDLY_ID)) return true;
            if (c.equals(AUTHOR) || c.contains("." + AUTHOR)) return true;
            if (c.equals(IMAGE) || c.contains("." + IMAGE)) return true;
            if (c.equals(NOTE) || c.contains("." + NOTE)) return true;
            if (c.equals(READ) || c.contains("." + READ)) return true;
            if (c.equals(SAVED) || c.contains("." + SAVED)) return true;
            if (c.equals(OFFLINE) || c.contains("." + OFFLINE)) return true;
            if (c.equals(SOURCE_ID) || c.contains("." + SOURCE_ID)) return true;
        }
        // This is also reached for an empty projection.
        return false;
    }

}
