/*
 * Builds SQL WHERE clauses over the joined article, source and source_category tables and runs
 * them through the ContentResolver, wrapping each result in ArticleCompleteCursor. The filtering
 * methods add raw fragments with addRaw and collect the values for their "?" placeholders in a
 * local list, which argsWith appends after the selection's own args() so the values line up with
 * the placeholders. The short query overloads fill in defaults and forward to the one that takes
 * an authority. Other methods pass a caller-supplied selection straight to the resolver. Because
 * sel() reflects every earlier addRaw on the instance, clauses added by an earlier call on the
 * same object stay part of the selection.
 */
package com.bridatra.palabre.customprovider.articlecomplete;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bridatra.palabre.provider.article.ArticleColumns;
import com.bridatra.palabre.provider.base.AbstractSelection;
import com.bridatra.palabre.provider.category.CategoryColumns;
import com.bridatra.palabre.provider.source.SourceColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ArticleCompleteSelection extends AbstractSelection<ArticleCompleteSelection> {

	private final static String TAG = ArticleCompleteSelection.class.getSimpleName();
	/**
	 * Built once when the class loads, from the column lists of the article, source and category
	 * tables.
	 */
	private static final HashMap<String, String> mColumnMap = buildColumnMap();

	/**
	 * URI sur l'authority par defaut
	 */
	@Override
	protected Uri baseUri() {
		// Default authority, resolved by getContentUri to the provider base.
		return ArticleCompleteColumns.getContentUri(null, ArticleCompleteColumns.ARTICLE_WITH_SOURCE);
	}
	
	/**
	 * URI sur l'authority donnee
	 */
	@Override
	protected Uri baseUri(String authority) {
		return ArticleCompleteColumns.getContentUri(authority, ArticleCompleteColumns.ARTICLE_WITH_SOURCE);
	}

	/**
	 * URI sur l'authority par defaut, pour le chemin donne
	 */
	private Uri uriFor(String path) {
		// Unlike baseUri, this takes any path but always uses the default authority.
		return ArticleCompleteColumns.getContentUri(null, path);
	}

	/**
	 * Arguments of the selection followed by the given extra arguments
	 */
	private String[] argsWith(List<String> extra) {
		// Placeholders already in sel() come first, so their values must come first too.
		String[] base = args();
		// With no extra values the selection's own array is returned unchanged, which may be null.
		if (extra.isEmpty())
			return base;
		List<String> all = new ArrayList<String>();
		// A null base is skipped, leaving just the extra values.
		if (base != null)
			all.addAll(Arrays.asList(base));
		all.addAll(extra);
		return all.toArray(new String[all.size()]);
	}

	/**
	 * Query the articles with their source, filtered by read state, search terms,
	 * category or source.
	 *
	 * @return A {@link ArticleCompleteCursor} object, which is positioned before
	 *         the first entry.
	 * @see ArticleCompleteCursor
	 */

	public ArticleCompleteCursor query(Context context, String[] projection, String sortOrder, String idCategory, String idSource, String research, boolean displayRead) {
		// Defaults: no ids kept visible after reading, and readFirst set to true.
		return query(context, projection, sortOrder, idCategory, idSource, research, displayRead, new HashSet<Long>(), true);
	}

	public ArticleCompleteCursor query(Context context, String[] projection, String sortOrder, String idCategory, String idSource, String research, boolean displayRead, Set<Long> listRead, boolean readFirst) {
		// A null authority sends the query to the default provider base. readFirst is accepted but
		// never read in the shown methods.
		return query(context, null, projection, sortOrder, idCategory, idSource, research, displayRead, listRead, readFirst);
	}

	public ArticleCompleteCursor query(Context context, String authority, String[] projection, String sortOrder, String idCategory, String idSource, String research, boolean displayRead, Set<Long> listRead, boolean readFirst) {
		// Values for each "?" added below, in the order the placeholders appear.
		List<String> queryArgs = new ArrayList<String>();
		if(!displayRead) {
			// Opens two parentheses: the inner pair holds the unread-and-unsaved test, the outer
			// pair also takes the optional id list and is closed below.
			addRaw("((article.read=0 AND article.saved=0 )");
			// Ids in listRead stay visible even when read. For {5, 9} the builder holds "(5,9,"
			// and cutting the last character gives " OR article._id IN (5,9)".
			if(listRead.size()>0) {
				StringBuilder orBuilder = new StringBuilder("(");
				for(Long artId : listRead) {
					orBuilder.append(artId).append(",");
				}
				addRaw(" OR article._id IN "+orBuilder.substring(0, orBuilder.length()-1)+")");
			}
			// Closes the outer parenthesis, giving "((article.read=0 AND article.saved=0 ) OR
			// article._id IN (5,9))".
			addRaw(")");
		}
		// A search replaces the category and source filters; those are only applied when research
		// is empty.
		if(!TextUtils.isEmpty(research)) {
			// Each space-separated word must match the title or the content; "a b" gives two ANDed
			// groups and four "%word%" values. A double space yields an empty word, whose pattern
			// "%%" matches any text.
			String[] tempSeparated = research.split(" ");
			for(String subSearch : tempSeparated) {
				if(!TextUtils.isEmpty(sel()))
					addRaw(" AND ");
				// the terms are bound as LIKE patterns
				addRaw(" (article.title LIKE ?");
				addRaw(" OR article.content LIKE ?)");
				queryArgs.add("%"+subSearch+"%");
				queryArgs.add("%"+subSearch+"%");
			}
		} else {
			// The literal string "null" counts as no category, like null or empty.
			if(!TextUtils.isEmpty(idCategory) && !idCategory.equals("null")) {
				if(!TextUtils.isEmpty(sel()))
					addRaw(" AND ");
				addRaw("source_category.category_id=?");
				queryArgs.add(idCategory);
			}
			if(!TextUtils.isEmpty(idSource) && !idSource.equals("null")) {
				if(!TextUtils.isEmpty(sel()))
					addRaw(" AND ");
				addRaw("source_category.source_id=?");
				queryArgs.add(idSource);
			}
		}
		// Uses the accumulated sel() and the merged arguments; sortOrder goes to the provider
		// unchanged.
		return new ArticleCompleteCursor(context.getContentResolver().query(baseUri(authority), projection, sel(), argsWith(queryArgs), sortOrder));
	}

    public ArticleCompleteCursor queryNotes(Context context, String[] projection, String sortOrder, String idCategory, String idSource, String research, boolean displayRead) {
        List<String> queryArgs = new ArrayList<String>();
        // Starts with a clause, so every later fragment can begin with " AND " without checking
        // sel(). Here the string "null" is not treated as absent, unlike in query.
        addRaw("article.note>0");
        if(!displayRead) {
            addRaw(" AND ((article.read=0 AND article.saved=0 ))");
        }
        if(!TextUtils.isEmpty(research)) {
            String[] tempSeparated = research.split(" ");
            for(String subSearch : tempSeparated) {
                addRaw(" AND (article.title LIKE ?");
                addRaw(" OR article.content LIKE ?)");
                queryArgs.add("%"+subSearch+"%");
                queryArgs.add("%"+subSearch+"%");
            }
        } else {
            if(idCategory!=null && !idCategory.equals("")) {
                addRaw(" AND source_category.category_id=?");
                queryArgs.add(idCategory);
            }
            if(idSource!=null && !idSource.equals("")) {
                addRaw(" AND source_category.source_id=?");
                queryArgs.add(idSource);
            }
        }
        // Always goes through the default authority.
        Cursor cpCursor = context.getContentResolver().query(baseUri(), projection, sel(), argsWith(queryArgs), sortOrder);
        return new ArticleCompleteCursor(cpCursor);
    }

    public ArticleCompleteCursor queryCounts(Context context, String[] projection, String sortOrder, String idCategory, String idSource, String research, boolean displayRead) {
        List<String> queryArgs = new ArrayList<String>();
        // Restricts to rated articles and joins article to source by matching ids inside the WHERE
        // clause.
        addRaw("article.note>0 AND ");
        addRaw("article.source_id=source._id");
        if(!displayRead) {
            // Split over two calls, these give " AND ((article.read=0 AND article.saved=0 ))", so
            // the parentheses balance.
            addRaw(" AND ((article.read=0 AND article.saved=0 )");
            addRaw(")");
        }
        if(!TextUtils.isEmpty(research)) {
            String[] tempSeparated = research.split(" ");
            for(String subSearch : tempSeparated) {
                addRaw(" AND (article.title LIKE ?");
                addRaw(" OR article.content LIKE ?)");
                queryArgs.add("%"+subSearch+"%");
                queryArgs.add("%"+subSearch+"%");
            }
        } else {
            if(idCategory!=null && !idCategory.equals("")) {
                addRaw(" AND source_category.category_id=?");
                queryArgs.add(idCategory);
            }
            if(idSource!=null && !idSource.equals("")) {
                addRaw(" AND source_category.source_id=?");
                queryArgs.add(idSource);
            }
        }
        Cursor cpCursor = context.getContentResolver().query(baseUri(), projection, sel(), argsWith(queryArgs), sortOrder);
        return new ArticleCompleteCursor(cpCursor);
    }

	public ArticleCompleteCursor query(Context context, String[] projection, String sortOrder, String selection, String[] selectionArgs, Long idSource) {
		Cursor cursor = context.getContentResolver().query(baseUri(), projection, selection, selectionArgs, sortOrder);
		return new ArticleCompleteCursor(cursor);
	}


	/**
	 * Maps each column name to a select expression whose alias swaps dots for underscores, e.g.
	 * "article.title" to "article.title as article_title".
	 */
	private static HashMap<String, String> buildColumnMap() {
		HashMap<String, String> map = new HashMap<String, String>();
		for(String col : ArticleColumns.ALL_COLUMNS) {
			// An id column is detected by an "as _id" alias and stored under a fixed key with a
			// table-prefixed alias such as "article__id", so the three tables' ids don't collide
			// as "_id".
			if(col.toLowerCase().contains("as _id"))
				map.put("article._id", "article._id AS article__id");
			else {
				String tempCol = col;
				col = col.replace(".", "_");
				map.put(tempCol, tempCol +" as "+col);
			}
		}
		for(String col:SourceColumns.ALL_COLUMNS) {
			if(col.toLowerCase().contains("as _id"))
				map.put("source._id", "source._id AS source__id");
			else {
				String tempCol = col;
				col = col.replace(".", "_");
				map.put(tempCol, tempCol+" AS "+col);
			}
		}
		for(String col:CategoryColumns.ALL_COLUMNS) {
			if(col.toLowerCase().contains("as _id"))
				map.put("category._id", "category._id AS category__id");
			else {
				String tempCol = col;
				col = col.replace(".", "_");
				map.put(tempCol, tempCol+" AS "+col);
			}
		}
		return map;
	}
	
	public ArticleCompleteCursor querySavedForLater(Context context, String[] projection, String sortOrder, String selection, String[] selectionArgs, boolean displayRead, String idCategory, String idSource) {		
		List<String> queryArgs = new ArrayList<String>();
		// Only saved articles, so the read filter below still keeps every row this clause admits.
		// The selection and selectionArgs parameters are not passed to the resolver.
		addRaw("article.saved=1");
		if(!displayRead) {
			addRaw(" AND (article.read=0 OR article.saved=1)");
		}
		if(idCategory!=null && !idCategory.equals("")) {
			addRaw(" AND source_category.category_id=?");
			queryArgs.add(idCategory);
		}
		if(idSource!=null && !idSource.equals("")) {
			addRaw(" AND source_category.source_id=?");
			queryArgs.add(idSource);
		}
		Cursor cursor = context.getContentResolver().query(baseUri(), projection, sel(), argsWith(queryArgs), sortOrder);
		return new ArticleCompleteCursor(cursor);
	}


    public ArticleCompleteCursor queryArticleWithThumbnail(String authority, Context context, String[] projection, String sortOrder, String selection, String[] selectionArgs) {
        // An empty or null authority falls back to the default base URI.
        Uri uri = baseUri();
        if(!TextUtils.isEmpty(authority))
            uri = baseUri(authority);
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
        return new ArticleCompleteCursor(cursor);
    }

    public ArticleCompleteCursor queryArticleAndSource(Context context, String[] projection, String sortOrder, String selection, String[] selectionArgs) {
        Cursor cursor = context.getContentResolver().query(baseUri(), projection, selection, selectionArgs, sortOrder);
        return new ArticleCompleteCursor(cursor);
    }

    public ArticleCompleteCursor queryRelated(String authority, Context context, String[] projection, long idSource, long articleId) {
        // Unread articles of the same source, leaving out the article itself. The ids are written
        // as numbers straight into the SQL text rather than bound with "?".
        addRaw("article.read=0");
        addRaw(" AND article._id!="+articleId);
        addRaw(" AND article.source_id="+idSource);

        // Lowest note first, and within the same note the newest date first.
        return new ArticleCompleteCursor(context.getContentResolver().query(baseUri(authority),
                projection,
                sel(),
                args(),
                ArticleCompleteColumns.NOTE+ " ASC, "+ ArticleCompleteColumns.DATE+" DESC"));


    }

    public ArticleCompleteCursor query(String authority, Context context, String[] projection, long articleId) {
        // Selects one article by id with no sort order. Any clause already on the instance is
        // added to it without " AND ".
        addRaw("article._id="+articleId);

        return new ArticleCompleteCursor(context.getContentResolver().query(baseUri(authority),
                        projection,
                        sel(),
                        args(),
                        null));
    }
}
