package com.bridatra.palabre.provider.source;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.bridatra.palabre.provider.base.AbstractSelection;

/**
 * Selection for the {@code source} table.
 */
public class SourceSelection extends AbstractSelection<SourceSelection> {
    @Override
    protected Uri baseUri() {
        // Uses the default authority from RSSProvider.
        return SourceColumns.getContentUri();
    }

    @Override
    protected Uri baseUri(String authority) {
        return SourceColumns.getContentUri(authority);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection The projection to use, or {@code null} for the default one.
     * @param sortOrder How to order the rows, or {@code null} to use default order.
     * @return A {@code SourceCursor} object, which is positioned before the first entry, or null.
     */
    public SourceCursor query(String authority, ContentResolver contentResolver, String[] projection, String sortOrder) {
        // ContentResolver.query can return null, for example when no provider answers. That null
        // is returned unwrapped, so callers must check it before use.
        Cursor cursor = contentResolver.query(uri(authority), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new SourceCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection The projection to use, or {@code null} for the default one.
     * @param sortOrder How to order the rows, or {@code null} to use default order.
     * @return A {@code SourceCursor} object, which is positioned before the first entry, or null.
     */
    public SourceCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Same as the authority variant, but against the default authority.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) return null;
        return new SourceCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection The projection to use, or {@code null} for the default one.
     * @return A {@code SourceCursor} object, which is positioned before the first entry, or null.
     */
    public SourceCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves ordering to the provider.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection The projection to use, or {@code null} for the default one.
     * @return A {@code SourceCursor} object, which is positioned before the first entry, or null.
     */
    public SourceCursor query(String authority, ContentResolver contentResolver, String[] projection) {
        // Delegates with a null sort order against the given authority.
        return query(authority, contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code SourceCursor} object, which is positioned before the first entry, or null.
     */
    public SourceCursor query(ContentResolver contentResolver) {
        // Null projection and null sort order, so all columns come back in the provider's default
        // order.
        return query(contentResolver, null, null);
    }


    /**
     * Each builder method adds a condition and returns this, so calls can be chained.
     */
    public SourceSelection id(long... value) {
        // This is the only condition qualified with the table name; the other methods use the bare
        // column constants. toObjectArray boxes the primitive longs.
        addEquals(SourceColumns.TABLE_NAME + "." + SourceColumns._ID, toObjectArray(value));
        return this;
    }


    /**
     * TITLE already carries the "source__" prefix, so it is used unqualified here.
     */
    public SourceSelection title(String... value) {
        addEquals(SourceColumns.TITLE, value);
        return this;
    }

    public SourceSelection titleNot(String... value) {
        addNotEquals(SourceColumns.TITLE, value);
        return this;
    }

    public SourceSelection titleLike(String... value) {
        addLike(SourceColumns.TITLE, value);
        return this;
    }

    public SourceSelection titleContains(String... value) {
        addContains(SourceColumns.TITLE, value);
        return this;
    }

    public SourceSelection titleStartsWith(String... value) {
        addStartsWith(SourceColumns.TITLE, value);
        return this;
    }

    public SourceSelection titleEndsWith(String... value) {
        addEndsWith(SourceColumns.TITLE, value);
        return this;
    }

    public SourceSelection url(String... value) {
        addEquals(SourceColumns.URL, value);
        return this;
    }

    public SourceSelection urlNot(String... value) {
        addNotEquals(SourceColumns.URL, value);
        return this;
    }

    public SourceSelection urlLike(String... value) {
        addLike(SourceColumns.URL, value);
        return this;
    }

    public SourceSelection urlContains(String... value) {
        addContains(SourceColumns.URL, value);
        return this;
    }

    public SourceSelection urlStartsWith(String... value) {
        addStartsWith(SourceColumns.URL, value);
        return this;
    }

    public SourceSelection urlEndsWith(String... value) {
        addEndsWith(SourceColumns.URL, value);
        return this;
    }

    public SourceSelection dataUrl(String... value) {
        addEquals(SourceColumns.DATA_URL, value);
        return this;
    }

    public SourceSelection dataUrlNot(String... value) {
        addNotEquals(SourceColumns.DATA_URL, value);
        return this;
    }

    public SourceSelection dataUrlLike(String... value) {
        addLike(SourceColumns.DATA_URL, value);
        return this;
    }

    public SourceSelection dataUrlContains(String... value) {
        addContains(SourceColumns.DATA_URL, value);
        return this;
    }

    public SourceSelection dataUrlStartsWith(String... value) {
        addStartsWith(SourceColumns.DATA_URL, value);
        return this;
    }

    public SourceSelection dataUrlEndsWith(String... value) {
        addEndsWith(SourceColumns.DATA_URL, value);
        return this;
    }

    /**
     * Takes a single Boolean rather than varargs, unlike the String and int filters.
     */
    public SourceSelection newestFirst(Boolean value) {
        addEquals(SourceColumns.NEWEST_FIRST, toObjectArray(value));
        return this;
    }

    public SourceSelection iconUrl(String... value) {
        addEquals(SourceColumns.ICON_URL, value);
        return this;
    }

    public SourceSelection iconUrlNot(String... value) {
        addNotEquals(SourceColumns.ICON_URL, value);
        return this;
    }

    public SourceSelection iconUrlLike(String... value) {
        addLike(SourceColumns.ICON_URL, value);
        return this;
    }

    public SourceSelection iconUrlContains(String... value) {
        addContains(SourceColumns.ICON_URL, value);
        return this;
    }

    public SourceSelection iconUrlStartsWith(String... value) {
        addStartsWith(SourceColumns.ICON_URL, value);
        return this;
    }

    public SourceSelection iconUrlEndsWith(String... value) {
        addEndsWith(SourceColumns.ICON_URL, value);
        return this;
    }

    public SourceSelection feedlyId(String... value) {
        addEquals(SourceColumns.FEEDLY_ID, value);
        return this;
    }

    public SourceSelection feedlyIdNot(String... value) {
        addNotEquals(SourceColumns.FEEDLY_ID, value);
        return this;
    }

    public SourceSelection feedlyIdLike(String... value) {
        addLike(SourceColumns.FEEDLY_ID, value);
        return this;
    }

    public SourceSelection feedlyIdContains(String... value) {
        addContains(SourceColumns.FEEDLY_ID, value);
        return this;
    }

    public SourceSelection feedlyIdStartsWith(String... value) {
        addStartsWith(SourceColumns.FEEDLY_ID, value);
        return this;
    }

    public SourceSelection feedlyIdEndsWith(String... value) {
        addEndsWith(SourceColumns.FEEDLY_ID, value);
        return this;
    }

    /**
     * Takes one primitive value, so it cannot filter for NULL.
     */
    public SourceSelection sourceNotification(boolean value) {
        addEquals(SourceColumns.SOURCE_NOTIFICATION, toObjectArray(value));
        return this;
    }

    /**
     * The primitive ints are boxed by toObjectArray before being passed to addEquals.
     */
    public SourceSelection sourceLastUnread(int... value) {
        addEquals(SourceColumns.SOURCE_LAST_UNREAD, toObjectArray(value));
        return this;
    }

    public SourceSelection sourceLastUnreadNot(int... value) {
        addNotEquals(SourceColumns.SOURCE_LAST_UNREAD, toObjectArray(value));
        return this;
    }


    /**
     * The range comparisons below exist only for SOURCE_LAST_UNREAD, the one int column, and each
     * takes a single value.
     */
    public SourceSelection sourceLastUnreadGt(int value) {
        addGreaterThan(SourceColumns.SOURCE_LAST_UNREAD, value);
        return this;
    }

    public SourceSelection sourceLastUnreadGtEq(int value) {
        addGreaterThanOrEquals(SourceColumns.SOURCE_LAST_UNREAD, value);
        return this;
    }

    public SourceSelection sourceLastUnreadLt(int value) {
        addLessThan(SourceColumns.SOURCE_LAST_UNREAD, value);
        return this;
    }

    public SourceSelection sourceLastUnreadLtEq(int value) {
        addLessThanOrEquals(SourceColumns.SOURCE_LAST_UNREAD, value);
        return this;
    }
}
