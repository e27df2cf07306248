/*
 * Holds the fixed names and SQL text for the app's local SQLite store: a database name and
 * version, column keys for the Record table and for the history address table, and one CREATE
 * TABLE IF NOT EXISTS statement per table. Every primary key is an INTEGER AUTOINCREMENT column,
 * and nearly every other column is TEXT, so numbers, times and flags are stored and compared as
 * strings. Three further statements rebuild Record while keeping its rows, and they only work in
 * this order: rename Record to TEMP_Record, run CREATE_RECORD_TABLE, run COPY_TABLE, then drop
 * TEMP_Record.
 */
package bradeno.com.dbmodule;

/**
 * Only static constants; no member opens or touches a database, so these strings take effect only
 * where other code executes them. Two Friend columns carry defaults, operator 'admin' and isfriend
 * 0, which fill any insert that leaves them out.
 */
public final class DBConstant {
    public static final String TAG = "DBAdapter";

    public static final String DB_NAME = "tf56DB";
    /**
     * Because every CREATE statement here says IF NOT EXISTS, running one against a database that
     * already holds that table changes nothing, so editing a column list here does not alter a
     * table already on a device; the rename, copy and drop statements below are what rebuild
     * Record with a new layout.
     */
    public static final int DB_VERSION = 32;

    /**
     * Table name used by CREATE_HISTORY_TABLE; that table has an _id autoincrement key followed by
     * twelve text columns built from the HISTORY_*, USER_ID, DISPATCH_ADDRESS_TYPE, RETAIN_DATA1
     * and TIME_STAMP constants plus the literal data2 and data3.
     */
    public static final String TABLE_HISTORY_ADDRESS = "tb_history_address";

    /**
     * Key of Record, filled by AUTOINCREMENT, so inserts normally leave it out; an id once used is
     * not handed out again, even after its row is deleted.
     */
    public static final String rid = "rid";
    /**
     * These camelCase keys name Record columns that CREATE_RECORD_TABLE spells in lower case, for
     * example messageId for messageid; SQLite matches identifiers without regard to case, so
     * either spelling addresses the same column.
     */
    public static final String messageId = "messageId";
    public static final String fromoperId = "fromoperId";
    public static final String tooperId = "tooperId";
    public static final String status = "status";
    public static final String appType = "appType";
    public static final String messageType = "messageType";
    public static final String dateTime = "dateTime";
    public static final String content = "content";
    public static final String chatType = "chatType";
    public static final String unreadCount = "unreadCount";
    public static final String sendStatus = "sendStatus";
    public static final String nickName = "nickName";
    public static final String amount = "amount";
    /**
     * from_to and owner are the last two of Record's fifteen columns. COPY_TABLE appends two empty
     * strings to SELECT * from TEMP_Record with no column list, so the copy lines up only when
     * TEMP_Record has 13 columns, and these two columns then start as empty strings on every
     * copied row.
     */
    public static final String from_to = "from_to";
    public static final String owner = "owner";

    /**
     * Spare column name: tb_history_address and tb_recommend_goods both have data1, data2 and
     * data3 text columns, but only data1 has a constant.
     */
    public static final String RETAIN_DATA1 = "data1";

    /*******历史记录相关常量*********/
    // 出发地
    public static final String HISTORY_PROVINCE = "history_province";
    public static final String HISTORY_PROVINCE_CODE = "history_province_code";

    public static final String HISTORY_CITY = "history_city";
    public static final String HISTORY_CITY_CODE = "history_city_code";

    /**
     * Together with the province and city pairs, these six columns hold one address at three
     * levels, each as a name plus a code. None is declared NOT NULL and nothing ties a name to its
     * code, so a row may hold only some levels.
     */
    public static final String HISTORY_COUNTY = "history_county";
    public static final String HISTORY_COUNTY_CODE = "history_county_code";

    // 人员信息的ID
    public static final String USER_ID = "user_id";

    // 派单地址类型(0 -- 默认类型(出发地）；1 -- 货主版投货源（目的地）；2 -- 目的地（个人版转货主版本时需要）)
    public static final String DISPATCH_ADDRESS_TYPE = "dispatch_address_type";

