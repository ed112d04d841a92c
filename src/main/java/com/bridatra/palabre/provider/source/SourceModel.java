package com.bridatra.palabre.provider.source;

import android.support.annotation.Nullable;

import com.bridatra.palabre.provider.base.BaseModel;

/**
 * Model for a row of the {@code source} table.
 */
public interface SourceModel extends BaseModel {

    /**
     * Get the {@code source__title} value.
     * Can be {@code null}.
     */
    @Nullable
    String getTitle();

    /**
     * Get the {@code url} value.
     * The url of the source
     * Can be {@code null}.
     */
    @Nullable
    String getUrl();

    /**
     * Get the {@code data_url} value.
     * Can be {@code null}.
     */
    @Nullable
    String getDataUrl();

    /**
     * Get the {@code source__newest_first} value.
     * Can be {@code null}.
     */
    @Nullable
    Boolean getNewestFirst();

    /**
     * Get the {@code icon_url} value.
     * Url of the source icon
     * Can be {@code null}.
     */
    @Nullable
    String getIconUrl();

    /**
     * Get the {@code source__feedly_id} value.
     * The identifier of the feed
     * Can be {@code null}.
     */
    @Nullable
    String getFeedlyId();

    /**
     * Get the {@code source_notification} value.
     * Whether notifications are enabled for this source
     */
    boolean getSourceNotification();

    /**
     * Get the {@code source_last_unread} value.
     * The number of unread articles
     */
    int getSourceLastUnread();
}
