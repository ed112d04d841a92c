package com.bridatra.palabre.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bridatra.palabre.customprovider.articlecomplete.ArticleCompleteColumns;
import com.bridatra.palabre.provider.base.BaseContentProvider;
import com.bridatra.palabre.provider.category.CategoryColumns;
import com.bridatra.palabre.provider.source.SourceColumns;

public class RSSProvider extends BaseContentProvider {
    private static final String TAG = RSSProvider.class.getSimpleName();
    private static final boolean DEBUG = false;

    private static final String TYPE_CURSOR_ITEM = "vnd.android.cursor.item/";
    private static final String TYPE_CURSOR_DIR = "vnd.android.cursor.dir/";
    /**
     * Static fields initialize in textual order, so AUTHORITY is set here before CONTENT_URI_BASE
     * copies it. CONTENT_URI_BASE keeps that first value even after switchAuthority changes
     * AUTHORITY, whereas getContentUriBase() reads the current AUTHORITY on every call.
     */
    public static String AUTHORITY = initAuthority();
    public static final String CONTENT_URI_BASE = "content://"+AUTHORITY;
    public static String getContentUriBase() {
        return "content://"+AUTHORITY;
    }
    public static String getContentUriBase(String additionalProviderAuthority) {
        return "content://"+additionalProviderAuthority;
    }

    /**
     * Reads the static CONTENT_AUTHORITY field of PalabreApiProviderAuthority by reflection, so
     * this class compiles without that class. If the class or field is absent, the error is logged
     * and "com.bridatra.palabre.provider" is used.
     */
    public static String initAuthority() {
        String firstAuthority = "com.bridatra.palabre.provider";
        try {
            firstAuthority = RSSProvider.class.getClassLoader().loadClass("com.bridatra.palabre.api.provider.PalabreApiProviderAuthority")
                    .getDeclaredField("CONTENT_AUTHORITY")
                    .get(null).toString();
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException |
                IllegalArgumentException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return firstAuthority;
    }

    /**
     * Codes 0 to 7 pair each table with its numeric id form, and code 100 marks the joined article
     * and source path. getType and getQueryParams switch on these same codes.
     */
    private static final int URI_TYPE_ARTICLE = 0;

    private static final int URI_TYPE_ARTICLE_ID = 1;

    private static final int URI_TYPE_CATEGORY = 2;

    private static final int URI_TYPE_CATEGORY_ID = 3;

    private static final int URI_TYPE_SOURCE = 4;

    private static final int URI_TYPE_SOURCE_ID = 5;

    private static final int URI_TYPE_SOURCE_CATEGORY = 6;

    private static final int URI_TYPE_SOURCE_CATEGORY_ID = 7;

    private static final int URI_TYPE_ARTICLE_WITH_SOURCE = 100;

    /**
     * This must stay declared above the static block, because static initializers run in order and
     * switchAuthority would otherwise add to a null matcher.
     */
    private static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // This registers every path pattern for the authority chosen by initAuthority, so matching
        // works as soon as the class is loaded.
        switchAuthority(AUTHORITY);
    }

    @Override
    protected SQLiteOpenHelper createSqLiteOpenHelper() {
        return RSSSQLiteOpenHelper.getInstance(getContext());
    }

    @Override
    protected boolean hasDebug() {
        return DEBUG;
    }

    public static synchronized void switchAuthority(String authority) {
        AUTHORITY = authority;

        URI_MATCHER.addURI(AUTHORITY, "article", URI_TYPE_ARTICLE);
        URI_MATCHER.addURI(AUTHORITY, "article/#", URI_TYPE_ARTICLE_ID);

        URI_MATCHER.addURI(AUTHORITY, "category", URI_TYPE_CATEGORY);
        URI_MATCHER.addURI(AUTHORITY, "category/#", URI_TYPE_CATEGORY_ID);

        URI_MATCHER.addURI(AUTHORITY, "source", URI_TYPE_SOURCE);
        URI_MATCHER.addURI(AUTHORITY, "source/#", URI_TYPE_SOURCE_ID);

        URI_MATCHER.addURI(AUTHORITY, "source_category", URI_TYPE_SOURCE_CATEGORY);
        URI_MATCHER.addURI(AUTHORITY, "source_category/#", URI_TYPE_SOURCE_CATEGORY_ID);
        URI_MATCHER.addURI(AUTHORITY, ArticleCompleteColumns.ARTICLE_WITH_SOURCE, URI_TYPE_ARTICLE_WITH_SOURCE);
    }

