package com.bridatra.palabre.provider.category;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.bridatra.palabre.provider.RSSProvider;
import com.bridatra.palabre.provider.base.AbstractSelection;

/**
 * Selection for the {@code category} table.
 */
public class CategorySelection extends AbstractSelection<CategorySelection> {
    @Override
    protected Uri baseUri() {
        // Same "/category" path as CategoryColumns.getContentUri, so selections and content values
        // address one URI.
        return Uri.parse(RSSProvider.getContentUriBase() + "/category");
    }

    @Override
    protected Uri baseUri(String authority) {
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/category");
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentProviderAuthority URI authority of content provider to query
     * @param contentResolver          The content resolver to query.
     * @param projection               A list of columns to be included in the result. If null all columns are included.
     * @param sortOrder                How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null uses the default sort order, which may be
     *                                 unordered.
     * @return A @{link CategoryCursor} object, which is positioned before the first entry, or null.
     */
    public CategoryCursor query(String contentProviderAuthority, ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The where clause and its arguments come from the conditions chained onto this selection
        // before the call.
        Cursor cursor = contentResolver.query(uri(contentProviderAuthority), projection, sel(), args(), sortOrder);
        // A null from the resolver is passed on unwrapped, so callers must check for it. The
        // caller owns and closes a returned cursor.
        if (cursor == null) {
            return null;
        }
        return new CategoryCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of columns to be included in the result. If null all columns are included.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null uses the default sort order, which may be unordered.
     * @return A @{link CategoryCursor} object, which is positioned before the first entry, or null.
     */
    public CategoryCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) {
            return null;
        }
        return new CategoryCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of columns to be included in the result. If null all columns are included.
     * @return A @{link CategoryCursor} object, which is positioned before the first entry, or null.
     */
    public CategoryCursor query(ContentResolver contentResolver, String[] projection) {
        // No sort order is sent from here. CategoryColumns.DEFAULT_ORDER is not applied by this
        // overload.
        return query(contentResolver, projection, null);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param contentProviderAuthority URI authority of content provider to query
     * @param contentResolver          The content resolver to query.
     * @param projection               A list of columns to be included in the result. If null all columns are included.
     * @return A @{link CategoryCursor} object, which is positioned before the first entry, or null.
     */
    public CategoryCursor query(String contentProviderAuthority, ContentResolver contentResolver, String[] projection) {
        return query(contentProviderAuthority, contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A @{link CategoryCursor} object, which is positioned before the first entry, or null.
     */
    public CategoryCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }


    public CategorySelection id(long... value) {
        // Qualified as "category._id" so the condition stays unambiguous if another table with an
        // _id column is joined. toObjectArray is needed because a long[] is not an Object[].
        addEquals("category._id", toObjectArray(value));
        return this;
    }

    public CategorySelection title(String... value) {
        // The CategoryColumns constants for title and feedly id already carry the "category__"
        // prefix, so no table qualifier is added.
        addEquals(CategoryColumns.TITLE, value);
        return this;
    }

    public CategorySelection titleNot(String... value) {
        addNotEquals(CategoryColumns.TITLE, value);
        return this;
    }

    public CategorySelection titleLike(String... value) {
        addLike(CategoryColumns.TITLE, value);
        return this;
    }

    public CategorySelection titleContains(String... value) {
        addContains(CategoryColumns.TITLE, value);
        return this;
    }

    public CategorySelection titleStartsWith(String... value) {
        addStartsWith(CategoryColumns.TITLE, value);
        return this;
    }

    public CategorySelection titleEndsWith(String... value) {
        addEndsWith(CategoryColumns.TITLE, value);
        return this;
    }

    public CategorySelection feedlyId(String... value) {
        addEquals(CategoryColumns.FEEDLY_ID, value);
        return this;
    }

    public CategorySelection feedlyIdNot(String... value) {
        addNotEquals(CategoryColumns.FEEDLY_ID, value);
        return this;
    }

    public CategorySelection feedlyIdLike(String... value) {
        addLike(CategoryColumns.FEEDLY_ID, value);
        return this;
    }

    public CategorySelection feedlyIdContains(String... value) {
        addContains(CategoryColumns.FEEDLY_ID, value);
        return this;
    }

    public CategorySelection feedlyIdStartsWith(String... value) {
        addStartsWith(CategoryColumns.FEEDLY_ID, value);
        return this;
    }

    public CategorySelection feedlyIdEndsWith(String... value) {
        addEndsWith(CategoryColumns.FEEDLY_ID, value);
        return this;
    }

    /**
     * One boolean per call, and as a primitive it cannot be null. categoryNotification works the
     * same way.
     */
    public CategorySelection newestFirst(boolean value) {
        addEquals(CategoryColumns.NEWEST_FIRST, toObjectArray(value));
        return this;
    }

    public CategorySelection categoryNotification(boolean value) {
        addEquals(CategoryColumns.CATEGORY_NOTIFICATION, toObjectArray(value));
        return this;
    }

    /**
     * The int varargs are converted for the same reason as in id, because an int[] is not an
     * Object[].
     */
    public CategorySelection categoryLastUnread(int... value) {
        addEquals(CategoryColumns.CATEGORY_LAST_UNREAD, toObjectArray(value));
        return this;
    }

    public CategorySelection categoryLastUnreadNot(int... value) {
        addNotEquals(CategoryColumns.CATEGORY_LAST_UNREAD, toObjectArray(value));
        return this;
    }

    /**
     * Gt and Lt are strict bounds, while GtEq and LtEq are inclusive. The same holds for
     * orderIndex.
     */
    public CategorySelection categoryLastUnreadGt(int value) {
        addGreaterThan(CategoryColumns.CATEGORY_LAST_UNREAD, value);
        return this;
    }

    public CategorySelection categoryLastUnreadGtEq(int value) {
        addGreaterThanOrEquals(CategoryColumns.CATEGORY_LAST_UNREAD, value);
        return this;
    }

    public CategorySelection categoryLastUnreadLt(int value) {
        addLessThan(CategoryColumns.CATEGORY_LAST_UNREAD, value);
        return this;
    }

    public CategorySelection categoryLastUnreadLtEq(int value) {
        addLessThanOrEquals(CategoryColumns.CATEGORY_LAST_UNREAD, value);
        return this;
    }

    /**
     * ORDER_INDEX is a bare column name, unlike the prefixed title and feedly id columns.
     */
    public CategorySelection orderIndex(int... value) {
        addEquals(CategoryColumns.ORDER_INDEX, toObjectArray(value));
        return this;
    }

    public CategorySelection orderIndexNot(int... value) {
        addNotEquals(CategoryColumns.ORDER_INDEX, toObjectArray(value));
        return this;
    }

    public CategorySelection orderIndexGt(int value) {
        addGreaterThan(CategoryColumns.ORDER_INDEX, value);
        return this;
    }

    public CategorySelection orderIndexGtEq(int value) {
        addGreaterThanOrEquals(CategoryColumns.ORDER_INDEX, value);
        return this;
    }

    public CategorySelection orderIndexLt(int value) {
        addLessThan(CategoryColumns.ORDER_INDEX, value);
        return this;
    }

    public CategorySelection orderIndexLtEq(int value) {
        addLessThanOrEquals(CategoryColumns.ORDER_INDEX, value);
        return this;
    }

    public CategorySelection feedlyContinuation(String... value) {
        addEquals(CategoryColumns.FEEDLY_CONTINUATION, value);
        return this;
    }

    public CategorySelection feedlyContinuationNot(String... value) {
        addNotEquals(CategoryColumns.FEEDLY_CONTINUATION, value);
        return this;
    }

    public CategorySelection feedlyContinuationLike(String... value) {
        addLike(CategoryColumns.FEEDLY_CONTINUATION, value);
        return this;
    }

    public CategorySelection feedlyContinuationContains(String... value) {
        addContains(CategoryColumns.FEEDLY_CONTINUATION, value);
        return this;
    }

    public CategorySelection feedlyContinuationStartsWith(String... value) {
        addStartsWith(CategoryColumns.FEEDLY_CONTINUATION, value);
        return this;
    }

    public CategorySelection feedlyContinuationEndsWith(String... value) {
        addEndsWith(CategoryColumns.FEEDLY_CONTINUATION, value);
        return this;
    }
}
