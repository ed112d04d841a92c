/*
 * Maps each content-provider call onto the SQLite table or join that the subclass picks.
 * getQueryParams turns the uri, and for reads and edits the caller's selection, into table names,
 * the where clause actually run and a default order. onCreate only builds the open helper; the
 * database opens on the first getWritableDatabase or getReadableDatabase call. Cursors from query
 * watch the same uri that writes notify, so a write refreshes them.
 */
package com.bridatra.palabre.provider.base;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;

/**
 * Base of the provider: every call asks the subclass for the {@link QueryParams} of its uri and
 * runs on the database of the subclass's open helper. Writes notify the uri's observers.
 */
public abstract class BaseContentProvider extends ContentProvider {
    private static final String TAG = BaseContentProvider.class.getSimpleName();

    protected SQLiteOpenHelper mSqLiteOpenHelper;

    protected abstract SQLiteOpenHelper createSqLiteOpenHelper();

    protected abstract boolean hasDebug();

    protected abstract QueryParams getQueryParams(Uri uri, String selection, String[] projection);

    /**
     * Only query uses tablesWithJoins; the writes use table. selection replaces the caller's where
     * clause, so the caller's selectionArgs must fit the placeholders it contains.
     */
    public static class QueryParams {
        public String table;
        public String tablesWithJoins;
        public String idColumn;
        public String selection;
        public String orderBy;
    }

    @Override
    public boolean onCreate() {
        mSqLiteOpenHelper = createSqLiteOpenHelper();
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = getQueryParams(uri, null, null).table;
        // insertOrThrow throws an SQLException on failure instead of returning -1, so the returned
        // uri carries a real row id.
        long rowId = mSqLiteOpenHelper.getWritableDatabase().insertOrThrow(table, null, values);
        if (hasDebug()) Log.d(TAG, "insert into " + table + ": " + values + " gave " + rowId);
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, rowId);
    }

    /**
     * All rows go in one transaction.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        String table = getQueryParams(uri, null, null).table;
        SQLiteDatabase db = mSqLiteOpenHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (ContentValues v : values) {
                // If any row throws, the finally block ends the transaction without
                // setTransactionSuccessful. The whole batch then rolls back, and the exception
                // skips notifyChange.
                db.insertOrThrow(table, null, v);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyChange(uri);
        // The array length is the count, since reaching this line means every insert succeeded.
        return values.length;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        QueryParams queryParams = getQueryParams(uri, selection, null);
        int res = mSqLiteOpenHelper.getWritableDatabase().update(queryParams.table, values, queryParams.selection, selectionArgs);
        // Nothing is notified when no row changed, so observers do not requery for a no-op.
        if (res != 0) notifyChange(uri);
        return res;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        QueryParams queryParams = getQueryParams(uri, selection, null);
        int res = mSqLiteOpenHelper.getWritableDatabase().delete(queryParams.table, queryParams.selection, selectionArgs);
        if (res != 0) notifyChange(uri);
        return res;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        QueryParams queryParams = getQueryParams(uri, selection, projection);
        if (hasDebug()) Log.d(TAG, "query from " + queryParams.tablesWithJoins + " where " + queryParams.selection);
        Cursor res = mSqLiteOpenHelper.getReadableDatabase().query(queryParams.tablesWithJoins, projection, queryParams.selection,
                selectionArgs, null, null, sortOrder == null ? queryParams.orderBy : sortOrder);
        // Ties the cursor to the uri that insert, bulkInsert, update and delete notify, so
        // anything watching the cursor learns of later writes.
        res.setNotificationUri(getContext().getContentResolver(), uri);
        return res;
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }
}
