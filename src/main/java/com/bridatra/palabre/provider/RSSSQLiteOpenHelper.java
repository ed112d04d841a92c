/*
 * Owns the SQLite database behind the provider, creating four tables: article, category, source
 * and a source_category link table. getInstance keeps one shared helper per requested file name
 * and builds it with or without an error handler depending on the SDK level. onCreate runs the
 * table DDL between the pre-create and post-create callbacks. onOpen turns on foreign keys for
 * writable connections so that the cascade deletes in the DDL take effect. Schema upgrades are
 * handed entirely to RSSSQLiteOpenHelperCallbacks.
 */
package com.bridatra.palabre.provider;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

public class RSSSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = RSSSQLiteOpenHelper.class.getSimpleName();

    /**
     * SQLiteOpenHelper compares this number with the version stored in the file and calls
     * onUpgrade when the stored one is lower.
     */
    private static final int DATABASE_VERSION = 14;

    /**
     * Both constructors overwrite this default with the name they were given, and getInstance
     * compares against it to decide whether to reuse the shared helper.
     */
    private String dbName = "palabre.db";
    /**
     * Deleting a source cascades to its articles, but only on connections where onOpen has enabled
     * foreign keys. Otherwise SQLite ignores the constraint.
     */
    public static final String SQL_CREATE_TABLE_ARTICLE = "CREATE TABLE IF NOT EXISTS article ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", title TEXT"
            + ", summary TEXT"
            + ", content TEXT"
            + ", full_content TEXT"
            + ", date INTEGER"
            + ", link_url TEXT"
            + ", feedly_id TEXT"
            + ", author TEXT"
            + ", image TEXT"
            + ", note INTEGER"
            + ", read INTEGER DEFAULT 0"
            + ", saved INTEGER DEFAULT 0"
            + ", offline INTEGER DEFAULT 0"
            + ", source_id INTEGER NOT NULL "
            + ", CONSTRAINT fk_source foreign key (source_id) references source (_id) on delete cascade"
            + " );";
    /**
     * order_index is NOT NULL with no default, so every insert into category must supply it.
     */
    public static final String SQL_CREATE_TABLE_CATEGORY = "CREATE TABLE IF NOT EXISTS category ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", category__title TEXT"
            + ", category__feedly_id TEXT"
            + ", category__newest_first INTEGER NOT NULL DEFAULT 1"
            + ", category_notification INTEGER NOT NULL DEFAULT 0"
            + ", category_last_unread INTEGER NOT NULL DEFAULT 0"
            + ", order_index INTEGER NOT NULL"
            + ", feedly_continuation TEXT "
            + " );";
    public static final String SQL_CREATE_TABLE_SOURCE = "CREATE TABLE IF NOT EXISTS source ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", source__title TEXT"
            + ", url TEXT"
            + ", data_url TEXT"
            + ", source__newest_first INTEGER DEFAULT 1"
            + ", icon_url TEXT"
            + ", source__feedly_id TEXT"
            + ", source_notification INTEGER NOT NULL DEFAULT 0"
            + ", source_last_unread INTEGER NOT NULL DEFAULT 0 "
            + " );";
    /**
     * The UNIQUE ... ON CONFLICT REPLACE clause makes inserting an existing source and category
     * pair delete the old row and insert a new one. With AUTOINCREMENT, that pair then gets a new
     * _id.
     */
    public static final String SQL_CREATE_TABLE_SOURCE_CATEGORY = "CREATE TABLE IF NOT EXISTS source_category ( "
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", source_id INTEGER NOT NULL"
            + ", category_id INTEGER NOT NULL "
            + ", CONSTRAINT fk_source_id FOREIGN KEY (source_id) REFERENCES source (_id) ON DELETE CASCADE"
            + ", CONSTRAINT fk_category_id FOREIGN KEY (category_id) REFERENCES category (_id) ON DELETE CASCADE"
            + ", CONSTRAINT unique_name UNIQUE (source_id, category_id) ON CONFLICT REPLACE"
            + " );";

    /**
     * This is the one helper returned by getInstance. It is replaced whenever a different database
     * name is requested.
     */
    private static RSSSQLiteOpenHelper sInstance;

    private final Context mContext;
    private final RSSSQLiteOpenHelperCallbacks mOpenHelperCallbacks;

    /**
     * This form passes an error handler to the super constructor, and it is only reached on
     * Honeycomb or later through newInstancePostHoneycomb.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private RSSSQLiteOpenHelper(Context context, DatabaseErrorHandler errorHandler, String _dbName) {
        super(context, _dbName, null, DATABASE_VERSION, errorHandler);
        mContext = context;
        mOpenHelperCallbacks = new RSSSQLiteOpenHelperCallbacks();
        dbName = _dbName;
    }

    private RSSSQLiteOpenHelper(Context context, String _dbName) {
        super(context, _dbName, null, DATABASE_VERSION);
        mContext = context;
        mOpenHelperCallbacks = new RSSSQLiteOpenHelperCallbacks();
        dbName = _dbName;
    }

    public static RSSSQLiteOpenHelper getInstance(Context context) {
        return getInstance(context, "palabre.db");
    }

    /**
     * A helper is reused only while its name matches the request. For example, asking for "a.db",
     * then "b.db", then "a.db" builds three helpers in turn, and only the last one stays
     * referenced here.
     */
    public static RSSSQLiteOpenHelper getInstance(Context context, String _dbName) {

        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (sInstance == null || !sInstance.getDbName().equals(_dbName)) {
            sInstance = newInstance(context.getApplicationContext(), _dbName);
        }
        return sInstance;
    }

    /**
     * The SDK check keeps the error-handler constructor, which needs Honeycomb, away from older
     * devices.
     */
    private static RSSSQLiteOpenHelper newInstance(Context context, String _dbName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return newInstancePreHoneycomb(context, _dbName);
        } else
            return newInstancePostHoneycomb(context, _dbName);
    }

    /*
     * Pre Honeycomb.
     */
    private static RSSSQLiteOpenHelper newInstancePreHoneycomb(Context context, String _dbName) {
        return new RSSSQLiteOpenHelper(context, _dbName);
    }

    /*
     * Post Honeycomb.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static RSSSQLiteOpenHelper newInstancePostHoneycomb(Context context, String _dbName) {
        return new RSSSQLiteOpenHelper(context, new DefaultDatabaseErrorHandler(), _dbName);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The pre-create and post-create callbacks bracket the DDL so they can work on the
        // database before and after the four tables exist.
        mOpenHelperCallbacks.onPreCreate(mContext, db);
        db.execSQL(SQL_CREATE_TABLE_ARTICLE);
        db.execSQL(SQL_CREATE_TABLE_CATEGORY);
        db.execSQL(SQL_CREATE_TABLE_SOURCE);
        db.execSQL(SQL_CREATE_TABLE_SOURCE_CATEGORY);
        mOpenHelperCallbacks.onPostCreate(mContext, db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // A read-only connection skips the foreign-key setup, and the callback's onOpen still runs
        // in either case.
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                setForeignKeyConstraintsEnabledPreJellyBean(db);
            } else {
                setForeignKeyConstraintsEnabledPostJellyBean(db);
            }
        }
        mOpenHelperCallbacks.onOpen(mContext, db);
    }

    private void setForeignKeyConstraintsEnabledPreJellyBean(SQLiteDatabase db) {
        db.execSQL("PRAGMA foreign_keys=ON;");
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setForeignKeyConstraintsEnabledPostJellyBean(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    /**
     * This helper drops and alters nothing itself, so every schema change between versions must be
     * handled in RSSSQLiteOpenHelperCallbacks.onUpgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        mOpenHelperCallbacks.onUpgrade(mContext, db, oldVersion, newVersion);
    }

    public String getDbName() {
        return dbName;
    }
}
