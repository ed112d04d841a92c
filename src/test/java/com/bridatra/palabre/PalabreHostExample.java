package com.bridatra.palabre;

import static com.bridatra.palabre.provider.Feeds.insert;

import android.content.Context;
import android.preference.PreferenceManager;

import com.bridatra.palabre.customprovider.articlecomplete.ArticleCompleteColumns;
import com.bridatra.palabre.customprovider.articlecomplete.ArticleCompleteCursor;
import com.bridatra.palabre.customprovider.articlecomplete.ArticleCompleteSelection;
import com.bridatra.palabre.inoreaderforpalabre.inoreader.InoreaderLoginService;
import com.bridatra.palabre.provider.article.ArticleContentValues;
import com.bridatra.palabre.provider.category.CategoryContentValues;
import com.bridatra.palabre.provider.source.SourceContentValues;
import com.bridatra.palabre.provider.sourcecategory.SourceCategoryContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * The start: does the Palabre host's part. Robolectric creates InoreaderApplication and RSSProvider
 * from the manifest; this writes a source, a category, their link and two articles through the
 * app's ContentResolver, reads them back with their source and prints them. With
 * -Dinoreader.oauth=URL it also signs in there, refreshes the token and prints the kept tokens.
 * Run: mvn -q test -Dtest=PalabreHostExample (not part of the plain test run).
 */
@RunWith(RobolectricTestRunner.class)
public class PalabreHostExample {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        long source = insert(new SourceContentValues().putTitle("Inoreader blog").putUrl("https://www.inoreader.com/blog"));
        long category = insert(new CategoryContentValues().putTitle("News").putOrderIndex(0));
        insert(new SourceCategoryContentValues().putSourceId(source).putCategoryId(category));
        insert(new ArticleContentValues().putSourceId(source).putTitle("Welcome").putContent("First article").putDate(new Date()));
        insert(new ArticleContentValues().putSourceId(source).putTitle("Second").putContent("Read already").putRead(true));

        try (ArticleCompleteCursor c = new ArticleCompleteSelection().query(context, ArticleCompleteColumns.FULL_PROJECTION, null,
                String.valueOf(category), null, null, true)) {
            while (c.moveToNext()) {
                System.out.println("article " + c.getId() + " [" + c.getSourceTitle() + "] " + c.getTitle() + ": "
                        + c.getContent() + (c.isRead() ? " (read)" : ""));
            }
        }

        String oauth = System.getProperty("inoreader.oauth");
        if (oauth != null) {
            InoreaderLoginService login = new InoreaderLoginService(context, oauth);
            login.login("example-code", "http://localhost/callback", "read");
            System.out.println("signed in, kept " + PreferenceManager.getDefaultSharedPreferences(context).getAll());
            login.refreshToken();
            System.out.println("refreshed, kept " + PreferenceManager.getDefaultSharedPreferences(context).getAll());
        }
    }
}
