/*
 * Names the columns and aliased projections for reading articles together with their source, and
 * builds the content URIs they are queried through. The alias constants match the right-hand side
 * of each "AS" in the projections, so a cursor can look up joined columns by one flat name. The
 * projections qualify columns with "article." and "source.", so they only resolve against a
 * provider path whose query exposes both tables. getContentUri falls back to the provider's own
 * base URI when no authority is given.
 */
package com.bridatra.palabre.customprovider.articlecomplete;

import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.bridatra.palabre.provider.RSSProvider;

public class ArticleCompleteColumns implements BaseColumns {
	/**
	 * Package-private table name of the article table, the prefix the projections use for article
	 * columns.
	 */
	static String TABLE_NAME = "article";
    /**
     * Path segment for the article-plus-source view; ArticleCompleteSelection builds its base URIs
     * from it.
     */
    public static String ARTICLE_WITH_SOURCE = "article_with_source";

    /**
     * Aliases from here on are the result-column names after the "AS" in the projections, not raw
     * table columns.
     */
    public static String _ID = "_id";
    public static String TITLE = "article_title";
    public static String SUMMARY = "article_summary";
    public static String CONTENT = "article_content";
    public static String DATE = "article_date";
    public static String AUTHOR = "article_author";
    public static String LINK_URL = "article_link_url";
    public static String SOURCE_ID = "article_source_id";
    public static String NOTE = "article_note";
    public static String FEEDLY_ID = "article_feedly_id";
    public static String FULL_CONTENT = "article_full_content";
    public static String READ = "article_read";
    public static String SAVED = "article_saved";
    public static String IMAGE = "article_image";
    public static String OFFLINE = "article_offline";

    /**
     * Source aliases keep the table name as a prefix, so "source.source__title" becomes
     * "source_source__title".
     */
    public static String SOURCE_TITLE = "source_source__title";
    public static String SOURCE_FAVICON = "source_icon_url";
    /**
     * Alias of source._id; the table prefix plus "_id" gives the double underscore, which keeps it
     * apart from the article's "_id".
     */
    public static String SOURCE_DEFAULT_ORDER = "source__id";

    /**
     * Default ordering is by the article primary key alias.
     */
    public static String DEFAULT_ORDER = ArticleCompleteColumns._ID;

    /**
     * Every article field except full_content and offline, plus the source id, title and icon.
     */
    public static String[] FULL_PROJECTION = {
            "article._id AS _id",
            "article.title AS article_title",
            "article.summary AS article_summary",
            "article.content AS article_content",
            "article.date AS article_date",
            "article.author AS article_author",
            "article.link_url AS article_link_url",
            "article.note AS article_note",
            "article.source_id AS article_source_id",
            "article.feedly_id AS article_feedly_id",
            "article.read AS article_read",
            "article.saved AS article_saved",
		    "article.image AS article_image",
    		"source._id AS source__id",
            "source.source__title AS source_source__title",
            "source.icon_url AS source_icon_url"};
    /**
     * Article-only fields with no title, summary, content or source columns, so it needs no source
     * table.
     */
    public static String[] LIST_PROJECTION = {
            "article._id AS _id",
            "article.date AS article_date",
            "article.link_url AS article_link_url",
            "article.note AS article_note",
            "article.source_id AS article_source_id",
            "article.feedly_id AS article_feedly_id",
            "article.read AS article_read",
            "article.saved AS article_saved",
		    "article.image AS article_image",
            "article.offline AS article_offline"};
    /**
     * Fills in the text and source fields that LIST_PROJECTION leaves out, adding full_content and
     * offline.
     */
    public static String[] COMPLEMENT_PROJECTION = {
            "article.title AS article_title",
            "article.summary AS article_summary",
            "article.source_id AS article_source_id",
            "article.author AS article_author",
            "article.content AS article_content",
            "article.full_content AS article_full_content",
            "article.offline AS article_offline",
            "source.source__title AS source_source__title",
    		"source._id AS source__id",
            "source.icon_url AS source_icon_url"
    };
    /**
     * List columns plus source info, with the summary cut by SQLite substr to a short preview
     * instead of the whole text.
     */
    public static String[] LIST_PROJECTION_WITH_PREVIEW = {
            "article._id AS _id",
    		"article.title AS article_title",
    		"substr(article.summary,0 , 200) AS article_summary",
    		"article.date AS article_date",
    		"article.note AS article_note",
            "article.link_url AS article_link_url",
            "article.source_id AS article_source_id",
            "article.feedly_id AS article_feedly_id",
            "article.read AS article_read",
            "article.saved AS article_saved",
		    "article.image AS article_image",
            "article.offline AS article_offline",
    		"source._id AS source__id",
    		"source.source__title AS source_source__title",
    		"source.icon_url AS source_icon_url"
    };
    /**
     * Title, summary and source display fields only, leaving out content and full_content.
     */
    public static String[] COMPLEMENT_PROJECTION_WITHOUT_CONTENT = {
		    "article.title AS article_title",
		    "article.summary AS article_summary",
		    "article.source_id AS article_source_id",
		    "source.source__title AS source_source__title",
		    "source.icon_url AS source_icon_url"
    };

    /**
     * Columns read when showing other articles of one source; it includes content but no link or
     * read state.
     */
    public static String[] RELATED_PROJECTION= {
		    "article._id AS _id",
		    "article.title AS article_title",
		    "article.content AS article_content",
		    "article.note AS article_note",
		    "article.date AS article_date",
		    "article.image AS article_image",
		    "article.date AS article_date",
		    "source.source__title AS source_source__title",
		    "source.icon_url AS source_icon_url"
    };
    /**
     * Just the title, date, image and source display fields.
     */
    public static String[] WIDGET_PROJECTION = {
            "article._id AS _id",
            "article.title AS article_title",
            "article.date AS article_date",
		    "article.image AS article_image",
            "source.source__title AS source_source__title",
            "source.icon_url AS source_icon_url"
    };
    /**
     * Fields for sharing an article: title, link, image and source display fields.
     */
    public static String[] WIDGET_SHARE_PROJECTION = {
            "article.title AS article_title",
            "article.link_url AS article_link_url",
		    "article.image AS article_image",
            "source.source__title AS source_source__title",
            "source.icon_url AS source_icon_url"
    };
    /**
     * A single aggregate column named "count"; each row it yields is a count rather than an
     * article.
     */
    public static String[] WIDGET_COUNT_PROJECTION = {
            "count(*) as count"
    };

    /**
	 * @return un uri sur l'authority=authority contenant un chemin path
	 * si authority n'est pas precise, alors on utilise la base de RSSProvider
	 */
	public static Uri getContentUri(String authority, String path) {
		if(TextUtils.isEmpty(authority))
			return Uri.parse(RSSProvider.getContentUriBase()+"/"+path);
		else
			return Uri.parse("content://"+authority+"/"+path);
	}
}
