/*
 * Keeps the local file table in step with files on storage. It inserts, updates and deletes rows
 * through the content resolver, and reads back a map from path to time. isIgnoreScanFolder decides
 * which directories a scan should skip. Times are stored in whole seconds from File.lastModified.
 * getFileFromDB and deleteMediaFile take a raw selection string, not a plain path.
 */
package com.norvidor.doctor.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

public class LocalFileManager {

	private static final String TAG = "LocalFileManager";
	
    private Context mContext;
    
    public LocalFileManager(Context context)
    {
        mContext = context;
    }
	
    /**
     * Only directories can be ignored: hidden ones, those whose names start with either sync
     * folder name, and anything under the external storage Android/data folder. A null or a plain
     * file gives false.
     */
    public static boolean isIgnoreScanFolder(File file) {
		if (file == null || !file.isDirectory()) {
			return false;
		}
		String fileName = file.getName();
		if (fileName.startsWith(".") 
				|| fileName.startsWith("My SugarSync Folders")
				|| fileName.startsWith("SkyDrive")) {
			return true;
		}
		
		String absolutePath = file.getAbsolutePath();
		if (absolutePath.startsWith(Environment.getExternalStorageDirectory() + "/Android/data")) {
			// Ignore files in the app data folders.
			return true;
		}
		return false;
	}

    public HashMap<String, Long> getFileFromDB(String path)
    {
    	HashMap<String, Long> map = new HashMap<String, Long>();
    
    	// The path argument is used as the selection clause. Rows come newest first, so when a
    	// path repeats, the map keeps the oldest row's time.
    	Cursor cursor = getContext().getContentResolver().query(LocalFileDBAdapter.CONTENT_URI, null,
                path, null, LocalFileDBAdapter.KEY_DATE_ADDED + " DESC");
         
    	if (cursor != null)
    	{
            try
            {   
                int cursorCount = cursor.getCount();
                
                for(int i=0; i<cursorCount; i++)
                {
                	cursor.moveToPosition(i);
                	String filepath = cursor.getString(cursor.getColumnIndex(LocalFileDBAdapter.KEY_DATA));
                	Long time = cursor.getLong(cursor.getColumnIndex(LocalFileDBAdapter.KEY_DATE_ADDED));
                	
                	map.put(filepath, time);
                }
            }
            finally
            {
                cursor.close();
                cursor = null;
            }
    	}
    	
        return map;
    }
    
    // No MIME type lookup is done; always returns null.
    public static String getFileMimeType(String filePath) {
		return null;
	}

    public void insertMediaFile(File file, String mimeType)
    {
    	ContentValues contentValues = new ContentValues();
		contentValues.put(LocalFileDBAdapter.KEY_DATA, file.getAbsolutePath());
		contentValues.put(LocalFileDBAdapter.KEY_TITLE, file.getName());
		contentValues.put(LocalFileDBAdapter.KEY_FILE_SIZE, file.length());
		// Converts milliseconds to seconds, so 1500000 ms gives 1500. A missing file gives length
		// and time 0.
		contentValues.put(LocalFileDBAdapter.KEY_DATE_ADDED, file.lastModified() / 1000);
		contentValues.put(LocalFileDBAdapter.KEY_MIME_TYPE, mimeType);

		getContext().getContentResolver().insert(LocalFileDBAdapter.CONTENT_URI,
				contentValues);
    }
    
    public void updateMediaFile(File file)
    {
		ContentValues contentValues = new ContentValues();
		contentValues.put(LocalFileDBAdapter.KEY_TITLE, file.getName());
		contentValues.put(LocalFileDBAdapter.KEY_FILE_SIZE, file.length());
		contentValues.put(LocalFileDBAdapter.KEY_DATE_ADDED, file.lastModified() / 1000);

		// Matches the row by absolute path, doubling any double quote in it; the MIME type and
		// path columns are left unchanged.
		getContext().getContentResolver().update(LocalFileDBAdapter.CONTENT_URI, contentValues,
				LocalFileDBAdapter.KEY_DATA + "=\"" + file.getAbsolutePath().replace("\"", "\"\"") + "\"", null);
    }
    
    public void deleteMediaFile(String path)
    {
        // The argument is passed as the whole selection clause.
        getContext().getContentResolver().delete(LocalFileDBAdapter.CONTENT_URI,
                path, null);
    }
    
	private Context getContext(){
		return mContext;
	}
}