    /**
     * 时间戳，用于排序（越晚添加的记录其时间戳越大，反之亦然）
     */
    public static final String TIME_STAMP = "time_stamp";
    
    /**
     * 原表Record重命名为TEMP_Record
     */
    public static final String CRATE_TEMPTABLE = "ALTER TABLE Record RENAME TO TEMP_Record";
    
    /**
     * 删除TEMP_Record缓存表
     */
    public static final String DROP_TEMP_TABLE = "DROP TABLE TEMP_Record";
    
    /**
     * TEMP_Record中的数据复制到Record表中
     */
    public static final String COPY_TABLE = "INSERT INTO Record SELECT *,'',''"+
            "FROM TEMP_Record";
    
    //创建Record表SQL语句
    public static final String CREATE_RECORD_TABLE = "CREATE TABLE IF NOT EXISTS Record("
            + "rid INTEGER PRIMARY KEY AUTOINCREMENT, " + "messageid varchar, "
            + "fromoperid TEXT , " + "tooperid TEXT , "
            + "status TEXT , " + "apptype TEXT , "
            + "messagetype TEXT , " + "datetime TEXT , "
            + "content TEXT , " + "chattype TEXT , "
            + " sendstatus TEXT , " + "nickname TEXT , "
            + "amount TEXT , " + "from_to TEXT , "
            + "owner TEXT)";

