/*
 * Serializes access to one writable SQLiteDatabase, opened through SQLiteHelper as soon as an
 * instance is built; each method forwards to the matching SQLiteDatabase call under the instance
 * lock.
 */
package bradeno.com.dbmodule;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DBBase {
    private SQLiteDatabase db;
    private SQLiteHelper mSqlHelper;

    DBBase(Context context){
        mSqlHelper = new SQLiteHelper(context);
        db = mSqlHelper.getWritableDatabase();
    }

    public synchronized int insert(String sql,ContentValues values){
        // The first argument is a table name; the returned row id, or -1 on failure, is narrowed
        // to int.
        long l = db.insert(sql, null, values);
        return (int) l;
    }

    public synchronized boolean delete(String table, String where, String[] whereArgs){
        int count = db.delete(table, where, whereArgs);
        // True only when at least one row was removed; update follows the same rule.
        return count>0;
    }

    public synchronized Cursor select(String sql,String[] args){
        return db.rawQuery(sql, args);
    }

    public synchronized boolean update(String tableName,ContentValues cv,String where, String[] whereArgs){
        int count = db.update(tableName, cv,where,whereArgs);
        return count>0;
    }

    public synchronized void close(){
        db.close();
    }

    public synchronized void beginTransaction(){
        db.beginTransaction();
    }

    public synchronized void setTransactionSuccessful(){
        db.setTransactionSuccessful();
    }

    public synchronized void endTransaction(){
        db.endTransaction();
    }

}
