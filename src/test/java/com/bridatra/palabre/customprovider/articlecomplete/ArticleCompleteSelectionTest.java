/*
 * Checks the article queries of ArticleCompleteSelection against a fixed set of five articles in
 * two sources and two categories. The queries run through the provider that Robolectric creates
 * from the manifest. Before each test the Feeds rule builds a new database and feeds() fills it.
 * ids() turns each cursor into its row ids, so every assertion checks which rows a query keeps and
 * in what order. The last test registers the same provider under a second authority.
 */
package com.bridatra.palabre.customprovider.articlecomplete;

import static com.bridatra.palabre.provider.Feeds.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Context;

import com.bridatra.palabre.provider.Feeds;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArticleCompleteSelectionTest {
    @Rule
    public Feeds feeds = new Feeds();

    private static final String[] FULL = ArticleCompleteColumns.FULL_PROJECTION;
    private final Context context = RuntimeEnvironment.getApplication();
    private long alpha, beta, tech, news, kotlin, java, world, saved, plain;

    /**
     * Alpha is in Tech, Beta in News. Unread: kotlin (note 3), world (note 1) and plain (no note).
     */
    @Before
    public void feeds() {
        alpha = source("Alpha");
        beta = source("Beta");
        tech = category("Tech");
        news = category("News");
        link(alpha, tech);
        link(beta, news);
        // The date of 5000 ms is checked again when it is read back through the article-and-source
        // query.
        kotlin = insert(article(alpha, "Kotlin news").putContent("about the language").putNote(3).putDate(new Date(5000L)));
        java = insert(article(alpha, "Java release").putNote(2).putRead(true));
        // Only world has an image, and its content holds "kotlin abroad"; the search and thumbnail
        // checks depend on both.
        world = insert(article(beta, "World").putContent("kotlin abroad").putNote(1).putImage("world.png"));
        saved = insert(article(beta, "Saved one").putRead(true).putSaved(true));
        plain = insert(article(alpha, "Plain"));
    }

    /**
     * Drains the cursor in its row order and closes it, so each assertEquals checks order as well
     * as membership.
     */
    private static List<Long> ids(ArticleCompleteCursor c) {
        List<Long> res = new ArrayList<Long>();
        while (c.moveToNext()) res.add(c.getId());
        c.close();
        return res;
    }

    @Test
    public void queryKeepsUnreadArticlesListedIdsSearchTermsCategoryAndSource() {
        // With no filters and the flag false, only the unread kotlin, world and plain come back,
        // in insert order.
        assertEquals(asList(kotlin, world, plain), ids(new ArticleCompleteSelection().query(context, FULL, null, null, null, null, false)));
        // Listing java in the set keeps it even though it is read.
        assertEquals(asList(kotlin, java, world, plain), ids(new ArticleCompleteSelection().query(context, null, FULL, null, null, null, null, false, Collections.singleton(java), true)));
        // The text "null" as category and an empty source are expected to filter nothing. "kotlin"
        // matches kotlin's title and world's content.
        assertEquals(asList(kotlin, world), ids(new ArticleCompleteSelection().query(context, FULL, null, "null", "", "kotlin", true)));
        // The two-word term matches only world, whose content holds the whole phrase; kotlin's
        // title holds only one of the words.
        assertEquals(asList(world), ids(new ArticleCompleteSelection().query(context, FULL, null, null, null, "kotlin abroad", false)));
        // Tech holds only Alpha, so all three Alpha articles come back, and with the flag true
        // that includes the read java.
        assertEquals(asList(kotlin, java, plain), ids(new ArticleCompleteSelection().query(context, FULL, null, String.valueOf(tech), null, null, true)));
        assertEquals(asList(world), ids(new ArticleCompleteSelection().query(context, FULL, null, null, String.valueOf(beta), null, false)));

        // Only java's title holds "release". Its source columns come from the join, and getDate is
        // null because feeds() never set a date for it.
        try (ArticleCompleteCursor c = new ArticleCompleteSelection().query(context, FULL, null, null, null, "release", true)) {
            c.moveToFirst();
            assertEquals("Java release", c.getTitle());
            assertEquals("Alpha", c.getSourceTitle());
            assertEquals(alpha, c.getSourceId());
            assertTrue(c.isRead());
            assertFalse(c.isSaved());
            assertEquals(Integer.valueOf(2), c.getNote());
            assertNull(c.getDate());
        }
    }

    @Test
    public void theListReadOverloadKeepsAListedReadArticle() {
        // A HashSet passed through this overload is expected to give the same four rows as the
        // singleton set above.
        assertEquals(asList(kotlin, java, world, plain), ids(new ArticleCompleteSelection().query(context, FULL, null, null, null, null, false, new HashSet<Long>(asList(java)), true)));
    }

    @Test
    public void queryNotesGivesTheUnreadArticlesWithANoteOfACategory() {
        // Within Tech, kotlin is the only unread article with a note: java is read and plain has
        // no note.
        assertEquals(asList(kotlin), ids(new ArticleCompleteSelection().queryNotes(context, FULL, null, String.valueOf(tech), null, null, false)));
        // With the flag true, the read java is included; saved and plain have no note and are left
        // out.
        assertEquals(asList(kotlin, java, world), ids(new ArticleCompleteSelection().queryNotes(context, FULL, null, null, null, null, true)));
        assertEquals(asList(world), ids(new ArticleCompleteSelection().queryNotes(context, FULL, null, null, null, "abroad", false)));
    }

    @Test
    public void countsSavedRelatedAndSingleArticleQueries() {
        // The count query returns one row; the test expects its first column to be 1 for Alpha
        // with the flag false.
        try (ArticleCompleteCursor c = new ArticleCompleteSelection().queryCounts(context, ArticleCompleteColumns.WIDGET_COUNT_PROJECTION, null, null, String.valueOf(alpha), null, false)) {
            c.moveToFirst();
            assertEquals(1, c.getInt(0));
        }
        assertEquals(asList(saved), ids(new ArticleCompleteSelection().querySavedForLater(context, FULL, null, null, null, false, String.valueOf(news), null)));
        // Related to kotlin within Alpha, the test expects only plain: both kotlin itself and the
        // read java are left out.
        assertEquals(asList(plain), ids(new ArticleCompleteSelection().queryRelated(null, context, ArticleCompleteColumns.RELATED_PROJECTION, alpha, kotlin)));

        // Fetched by id alone. feeds() set content for kotlin but never full content, so that
        // column is null.
        try (ArticleCompleteCursor c = new ArticleCompleteSelection().query(null, context, ArticleCompleteColumns.COMPLEMENT_PROJECTION, kotlin)) {
            c.moveToFirst();
            assertEquals("about the language", c.getContent());
            assertFalse(c.isOffline());
            assertNull(c.getFullContent());
        }
        // The raw condition leaves only world, the one article that has an image.
        try (ArticleCompleteCursor c = new ArticleCompleteSelection().queryArticleWithThumbnail(null, context, ArticleCompleteColumns.WIDGET_PROJECTION, null, "article.image IS NOT NULL", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("world.png", c.getImage());
        }
        try (ArticleCompleteCursor c = new ArticleCompleteSelection().queryArticleAndSource(context, ArticleCompleteColumns.LIST_PROJECTION_WITH_PREVIEW, null, "article._id=?", new String[] {String.valueOf(kotlin)})) {
            c.moveToFirst();
            // The date set as new Date(5000L) reads back equal, so it round-trips as milliseconds.
            assertEquals(new Date(5000L), c.getDate());
            assertEquals("Alpha", c.getSourceTitle());
        }
        // The explicit "_id DESC" order puts saved, which was inserted after world, first. Both
        // Beta rows come back, including the read saved.
        assertEquals(asList(saved, world), ids(new ArticleCompleteSelection().query(context, ArticleCompleteColumns.LIST_PROJECTION, "_id DESC", "article.source_id=?", new String[] {String.valueOf(beta)}, beta)));
    }

    @Test
    public void queriesGoToTheGivenAuthority() {
        String other = "com.example.complete";
        // Registers the manifest provider again under another authority, so the queries below that
        // name it reach the same rows.
        ShadowContentResolver.registerProviderInternal(other, provider());
        // Expected to give the same three unread rows as the default query with no filters.
        assertEquals(asList(kotlin, world, plain), ids(new ArticleCompleteSelection().query(context, other, FULL, null, null, null, null, false, new HashSet<Long>(), true)));
        assertEquals(asList(kotlin), ids(new ArticleCompleteSelection().query(other, context, FULL, kotlin)));
        assertEquals(1, new ArticleCompleteSelection().queryArticleWithThumbnail(other, context, FULL, null, "article.image IS NOT NULL", null).getCount());
    }
}
