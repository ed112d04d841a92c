package com.bridatra.palabre.provider;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.ContentUris;

import com.bridatra.palabre.provider.article.ArticleContentValues;
import com.bridatra.palabre.provider.base.AbstractContentValues;
import com.bridatra.palabre.provider.category.CategoryContentValues;
import com.bridatra.palabre.provider.source.SourceContentValues;
import com.bridatra.palabre.provider.sourcecategory.SourceCategoryContentValues;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Gives each test a fresh database, and writes rows through the app's ContentResolver, as the
 * Palabre host does.
 */
public class Feeds extends ExternalResource {

    /**
     * The open helper is a process-wide singleton, while each test runs in a new application: drop
     * the one of the test before and let the provider from the manifest make its own again.
     */
    @Override
    protected void before() throws Exception {
        Field instance = RSSSQLiteOpenHelper.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        RSSSQLiteOpenHelper old = (RSSSQLiteOpenHelper) instance.get(null);
        if (old != null) old.close();
        instance.set(null, null);
        provider().onCreate();
    }

    public static RSSProvider provider() {
        try (ContentProviderClient client = resolver().acquireContentProviderClient(RSSProvider.AUTHORITY)) {
            return (RSSProvider) client.getLocalContentProvider();
        }
    }

    public static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    public static long insert(AbstractContentValues values) {
        return ContentUris.parseId(resolver().insert(values.uri(), values.values()));
    }

    public static long source(String title) {
        return insert(new SourceContentValues().putTitle(title).putUrl("http://" + title));
    }

    public static long category(String title) {
        return insert(new CategoryContentValues().putTitle(title).putOrderIndex(1));
    }

    public static long link(long sourceId, long categoryId) {
        return insert(new SourceCategoryContentValues().putSourceId(sourceId).putCategoryId(categoryId));
    }

    public static ArticleContentValues article(long sourceId, String title) {
        return new ArticleContentValues().putSourceId(sourceId).putTitle(title);
    }
}
