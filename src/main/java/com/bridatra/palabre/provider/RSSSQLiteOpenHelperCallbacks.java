/*
 * Upgrades the SQLite schema of the feed store one version step at a time. onUpgrade runs each
 * migration whose target is above oldVersion, in ascending order, so a database several versions
 * behind passes through every intermediate schema. Where columns are renamed or constraints
 * change, a step builds a copy table, copies the rows, drops the old table and renames the copy.
 * The open and create hooks do nothing, and newVersion is not read.
 */
package com.bridatra.palabre.provider;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Helper for managing {@link SQLiteDatabase} creation and version management.
*/
public class RSSSQLiteOpenHelperCallbacks {

    private static final String TAG = RSSSQLiteOpenHelperCallbacks.class.getSimpleName();

    public void onOpen(final Context context, final SQLiteDatabase db) {
    }

    public void onPreCreate(final Context context, final SQLiteDatabase db) {
    }

    public void onPostCreate(final Context context, final SQLiteDatabase db) {
    }

    /**
     * The checks are separate ifs, not else-if, so every later step also runs: oldVersion 4 skips
     * the first two blocks and then runs migrateTo5 through migrateTo14. Their order matters
     * because migrateTo5 reads newest_first and feedly_id as the earlier steps leave them.
     */
    public void onUpgrade(final Context context, final SQLiteDatabase db, int oldVersion, int newVersion) {
        if(oldVersion < 2) {
            // Existing sources and categories get newest_first = 1 through the column default.
            db.execSQL("ALTER TABLE source add newest_first INTEGER DEFAULT 1;");
            db.execSQL("ALTER TABLE category add newest_first INTEGER DEFAULT 1;");
        }
        if (oldVersion < 3) {
            // The source table is rebuilt with only the listed columns, and any other column is
            // lost. Rows keep their _id, so article.source_id values still match.
            db.execSQL("CREATE TABLE IF NOT EXISTS source2 ( _id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT, data_url TEXT, "
                    + "newest_first INTEGER DEFAULT '1', icon_url TEXT, feedly_id TEXT  );");
            db.execSQL("INSERT INTO source2 (_id, title, url, data_url, newest_first, icon_url, feedly_id) "
                    + "  SELECT _id, title, url, data_url, newest_first, icon_url, feedly_id FROM source;");
            db.execSQL("DROP TABLE source;");
            db.execSQL("ALTER TABLE source2 RENAME TO source;");
        }

        if (oldVersion < 5) {
            migrateTo5(db);
        }
        if (oldVersion < 6) {
            migrateTo6(db);
        }
        if (oldVersion < 7) {
            migrateTo7(db);
        }
        if (oldVersion < 8) {
            migrateTo8(db);
        }
        if (oldVersion < 9) {
            migrateTo9(db);
        }
        if (oldVersion < 10) {
            migrateTo10(db);
        }
        if (oldVersion < 11) {
            migrateTo11(db);
        }
        if (oldVersion < 12) {
            migrateTo12(db);
        }
        if (oldVersion < 13) {
            migrateTo13(db);
        }
        if (oldVersion < 14) {
            migrateTo14(db);
        }

    }