    //报点数据库
    public static final String CREATE_DOT_RECORD = "CREATE TABLE IF NOT EXISTS DotRecord("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT," + "record TEXT)";
    /**
     * 用于存储好友信息
     */
    public static final String CREATE_FRIEND_TABLE = "CREATE TABLE IF NOT EXISTS Friend("
            + "fid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "owner_operatorid TEXT ," + "operatorid TEXT ,"
            + "login_name TEXT ,"
            + "roster_group TEXT,"
            + "alias TEXT ,"
            + "nick_name TEXT ,"
            + "face TEXT,"
            + "gender TEXT,"
            + "region TEXT ,"
            + "mood TEXT ,"
            + "birthday TEXT ,"
            + "description TEXT ,"
            + "operator TEXT default 'admin',"
            + "isfriend INTEGER default 0)";

    /**
     * TFFriend好友表
     */
    public static final String CREATE_FRIEND_TABLE2 = "CREATE TABLE IF NOT EXISTS TFFriend("
            + "tffid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "operatorid TEXT ,"
            + "nickname TEXT ,"
            + "roster_group TEXT ,"
            + "alias TEXT )";

    /**
     * 货源已读表
     */
    public static final String CREATE_GOODSREAD_TABLE = "CREATE TABLE IF NOT EXISTS GoodsRead("
            + "gid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "userid TEXT ,"
            + "time TEXT ,"
            + "goodssourceid TEXT )";


    /**
     * 车辆推荐
     */
    public static final String CREATE_CARCECOMMEND_TABLE = "CREATE TABLE IF NOT EXISTS CarRecommend("
            + "cid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "carinfo TEXT ,"
            + "fromprovince TEXT ,"
            + "fromcity TEXT ,"
            + "fromregion TEXT,"
            + "toprovince TEXT ,"
            + "tocity TEXT ,"
            + "toregion TEXT,"
            + "realname TEXT,"
            + "mobilenumber TEXT ,"
            + "sfzrz TEXT ,"
            + "jszrz TEXT ,"
            + "xszrz TEXT ,"
            + "time TEXT ,"
            + "partyid TEXT ,"
            + "tooperatorid TEXT)";


    /**
     * 用来存放车型信息
     */
    public static final String CREATE_CARTYPE_TABLE = "CREATE TABLE IF NOT EXISTS CARTypeTable("
            + "ccid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "cartype TEXT ,"
            + "datetime TEXT ,"
            + "tooperatorid TEXT)";


    /**
     * 线路表
     */
    public static final String CREATE_LINE_TABLE = "CREATE TABLE IF NOT EXISTS Line("
            + "oid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "partid TEXT ,"
            + "fromprovince TEXT ,"
            + "fromcity TEXT ,"
            + "toprovince TEXT ,"
            + "tocity TEXT ,"
            + "date TEXT)";

    /**
     * Draft table: a pdid key plus fifteen text columns for start and end province, city and
     * region, car type, a car length range kept as separate min and max text, contact number,
     * time, description, message type, party id and tooperatorid. PublishModel below repeats these
     * fifteen and adds name, invisible, partylinkmanid and telephonenumber, so copying a row
     * between the two leaves those four to be filled separately. Because the lengths are text,
     * comparing them in SQL compares strings, so '9' sorts after '12'.
     */
    public static final String CREATE_PUBLISHGOODSDRAFT_TABLE = "CREATE TABLE IF NOT EXISTS PublishDraft("
            + "pdid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "fromprovince TEXT ,"
            + "fromcity TEXT ,"
            + "fromregion TEXT,"
            + "toprovince TEXT ,"
            + "tocity TEXT ,"
            + "toregion TEXT,"
            + "cartypeinfo TEXT ,"
            + "carlengthmin TEXT ,"
            + "carlengthmax TEXT ,"
            + "mobilenumber TEXT ,"
            + "time TEXT ,"
            + "description TEXT ,"
            + "messagetype TEXT ,"
            + "partyid TEXT ,"
            + "tooperatorid TEXT)";


    /**
     * 常发货源表
     */
    public static final String CREATE_PUBLISHMODEL_TABLE = "CREATE TABLE IF NOT EXISTS PublishModel("
            + "pgid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "fromprovince TEXT ,"
            + "fromcity TEXT ,"
            + "fromregion TEXT,"
            + "toprovince TEXT ,"
            + "tocity TEXT ,"
            + "toregion TEXT,"
            + "cartypeinfo TEXT ,"
            + "carlengthmin TEXT ,"
            + "carlengthmax TEXT ,"
            + "mobilenumber TEXT ,"
            + "time TEXT ,"
            + "description TEXT ,"
            + "messagetype TEXT ,"
            + "partyid TEXT ,"
            + "name TEXT ,"
            + "tooperatorid TEXT,"
            + "invisible TEXT,"
            + "partylinkmanid TEXT,"
            + "telephonenumber TEXT)";

    /**
     * Phone record per operator: operatorid with a mobile and a home number, all text. There is no
     * unique constraint, so inserting twice for the same operatorid leaves two rows.
     */
    public static final String CREATE_PUBLISH_NUMBER = "CREATE TABLE IF NOT EXISTS PUBLISHNUMBER("
            + "ppid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "operatorid TEXT ,"
            + "mobilenumber TEXT ,"
            + "homenumber TEXT )";


    /**
     * 报点数据
     * 上传失败位置信息表
     */
    public static final String CREATE_UPLOADFAILD_LOCATION = "CREATE TABLE IF NOT EXISTS UPLOADFAILDLOCATION("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "time TEXT ,"
            + "mode TEXT ,"
            + "address TEXT ,"
            + "partyid TEXT ,"
            + "longitude TEXT ,"
            + "default1 TEXT ,"
            + "default2 TEXT ,"
            + "latitude TEXT )";

    /**
     * 企业联系人联系方式（用作过滤已存在记录）
     * lbc_phone 联系电话
     * name 姓名
     */
    public static final String CREATE_SJCONTACT_TABLE = "CREATE TABLE IF NOT EXISTS SJCONTACT("
            + "sjid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "name TEXT ,"
            + "lbc_phone TEXT ,"
            + "headimage TEXT )";


    /**
     * 获取历史货源记录
     */
    public static final String CREATE_HISTORY_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_HISTORY_ADDRESS
            + "(" + "_id" + " integer primary key autoincrement," + HISTORY_PROVINCE + " text"
            + "," + HISTORY_PROVINCE_CODE + " text" + "," + HISTORY_CITY + " text"
            + "," + HISTORY_CITY_CODE + " text" + "," + HISTORY_COUNTY + " text"
            + "," + HISTORY_COUNTY_CODE + " text" + "," + USER_ID + " text"
            + "," + DISPATCH_ADDRESS_TYPE + " text" + "," + RETAIN_DATA1 + " text"
            + "," + "data2" + " text" + "," + "data3" + " text"
            + "," + TIME_STAMP + " text" + ")";


    /**
     * 存放partyid对应的头像地址
     */
    public static final String CREATE_PARTYHEADER_URL = "CREATE TABLE IF NOT EXISTS PartyURL("
            + "pid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "partyid TEXT ,"
            + "time TEXT ,"
            + "headerurl TEXT )";

    /**
     * 点击拨打按钮，获取系统权限，判断系统是否拨打电话
     */
    public static final String CREATE_READYCALL_TABLE = "CREATE TABLE IF NOT EXISTS CallReady("
            + "cid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "userid TEXT ,"
            + "goodssourceid TEXT )";

    /**
     * 货源换色信息表
     */
    public static final String CREATE_CHANGECOLOR_GOODS = "CREATE TABLE IF NOT EXISTS GoodsRoom("
            + "cid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "userid TEXT ,"
            + "goodssourceid TEXT )";

    /**
     * 货源未读
     * 今日获取到的未读货源表全部货源信息
     * timestamp用于判断是否为今日推送内容。
     */
    public static final String CREATE_RECOMMENDGOODS_TABLE = "CREATE TABLE IF NOT EXISTS tb_recommend_goods("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "goodssourceid TEXT, "
            + "fromcity TEXT , "
            + "fromregion TEXT , "
            + "tocity TEXT , "
            + "toregion TEXT , "
            + "goodsMsg TEXT , "
            + "time TEXT , "
            + "tradeaddress TEXT , "
            + "lbc_phone TEXT ,  "
            + "lbc_phone2 TEXT , "
            + "safepayflag TEXT , "
            + "fromPartid TEXT , "
            + "fromrealname TEXT ,"
            + "goodsname  TEXT , "
            + "goodstype TEXT ,"
            + "goodsweight  TEXT , "
            + "goodsweightmax TEXT ,"
            + "carlengthrequire  TEXT , "
            + "carlengthmax TEXT ,"
            + "carlengthmin  TEXT , "
            + "goodsvolume TEXT , "
            + "goodsvolumemax TEXT , "
            + "invaliddate TEXT , "
            + "publishtime TEXT ,"
            + "data1 text,"
            + "data2 text,"
            + "data3 text, "
            + "timestamp TEXT)";

    /**
     * 记录货源的拨打时间及发布方
     */
    public static final String CREATE_REPORT_GOODS = "CREATE TABLE IF NOT EXISTS report_goods("
            + "reportid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "goodssourceid TEXT ,"
            + "calltime TEXT ,"
            + "frompartyid TEXT)";

    /**
     * One row per userid and attentionlineid pair, keyed by attid. Nothing prevents the same pair
     * from being stored twice, so callers that want one row per pair must check or delete first.
     */
    public static final String CREATE_HISTORY_ATTENTION_TABLE = "CREATE TABLE IF NOT EXISTS TABLE_ATTENTION("
            + "attid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "userid TEXT ,"
            + "attentionlineid TEXT)";

	/*
	 * 用于存放常用心态数据
	 * @commontips 常用心态内容
	 * @datetime 创建时间
	 * @tooperatorid 拥有者ID
	 * */
    public static final String CREATE_COMMONTIPS_TABLE = "CREATE TABLE IF NOT EXISTS CommonTipsTable("
            + "ctid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "commontips TEXT ,"
            + "datetime TEXT ,"
            + "tooperatorid TEXT)";

	/*
	 * 用于存放常用货物种类信息
	 * @goodstype 常用货物种类
	 * @datetime 创建时间
	 * @tooperatorid 拥有者ID
	 */
    public static final String CREATE_GOODSTYPE_TABLE = "CREATE TABLE IF NOT EXISTS GoodsTypeTable("
            + "gid INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "goodstype TEXT ,"
            + "datetime TEXT ,"
            + "tooperatorid TEXT)";

}
