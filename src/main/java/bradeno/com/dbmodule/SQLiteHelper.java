/*
 * Opens the app's local SQLite database through the platform's open helper and defines its schema,
 * currently at version 32. A new install runs onCreate, which creates every table with IF NOT
 * EXISTS. An upgrade first makes sure the Record table has the amount column, rebuilding it and
 * copying its rows over when it is missing. It then drops a set of tables and calls onCreate
 * again, so those tables come back empty while untouched tables keep their rows. Finally it
 * deletes Record rows whose apptype is tradeOwner.
 */
package bradeno.com.dbmodule;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bradeno.baselib.utils.LogUtil;

public class SQLiteHelper extends SQLiteOpenHelper {
    /**
     * Database file name handed to the platform; changing it would open a separate, empty database
     * instead of the existing one.
     */
    private static final String DB_NAME = "tf56DB";

    /**
     * Package-private, so only classes in this package can build the helper.
     */
    SQLiteHelper(Context context) {
        // The null factory selects the default cursor factory; 32 is compared with the stored
        // version, and a lower stored number triggers onUpgrade.
        super(context, DB_NAME, null, 32);
    }

    /**
     * All statements use IF NOT EXISTS, so onUpgrade can call this method again: dropped tables
     * are recreated empty and tables that still exist are left with their data.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // amount, from_to and owner are the last three Record columns; onUpgrade tests for amount
        // to decide whether Record needs rebuilding.
        db.execSQL("CREATE TABLE IF NOT EXISTS Record(rid INTEGER PRIMARY KEY AUTOINCREMENT, messageid varchar, fromoperid TEXT , tooperid TEXT , status TEXT , apptype TEXT , messagetype TEXT , datetime TEXT , content TEXT , chattype TEXT ,  sendstatus TEXT , nickname TEXT , amount TEXT , from_to TEXT , owner TEXT)");
        // Rows inserted without operator or isfriend get 'admin' and 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS Friend(fid INTEGER PRIMARY KEY AUTOINCREMENT,owner_operatorid TEXT ,operatorid TEXT ,login_name TEXT ,roster_group TEXT,alias TEXT ,nick_name TEXT ,face TEXT,gender TEXT,region TEXT ,mood TEXT ,birthday TEXT ,description TEXT ,operator TEXT default 'admin',isfriend INTEGER default 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS TFFriend(tffid INTEGER PRIMARY KEY AUTOINCREMENT,operatorid TEXT ,nickname TEXT ,roster_group TEXT ,alias TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS SJCONTACT(sjid INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT ,lbc_phone TEXT ,headimage TEXT )");
        //历史常发线路
        db.execSQL("CREATE TABLE IF NOT EXISTS Line(oid INTEGER PRIMARY KEY AUTOINCREMENT,partid TEXT ,fromprovince TEXT ,fromcity TEXT ,toprovince TEXT ,tocity TEXT ,date TEXT)");
        // CallReady and GoodsRoom have the same columns, including a primary key named cid.
        db.execSQL("CREATE TABLE IF NOT EXISTS CallReady(cid INTEGER PRIMARY KEY AUTOINCREMENT,userid TEXT ,goodssourceid TEXT )");
        db.execSQL("CREATE TABLE IF NOT EXISTS GoodsRoom(cid INTEGER PRIMARY KEY AUTOINCREMENT,userid TEXT ,goodssourceid TEXT )");
        //历史地址
        db.execSQL("CREATE TABLE IF NOT EXISTS tb_history_address(_id integer primary key autoincrement,history_province text,history_province_code text,history_city text,history_city_code text,history_county text,history_county_code text,user_id text,dispatch_address_type text,data1 text,data2 text,data3 text,time_stamp text)");
        //订阅线路
        db.execSQL("CREATE TABLE IF NOT EXISTS TABLE_ATTENTION(attid INTEGER PRIMARY KEY AUTOINCREMENT,userid TEXT ,attentionlineid TEXT)");
        //高信用
        db.execSQL("CREATE TABLE IF NOT EXISTS tb_recommend_goods(_id INTEGER PRIMARY KEY AUTOINCREMENT, goodssourceid TEXT, fromcity TEXT , fromregion TEXT , tocity TEXT , toregion TEXT , goodsMsg TEXT , time TEXT , tradeaddress TEXT , lbc_phone TEXT ,  lbc_phone2 TEXT , safepayflag TEXT , fromPartid TEXT , fromrealname TEXT ,goodsname  TEXT , goodstype TEXT ,goodsweight  TEXT , goodsweightmax TEXT ,carlengthrequire  TEXT , carlengthmax TEXT ,carlengthmin  TEXT , goodsvolume TEXT , goodsvolumemax TEXT , invaliddate TEXT , publishtime TEXT ,data1 text,data2 text,data3 text, timestamp TEXT)");
        //会员头像url
        db.execSQL("CREATE TABLE IF NOT EXISTS PartyURL(pid INTEGER PRIMARY KEY AUTOINCREMENT,partyid TEXT ,time TEXT ,headerurl TEXT )");
        //举报货源
        db.execSQL("CREATE TABLE IF NOT EXISTS report_goods(reportid INTEGER PRIMARY KEY AUTOINCREMENT,goodssourceid TEXT ,calltime TEXT ,frompartyid TEXT)");
        //用户的点击行为记录
        db.execSQL("CREATE TABLE IF NOT EXISTS DotRecord(id INTEGER PRIMARY KEY AUTOINCREMENT,record TEXT)");
        //上传失败的位置信息
        db.execSQL("CREATE TABLE IF NOT EXISTS UPLOADFAILDLOCATION(id INTEGER PRIMARY KEY AUTOINCREMENT,time TEXT ,mode TEXT ,address TEXT ,partyid TEXT ,longitude TEXT ,default1 TEXT ,default2 TEXT ,latitude TEXT )");

        //新车源
        db.execSQL("CREATE TABLE IF NOT EXISTS CarRecommend(cid INTEGER PRIMARY KEY AUTOINCREMENT,carinfo TEXT ,fromprovince TEXT ,fromcity TEXT ,fromregion TEXT,toprovince TEXT ,tocity TEXT ,toregion TEXT,realname TEXT,mobilenumber TEXT ,sfzrz TEXT ,jszrz TEXT ,xszrz TEXT ,time TEXT ,partyid TEXT ,tooperatorid TEXT)");
        //常用信息模板
        db.execSQL("CREATE TABLE IF NOT EXISTS CommonTipsTable(ctid INTEGER PRIMARY KEY AUTOINCREMENT,commontips TEXT ,datetime TEXT ,tooperatorid TEXT)");
        //货物类型
        db.execSQL("CREATE TABLE IF NOT EXISTS GoodsTypeTable(gid INTEGER PRIMARY KEY AUTOINCREMENT,goodstype TEXT ,datetime TEXT ,tooperatorid TEXT)");
        //车辆类型
        db.execSQL("CREATE TABLE IF NOT EXISTS CARTypeTable(ccid INTEGER PRIMARY KEY AUTOINCREMENT,cartype TEXT ,datetime TEXT ,tooperatorid TEXT)");
        //货源访问记录
        db.execSQL("CREATE TABLE IF NOT EXISTS GoodsRead(gid INTEGER PRIMARY KEY AUTOINCREMENT,userid TEXT ,time TEXT ,goodssourceid TEXT )");
        //动态发布模板
        db.execSQL("CREATE TABLE IF NOT EXISTS PublishModel(pgid INTEGER PRIMARY KEY AUTOINCREMENT,fromprovince TEXT ,fromcity TEXT ,fromregion TEXT,toprovince TEXT ,tocity TEXT ,toregion TEXT,cartypeinfo TEXT ,carlengthmin TEXT ,carlengthmax TEXT ,mobilenumber TEXT ,time TEXT ,description TEXT ,messagetype TEXT ,partyid TEXT ,name TEXT ,tooperatorid TEXT,invisible TEXT,partylinkmanid TEXT,telephonenumber TEXT)");
        //动态草稿箱
        db.execSQL("CREATE TABLE IF NOT EXISTS PublishDraft(pdid INTEGER PRIMARY KEY AUTOINCREMENT,fromprovince TEXT ,fromcity TEXT ,fromregion TEXT,toprovince TEXT ,tocity TEXT ,toregion TEXT,cartypeinfo TEXT ,carlengthmin TEXT ,carlengthmax TEXT ,mobilenumber TEXT ,time TEXT ,description TEXT ,messagetype TEXT ,partyid TEXT ,tooperatorid TEXT)");
        //发布手机号码
        db.execSQL("CREATE TABLE IF NOT EXISTS PUBLISHNUMBER(ppid INTEGER PRIMARY KEY AUTOINCREMENT,operatorid TEXT ,mobilenumber TEXT ,homenumber TEXT )");
    }

    /**
     * oldVersion and newVersion are not read, so the same steps run on every version increase. The
     * platform wraps this call in a transaction, so an exception from any statement rolls back all
     * of it and keeps the old version number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        /**
         * 检查 Record 表是否已有 amount 列，没有则迁移 Record 表
         */
        boolean isUpgrade = false;
        // Declared outside the try so the finally block can close it.
        Cursor cursor = null;
        try {
            // LIMIT 0 returns no rows but still exposes the column names, which is all
            // getColumnIndex needs.
            cursor = db.rawQuery("select * from Record limit 0", null);
            // getColumnIndex returns -1 for an absent column, so isUpgrade is true only when
            // amount already exists.
            if (cursor != null && cursor.getColumnIndex("amount") != -1) {
                isUpgrade = true;
            } else {
                isUpgrade = false;
            }
        } catch (Exception e) {
            // If the query throws, isUpgrade stays false and the rebuild branch below is taken.
            LogUtil.e("DBAdapter", "checkColumnExists1..." + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // The rebuild runs only when amount is missing. A database that already has the column
        // skips straight to the drops.
        if (!isUpgrade) {
            // The old rows are kept under a temporary name while Record is rebuilt. The copy that
            // follows names the columns it reads from TEMP_Record, which lacks amount, and the
            // three empty strings fill amount, from_to and owner.
            db.execSQL("ALTER TABLE Record RENAME TO TEMP_Record");
            //重新建立
            db.execSQL("CREATE TABLE IF NOT EXISTS Record(rid INTEGER PRIMARY KEY AUTOINCREMENT, messageid varchar, fromoperid TEXT , tooperid TEXT , status TEXT , apptype TEXT , messagetype TEXT , datetime TEXT , content TEXT , chattype TEXT ,  sendstatus TEXT , nickname TEXT , amount TEXT , from_to TEXT , owner TEXT)");
            //复制旧数据，新增的三列填空字符串
            db.execSQL("INSERT INTO Record(rid, messageid, fromoperid, tooperid, status, apptype, messagetype, datetime, content, chattype, sendstatus, nickname, amount, from_to, owner) "
                    + "SELECT rid, messageid, fromoperid, tooperid, status, apptype, messagetype, datetime, content, chattype, sendstatus, nickname, '', '', '' FROM TEMP_Record");
            // The copy inserts rid explicitly, so message ids are preserved and AUTOINCREMENT
            // continues after the largest copied rid. The temporary table is no longer needed once
            // the copy is done.
            db.execSQL("DROP TABLE TEMP_Record");
        }
        //删除不必需的表
        //我的好友
        db.execSQL("DROP TABLE IF EXISTS Friend");
        // IF EXISTS lets each drop succeed whether or not that table was ever created on this
        // install.
        db.execSQL("DROP TABLE IF EXISTS TFFriend");
        //创建发布手机号码
        db.execSQL("DROP TABLE IF EXISTS CREATE_PUBLISH_NUMBER");
        //动态发布模板
        db.execSQL("DROP TABLE IF EXISTS PublishModel");
        //常发线路
        db.execSQL("DROP TABLE IF EXISTS OFTEN_LINE");
        // SQLite table names are case-insensitive, so this drops the Line table that onCreate
        // creates.
        db.execSQL("DROP TABLE IF EXISTS LINE");
        //地址
        db.execSQL("DROP TABLE IF EXISTS tb_history_address");
        //获取高信用
        db.execSQL("DROP TABLE IF EXISTS tb_recommend_goods");
        // Recreates the dropped tables, such as Friend, PublishModel and Line, with no rows, while
        // Record and the other surviving tables keep theirs. The following DELETE must come after
        // this call because it relies on Record existing with its full column set.
        onCreate(db);
        //数据表重新生成之后，删除 apptype 为 tradeOwner 的聊天记录
        db.execSQL("DELETE FROM Record where apptype='tradeOwner'");
    }
}
