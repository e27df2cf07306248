/*
 * Gives the process one shared access point to the statistics database. init stores the context,
 * builds the helper and caches the app version, and it must run before inserts or queries.
 * toContentValues turns each InfoEntity into a row and adds device, network and app version data.
 * It encrypts the remark and the URL when StatisticsApi.IS_ENCRYPT is set. The delete, select,
 * update and transaction wrappers print and swallow exceptions, then return false, null or
 * nothing. isDBAvailable checks external storage and rebuilds the database file once it grows past
 * a size limit.
 */
package com.bradeno.statistic.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.baselib.utils.CryptUtils;
import com.bradeno.baselib.utils.LogUtil;
import com.bradeno.statistic.StatisticsApi;

import java.io.File;
import java.util.List;

public class DBProxy {
	private static final String LOG_TAG = DBProxy.class.getSimpleName();
	/**
	 * Stays empty until init runs, so rows inserted before then store an empty app version.
	 */
	public static String APK_VERSION = "";

	private DBProxy() {
	}

	private Context mContext;

	private DBHelper mSqlHelper;

/**
 * Holder-class idiom: the JVM creates the instance once, thread-safely, when Instance is first
 * loaded.
 */
public static DBProxy getInstance(){
	return Instance.mInstance;
}
private static class Instance{
	static DBProxy mInstance = new DBProxy();
}
	/**
	 * Without this call mSqlHelper is null, and the resulting NullPointerException is caught and
	 * turned into the methods' failure value.
	 */
	public void init(Context context) {
		mContext = context;
		resetDB();
		APK_VERSION = AppUtil.getApkVerion(context);
	}
	/**
	 * 创建db
	 */
	public void resetDB(){
		// A new helper does not open the file until the next getWritableDatabase call.
		// isDBAvailable relies on this to recreate the database after it deletes the file.
		DatabaseContext dbContext= new DatabaseContext(mContext);
		mSqlHelper = new DBHelper(dbContext);
	}
	
	

