/*
 * Defines the SQLite schema for stored request statistics: one table keyed by an autoincrement id,
 * with columns for timing, network, URL, device and HTTP details. The database file name comes
 * from StatisticsApi.APP_NAME. When an existing database has a version below VERSION, the upgrade
 * drops the table and recreates it, so every stored row is lost.
 */
package com.bradeno.statistic.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.bradeno.statistic.StatisticsApi;

public class DBHelper extends SQLiteOpenHelper {
	public static final String DB_NAME = "statistics.db";
	public static final String TABLE_NAME = "tb_statistics";
	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade on existing databases, which
	 * discards all their rows.
	 */
	public static final int VERSION = 2;
	private final static String TAG = "DBHelper";
	public static final String COLUMN_ID = "id";
	public static final String COLUMN_URL = "url";
	public static final String COLUMN_EXTRA = "extra";
	public static final String COLUMN_APP_VERSION ="app_version";
	public static final String COLUMN_NET_TYPE ="net_type";
	public static final String COLUMN_DURATION = "duration";
	public static final String COLUMN_START_TIME = "start_time";
	public static final String COLUMN_REMARK = "remark";
	public static final String COLUMN_HTTP_CODE ="http_Code";				//http状态码
	public static final String COLUMN_SDK_VERSION ="sdk_version";			//安卓版本号
	public static final String COLUMN_PHONE_BRAND ="phone_brand";			//手机型号
	public static final String COLUMN_HEAD = "head";						//头信息
	public static final String COLUMN_METHOD ="method";						//请求方法

	public DBHelper(Context context) {
		// The file name is built from StatisticsApi.APP_NAME, not from DB_NAME; for example,
		// APP_NAME "demo" gives "demo_statistics.db". The context passed in decides where the file
		// lives.
		super(context, StatisticsApi.APP_NAME+ "_statistics.db", null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// SQLite does not enforce declared sizes such as varchar(300), so longer text is still
		// stored whole.
		String sql = "create table " + TABLE_NAME + "(" 
				+ COLUMN_ID
				+ "  INTEGER PRIMARY KEY AUTOINCREMENT," 
				+ COLUMN_START_TIME + " long,"
				+ COLUMN_DURATION + " long," 
				+ COLUMN_NET_TYPE + " varchar(10),"
				+ COLUMN_URL + " varchar(300)," 
				+ COLUMN_APP_VERSION + " varchar(10),"
				+ COLUMN_SDK_VERSION + " int,"
				+ COLUMN_PHONE_BRAND + " varchar(30),"
				+ COLUMN_REMARK + " varchar(300)," 
				+ COLUMN_EXTRA + " varchar(100)," 
				+ COLUMN_HTTP_CODE + " int," 
				+ COLUMN_HEAD + " varchar(100)," 
				+ COLUMN_METHOD + " varchar(20))";
				

		Log.i(TAG, "create Database------------->");
		db.execSQL(sql);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i(TAG, "update Database------------->");
		// The table is dropped before onCreate so the create statement does not fail on an
		// existing table; no data is migrated.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}

}
