/*
 * Backs a content provider with one SQLite database whose tables are each served by an adapter
 * chosen by URI code. The subclass supplies the database name, version, URI matcher and a map from
 * matcher code to adapter. onCreate builds the open helper, and insert, query, update and delete
 * each look up the adapter for the matched code and delegate to it. Every data call runs under one
 * reentrant lock shared by the whole provider, and applyBatch wraps the batch in one database
 * transaction. Schema creation, downgrade and upgrade are fanned out to every adapter in the map.
 */
package com.welveto.provider;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BaseContentProvider extends FileProvider {

	/**
	 * Drives the schema lifecycle through the provider's adapters, handing them the database
	 * passed into each callback because the helper is still opening it at that point.
	 */
	public static class BaseSQLiteOpenHelper extends SQLiteOpenHelper {

		private BaseContentProvider provider;

		public BaseSQLiteOpenHelper(Context context, BaseContentProvider provider, String dbName, int dbVersion) {
			super(context, dbName, null, dbVersion);
			this.provider = provider;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			final HashMap<Integer, BaseContentProviderAdapter> dbAdapters = provider.getDBAdapters(db);
			if (dbAdapters != null) {
				for (int uri : dbAdapters.keySet()) {
					dbAdapters.get(uri).createTable();
				}
			}
		}

		@Override
		public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Drops every adapter's table and then rebuilds empty ones, so a downgrade discards
			// all stored rows.
			final HashMap<Integer, BaseContentProviderAdapter> dbAdapters = provider.getDBAdapters(db);
			if (dbAdapters != null) {
				for (int uri : dbAdapters.keySet()) {
					dbAdapters.get(uri).dropTable();
				}
			}

			onCreate(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Each adapter migrates its own table from the old and new version numbers.
			final HashMap<Integer, BaseContentProviderAdapter> dbAdapters = provider.getDBAdapters(db);
			if (dbAdapters != null) {
				for (int uri : dbAdapters.keySet()) {
					dbAdapters.get(uri).onUpgrade(db, oldVersion, newVersion);
				}
			}
		}

	}

	private BaseSQLiteOpenHelper mOpenHelper;
	/**
	 * Reentrant so that the insert, update and delete calls made by super.applyBatch can take it
	 * again on the thread that already holds it in applyBatch.
	 */
	private final ReentrantLock lock = new ReentrantLock();

	private ContentProviderResult[] applyBatchInternal(ArrayList<ContentProviderOperation> operations)
	        throws OperationApplicationException {
		final SQLiteDatabase db = mOpenHelper.getWritableDatabase();

		// The helper returns the same database object for each getWritableDatabase call, so the
		// operations dispatched by super.applyBatch join this transaction; if any of them throws,
		// endTransaction runs without the success mark and the whole batch rolls back.
		db.beginTransaction();
		try {
			ContentProviderResult[] retResults = super.applyBatch(operations);
			db.setTransactionSuccessful();
			return retResults;
		} finally {
			db.endTransaction();
		}

	}

	@Override
	public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
	        throws OperationApplicationException {
		lock.lock();
		try {
			ContentProviderResult[] result = applyBatchInternal(operations);

			return result;
		} finally {
			lock.unlock();
		}
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		lock.lock();
		try {
			final HashMap<Integer, BaseContentProviderAdapter> dbAdapters = getDBAdapters(getSQLiteDatabase());
			// An unmatched URI gives UriMatcher.NO_MATCH (-1), which fails the containsKey check
			// unless a subclass maps that code.
			final int uriType = getUriMatcher().match(uri);
			if (dbAdapters == null || !dbAdapters.containsKey(uriType))
				throw new IllegalArgumentException("Unknown URI " + uri);
			int count = dbAdapters.get(uriType).delete(selection, selectionArgs);
			// Observers are notified only when at least one row was actually removed.
			if (count > 0) {
				getContext().getContentResolver().notifyChange(uri, null);
			}

			return count;
		} finally {
			lock.unlock();
		}
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		lock.lock();
		try {
			final HashMap<Integer, BaseContentProviderAdapter> dbAdapters = getDBAdapters(getSQLiteDatabase());
			final int uriType = getUriMatcher().match(uri);
			if (dbAdapters == null || !dbAdapters.containsKey(uriType))
				throw new IllegalArgumentException("Unknown URI " + uri);
			Uri insertUri = dbAdapters.get(uriType).insert(values);
			if (insertUri != null) {
				getContext().getContentResolver().notifyChange(uri, null);
			}

			return insertUri;

		} finally {
			lock.unlock();
		}
	}

	public abstract HashMap<Integer, BaseContentProviderAdapter> getDBAdapters(SQLiteDatabase db);

	public abstract String getDBName();

	public abstract int getDBVersion();

	private SQLiteDatabase getSQLiteDatabase() {
		return mOpenHelper.getWritableDatabase();
	}

	public abstract UriMatcher getUriMatcher();

	@Override
	public boolean onCreate() {
		// Only builds the helper; the database file is opened or created lazily on the first
		// getWritableDatabase call.
		mOpenHelper = new BaseSQLiteOpenHelper(getContext(), this, getDBName(), getDBVersion());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		lock.lock();
		try {
			final HashMap<Integer, BaseContentProviderAdapter> dbAdapters = getDBAdapters(getSQLiteDatabase());
			int uriType = getUriMatcher().match(uri);
			if (dbAdapters == null || !dbAdapters.containsKey(uriType))
				throw new IllegalArgumentException("Unknown URI " + uri);

			return dbAdapters.get(uriType).query(selection, projection, selectionArgs, sortOrder);

		} finally {
			lock.unlock();
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		lock.lock();
		try {
			final HashMap<Integer, BaseContentProviderAdapter> dbAdapters = getDBAdapters(getSQLiteDatabase());
			int uriType = getUriMatcher().match(uri);
			if (dbAdapters == null || !dbAdapters.containsKey(uriType))
				throw new IllegalArgumentException("Unknown URI " + uri);
			int count = dbAdapters.get(uriType).update(values, selection, selectionArgs);
			if (count > 0) {
				getContext().getContentResolver().notifyChange(uri, null);
			}

			return count;
		} finally {
			lock.unlock();
		}
	}

}
