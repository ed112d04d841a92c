package com.bridatra.palabre.provider.sourcecategory;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.bridatra.palabre.provider.RSSProvider;
import com.bridatra.palabre.provider.base.AbstractSelection;

/**
 * Selection for the {@code source_category} table.
 */
public class SourceCategorySelection extends AbstractSelection<SourceCategorySelection> {
    @Override
    protected Uri baseUri() {
        // Builds the same path as SourceCategoryColumns.getContentUri().
        return Uri.parse(RSSProvider.getContentUriBase() + "/" + SourceCategoryColumns.TABLE_NAME);
    }

    @Override
    protected Uri baseUri(String authority) {
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/" + SourceCategoryColumns.TABLE_NAME);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param authority       The authority of the destination Content Provider.
     * @param contentResolver The content resolver to query.
     * @param projection      The projection to use, or {@code null} for all columns (it is better not to use {@code null} if you don't need all the columns,
     *                        for performance).
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing {@code null} will use the
     *                        default sort order, which may be unordered.
     */
    public SourceCategoryCursor query(String authority, ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Builds the where clause and its arguments from every filter added so far. The caller
        // must close the returned cursor.
        Cursor cursor = contentResolver.query(uri(authority), projection, sel(), args(), sortOrder);
        // ContentResolver.query can return null. That null is passed on to the caller rather than
        // being wrapped.
        if (cursor == null) return null;
        return new SourceCategoryCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      The projection to use, or {@code null} for all columns (it is better not to use {@code null} if you don't need all the columns,
     *                        for performance).
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing {@code null} will use the
     *                        default sort order, which may be unordered.
     */
    public SourceCategoryCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new SourceCategoryCursor(cursor);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, projection, null)}.
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      The projection to use, or {@code null} for all columns (it is better not to use {@code null} if you don't need all the columns,
     *                        for performance).
     */
    public SourceCategoryCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves the ordering to the provider's default, which may be unordered.
        return query(contentResolver, projection, null);
    }

    /**
     * Equivalent of calling {@code query(authority, contentResolver, projection, null)}.
     * Query the given content resolver using this selection.
     *
     * @param authority       The authority of the destination Content Provider.
     * @param contentResolver The content resolver to query.
     * @param projection      The projection to use, or {@code null} for all columns (it is better not to use {@code null} if you don't need all the columns,
     *                        for performance).
     */
    public SourceCategoryCursor query(String authority, ContentResolver contentResolver, String[] projection) {
        return query(authority, contentResolver, projection, null);
    }

    /**
     * Equivalent of calling {@code query(contentResolver, null, null)}.
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     */
    public SourceCategoryCursor query(ContentResolver contentResolver) {
        // A null projection asks for all columns, and a null sort order uses the provider's
        // default.
        return query(contentResolver, null, null);
    }

    //region Columns

    /**
     * Primary key.
     */
    public SourceCategorySelection id(long... value) {
        // Qualified with the table name so the filter cannot be confused with an _id column from a
        // joined table. source_id and category_id are left bare.
        addEquals(SourceCategoryColumns.TABLE_NAME + "." + SourceCategoryColumns._ID, toObjectArray(value));
        return this;
    }


    /**
     * Referenced source
     */
    public SourceCategorySelection sourceId(long... value) {
        // toObjectArray boxes the primitive varargs into the Object[] that addEquals takes. Each
        // filter method returns this, so calls chain, e.g. sourceId(3).categoryId(7).
        addEquals(SourceCategoryColumns.SOURCE_ID, toObjectArray(value));
        return this;
    }

    public SourceCategorySelection sourceIdNot(long... value) {
        addNotEquals(SourceCategoryColumns.SOURCE_ID, toObjectArray(value));
        return this;
    }

    /**
     * The range filters take a single value rather than varargs.
     */
    public SourceCategorySelection sourceIdGt(long value) {
        addGreaterThan(SourceCategoryColumns.SOURCE_ID, value);
        return this;
    }

    public SourceCategorySelection sourceIdGtEq(long value) {
        addGreaterThanOrEquals(SourceCategoryColumns.SOURCE_ID, value);
        return this;
    }

    public SourceCategorySelection sourceIdLt(long value) {
        addLessThan(SourceCategoryColumns.SOURCE_ID, value);
        return this;
    }

    public SourceCategorySelection sourceIdLtEq(long value) {
        addLessThanOrEquals(SourceCategoryColumns.SOURCE_ID, value);
        return this;
    }

    public SourceCategorySelection sourceTitle(String... value) {
        // Filters on the joined source title through its alias. It only works when the query joins
        // the source table.
        addEquals("source__title", value);
        return this;
    }

    public SourceCategorySelection sourceTitleNot(String... value) {
        addNotEquals("source__title", value);
        return this;
    }

    /**
     * The values go to addLike unchanged.
     */
    public SourceCategorySelection sourceTitleLike(String... value) {
        addLike("source__title", value);
        return this;
    }

    public SourceCategorySelection sourceTitleContains(String... value) {
        addContains("source__title", value);
        return this;
    }

    public SourceCategorySelection sourceTitleStartsWith(String... value) {
        addStartsWith("source__title", value);
        return this;
    }

    public SourceCategorySelection sourceTitleEndsWith(String... value) {
        addEndsWith("source__title", value);
        return this;
    }

    public SourceCategorySelection sourceUrl(String... value) {
        // "url" is filtered under its bare name, the same name that getSourceUrl reads.
        addEquals("url", value);
        return this;
    }

    public SourceCategorySelection sourceUrlNot(String... value) {
        addNotEquals("url", value);
        return this;
    }

    public SourceCategorySelection sourceUrlLike(String... value) {
        addLike("url", value);
        return this;
    }

    public SourceCategorySelection sourceUrlContains(String... value) {
        addContains("url", value);
        return this;
    }

    public SourceCategorySelection sourceUrlStartsWith(String... value) {
        addStartsWith("url", value);
        return this;
    }

    public SourceCategorySelection sourceUrlEndsWith(String... value) {
        addEndsWith("url", value);
        return this;
    }

    public SourceCategorySelection sourceDataUrl(String... value) {
        addEquals("data_url", value);
        return this;
    }

    public SourceCategorySelection sourceDataUrlNot(String... value) {
        addNotEquals("data_url", value);
        return this;
    }

    public SourceCategorySelection sourceDataUrlLike(String... value) {
        addLike("data_url", value);
        return this;
    }

    public SourceCategorySelection sourceDataUrlContains(String... value) {
        addContains("data_url", value);
        return this;
    }

    public SourceCategorySelection sourceDataUrlStartsWith(String... value) {
        addStartsWith("data_url", value);
        return this;
    }

    public SourceCategorySelection sourceDataUrlEndsWith(String... value) {
        addEndsWith("data_url", value);
        return this;
    }

    /**
     * Takes a boxed Boolean, matching the nullable getSourceNewestFirst. The other boolean filters
     * take a primitive.
     */
    public SourceCategorySelection sourceNewestFirst(Boolean value) {
        addEquals("source__newest_first", toObjectArray(value));
        return this;
    }

    public SourceCategorySelection sourceIconUrl(String... value) {
        addEquals("icon_url", value);
        return this;
    }

    public SourceCategorySelection sourceIconUrlNot(String... value) {
        addNotEquals("icon_url", value);
        return this;
    }

    public SourceCategorySelection sourceIconUrlLike(String... value) {
        addLike("icon_url", value);
        return this;
    }

    public SourceCategorySelection sourceIconUrlContains(String... value) {
        addContains("icon_url", value);
        return this;
    }

    public SourceCategorySelection sourceIconUrlStartsWith(String... value) {
        addStartsWith("icon_url", value);
        return this;
    }

    public SourceCategorySelection sourceIconUrlEndsWith(String... value) {
        addEndsWith("icon_url", value);
        return this;
    }

    public SourceCategorySelection sourceFeedlyId(String... value) {
        addEquals("source__feedly_id", value);
        return this;
    }

    public SourceCategorySelection sourceFeedlyIdNot(String... value) {
        addNotEquals("source__feedly_id", value);
        return this;
    }

    public SourceCategorySelection sourceFeedlyIdLike(String... value) {
        addLike("source__feedly_id", value);
        return this;
    }

    public SourceCategorySelection sourceFeedlyIdContains(String... value) {
        addContains("source__feedly_id", value);
        return this;
    }

    public SourceCategorySelection sourceFeedlyIdStartsWith(String... value) {
        addStartsWith("source__feedly_id", value);
        return this;
    }

    public SourceCategorySelection sourceFeedlyIdEndsWith(String... value) {
        addEndsWith("source__feedly_id", value);
        return this;
    }

    /**
     * A single primitive boolean, unlike the varargs filters around it.
     */
    public SourceCategorySelection sourceSourceNotification(boolean value) {
        addEquals("source_notification", toObjectArray(value));
        return this;
    }

    /**
     * The int varargs are boxed by toObjectArray before being passed to addEquals.
     */
    public SourceCategorySelection sourceSourceLastUnread(int... value) {
        addEquals("source_last_unread", toObjectArray(value));
        return this;
    }

    public SourceCategorySelection sourceSourceLastUnreadNot(int... value) {
        addNotEquals("source_last_unread", toObjectArray(value));
        return this;
    }

    public SourceCategorySelection sourceSourceLastUnreadGt(int value) {
        addGreaterThan("source_last_unread", value);
        return this;
    }

    public SourceCategorySelection sourceSourceLastUnreadGtEq(int value) {
        addGreaterThanOrEquals("source_last_unread", value);
        return this;
    }

    public SourceCategorySelection sourceSourceLastUnreadLt(int value) {
        addLessThan("source_last_unread", value);
        return this;
    }

    public SourceCategorySelection sourceSourceLastUnreadLtEq(int value) {
        addLessThanOrEquals("source_last_unread", value);
        return this;
    }

    public SourceCategorySelection categoryId(long... value) {
        // Uses the bare category_id column, unlike id(), which qualifies _id with the table name.
        addEquals(SourceCategoryColumns.CATEGORY_ID, toObjectArray(value));
        return this;
    }

    public SourceCategorySelection categoryIdNot(long... value) {
        addNotEquals(SourceCategoryColumns.CATEGORY_ID, toObjectArray(value));
        return this;
    }

    public SourceCategorySelection categoryIdGt(long value) {
        addGreaterThan(SourceCategoryColumns.CATEGORY_ID, value);
        return this;
    }

    public SourceCategorySelection categoryIdGtEq(long value) {
        addGreaterThanOrEquals(SourceCategoryColumns.CATEGORY_ID, value);
        return this;
    }

    public SourceCategorySelection categoryIdLt(long value) {
        addLessThan(SourceCategoryColumns.CATEGORY_ID, value);
        return this;
    }

    public SourceCategorySelection categoryIdLtEq(long value) {
        addLessThanOrEquals(SourceCategoryColumns.CATEGORY_ID, value);
        return this;
    }

    public SourceCategorySelection categoryTitle(String... value) {
        addEquals("category__title", value);
        return this;
    }

    public SourceCategorySelection categoryTitleNot(String... value) {
        addNotEquals("category__title", value);
        return this;
    }

    public SourceCategorySelection categoryTitleLike(String... value) {
        addLike("category__title", value);
        return this;
    }

    public SourceCategorySelection categoryTitleContains(String... value) {
        addContains("category__title", value);
        return this;
    }

    public SourceCategorySelection categoryTitleStartsWith(String... value) {
        addStartsWith("category__title", value);
        return this;
    }

    public SourceCategorySelection categoryTitleEndsWith(String... value) {
        addEndsWith("category__title", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyId(String... value) {
        addEquals("category__feedly_id", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyIdNot(String... value) {
        addNotEquals("category__feedly_id", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyIdLike(String... value) {
        addLike("category__feedly_id", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyIdContains(String... value) {
        addContains("category__feedly_id", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyIdStartsWith(String... value) {
        addStartsWith("category__feedly_id", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyIdEndsWith(String... value) {
        addEndsWith("category__feedly_id", value);
        return this;
    }

    public SourceCategorySelection categoryNewestFirst(boolean value) {
        // Uses the "category__newest_first" alias, so it cannot be mixed up with
        // "source__newest_first".
        addEquals("category__newest_first", toObjectArray(value));
        return this;
    }

    public SourceCategorySelection categoryCategoryNotification(boolean value) {
        addEquals("category_notification", toObjectArray(value));
        return this;
    }

    public SourceCategorySelection categoryCategoryLastUnread(int... value) {
        addEquals("category_last_unread", toObjectArray(value));
        return this;
    }

    public SourceCategorySelection categoryCategoryLastUnreadNot(int... value) {
        addNotEquals("category_last_unread", toObjectArray(value));
        return this;
    }

    public SourceCategorySelection categoryCategoryLastUnreadGt(int value) {
        addGreaterThan("category_last_unread", value);
        return this;
    }

    public SourceCategorySelection categoryCategoryLastUnreadGtEq(int value) {
        addGreaterThanOrEquals("category_last_unread", value);
        return this;
    }

    public SourceCategorySelection categoryCategoryLastUnreadLt(int value) {
        addLessThan("category_last_unread", value);
        return this;
    }

    public SourceCategorySelection categoryCategoryLastUnreadLtEq(int value) {
        addLessThanOrEquals("category_last_unread", value);
        return this;
    }

    public SourceCategorySelection categoryOrderIndex(int... value) {
        // Filters on the bare "order_index" name, the same name that getCategoryOrderIndex reads.
        addEquals("order_index", toObjectArray(value));
        return this;
    }

    public SourceCategorySelection categoryOrderIndexNot(int... value) {
        addNotEquals("order_index", toObjectArray(value));
        return this;
    }

    public SourceCategorySelection categoryOrderIndexGt(int value) {
        addGreaterThan("order_index", value);
        return this;
    }

    public SourceCategorySelection categoryOrderIndexGtEq(int value) {
        addGreaterThanOrEquals("order_index", value);
        return this;
    }

    public SourceCategorySelection categoryOrderIndexLt(int value) {
        addLessThan("order_index", value);
        return this;
    }

    public SourceCategorySelection categoryOrderIndexLtEq(int value) {
        addLessThanOrEquals("order_index", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyContinuation(String... value) {
        // Filters on the bare "feedly_continuation" name, the same name that
        // getCategoryFeedlyContinuation reads.
        addEquals("feedly_continuation", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyContinuationNot(String... value) {
        addNotEquals("feedly_continuation", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyContinuationLike(String... value) {
        addLike("feedly_continuation", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyContinuationContains(String... value) {
        addContains("feedly_continuation", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyContinuationStartsWith(String... value) {
        addStartsWith("feedly_continuation", value);
        return this;
    }

    public SourceCategorySelection categoryFeedlyContinuationEndsWith(String... value) {
        addEndsWith("feedly_continuation", value);
        return this;
    }
    //endregion

}
