/*
 * Configures the app's content provider on the shared base class: the database name and version,
 * the URI matcher and one table adapter per matched path. A URI under the authority is matched by
 * its table path to a code. The same codes key the adapter map, so each registered path leads to
 * its adapter. Six paths are registered and six adapters created.
 */
package com.norvidor.doctor.provider;

import android.content.UriMatcher;
import android.database.sqlite.SQLiteDatabase;

import com.welveto.provider.BaseContentProvider;
import com.welveto.provider.BaseContentProviderAdapter;

import java.util.HashMap;

public class NorviDorProvider extends BaseContentProvider{

	/**
	 * Each adapter's CONTENT_URI is built from this value.
	 */
	public static final String AUTHORITY = "com.norvidor.xingye.provider";
	
	private static final String DB_NAME = "cache";
	/**
	 * Adapter upgrades compare against this number: the download table is created above 3, the
	 * health info table above 5, the file table above 7.
	 */
	private static final int DB_VERSION = 8;
	
	protected static final UriMatcher sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	
	protected static final int CHAT = 1;
	protected static final int USER = 2;
	protected static final int DOWNLOAD = 3;
	protected static final int PREGNANCY = 4;
	protected static final int PREGNANCY_AUDIO = 5;
	protected static final int HEALTH_IFNO_STATUS = 6;
	protected static final int HEALD_IFNO_STATUS = 7;
	protected static final int LOCAL_FILE = 8;
	static {
		// These paths must equal the adapters' table names so that the URIs the adapters build are
		// matched.
		sUriMatcher.addURI(AUTHORITY, "user", USER);
		sUriMatcher.addURI(AUTHORITY, DownloadDBAdapter.TABLE_NAME, DOWNLOAD);
		sUriMatcher.addURI(AUTHORITY, "tnst_pregnancy_datas", PREGNANCY);
		sUriMatcher.addURI(AUTHORITY, "t_pregnancy_audio", PREGNANCY_AUDIO);
		sUriMatcher.addURI(AUTHORITY, HealthInfoDbAdapter.TABLE_NAME, HEALTH_IFNO_STATUS);
		sUriMatcher.addURI(AUTHORITY, LocalFileDBAdapter.TABLE_NAME, LOCAL_FILE);
	}
	
	private HashMap<Integer, BaseContentProviderAdapter> mMapDBAdapters = null;
	
	@Override
	public String getDBName() {
		return DB_NAME;
	}

	@Override
	public int getDBVersion() {
		return DB_VERSION;
	}

	@Override
	public HashMap<Integer, BaseContentProviderAdapter> getDBAdapters(SQLiteDatabase db) {
		// Adapters are built on the first call and cached; later calls return the same map and do
		// not use their db argument.
		if (this.mMapDBAdapters == null){
			this.mMapDBAdapters = new HashMap<Integer, BaseContentProviderAdapter>();
			this.mMapDBAdapters.put(USER, new UserDBAdapter(db));
			this.mMapDBAdapters.put(DOWNLOAD, new DownloadDBAdapter(db));
			this.mMapDBAdapters.put(PREGNANCY, new PregnancyDBAdapter(db));
			this.mMapDBAdapters.put(PREGNANCY_AUDIO, new PregnancyAudioDbAdapter(db));
			this.mMapDBAdapters.put(HEALTH_IFNO_STATUS, new HealthInfoDbAdapter(db));
			this.mMapDBAdapters.put(LOCAL_FILE, new LocalFileDBAdapter(db));
		}		
		return this.mMapDBAdapters;
	}
	
	@Override
	public UriMatcher getUriMatcher() {
		return sUriMatcher;
	}
	
}