    /**
     * This registers the same nine patterns as switchAuthority but leaves AUTHORITY unchanged.
     * getQueryParams calls it while already holding the class lock, which Java monitors allow
     * because they are reentrant.
     */
    public static synchronized void addAuthority(String authority) {
        URI_MATCHER.addURI(authority, "article", URI_TYPE_ARTICLE);
        URI_MATCHER.addURI(authority, "article/#", URI_TYPE_ARTICLE_ID);

        URI_MATCHER.addURI(authority, "category", URI_TYPE_CATEGORY);
        URI_MATCHER.addURI(authority, "category/#", URI_TYPE_CATEGORY_ID);

        URI_MATCHER.addURI(authority, "source", URI_TYPE_SOURCE);
        URI_MATCHER.addURI(authority, "source/#", URI_TYPE_SOURCE_ID);

        URI_MATCHER.addURI(authority, "source_category", URI_TYPE_SOURCE_CATEGORY);
        URI_MATCHER.addURI(authority, "source_category/#", URI_TYPE_SOURCE_CATEGORY_ID);
        URI_MATCHER.addURI(authority, ArticleCompleteColumns.ARTICLE_WITH_SOURCE, URI_TYPE_ARTICLE_WITH_SOURCE);
    }

    /**
     * Numeric id paths give an item type and bare table paths give a dir type. The
     * ARTICLE_WITH_SOURCE path reports the article dir type. An unmatched URI gives null, which
     * includes a foreign authority that getQueryParams has not registered yet.
     */
    @Override
    public String getType(Uri uri) {
        final int match;
        synchronized (RSSProvider.class) {
            match = URI_MATCHER.match(uri);
        }
        switch (match) {
            case URI_TYPE_ARTICLE:
                return TYPE_CURSOR_DIR + "article";
            case URI_TYPE_ARTICLE_ID:
                return TYPE_CURSOR_ITEM + "article";
            case URI_TYPE_CATEGORY:
                return TYPE_CURSOR_DIR + "category";
            case URI_TYPE_CATEGORY_ID:
                return TYPE_CURSOR_ITEM + "category";
            case URI_TYPE_SOURCE:
                return TYPE_CURSOR_DIR + "source";
            case URI_TYPE_SOURCE_ID:
                return TYPE_CURSOR_ITEM + "source";
            case URI_TYPE_SOURCE_CATEGORY:
                return TYPE_CURSOR_DIR + "source_category";
            case URI_TYPE_SOURCE_CATEGORY_ID:
                return TYPE_CURSOR_ITEM + "source_category";
            case URI_TYPE_ARTICLE_WITH_SOURCE:
                return TYPE_CURSOR_DIR + "article";
            default:
                return null;
        }
    }

    /**
     * Each of these five overrides passes its arguments straight to BaseContentProvider unchanged.
     */
    @Override
    public Uri insert(Uri uri, ContentValues v) {
        return super.insert(uri, v);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        return super.bulkInsert(uri, values);
    }

