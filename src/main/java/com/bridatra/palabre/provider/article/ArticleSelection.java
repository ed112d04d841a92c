package com.bridatra.palabre.provider.article;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.bridatra.palabre.provider.RSSProvider;
import com.bridatra.palabre.provider.base.AbstractSelection;

import java.util.Date;

/**
 * Selection for the {@code article} table.
 */
public class ArticleSelection extends AbstractSelection<ArticleSelection> {
    /**
     * Base URI for the article table: "/article" appended to the provider's content URI base. The
     * query overloads that take no authority resolve against it.
     */
    @Override
    protected Uri baseUri() {
        return Uri.parse(RSSProvider.getContentUriBase() + "/article");
    }

    /**
     * Same "/article" path, but built on the base for the given authority, so the query can go to
     * another provider authority.
     */
    @Override
    protected Uri baseUri(String authority) {
        return Uri.parse(RSSProvider.getContentUriBase(authority) + "/article");
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentProviderAuthority URI authority of content provider to query
     * @param contentResolver          The content resolver to query.
     * @param projection               A list of columns to be included in the result. If null all columns are included.
     * @param sortOrder                How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null uses the default sort order, which may be
     *                                 unordered.
     * @return A @{link ArticleCursor} object, which is positioned before the first entry, or null.
     */
    public ArticleCursor query(String contentProviderAuthority, ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The where clause and its arguments are whatever conditions were chained onto this
        // selection before the call, so every filter has to be added first.
        Cursor cursor = contentResolver.query(uri(contentProviderAuthority), projection, sel(), args(), sortOrder);
        // The resolver may return null. That null is passed on rather than wrapped, so callers
        // must check for it. The caller owns a returned cursor and must close it.
        if (cursor == null) {
            return null;
        }
        return new ArticleCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of columns to be included in the result. If null all columns are included.
     * @param sortOrder       How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null uses the default sort order, which may be unordered.
     * @return A @{link ArticleCursor} object, which is positioned before the first entry, or null.
     */
    public ArticleCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Same as the authority overload, but against the default base URI.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) {
            return null;
        }
        return new ArticleCursor(cursor);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection      A list of columns to be included in the result. If null all columns are included.
     * @return A @{link ArticleCursor} object, which is positioned before the first entry, or null.
     */
    public ArticleCursor query(ContentResolver contentResolver, String[] projection) {
        // No sort order is sent from here, so row order is left to the provider.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentProviderAuthority URI authority of content provider to query
     * @param contentResolver          The content resolver to query.
     * @param projection               A list of columns to be included in the result. If null all columns are included.
     * @return A @{link ArticleCursor} object, which is positioned before the first entry, or null.
     */
    public ArticleCursor query(String contentProviderAuthority, ContentResolver contentResolver, String[] projection) {
        return query(contentProviderAuthority, contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A @{link ArticleCursor} object, which is positioned before the first entry, or null.
     */
    public ArticleCursor query(ContentResolver contentResolver) {
        return query(contentResolver, null, null);
    }


    /**
     * Qualified as "article._id" so the condition stays unambiguous if the provider joins a table
     * that also has an _id column. toObjectArray is needed because a long[] cannot be passed where
     * an Object[] is expected.
     */
    public ArticleSelection id(long... value) {
        addEquals("article._id", toObjectArray(value));
        return this;
    }

    /**
     * Unlike the id condition, the other article conditions use bare column names such as "title",
     * with no table qualifier.
     */
    public ArticleSelection title(String... value) {
        addEquals("title", value);
        return this;
    }

    public ArticleSelection titleNot(String... value) {
        addNotEquals("title", value);
        return this;
    }

    public ArticleSelection titleLike(String... value) {
        addLike("title", value);
        return this;
    }

    public ArticleSelection titleContains(String... value) {
        addContains("title", value);
        return this;
    }

    public ArticleSelection titleStartsWith(String... value) {
        addStartsWith("title", value);
        return this;
    }

    public ArticleSelection titleEndsWith(String... value) {
        addEndsWith("title", value);
        return this;
    }

    public ArticleSelection summary(String... value) {
        addEquals("summary", value);
        return this;
    }

    public ArticleSelection summaryNot(String... value) {
        addNotEquals("summary", value);
        return this;
    }

    public ArticleSelection summaryLike(String... value) {
        addLike("summary", value);
        return this;
    }

    public ArticleSelection summaryContains(String... value) {
        addContains("summary", value);
        return this;
    }

    public ArticleSelection summaryStartsWith(String... value) {
        addStartsWith("summary", value);
        return this;
    }

    public ArticleSelection summaryEndsWith(String... value) {
        addEndsWith("summary", value);
        return this;
    }

    public ArticleSelection content(String... value) {
        addEquals("content", value);
        return this;
    }

    public ArticleSelection contentNot(String... value) {
        addNotEquals("content", value);
        return this;
    }

    public ArticleSelection contentLike(String... value) {
        addLike("content", value);
        return this;
    }

    public ArticleSelection contentContains(String... value) {
        addContains("content", value);
        return this;
    }

    public ArticleSelection contentStartsWith(String... value) {
        addStartsWith("content", value);
        return this;
    }

    public ArticleSelection contentEndsWith(String... value) {
        addEndsWith("content", value);
        return this;
    }

    public ArticleSelection fullContent(String... value) {
        addEquals("full_content", value);
        return this;
    }

    public ArticleSelection fullContentNot(String... value) {
        addNotEquals("full_content", value);
        return this;
    }

    public ArticleSelection fullContentLike(String... value) {
        addLike("full_content", value);
        return this;
    }

    public ArticleSelection fullContentContains(String... value) {
        addContains("full_content", value);
        return this;
    }

    public ArticleSelection fullContentStartsWith(String... value) {
        addStartsWith("full_content", value);
        return this;
    }

    public ArticleSelection fullContentEndsWith(String... value) {
        addEndsWith("full_content", value);
        return this;
    }

    /**
     * The date column has Date, Long and range overloads. A Date passed here is handed to
     * addEquals unchanged.
     */
    public ArticleSelection date(Date... value) {
        addEquals("date", value);
        return this;
    }

    public ArticleSelection dateNot(Date... value) {
        addNotEquals("date", value);
        return this;
    }

    /**
     * The Long form passes the raw number through, so it has to be in the same form the column
     * stores. A call to date() with no arguments does not compile, because both varargs overloads
     * match it.
     */
    public ArticleSelection date(Long... value) {
        addEquals("date", value);
        return this;
    }

    /**
     * Range conditions take exactly one value, unlike the varargs equality conditions. dateAfter
     * is a strict bound and dateAfterEq is inclusive; dateBefore and dateBeforeEq follow the same
     * pattern.
     */
    public ArticleSelection dateAfter(Date value) {
        addGreaterThan("date", value);
        return this;
    }

    public ArticleSelection dateAfterEq(Date value) {
        addGreaterThanOrEquals("date", value);
        return this;
    }

    public ArticleSelection dateBefore(Date value) {
        addLessThan("date", value);
        return this;
    }

    public ArticleSelection dateBeforeEq(Date value) {
        addLessThanOrEquals("date", value);
        return this;
    }

    public ArticleSelection linkUrl(String... value) {
        addEquals("link_url", value);
        return this;
    }

    public ArticleSelection linkUrlNot(String... value) {
        addNotEquals("link_url", value);
        return this;
    }

    public ArticleSelection linkUrlLike(String... value) {
        addLike("link_url", value);
        return this;
    }

    public ArticleSelection linkUrlContains(String... value) {
        addContains("link_url", value);
        return this;
    }

    public ArticleSelection linkUrlStartsWith(String... value) {
        addStartsWith("link_url", value);
        return this;
    }

    public ArticleSelection linkUrlEndsWith(String... value) {
        addEndsWith("link_url", value);
        return this;
    }

    public ArticleSelection feedlyId(String... value) {
        addEquals("feedly_id", value);
        return this;
    }

    public ArticleSelection feedlyIdNot(String... value) {
        addNotEquals("feedly_id", value);
        return this;
    }

    public ArticleSelection feedlyIdLike(String... value) {
        addLike("feedly_id", value);
        return this;
    }

    public ArticleSelection feedlyIdContains(String... value) {
        addContains("feedly_id", value);
        return this;
    }

    public ArticleSelection feedlyIdStartsWith(String... value) {
        addStartsWith("feedly_id", value);
        return this;
    }

    public ArticleSelection feedlyIdEndsWith(String... value) {
        addEndsWith("feedly_id", value);
        return this;
    }

    public ArticleSelection author(String... value) {
        addEquals("author", value);
        return this;
    }

    public ArticleSelection authorNot(String... value) {
        addNotEquals("author", value);
        return this;
    }

    public ArticleSelection authorLike(String... value) {
        addLike("author", value);
        return this;
    }

    public ArticleSelection authorContains(String... value) {
        addContains("author", value);
        return this;
    }

    public ArticleSelection authorStartsWith(String... value) {
        addStartsWith("author", value);
        return this;
    }

    public ArticleSelection authorEndsWith(String... value) {
        addEndsWith("author", value);
        return this;
    }

    public ArticleSelection image(String... value) {
        addEquals("image", value);
        return this;
    }

    public ArticleSelection imageNot(String... value) {
        addNotEquals("image", value);
        return this;
    }

    public ArticleSelection imageLike(String... value) {
        addLike("image", value);
        return this;
    }

    public ArticleSelection imageContains(String... value) {
        addContains("image", value);
        return this;
    }

    public ArticleSelection imageStartsWith(String... value) {
        addStartsWith("image", value);
        return this;
    }

    public ArticleSelection imageEndsWith(String... value) {
        addEndsWith("image", value);
        return this;
    }

    /**
     * note takes boxed Integer varargs, which already form an Object[], so no conversion is
     * needed. The range methods below take a primitive int, so a bound can never be null.
     */
    public ArticleSelection note(Integer... value) {
        addEquals("note", value);
        return this;
    }

    public ArticleSelection noteNot(Integer... value) {
        addNotEquals("note", value);
        return this;
    }

    public ArticleSelection noteGt(int value) {
        addGreaterThan("note", value);
        return this;
    }

    public ArticleSelection noteGtEq(int value) {
        addGreaterThanOrEquals("note", value);
        return this;
    }

    public ArticleSelection noteLt(int value) {
        addLessThan("note", value);
        return this;
    }

    public ArticleSelection noteLtEq(int value) {
        addLessThanOrEquals("note", value);
        return this;
    }

    /**
     * Only one flag value can be matched per call. toObjectArray wraps it into the argument array,
     * and saved and offline work the same way.
     */
    public ArticleSelection read(Boolean value) {
        addEquals("read", toObjectArray(value));
        return this;
    }

    public ArticleSelection saved(Boolean value) {
        addEquals("saved", toObjectArray(value));
        return this;
    }

    public ArticleSelection offline(Boolean value) {
        addEquals("offline", toObjectArray(value));
        return this;
    }

    /**
     * source_id is unqualified, unlike article._id. The long varargs are converted for the same
     * reason as in id.
     */
    public ArticleSelection sourceId(long... value) {
        addEquals("source_id", toObjectArray(value));
        return this;
    }

    public ArticleSelection sourceIdNot(long... value) {
        addNotEquals("source_id", toObjectArray(value));
        return this;
    }

    /**
     * The primitive long guarantees a non-null bound. Gt is strict and GtEq is inclusive.
     */
    public ArticleSelection sourceIdGt(long value) {
        addGreaterThan("source_id", value);
        return this;
    }

    public ArticleSelection sourceIdGtEq(long value) {
        addGreaterThanOrEquals("source_id", value);
        return this;
    }

    public ArticleSelection sourceIdLt(long value) {
        addLessThan("source_id", value);
        return this;
    }

    public ArticleSelection sourceIdLtEq(long value) {
        addLessThanOrEquals("source_id", value);
        return this;
    }
}
