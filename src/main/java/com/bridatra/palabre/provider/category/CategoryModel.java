package com.bridatra.palabre.provider.category;

import android.support.annotation.Nullable;

import com.bridatra.palabre.provider.base.BaseModel;

/**
 * Table which stores the categories.
 */
public interface CategoryModel extends BaseModel {

    /**
     * Feed title
     * <br>Can be <code>null</code>
     */
    @Nullable
    String getTitle();

    /**
     * Feedly ID of the feed
     * <br>Can be <code>null</code>
     */
    @Nullable
    String getFeedlyId();

    /**
     * Is the newest article first in the category
     * <br>Cannot be <code>null</code>
     */
    boolean getNewestFirst();

    /**
     * Enable notifications for this category
     * <br>Cannot be <code>null</code>
     */
    boolean getCategoryNotification();

    /**
     * what was the last article read in this category
     * <br>Cannot be <code>null</code>
     */
    int getCategoryLastUnread();

    /**
     * order of the category in a sorted list
     * <br>Cannot be <code>null</code>
     */
    int getOrderIndex();

    /**
     * Marker used for Feedly category paging
     * <br>Can be <code>null</code>
     */
    @Nullable
    String getFeedlyContinuation();
}
