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
        return getStringOrNull(ArticleColumns.TITLE);
    }

    /**
     * Item summary.
     * Can be {@code null}.
     */
    @Nullable
    public String getSummary() {
        return getStringOrNull(ArticleColumns.SUMMARY);
    }

    /**
     * Item content.
     * Can be {@code null}.
     */
    @Nullable
    public String getContent() {
        return getStringOrNull(ArticleColumns.CONTENT);
    }

    /**
     * Full content.
     * Can be {@code null}.
     */
    @Nullable
    public String getFullContent() {
        return getStringOrNull(ArticleColumns.FULL_CONTENT);
    }

    /**
     * Date when the article item was posted.
     * Can be {@code null}.
     */
    @Nullable
    public Date getDate() {
        // This reads back the epoch milliseconds written by putDate. A NULL column gives null.
        return getDateOrNull(ArticleColumns.DATE);
    }

    /**
     * Linked URL for item to open in web browser.
     * Can be {@code null}.
     */
    @Nullable
    public String getLinkUrl() {
        return getStringOrNull(ArticleColumns.LINK_URL);
    }

    /**
     * ID that the Feed inventor gave this article
     * Can be {@code null}.
     */
    @Nullable
    public String getFeedlyId() {
        return getStringOrNull(ArticleColumns.FEEDLY_ID);
    }

    /**
     * Name of the article author.
     * Can be {@code null}.
     */
    @Nullable
    public String getAuthor() {
        return getStringOrNull(ArticleColumns.AUTHOR);
    }

    /**
     * Article image (this could also be an image within article content).
     * Can be {@code null}.
     */
    @Nullable
    public String getImage() {
        return getStringOrNull(ArticleColumns.IMAGE);
    }

    /**
     * A local save will set this flag to reflect note taking on this article.
     * Can be {@code null}.
     */
    @Nullable
    public Integer getNote() {
        return getIntegerOrNull(ArticleColumns.NOTE);
    }

    /**
     * Flag if the item has been read.
     * Can be {@code null}.
     */
    @Nullable
    public Boolean getRead() {
        // This returns null when the column is NULL, which is distinct from false. Rows inserted
        // without a value get the column default 0, which reads as false.
        return getBooleanOrNull(ArticleColumns.READ);
    }

    /**
     * Flag if the user marked this article to be saved Palabre.
     * Can be {@code null}.
     */
    @Nullable
    public Boolean getSaved() {
        return getBooleanOrNull(ArticleColumns.SAVED);
    }

    /**
     * Flag if the article has been pre-cached.
     * Can be {@code null}.
     */
    @Nullable
    public Boolean getOffline() {
        return getBooleanOrNull(ArticleColumns.OFFLINE);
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