    @Override
    public int update(Uri uri, ContentValues v, String selection, String[] sArgs) {
        return super.update(uri, v, selection, sArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] sArgs) {
        return super.delete(uri, selection, sArgs);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] sArgs, String sortOrder) {
        return super.query(uri, projection, selection, sArgs, sortOrder);
    }

    /**
     * Returns {@link QueryParams} (table, joins, order and selection) for the given uri.
     * Uris of an unknown authority are registered on the fly before matching again.
     *
     * @param uri
     * @param selection
     * @param projection
     * @return
     */
    @Override
    protected QueryParams getQueryParams(Uri uri, String selection, String[] projection) {
        QueryParams res = new QueryParams();
        String id = null;
        int matchedId;
        // Only an unknown authority is registered on the fly. If the URI still does not match
        // afterwards, the default branch throws IllegalArgumentException. Lookups hold the same
        // lock as registration, because UriMatcher is not safe to change while it is read.
        synchronized (RSSProvider.class) {
            matchedId = URI_MATCHER.match(uri);
            // Re-registering the current AUTHORITY could not create a match, so only a different
            // authority is added and matched a second time.
            if (matchedId == UriMatcher.NO_MATCH && !uri.getAuthority().equals(AUTHORITY)) {
                addAuthority(uri.getAuthority());
                matchedId = URI_MATCHER.match(uri);
            }
        }
        switch (matchedId) {
            case URI_TYPE_ARTICLE:
            case URI_TYPE_ARTICLE_ID:
                res.table = "article";
                res.idColumn = "_id";
                res.tablesWithJoins = "article";
                res.orderBy = "article._id";
                break;
            case URI_TYPE_CATEGORY:
            case URI_TYPE_CATEGORY_ID:
                res.table = "category";
                res.idColumn = "_id";
                res.tablesWithJoins = "category";
                res.orderBy = "category._id";
                break;
            case URI_TYPE_SOURCE:
            case URI_TYPE_SOURCE_ID:
                res.table = "source";
                res.idColumn = "_id";
                res.tablesWithJoins = "source";
                res.orderBy = "source._id";
                break;
            case URI_TYPE_SOURCE_CATEGORY:
            case URI_TYPE_SOURCE_CATEGORY_ID:
                res.table = "source_category";
                res.idColumn = "_id";
                res.tablesWithJoins = "source_category";
                // The source join is added only when the projection asks for source columns. Its
                // alias source_category__source keeps those columns apart from the source_category
                // table itself.
                if (SourceColumns.hasColumns(projection)) {
                    res.tablesWithJoins += " LEFT OUTER JOIN source AS source_category__source ON source_category.source_id=source_category__source._id";
                }
                if (CategoryColumns.hasColumns(projection)) {
                    res.tablesWithJoins += " LEFT OUTER JOIN category AS source_category__category ON source_category.category_id=source_category__category._id";
                }
                res.orderBy = "source_category._id";
                break;
            case URI_TYPE_ARTICLE_WITH_SOURCE:
                res.table = "article";
                res.idColumn = "_id";
                res.tablesWithJoins = "article";
                // The comma makes an implicit cross join with source. It is narrowed to matching
                // rows by the article.source_id=source._id condition appended to the selection
                // below.
                res.tablesWithJoins += ", source";
                // Normalizing a null selection to an empty string lets the string operations below
                // run without null checks.
                if (selection == null)
                    selection = "";
                // The caller's selection is parenthesized so that an OR inside it cannot bind to
                // the join condition. For example, "read=0" becomes "(read=0) AND
                // article.source_id=source._id", and a null selection becomes just
                // "article.source_id=source._id".
                if (!TextUtils.isEmpty(selection))
                    selection = '(' + selection + ')' + " AND ";

                // This is a plain substring test, so any selection text containing "category" adds
                // the source_category join, including "category_id=3" and
                // "source_category.category_id=3".
                if (CategoryColumns.hasColumns(projection) || selection.contains("category"))
                    res.tablesWithJoins += " JOIN source_category ON source_category.source_id=source._id";

                selection += "article.source_id=source._id";
                Log.d(TAG, "Selection: " + selection);
                res.orderBy = "article._id";
                break;
            default:
                throw new IllegalArgumentException("The uri '" + uri + "' is not supported by this ContentProvider");
        }
        // Only the four numeric id codes read an id. Bare table paths and the ARTICLE_WITH_SOURCE
        // path leave id null.
        switch (matchedId) {
            case URI_TYPE_ARTICLE_ID:
            case URI_TYPE_CATEGORY_ID:
            case URI_TYPE_SOURCE_ID:
            case URI_TYPE_SOURCE_CATEGORY_ID:
                id = uri.getLastPathSegment();
        }
        if (id != null) {
            if (selection != null) {
                res.selection = res.table + "." + res.idColumn + "=" + id + " and (" + selection + ")";
            } else {
                res.selection = res.table + "." + res.idColumn + "=" + id;
            }
        } else {
            res.selection = selection;
        }
        return res;
    }

}
