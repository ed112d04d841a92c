package com.bridatra.palabre.customprovider.articlecomplete;

import android.database.Cursor;

import com.bridatra.palabre.provider.base.AbstractCursor;

import java.util.Date;

/**
 * Typed getters over a cursor from the article_with_source URI. A getter works only when the query
 * projection contains its alias from ArticleCompleteColumns; LIST_PROJECTION, for instance, has no
 * title column.
 */
public class ArticleCompleteCursor extends AbstractCursor {

    public ArticleCompleteCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    @Override
    public long getId() {

        // Reads the _id alias, which the projections map from article._id. The return type is a
        // primitive long, so every row must carry an id.
        return getLongOrNull(ArticleCompleteColumns._ID);
    }

    /**
     * Get the {@code article_title} value.
     */

    public String getTitle() {

        // Columns are found by name, so the order of columns in the projection does not matter.
        Integer index = getCachedColumnIndexOrThrow(ArticleCompleteColumns.TITLE);
        return getString(index);
    }

    /**
     * Get the {@code article_summary} value.
     */

    public String getSummary() {

        Integer index = getCachedColumnIndexOrThrow(ArticleCompleteColumns.SUMMARY);
        return getString(index);
    }

    /**
     * Get the {@code article_note} value.
     */

    public Integer getNote() {

        Integer index = getCachedColumnIndexOrThrow(ArticleCompleteColumns.NOTE);
        return getInt(index);
    }

    /**
     * Get the {@code article_content} value.
     */

    public String getContent() {

        Integer index = getCachedColumnIndexOrThrow(ArticleCompleteColumns.CONTENT);
        return getString(index);
    }

    /**
     * Get the {@code article_feedly_id} value.
     */
    
    public String getFeedlyId() {
    	
    	Integer index = getCachedColumnIndexOrThrow(ArticleCompleteColumns.FEEDLY_ID);
        return getString(index);
    }

    /**
     * Get the {@code article_full_content} value.
     */

    public String getFullContent() {

        // Only COMPLEMENT_PROJECTION selects this column.
        Integer index = getCachedColumnIndexOrThrow(ArticleCompleteColumns.FULL_CONTENT);
        return getString(index);
    }

    /**
     * Get the {@code article_date} value.
     */

    public Date getDate() {

        return getDateOrNull(ArticleCompleteColumns.DATE);
    }

    /**
     * Get the {@code article_author} value.
     */

    public String getAuthor() {

        // Only FULL_PROJECTION and COMPLEMENT_PROJECTION select the author.
        Integer index = getCachedColumnIndexOrThrow(ArticleCompleteColumns.AUTHOR);
        return getString(index);
    }

    /**
     * Get the {@code article_link_url} value.
     */

    public String getLinkUrl() {

        Integer index = getCachedColumnIndexOrThrow(ArticleCompleteColumns.LINK_URL);
        return getString(index);
    }
    /**
     * Get the {@code article_image} value.
     */

    public String getImage() {

        Integer index = getCachedColumnIndexOrThrow(ArticleCompleteColumns.IMAGE);
        return getString(index);
    }
    
    /**
     * Get the {@code source_source__title} value.
     */

    public String getSourceTitle() {

        Integer index = getCachedColumnIndexOrThrow(ArticleCompleteColumns.SOURCE_TITLE);
        return getString(index);
    }
    
    /**
     * Get the {@code source_icon_url} value.
     */

    public String getSourceFavicon() {

        Integer index = getCachedColumnIndexOrThrow(ArticleCompleteColumns.SOURCE_FAVICON);
        return getString(index);
    }

    /**
     * Get the {@code source__id} value.
     */

    public Boolean getSourceDefaultOrder() {

        return getBooleanOrNull(ArticleCompleteColumns.SOURCE_DEFAULT_ORDER);
    }

    /**
     * Get the {@code article_source_id} value.
     */

    public long getSourceId() {

        return getLongOrNull(ArticleCompleteColumns.SOURCE_ID);
    }

    /**
     * Get the {@code article_read} value.
     */

    public boolean isRead() {

        // Returns a primitive, so article_read must be in the projection and must hold a value.
        // The same applies to isSaved and isOffline.
        return getBooleanOrNull(ArticleCompleteColumns.READ);
    }

    /**
     * Get the {@code article_saved} value.
     */

    public boolean isSaved() {

        return getBooleanOrNull(ArticleCompleteColumns.SAVED);
    }

    /**
     * Get the {@code article_offline} value.
     */

    public boolean isOffline() {

        // Selected by LIST_PROJECTION, LIST_PROJECTION_WITH_PREVIEW and COMPLEMENT_PROJECTION, but
        // not by FULL_PROJECTION.
        return getBooleanOrNull(ArticleCompleteColumns.OFFLINE);
    }
}
