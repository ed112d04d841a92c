package com.bridatra.palabre.provider.article;

import android.support.annotation.Nullable;

import com.bridatra.palabre.provider.base.BaseModel;

import java.util.Date;

/**
 * An RSS article item.
*/
public interface ArticleModel extends BaseModel {

    /**
     * Item title.
     * Can be {@code null}.
     */
    @Nullable
    String getTitle();

    /**
     * Item summary.
     * Can be {@code null}.
     */
    @Nullable
    String getSummary();

    /**
     * Item content.
     * Can be {@code null}.
     */
    @Nullable
    String getContent();

    /**
     * Full content.
     * Can be {@code null}.
     */
    @Nullable
    String getFullContent();

    /**
     * Date when the article item was posted.
     * Can be {@code null}.
     */
    @Nullable
    Date getDate();

    /**
     * Linked URL for item to open in web browser.
     * Can be {@code null}.
     */
    @Nullable
    String getLinkUrl();

    /**
     * ID that the Feed inventor gave this article
     * Can be {@code null}.
     */
    @Nullable
    String getFeedlyId();

    /**
     * Name of the article author.
     * Can be {@code null}.
     */
    @Nullable
    String getAuthor();

    /**
     * Article image (this could also be an image within article content).
     * Can be {@code null}.
     */
    @Nullable
    String getImage();

    /**
     * A local save will set this flag to reflect note taking on this article.
     * Can be {@code null}.
     */
    @Nullable
    Integer getNote();

    /**
     * Flag if the item has been read.
     * Can be {@code null}.
     */
    @Nullable
    Boolean getRead();

    /**
     * Flag if the user marked this article to be saved Palabre.
     * Can be {@code null}.
     */
    @Nullable
    Boolean getSaved();

    /**
     * Flag if the article has been pre-cached.
     * Can be {@code null}.
     */
    @Nullable
    Boolean getOffline();

    /**
     * RSS source item.
     */
    long getSourceId();
}
