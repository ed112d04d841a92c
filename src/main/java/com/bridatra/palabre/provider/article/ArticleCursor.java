package com.bridatra.palabre.provider.article;

import android.database.Cursor;
import android.support.annotation.Nullable;

import com.bridatra.palabre.provider.base.AbstractCursor;

import java.util.Date;

/**
 * Cursor wrapper for the {@code article} table.
 * An RSS article item.
*/
public class ArticleCursor extends AbstractCursor implements ArticleModel {
    public ArticleCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    public long getId() {
        // _id is required, so a NULL value throws instead of being returned as 0.
        Long res = getLongOrNull(ArticleColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Item title.
     * Can be {@code null}.
     */
    @Nullable
    public String getTitle() {
        String res = getStringOrNull(ArticleColumns.TITLE);
        return res;
    }

    /**
     * Item summary.
     * Can be {@code null}.
     */
    @Nullable
    public String getSummary() {
        String res = getStringOrNull(ArticleColumns.SUMMARY);
        return res;
    }

    /**
     * Item content.
     * Can be {@code null}.
     */
    @Nullable
    public String getContent() {
        String res = getStringOrNull(ArticleColumns.CONTENT);
        return res;
    }

    /**
     * Full content.
     * Can be {@code null}.
     */
    @Nullable
    public String getFullContent() {
        String res = getStringOrNull(ArticleColumns.FULL_CONTENT);
        return res;
    }

    /**
     * Date when the article item was posted.
     * Can be {@code null}.
     */
    @Nullable
    public Date getDate() {
        // This reads back the epoch milliseconds written by putDate. A NULL column gives null.
        Date res = getDateOrNull(ArticleColumns.DATE);
        return res;
    }

    /**
     * Linked URL for item to open in web browser.
     * Can be {@code null}.
     */
    @Nullable
    public String getLinkUrl() {
        String res = getStringOrNull(ArticleColumns.LINK_URL);
        return res;
    }

    /**
     * ID that the Feed inventor gave this article
     * Can be {@code null}.
     */
    @Nullable
    public String getFeedlyId() {
        String res = getStringOrNull(ArticleColumns.FEEDLY_ID);
        return res;
    }

    /**
     * Name of the article author.
     * Can be {@code null}.
     */
    @Nullable
    public String getAuthor() {
        String res = getStringOrNull(ArticleColumns.AUTHOR);
        return res;
    }

    /**
     * Article image (this could also be an image within article content).
     * Can be {@code null}.
     */
    @Nullable
    public String getImage() {
        String res = getStringOrNull(ArticleColumns.IMAGE);
        return res;
    }

    /**
     * A local save will set this flag to reflect note taking on this article.
     * Can be {@code null}.
     */
    @Nullable
    public Integer getNote() {
        Integer res = getIntegerOrNull(ArticleColumns.NOTE);
        return res;
    }

    /**
     * Flag if the item has been read.
     * Can be {@code null}.
     */
    @Nullable
    public Boolean getRead() {
        // This returns null when the column is NULL, which is distinct from false. Rows inserted
        // without a value get the column default 0, which reads as false.
        Boolean res = getBooleanOrNull(ArticleColumns.READ);
        return res;
    }

    /**
     * Flag if the user marked this article to be saved Palabre.
     * Can be {@code null}.
     */
    @Nullable
    public Boolean getSaved() {
        Boolean res = getBooleanOrNull(ArticleColumns.SAVED);
        return res;
    }

    /**
     * Flag if the article has been pre-cached.
     * Can be {@code null}.
     */
    @Nullable
    public Boolean getOffline() {
        Boolean res = getBooleanOrNull(ArticleColumns.OFFLINE);
        return res;
    }

    /**
     * RSS source item.
     */
    public long getSourceId() {
        // source_id is NOT NULL in the table, so a NULL here can only come from a projection or
        // value outside that schema. This throws rather than returning 0, which would point at no
        // source.
        Long res = getLongOrNull(ArticleColumns.SOURCE_ID);
        if (res == null)
            throw new NullPointerException("The value of 'source_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }
}
