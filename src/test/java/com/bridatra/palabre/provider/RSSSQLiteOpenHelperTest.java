/*
 * Checks the database helper's schema version and foreign-key setting in two cases: a fresh
 * database, and a hand-built version 13 file that the helper must upgrade. The database is reached
 * through the helper's singleton, and the provider through the Feeds helpers.
 */
package com.bridatra.palabre.provider;

import static com.bridatra.palabre.provider.Feeds.*;
import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bridatra.palabre.provider.sourcecategory.SourceCategoryColumns;
import com.bridatra.palabre.provider.sourcecategory.SourceCategorySelection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RSSSQLiteOpenHelperTest {
    @Rule
    public Feeds feeds = new Feeds();

    private static SQLiteDatabase database() {
        return RSSSQLiteOpenHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    private static boolean foreignKeysOn() {
        try (Cursor c = database().rawQuery("PRAGMA foreign_keys", null)) {
            c.moveToFirst();
            return c.getInt(0) == 1;
        }
    }

    @Test
    public void aNewDatabaseIsCreatedAtVersion14WithForeignKeysOn() {
        source("Alpha");
        assertEquals(14, database().getVersion());
        assertTrue(foreignKeysOn());
    }

    @Test
    public void aVersion13DatabaseIsUpgradedAndItsRepeatedLinksCollapse() {
        // The old file is written under palabre.db before the helper first opens it. The helper
        // therefore finds version 13 and upgrades it instead of creating a new database.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(RuntimeEnvironment.getApplication().getDatabasePath("palabre.db"), null);
        old.execSQL(RSSSQLiteOpenHelper.SQL_CREATE_TABLE_ARTICLE);
        old.execSQL(RSSSQLiteOpenHelper.SQL_CREATE_TABLE_CATEGORY);
        old.execSQL(RSSSQLiteOpenHelper.SQL_CREATE_TABLE_SOURCE);
        old.execSQL("CREATE TABLE source_category ( _id INTEGER PRIMARY KEY AUTOINCREMENT, source_id INTEGER NOT NULL, category_id INTEGER NOT NULL );");
        old.execSQL("INSERT INTO source (_id, source__title) VALUES (1, 'Alpha')");
        old.execSQL("INSERT INTO category (_id, category__title, order_index) VALUES (1, 'Tech', 1), (2, 'News', 2)");
        // The pair (1, 1) goes in twice, which this version 13 table allows. A count of 2 after
        // the upgrade shows the duplicate collapsed to one row and (1, 2) was kept.
        old.execSQL("INSERT INTO source_category (source_id, category_id) VALUES (1, 1), (1, 1), (1, 2)");
        old.setVersion(13);
        old.close();

        assertEquals(2, new SourceCategorySelection().query(resolver(), SourceCategoryColumns.ALL_COLUMNS).getCount());
        assertEquals(14, database().getVersion());
        assertTrue(foreignKeysOn());
        // the rebuilt table keeps a repeated pair to one row
        link(1, 2);
        // After linking (1, 2) again, category 2 still has one row.
        assertEquals(1, new SourceCategorySelection().categoryId(2).query(resolver()).getCount());
    }
}