	public int insert(List<InfoEntity> list) {
		// Stays -1 for a null or empty list. Otherwise it holds the result of the last insert that
		// completed: a row id, or -1 if that insert failed.
		int flag = -1;
		if (list != null && !list.isEmpty()) {
			try {
				SQLiteDatabase db = mSqlHelper.getWritableDatabase();
				// Each row is inserted separately. To get one commit for the whole list, callers
				// can wrap this call with beginTransaction, setTransactionSuccessful and
				// endTransaction.
				for (InfoEntity en : list) {
					ContentValues values =toContentValues(en);
					flag = (int) db.insert(DBHelper.TABLE_NAME, null, values);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return flag;
	}
	
	private ContentValues toContentValues(InfoEntity en){
		ContentValues values = new ContentValues();
		// A null entity yields empty ContentValues, so the row gets no column values from the
		// entity.
		if (en != null) {
			values.put(DBHelper.COLUMN_APP_VERSION, APK_VERSION);
			values.put(DBHelper.COLUMN_DURATION, en.getDuration());
			values.put(DBHelper.COLUMN_EXTRA, en.getExtra());
			// The network type is read when the row is built, not when the recorded request ran.
			values.put(DBHelper.COLUMN_NET_TYPE, getNetworkType());
			// Brand and model are joined with one space.
			values.put(DBHelper.COLUMN_PHONE_BRAND, Build.BRAND + " "+ Build.MODEL);
			//判断是否加密
			if (en.getRemark() != null
					&& StatisticsApi.IS_ENCRYPT) {
				String remark = CryptUtils.encrypt(en.getRemark(),
						"<encryption-key>");
				values.put(DBHelper.COLUMN_REMARK, remark);
			} else {
				values.put(DBHelper.COLUMN_REMARK, en.getRemark());
			}
			values.put(DBHelper.COLUMN_METHOD, en.getRequestMethod());
			// The SDK level comes from the current device, not from the entity.
			values.put(DBHelper.COLUMN_SDK_VERSION, Build.VERSION.SDK_INT);
			values.put(DBHelper.COLUMN_START_TIME, en.getStartTime());
			
			values.put(DBHelper.COLUMN_HTTP_CODE, en.getHttpCode());
			//判断是否加密
			if (en.getUrl() != null
					&& StatisticsApi.IS_ENCRYPT) {
				String url = CryptUtils.encrypt(en.getUrl(),
						"<encryption-key>");
				values.put(DBHelper.COLUMN_URL, url);
			} else {
				values.put(DBHelper.COLUMN_URL, en.getUrl());
			}
			
		}
		return values;
		
	}

	public int insert(InfoEntity en) {
		int flag = -1;
		try {
			 SQLiteDatabase db = mSqlHelper.getWritableDatabase();
			ContentValues values =toContentValues(en);
			 flag = (int) db.insert(DBHelper.TABLE_NAME, null, values);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}


	public synchronized boolean delete(String tableName, String whereClause,
			String[] whereArgs) {
		boolean flag = false;
		try {
			SQLiteDatabase db = mSqlHelper.getWritableDatabase();
			long result = db.delete(tableName, whereClause, whereArgs);
			// False means either no rows matched or the delete threw.
			flag = result > 0;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return flag;
	}

	/**
	 * Returns null on failure, so callers must check for it. The caller owns the returned cursor
	 * and must close it.
	 */
	public synchronized Cursor select(String sql, String[] args) {
		Cursor c = null;
		try {
			SQLiteDatabase db = mSqlHelper.getWritableDatabase();
			c = db.rawQuery(sql, args);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return c;
	}

	public synchronized boolean update(String table, ContentValues cv,
			String whereClause, String[] whereArgs) {
		boolean flag = false;
		try {
			SQLiteDatabase db = mSqlHelper.getWritableDatabase();
			int result = db.update(table, cv, whereClause, whereArgs);
			flag = result > 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	public synchronized void close() {
		try {
			// If the database is not yet open, getWritableDatabase opens it first, only for it to
			// be closed.
			SQLiteDatabase db = mSqlHelper.getWritableDatabase();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each begin needs a matching endTransaction. Changes commit only if setTransactionSuccessful
	 * is called in between.
	 */
	public synchronized void beginTransaction() {

		try {
			SQLiteDatabase db = mSqlHelper.getWritableDatabase();
			db.beginTransaction();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public synchronized void setTransactionSuccessful() {
		try {
			SQLiteDatabase db = mSqlHelper.getWritableDatabase();
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public synchronized void endTransaction() {
		try {
			SQLiteDatabase db = mSqlHelper.getWritableDatabase();
			db.endTransaction();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getNetworkType() {
		// "no net" survives only for an available network that is neither mobile nor WiFi. A null
		// context or no usable network gives "unknown".
		String type = "no net";
		String className;
		if (mContext == null) {
			type = "unknown";
		} else {
			ConnectivityManager connectivityManager = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();
			if (networkInfo == null || !networkInfo.isAvailable()) {
				type = "unknown";
			} else {
				switch (networkInfo.getType()) {
				case ConnectivityManager.TYPE_MOBILE:
					// A mobile connection reports its subtype name, such as "LTE", instead of a
					// fixed label.
					className = networkInfo.getSubtypeName();
					type = className;
					break;
				case ConnectivityManager.TYPE_WIFI:
					type = "wifi";
					break;
				}

			}
		}

		return type;
	}

	/**
	 * 判断SD卡是否可用，数据库文件过大时将其删除并重建
	 * 
	 * @return true   SD卡可用  false SD卡不可用
	 */
	public boolean isDBAvailable() {
		boolean flag = false;
		boolean ext = Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
		// When external storage is not mounted, the method returns false and leaves the file
		// alone.
		if (!ext) {
			return flag;
		} else {
			String tradePath = Environment.getExternalStorageDirectory()
					.toString() + "/ljtrack";
			String dbPath = tradePath + File.separator+StatisticsApi.APP_NAME + "_statistics.db";
			String dbJournalPath=dbPath+"-journal";
			File db = new File(dbPath);
			File dbLog = new File(dbJournalPath);
			// The size check looks only at this external path. If no file exists there, nothing is
			// deleted but the method still returns true.
			if (db.exists()) {
				long len = db.length();
				// The limit is 2048 * 1000 = 2,048,000 bytes. A larger file is closed, then
				// deleted with its journal, and a fresh helper is made so the next access runs
				// onCreate again.
				if (len > 2048 * 1000) {
					LogUtil.e(LOG_TAG, "file length ===" + len);
					DBProxy.getInstance().close();
					boolean deleted = db.delete();
					if(dbLog.exists()){
						dbLog.delete();
					}
					DBProxy.getInstance().resetDB();
					LogUtil.e(LOG_TAG, "db file delete ===" + deleted);
				}
			}
			flag = true;
		}
		return flag;
	}
}
