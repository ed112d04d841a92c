/*
 * Runs the content provider end to end through Robolectric's content resolver. The Feeds rule's
 * static helpers insert sources, categories, links and articles. Each test then reads them back
 * through the selection, cursor and content-values classes. The tests cover route types and
 * unknown paths, article insert, query, update, delete and change notices, the selection
 * operators, category and source round trips, the source_category join that replaces a repeated
 * pair, and access under other authorities. Most assertions compare title lists, which are
 * expected in insertion order.
 */
package com.bridatra.palabre.provider;

import static com.bridatra.palabre.provider.Feeds.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;

import com.bridatra.palabre.provider.article.ArticleColumns;
import com.bridatra.palabre.provider.article.ArticleContentValues;
import com.bridatra.palabre.provider.article.ArticleCursor;
import com.bridatra.palabre.provider.article.ArticleSelection;
import com.bridatra.palabre.provider.category.CategoryContentValues;
import com.bridatra.palabre.provider.category.CategoryCursor;
import com.bridatra.palabre.provider.category.CategorySelection;
import com.bridatra.palabre.provider.source.SourceContentValues;
import com.bridatra.palabre.provider.source.SourceCursor;
import com.bridatra.palabre.provider.source.SourceSelection;
import com.bridatra.palabre.provider.sourcecategory.SourceCategoryColumns;
import com.bridatra.palabre.provider.sourcecategory.SourceCategoryCursor;
import com.bridatra.palabre.provider.sourcecategory.SourceCategorySelection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RSSProviderTest {
    /**
     * JUnit builds a new test instance, and so a new Feeds rule, for each test method.
     */
    @Rule
    public Feeds feeds = new Feeds();

    /**
     * Runs the selection and collects titles in the order the cursor returns them. The cursor is
     * closed before returning, so a test can call this many times without leaving cursors open.
     */
    private static List<String> titles(ArticleSelection selection) {
        List<String> res = new ArrayList<String>();
        try (ArticleCursor c = selection.query(resolver())) {
            while (c.moveToNext()) res.add(c.getTitle());
        }
        return res;
    }

    /**
     * Each of the four tables answers a dir type on its bare path and an item type on path/id.
     * article_with_source answers the article dir type. An unmatched path gives null from getType
     * but IllegalArgumentException from query. A non-numeric id such as article/x counts as
     * unmatched.
     */
    @Test
    public void routesAnswerTheirTypesAndAnUnknownUriThrows() {
        String base = RSSProvider.getContentUriBase() + "/";
        for (String table : new String[] {"article", "category", "source", "source_category"}) {
            assertEquals("vnd.android.cursor.dir/" + table, resolver().getType(Uri.parse(base + table)));
            // The id 7 only has to match the route pattern; getType needs no row with that id.
            assertEquals("vnd.android.cursor.item/" + table, resolver().getType(Uri.parse(base + table + "/7")));
        }
        assertEquals("vnd.android.cursor.dir/article", resolver().getType(Uri.parse(base + "article_with_source")));
        assertNull(resolver().getType(Uri.parse(base + "feed")));
        assertThrows(IllegalArgumentException.class, () -> resolver().query(Uri.parse(base + "feed"), null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver().query(Uri.parse(base + "article/x"), null, null, null, null));
    }

    @Test
    public void articlesAreInsertedQueriedUpdatedAndDeleted() {
        long source = source("Alpha");
        // putReadNull between two putRead(true) calls shows that the last put for a column wins.
        // The stored row reads TRUE, as checked below.
        long one = insert(article(source, "one").putDate(new Date(1000L)).putRead(true).putNote(2).putReadNull().putRead(true));
        // article(...) gives a builder; values() gives the plain ContentValues that bulkInsert
        // takes.
        ContentValues[] more = {article(source, "two").values(), article(source, "three").putSummary("s").values()};
        // bulkInsert returns the number of rows inserted, two here.
        assertEquals(2, resolver().bulkInsert(new ArticleContentValues().uri(), more));
        assertEquals(asList("one", "two", "three"), titles(new ArticleSelection()));
        // the insert and the bulk insert each notify the article uri once
        assertEquals(2, shadowOf(resolver()).getNotifiedUris().stream().filter(n -> n.uri.equals(ArticleColumns.getContentUri())).count());

        // The id route appends the row id to the table uri, and the cursor must hold exactly that
        // one row.
        try (ArticleCursor c = new ArticleCursor(resolver().query(ContentUris.withAppendedId(ArticleColumns.getContentUri(), one), null, null, null, null))) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(one, c.getId());
            assertEquals(new Date(1000L), c.getDate());
            assertEquals(Boolean.TRUE, c.getRead());
            // saved was never put yet reads FALSE, so the table supplies a default. By contrast,
            // date and note stay null when not put, as the row for two shows below.
            assertEquals(Boolean.FALSE, c.getSaved());
            assertEquals(Integer.valueOf(2), c.getNote());
            assertNull(c.getSummary());
            assertEquals(source, c.getSourceId());
        }
        try (ArticleCursor c = new ArticleSelection().title("two").query(resolver())) {
            c.moveToFirst();
            assertNull(c.getDate());
            assertNull(c.getNote());
        }
        // an id route keeps the selection given with it
        assertEquals(0, resolver().query(ContentUris.withAppendedId(ArticleColumns.getContentUri(), one), null, "read=0", null, null).getCount());

        // update returns the affected row count: titleNot("one") matches two and three.
        assertEquals(2, new ArticleContentValues().putSaved(true).update(resolver(), new ArticleSelection().titleNot("one")));
        assertEquals(asList("two", "three"), titles(new ArticleSelection().saved(true)));
        ArticleSelection two = new ArticleSelection().title("two");
        // uri, sel and args expose the built filter so that the plain resolver delete can use it.
        assertEquals(1, resolver().delete(two.uri(), two.sel(), two.args()));
        assertEquals(asList("one", "three"), titles(new ArticleSelection()));
    }

    @Test
    public void selectionFormsFilterAndChainedConditionsAllApply() {
        long s1 = source("Alpha");
        long s2 = source("Beta");
        insert(article(s1, "Apple pie").putDate(new Date(1000L)).putNote(1).putRead(true));
        insert(article(s1, "Banana split").putDate(new Date(2000L)).putNote(5).putSaved(true).putOffline(true));
        insert(article(s2, "Cherry apple").putDate(new Date(3000L)));
        List<String> all = asList("Apple pie", "Banana split", "Cherry apple");

        assertEquals(asList("Banana split"), titles(new ArticleSelection().title("Banana split")));
        assertEquals(asList("Apple pie", "Cherry apple"), titles(new ArticleSelection().title("Apple pie", "Cherry apple")));
        // A null value is expected to select rows whose note IS NULL. Only Cherry apple had no
        // note put.
        assertEquals(asList("Cherry apple"), titles(new ArticleSelection().note((Integer) null)));
        assertEquals(asList("Apple pie", "Cherry apple"), titles(new ArticleSelection().titleNot("Banana split")));
        assertEquals(asList("Cherry apple"), titles(new ArticleSelection().titleNot("Apple pie", "Banana split")));
        // A null array for noteNot is expected to mean note IS NOT NULL, which keeps the two
        // articles given a note.
        assertEquals(asList("Apple pie", "Banana split"), titles(new ArticleSelection().noteNot((Integer[]) null)));

        // titleLike takes the raw pattern. Matching Apple pie as well shows the match ignores
        // ASCII case, as SQLite LIKE does by default.
        assertEquals(asList("Apple pie", "Cherry apple"), titles(new ArticleSelection().titleLike("%apple%")));
        assertEquals(asList("Banana split"), titles(new ArticleSelection().titleContains("an")));
        assertEquals(asList("Apple pie", "Banana split"), titles(new ArticleSelection().titleStartsWith("Apple", "Banana")));
        assertEquals(asList("Cherry apple"), titles(new ArticleSelection().titleEndsWith("apple")));

        assertEquals(asList("Banana split"), titles(new ArticleSelection().date(new Date(2000L))));
        // date also takes epoch milliseconds, so 2000L selects the same row as new Date(2000L).
        assertEquals(asList("Banana split"), titles(new ArticleSelection().date(2000L)));
        // After and Before are strict, and the Eq forms include the bound. With dates 1000, 2000
        // and 3000, dateAfter(1000) gives two rows and dateAfterEq(1000) gives all three.
        assertEquals(asList("Banana split", "Cherry apple"), titles(new ArticleSelection().dateAfter(new Date(1000L))));
        assertEquals(all, titles(new ArticleSelection().dateAfterEq(new Date(1000L))));
        assertEquals(asList("Apple pie"), titles(new ArticleSelection().dateBefore(new Date(2000L))));
        assertEquals(asList("Apple pie", "Banana split"), titles(new ArticleSelection().dateBeforeEq(new Date(2000L))));
        // Cherry apple is left out because its note is NULL, and an SQL comparison with NULL is
        // never true.
        assertEquals(asList("Banana split"), titles(new ArticleSelection().noteGt(1)));
        assertEquals(asList("Apple pie"), titles(new ArticleSelection().noteLtEq(1)));

        assertEquals(asList("Apple pie"), titles(new ArticleSelection().read(true)));
        // read(false) includes Banana split and Cherry apple, which never had read put, so read
        // defaults to false.
        assertEquals(asList("Banana split", "Cherry apple"), titles(new ArticleSelection().read(false)));
        assertEquals(asList("Banana split"), titles(new ArticleSelection().saved(true)));
        assertEquals(asList("Banana split"), titles(new ArticleSelection().offline(true)));
        assertEquals(asList("Cherry apple"), titles(new ArticleSelection().sourceId(s2)));
        assertEquals(all, titles(new ArticleSelection().sourceId(s1, s2)));

        // Chained conditions combine with AND: source s1 and unread leaves only Banana split.
        assertEquals(asList("Banana split"), titles(new ArticleSelection().sourceId(s1).read(false)));
        // Trace: containing e gives Apple pie and Cherry apple. Dated after 1000 leaves Cherry
        // apple. Not in s1 keeps it.
        assertEquals(asList("Cherry apple"), titles(new ArticleSelection().titleContains("e").dateAfter(new Date(1000L)).sourceIdNot(s1)));
    }

    @Test
    public void categoriesAreInsertedQueriedUpdatedAndDeleted() {
        // The checks below expect category("Tech") to give order index 1 and newestFirst true.
        // News gets index 2 and newestFirst false, so each later filter picks exactly one
        // category.
        long tech = category("Tech");
        insert(new CategoryContentValues().putTitle("News").putOrderIndex(2).putNewestFirst(false));
        try (CategoryCursor c = new CategorySelection().title("Tech").query(resolver())) {
            assertTrue(c.moveToFirst());
            assertEquals(tech, c.getId());
            assertTrue(c.getNewestFirst());
            assertFalse(c.getCategoryNotification());
            assertEquals(1, c.getOrderIndex());
            assertNull(c.getFeedlyContinuation());
        }
        // newestFirst(false) matches only News. The query after it confirms that the new
        // categoryLastUnread value was stored.
        assertEquals(1, new CategoryContentValues().putCategoryLastUnread(9).update(resolver(), new CategorySelection().newestFirst(false)));
        assertEquals(1, new CategorySelection().categoryLastUnread(9).query(resolver()).getCount());
        CategorySelection news = new CategorySelection().orderIndexGt(1);
        // orderIndexGt(1) again selects only News, since Tech has index 1. After the delete, Tech
        // is the only category left.
        assertEquals(1, resolver().delete(news.uri(), news.sel(), news.args()));
        assertEquals(1, new CategorySelection().query(resolver()).getCount());
    }

    @Test
    public void sourcesAreInsertedQueriedAndUpdatedAndDeletingOneDeletesItsArticlesAndLinks() {
        long alpha = source("Alpha");
        long beta = source("Beta");
        long tech = category("Tech");
        link(alpha, tech);
        link(beta, tech);
        insert(article(alpha, "a"));
        insert(article(beta, "b"));
        try (SourceCursor c = new SourceSelection().id(alpha).query(resolver())) {
            assertTrue(c.moveToFirst());
            assertEquals("Alpha", c.getTitle());
            assertEquals("http://Alpha", c.getUrl());
            assertEquals(Boolean.TRUE, c.getNewestFirst());
            // A new source is expected to start with sourceLastUnread at 0.
            assertEquals(0, c.getSourceLastUnread());
        }
        assertEquals(1, new SourceContentValues().putIconUrl("icon").update(resolver(), new SourceSelection().titleStartsWith("B")));
        assertEquals(1, new SourceSelection().iconUrl("icon").query(resolver()).getCount());

        // Deleting through the id route removes only Alpha. The checks below expect Alpha's
        // article and its link to go with it, while Beta's rows stay.
        assertEquals(1, resolver().delete(ContentUris.withAppendedId(new SourceContentValues().uri(), alpha), null, null));
        assertEquals(asList("b"), titles(new ArticleSelection()));
        try (SourceCategoryCursor c = new SourceCategorySelection().query(resolver(), SourceCategoryColumns.ALL_COLUMNS)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(beta, c.getSourceId());
        }
    }

    @Test
    public void linksReplaceARepeatedPairAndJoinTheirSourceAndCategory() {
        long alpha = source("Alpha");
        long beta = source("Beta");
        long tech = category("Tech");
        long news = category("News");
        long first = link(alpha, tech);
        // Linking the same pair again replaces the row instead of adding one. The new row gets a
        // fresh id, so first and again differ while the table still holds two links.
        long again = link(alpha, tech);
        link(beta, news);
        assertNotEquals(first, again);
        assertEquals(2, new SourceCategorySelection().query(resolver(), SourceCategoryColumns.ALL_COLUMNS).getCount());

        // categoryTitle filters on a category column, so this query is expected to join both
        // source and category. That join is what lets the cursor read fields from both sides.
        try (SourceCategoryCursor c = new SourceCategorySelection().categoryTitle("Tech").query(resolver())) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(alpha, c.getSourceId());
            assertEquals(tech, c.getCategoryId());
            assertEquals("Alpha", c.getSourceTitle());
            assertEquals("http://Alpha", c.getSourceUrl());
            assertEquals("Tech", c.getCategoryTitle());
            assertEquals(1, c.getCategoryOrderIndex());
            assertTrue(c.getCategoryNewestFirst());
        }
        // The link id needs its table prefix because source, category and source_category each
        // have an _id column. source__title is the source table's title column.
        String[] withSource = {"source_category._id", SourceCategoryColumns.CATEGORY_ID, "source__title"};
        // et occurs in Beta but not in Alpha, so only the Beta–News link comes back.
        try (SourceCategoryCursor c = new SourceCategorySelection().sourceTitleContains("et").query(resolver(), withSource)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(news, c.getCategoryId());
            assertEquals("Beta", c.getSourceTitle());
        }
        // Filters on one link combine with AND: Alpha–Tech exists and Alpha–News does not.
        assertEquals(1, new SourceCategorySelection().sourceId(alpha).categoryId(tech).query(resolver()).getCount());
        assertEquals(0, new SourceCategorySelection().sourceId(alpha).categoryId(news).query(resolver()).getCount());
    }

    @Test
    public void otherAuthoritiesReachTheSameTables() {
        String main = RSSProvider.AUTHORITY;
        String other = "com.example.other";
        // Registers the same provider instance under a second authority, so the resolver routes
        // that authority's uris to it.
        ShadowContentResolver.registerProviderInternal(other, provider());
        // an unknown authority is registered on the fly
        long source = ContentUris.parseId(resolver().insert(new SourceContentValues().uri(other), new SourceContentValues().putTitle("Alpha").values()));
        // The overloads that take an authority build their uris on it. The count of one shows the
        // source inserted there is visible.
        assertEquals(1, new SourceSelection().query(other, resolver(), null).getCount());
        ArticleContentValues article = article(source, "one");
        resolver().insert(article.uri(other), article.values());
        assertEquals(1, new ArticleContentValues().putRead(true).update(other, resolver(), new ArticleSelection().title("one")));
        assertEquals(1, new ArticleSelection().read(true).query(other, resolver(), null).getCount());

        String added = "com.example.added";
        // Before addAuthority, no path under the new authority matches, so getType is null.
        // Afterwards it answers like the main authority, and AUTHORITY keeps its value.
        assertNull(provider().getType(Uri.parse("content://" + added + "/source")));
        RSSProvider.addAuthority(added);
        assertEquals("vnd.android.cursor.dir/source", provider().getType(Uri.parse("content://" + added + "/source")));
        assertEquals(main, RSSProvider.AUTHORITY);

        // switchAuthority changes the authority used by the no-argument uri() methods. A default
        // query then finds the article inserted through other. The finally block switches back so
        // this static setting does not leak into later tests.
        RSSProvider.switchAuthority(other);
        try {
            assertEquals("content://" + other + "/category", new CategoryContentValues().uri().toString());
            assertEquals(1, new ArticleSelection().query(resolver()).getCount());
        } finally {
            RSSProvider.switchAuthority(main);
        }
    }
}
