package com.bridatra.palabre.provider.article;

import android.content.ContentResolver;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.bridatra.palabre.provider.RSSProvider;
import com.bridatra.palabre.provider.base.AbstractContentValues;

import java.util.Date;

/**
 * An RSS article item.
*/
public class ArticleContentValues extends AbstractContentValues {
    /**
     * This targets the default authority. Use uri(String) when writing through another authority.
     */
    @Override
    public Uri uri() {
        return ArticleColumns.getContentUri();
    }

    @Override
    public Uri uri(String authority) {
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/article");
    }

    /**
    * Update row(s) using the values stored by this object and the given selection.
    *
    * @param contentResolver The content resolver to use.
    * @param where The selection to use (can be null).
    */
    public int update(ContentResolver contentResolver, @Nullable ArticleSelection where) {
        // A null where updates every article row. The return value is the number of rows changed.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
    * Update row(s) using the values stored by this object and the given selection.
    *
    * @param contentResolver The content resolver to use.
    * @param where The selection to use (can be null).
    */
    public int update(String authority, ContentResolver contentResolver, @Nullable ArticleSelection where) {
        // Same as update(ContentResolver, ArticleSelection), but sent to the article path under
        // the given authority.
        return contentResolver.update(uri(authority), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }


    /**
    * Item title.
    */
    public ArticleContentValues putTitle(@Nullable String value) {
        mContentValues.put(ArticleColumns.TITLE, value);
        return this;
    }

    /**
     * This writes an explicit SQL NULL. A key that was never put leaves the column unchanged on
     * update. Passing null to putTitle stores the same NULL.
     */
    public ArticleContentValues putTitleNull() {
        mContentValues.putNull(ArticleColumns.TITLE);
        return this;
    }

    /**
    * Item summary.
    */
    public ArticleContentValues putSummary(@Nullable String value) {
        mContentValues.put(ArticleColumns.SUMMARY, value);
        return this;
    }

    public ArticleContentValues putSummaryNull() {
        mContentValues.putNull(ArticleColumns.SUMMARY);
        return this;
    }

    /**
    * Item content.
    */
    public ArticleContentValues putContent(@Nullable String value) {
        mContentValues.put(ArticleColumns.CONTENT, value);
        return this;
    }

    public ArticleContentValues putContentNull() {
        mContentValues.putNull(ArticleColumns.CONTENT);
        return this;
    }

    /**
    * Full content.
    */
    public ArticleContentValues putFullContent(@Nullable String value) {
        mContentValues.put(ArticleColumns.FULL_CONTENT, value);
        return this;
    }

    public ArticleContentValues putFullContentNull() {
        mContentValues.putNull(ArticleColumns.FULL_CONTENT);
        return this;
    }

    /**
    * Date when the article item was posted.
    */
    public ArticleContentValues putDate(@Nullable Date value) {
        // The date is stored as milliseconds since the epoch, so a Date one second after the epoch
        // is stored as 1000. A null Date stores NULL.
        mContentValues.put(ArticleColumns.DATE, value == null ? null : value.getTime());
        return this;
    }

    public ArticleContentValues putDateNull() {
        mContentValues.putNull(ArticleColumns.DATE);
        return this;
    }

    /**
     * This takes milliseconds directly. A bare null literal matches both putDate overloads and
     * does not compile, so use putDateNull or a typed null.
     */
    public ArticleContentValues putDate(@Nullable Long value) {
        mContentValues.put(ArticleColumns.DATE, value);
        return this;
    }

    /**
    * Linked URL for item to open in web browser.
    */
    public ArticleContentValues putLinkUrl(@Nullable String value) {
        mContentValues.put(ArticleColumns.LINK_URL, value);
        return this;
    }

    public ArticleContentValues putLinkUrlNull() {
        mContentValues.putNull(ArticleColumns.LINK_URL);
        return this;
    }

    /**
    * ID that the Feed inventor gave this article
    */
    public ArticleContentValues putFeedlyId(@Nullable String value) {
        mContentValues.put(ArticleColumns.FEEDLY_ID, value);
        return this;
    }

    public ArticleContentValues putFeedlyIdNull() {
        mContentValues.putNull(ArticleColumns.FEEDLY_ID);
        return this;
    }

    /**
    * Name of the article author.
    */
    public ArticleContentValues putAuthor(@Nullable String value) {
        mContentValues.put(ArticleColumns.AUTHOR, value);
        return this;
    }

    public ArticleContentValues putAuthorNull() {
        mContentValues.putNull(ArticleColumns.AUTHOR);
        return this;
    }

    /**
    * Article image (this could also be an image within article content).
    */
    public ArticleContentValues putImage(@Nullable String value) {
        mContentValues.put(ArticleColumns.IMAGE, value);
        return this;
    }

    public ArticleContentValues putImageNull() {
        mContentValues.putNull(ArticleColumns.IMAGE);
        return this;
    }

    /**
    * A local save will set this flag to reflect note taking on this article.
    */
    public ArticleContentValues putNote(@Nullable Integer value) {
        // Unlike read, saved and offline, this is an Integer, not a Boolean.
        mContentValues.put(ArticleColumns.NOTE, value);
        return this;
    }

    public ArticleContentValues putNoteNull() {
        mContentValues.putNull(ArticleColumns.NOTE);
        return this;
    }

    /**
    * Flag if the item has been read.
    */
    public ArticleContentValues putRead(@Nullable Boolean value) {
        // A Boolean value lands as 1 or 0 in the INTEGER column. Null stores NULL, which getRead
        // returns as null, not false.
        mContentValues.put(ArticleColumns.READ, value);
        return this;
    }

    public ArticleContentValues putReadNull() {
        mContentValues.putNull(ArticleColumns.READ);
        return this;
    }

    /**
    * Flag if the user marked this article to be saved Palabre.
    */
    public ArticleContentValues putSaved(@Nullable Boolean value) {
        mContentValues.put(ArticleColumns.SAVED, value);
        return this;
    }

    public ArticleContentValues putSavedNull() {
        mContentValues.putNull(ArticleColumns.SAVED);
        return this;
    }

    /**
    * Flag if the article has been pre-cached.
    */
    public ArticleContentValues putOffline(@Nullable Boolean value) {
        mContentValues.put(ArticleColumns.OFFLINE, value);
        return this;
    }

    public ArticleContentValues putOfflineNull() {
        mContentValues.putNull(ArticleColumns.OFFLINE);
        return this;
    }

    /**
    * RSS source item.
    */
    public ArticleContentValues putSourceId(long value) {
        // This takes a primitive long and has no null variant, because source_id is NOT NULL and
        // is the foreign key to source.
        mContentValues.put(ArticleColumns.SOURCE_ID, value);
        return this;
    }

}