    private void migrateTo5(SQLiteDatabase db) {
        // renaming the columns to avoid conflicts
        db.execSQL("CREATE TABLE IF NOT EXISTS source2 ( _id INTEGER PRIMARY KEY AUTOINCREMENT, source__title TEXT, "
                + "url TEXT, data_url TEXT, source__newest_first INTEGER DEFAULT '1', icon_url TEXT, source__feedly_id TEXT  );");
        // title, newest_first and feedly_id move to prefixed names in both source and category.
        // category__newest_first is NOT NULL, so a category row holding an explicit NULL there
        // makes this copy fail.
        db.execSQL("INSERT INTO source2 (_id,source__title,url,data_url,source__newest_first,icon_url,source__feedly_id) "
                + "  SELECT _id, title, url, data_url, newest_first, icon_url, feedly_id FROM source;");
        db.execSQL("DROP TABLE source;");
        db.execSQL("ALTER TABLE source2 RENAME TO source;");

        db.execSQL("CREATE TABLE IF NOT EXISTS category2 ( _id INTEGER PRIMARY KEY AUTOINCREMENT, category__title TEXT, "
                + "category__feedly_id TEXT, category__newest_first INTEGER NOT NULL DEFAULT '1', feedly_continuation TEXT  );");
        db.execSQL("INSERT INTO category2 (_id,category__title,category__feedly_id,category__newest_first,feedly_continuation) "
                + "  SELECT _id, title, feedly_id, newest_first, feedly_continuation FROM category;");
        db.execSQL("DROP TABLE category;");
        db.execSQL("ALTER TABLE category2 RENAME TO category;");
    }
    private void migrateTo6(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE category add order_index INTEGER NOT NULL DEFAULT 0;");
        // order_index is seeded from _id, so existing categories sort in their id order until
        // reordered.
        db.execSQL("UPDATE category SET order_index=_id;");
    }
    private void migrateTo7(SQLiteDatabase db) {
        // All four counters and flags start at 0 for existing rows.
        db.execSQL("ALTER TABLE category add category_notification INTEGER NOT NULL DEFAULT 0; ");
        db.execSQL("ALTER TABLE category add category_last_unread INTEGER NOT NULL DEFAULT 0; ");
        db.execSQL("ALTER TABLE source add source_notification INTEGER NOT NULL DEFAULT 0; ");
        db.execSQL("ALTER TABLE source add source_last_unread INTEGER NOT NULL DEFAULT 0; ");
    }
    private void migrateTo8(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE article add image TEXT;");
        // Each thumbnail row gives its article the first whitespace-separated token of url. For
        // example, "a.jpg b.jpg" stores "a.jpg". If an article has several thumbnails, the last
        // row read wins.
        Cursor c = db.query("thumbnail", new String[]{"article_id", "url"}, null, null, null, null, null);
        while (c.moveToNext()) {
            String[] splited = c.getString(1).split("\\s+");
            if (splited.length > 0)
                db.execSQL("UPDATE article SET image=? WHERE _id=?", new Object[]{splited[0], c.getLong(0)});
        }
        // The cursor is closed before thumbnail is dropped.
        c.close();
        db.execSQL("DROP TABLE thumbnail;");
    }
    private void migrateTo9(SQLiteDatabase db) {
        db.execSQL("DROP TABLE article_keyword;");
        db.execSQL("DROP TABLE keyword;");
    }
    private void migrateTo10(SQLiteDatabase db) {
        // article is rebuilt so that source_id becomes NOT NULL with a cascading foreign key to
        // source, and read and saved default to 0. A row whose source_id is null makes the copy
        // fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS article2 ( _id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "title TEXT, summary TEXT, content TEXT, date INTEGER, link_url TEXT, feedly_id TEXT, "
                + "author TEXT, image TEXT, note INTEGER, read INTEGER DEFAULT 0, saved INTEGER DEFAULT 0, "
                + "source_id INTEGER NOT NULL , CONSTRAINT fk_source foreign key (source_id) references source (_id) on delete cascade );");
        db.execSQL("INSERT INTO article2 (_id, title , summary , content , date , link_url , feedly_id , author , "
                + "image , note , read , saved , source_id  )   SELECT _id, title , summary , content , date , link_url , feedly_id , author "
                + ", image , note , read , saved , source_id   FROM article;");
        db.execSQL("DROP TABLE article;");
        db.execSQL("ALTER TABLE article2 RENAME TO article;");
    }
    private void migrateTo11(SQLiteDatabase db) {
        // New column with no default, so existing rows hold NULL.
        db.execSQL("ALTER TABLE article add full_content TEXT;");
    }
    private void migrateTo12(SQLiteDatabase db) {
        // Existing rows read as 0, that is, not cached.
        db.execSQL("ALTER TABLE article add offline INTEGER DEFAULT 0;");
    }
    private void migrateTo13(SQLiteDatabase db) {
        // The widget table starts empty, with no data carried over.
        db.execSQL("CREATE TABLE IF NOT EXISTS widget ( _ID INTEGER PRIMARY KEY AUTOINCREMENT, app_widget_id INTEGER, type INTEGER, category INTEGER, source INTEGER, current_article_id INTEGER, total_count INTEGER  );");
    }
    private void migrateTo14(SQLiteDatabase db) {
        // The UNIQUE pair uses ON CONFLICT REPLACE, so duplicate (source_id, category_id) links in
        // the old table collapse during the copy. The later-inserted row replaces the earlier one,
        // leaving one row per pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS source_category2 ( _id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "source_id INTEGER NOT NULL, category_id INTEGER NOT NULL , CONSTRAINT fk_source_id FOREIGN KEY "
                + "(source_id) REFERENCES source (_id) ON DELETE CASCADE, CONSTRAINT fk_category_id FOREIGN KEY "
                + "(category_id) REFERENCES category (_id) ON DELETE CASCADE, CONSTRAINT unique_name UNIQUE "
                + "(source_id, category_id) ON CONFLICT REPLACE );");
        db.execSQL("INSERT INTO source_category2 (_id, source_id , category_id )   "
                + "SELECT _id, source_id , category_id   FROM source_category;");
        db.execSQL("DROP TABLE source_category;");
        db.execSQL("ALTER TABLE source_category2 RENAME TO source_category;");
    }

}
