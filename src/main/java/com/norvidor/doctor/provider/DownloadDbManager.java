/*
 * Static helpers that read and write the URL-to-download-id rows through the content resolver.
 * insertData works as an insert-or-update keyed by URL, using findDownloadId to choose which. Each
 * where clause writes the URL as a quoted SQL literal with any single quote doubled, and a null
 * URL becomes the text "null".
 */
package com.norvidor.doctor.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public class DownloadDbManager {
	
	public static long findDownloadId(Context context, String url){
		// Returns -1 when no row matches; when several rows match, the first row's id is used.
		long downloadId = -1;
		
		String where = String.format("download_url='%s'", String.valueOf(url).replace("'", "''"));
		Cursor cursor = context.getContentResolver().query(DownloadDBAdapter.CONTENT_URI, null, where, null, null);
		if (cursor != null && cursor.moveToFirst()){
			downloadId = cursor.getLong(cursor.getColumnIndex(DownloadDBAdapter.KEY_DOWNLOAD_ID));
			cursor.close();
		}
		else{
			if (cursor != null){
				cursor.close();
			}
			downloadId = -1;
		}
		
		return downloadId;
	}
	
	public static void insertData(Context context, String url, long downloadId){
		long id = findDownloadId(context, url);
		
		ContentValues contentValues = new ContentValues();
		contentValues.put(DownloadDBAdapter.KEY_DOWNLOAD_URL, url);
		contentValues.put(DownloadDBAdapter.KEY_DOWNLOAD_ID, downloadId);
		// A stored id of -1 reads the same as no row, so such a URL gets another row instead of an
		// update.
		if (id != -1){
			String where = String.format("download_url='%s'", String.valueOf(url).replace("'", "''"));
			context.getContentResolver().update(DownloadDBAdapter.CONTENT_URI, contentValues, where, null);
		}
		else{
			context.getContentResolver().insert(DownloadDBAdapter.CONTENT_URI, contentValues);
		}
	}
	
	public static void deleteUrl(Context context, String url){
		String where = String.format("download_url='%s'", String.valueOf(url).replace("'", "''"));
		context.getContentResolver().delete(DownloadDBAdapter.CONTENT_URI, where, null);
	}
}
