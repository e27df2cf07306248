/*
 * Local SQLite data access for the app, wrapped around a single DBBase instance: chat and
 * notification records in the Record table, goods markers, report flags, address history,
 * publishing templates and drafts, common lines, phrase lists, dot tracks and failed location
 * uploads. Callers get the shared object through getInstance() and must call init(Context) once
 * before any query, because every method goes through mDBBase. Record queries share one 15-column
 * SELECT whose column order cursor2CV depends on. getRecordCountByType and getRecordByLast feed
 * getIndexJsonData, which builds the per-category unread summary, and getConversations combines
 * getFriendRecordByLast with getFriendRecordCount for each chat partner.
 */
package bradeno.com.dbmodule;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import bradeno.com.entity.DotRecord;

/**
 * Singleton facade: the constructor is private and the only instance lives in the nested Instance
 * holder.
 */
public class DBHelper {
	
	/**
	 * Set once by init(Context); stays null until then, so any query before init fails with a
	 * NullPointerException.
	 */
	private  DBBase mDBBase;
	private byte[] initLock = new byte[0];

    private DBHelper() {
    	
    }

    /**
     * The holder class is only initialised on first access, and the JVM runs class initialisation
     * once, so every caller gets the same DBHelper.
     */
    public static DBHelper getInstance() {
        return Instance.sHelper;
    }
    
    /**
     * Passes the caller's values straight to the Record table and returns whatever mDBBase.insert
     * returns.
     */
    public int saveRecord(ContentValues cv) {
    	return mDBBase.insert("Record", cv);
    }
    
    /**
     * 获取未读个数
     * 
     * @param tooperid
     * @param messageType
     * @return
     */
    public int getRecordCountByType(String tooperid,String ...messageType) {
    	// Counts only unread rows (status '0') addressed to tooperid. With no types it counts
    	// every unread record for that receiver; with types it appends one placeholder per type.
    	// For example, two types give "... AND messagetype IN(?,?)" with args [tooperid, t1, t2].
    	int count = 0;
    	String sqlstring = "SELECT COUNT(*) FROM Record WHERE status='0' AND tooperid=?";
    	List<String> args = new ArrayList<String>();
    	args.add(tooperid);
    	if(messageType!=null&&messageType.length>0){
    		sqlstring +=" AND messagetype IN(" + buildPlaceholders(messageType.length) + ")";
    		for(int i=0;i<messageType.length;i++){
    			args.add(messageType[i]);
    		}
    	}
    	Cursor c = mDBBase.select(sqlstring, args.toArray(new String[args.size()]));

		// COUNT(*) always yields one row; count stays 0 only if the cursor is empty.
		if (c.moveToNext()) {
			count = c.getInt(0);
		}

		c.close();
		return count;
    }
    
    /*
     * 获得好友的未读数目
     */
    public int getFriendRecordCount(String fromoperid,String tooperid){
    	// Counts unread chat messages in both directions between the two operators, so the four
    	// bind values are the pair, then the pair swapped.
    	int count = 0;
    	String sqlstring = "SELECT COUNT(*) FROM Record WHERE status='0' AND (fromoperid=? AND tooperid=? OR "
    			+"fromoperid=? AND tooperid=?) and messagetype='chatMessage'";
    	Cursor c = mDBBase.select(sqlstring, new String[] { fromoperid, tooperid, tooperid, fromoperid });

		if (c.moveToNext()) {
			count = c.getInt(0);
		}

		c.close();
		return count;
    }
    
    public int getAllNoSeeRecord(String tooperid){//获取所有分类的未读信息数目
    	 // The same 14 message types that getIndexJsonData groups into categories, plus
    	 // chatMessage; the total is a single COUNT over all of them.
    	 String[] msgTypes = new String[]{"smrzMessage","schedulingManagementMessage","vipDriverMessage",
				 "feedbackMessage","tradeMessage","goodsMessage","attentionMessage",
				 "broadcastMessage","walletMessage","freeServiceMessage","discountMessage",
				 "complaintScoreMessage","friendsRecommendMessage","chatMessage"};
    	 int count = getRecordCountByType(tooperid,msgTypes);
    	 return count;
    }
    
    
    /**
     * Pages chat history backwards by rid: a negative lastRid means the newest page, otherwise
     * only rows with rid below lastRid are taken. For example, lastRid 120 with count 20 returns
     * rids 119 and down, up to 20 rows, newest first. lastRid is an int, so concatenating it into
     * the SQL cannot inject text.
     */
    public List<ContentValues> getChatList(String owner,String toOperId,int count,int lastRid) {
    	String where = "WHERE ((fromoperid = ? AND tooperid= ?) OR (fromoperid = ? AND tooperid = ?))"+
    			"and  messagetype= 'chatMessage'"+
    			 (lastRid<0?"":" and rid < "+lastRid);
    	return getRecordList(0,count, where, new String[] { owner, toOperId, toOperId, owner });
    }
    
    /**
     * 获取最后一条
     * 
     * @param tooperid
     * @param messageType
     * @return
     */
    private ContentValues getRecordByLast(String tooperid,String ...messageType) {
    	// Asks for offset 0 and size 1, which together with the descending rid order gives the
    	// newest matching record, or null if there is none.
    	ContentValues cv = null;
    	List<ContentValues> list = getRecordListByType(tooperid,0, 1,messageType);
    	if (list != null && !list.isEmpty())
    		cv =  list.get(0);
    	
    	return cv;
    }
    
    
    /**
     * 根据messageType得到record记录
     * 
     * @param tooperid
     * @param currentPage
     * @param pageSize
     * @param messageType
     * @return
     */
    public List<ContentValues> getRecordListByType(String tooperid,
			int currentPage, int pageSize,String ...messageType) {
    	// If no types are given, where stays null and args stays empty, so getRecordList applies
    	// no filter at all and pages over every record.
    	String where = null;
    	List<String> args = new ArrayList<String>();
    	if(messageType!=null&&messageType.length>0){
    		// When any requested type contains "feedbackMessage", rows sent by tooperid to the
    		// literal id '10000' also match, so outgoing feedback shows up alongside incoming.
    		// That is why tooperid is bound twice in that branch.
    		boolean hasFeedback = false;
    		for(int i=0;i<messageType.length;i++){
    			if(messageType[i]!=null&&messageType[i].contains("feedbackMessage")){
    				hasFeedback = true;
    			}
    		}
    		if(hasFeedback){
    			where = "WHERE (tooperid=? OR (fromoperid=? AND tooperid='10000'))";
    			args.add(tooperid);
    			args.add(tooperid);
    		}else{
    			where = "WHERE tooperid=?";
    			args.add(tooperid);
    		}
    		where+=" AND messagetype IN("+buildPlaceholders(messageType.length)+")";
    		for(int i=0;i<messageType.length;i++){
    			args.add(messageType[i]);
    		}
    	}
    	return getRecordList(currentPage,pageSize, where, args.toArray(new String[args.size()]));
    }
    
    /**
     * 获取好友推荐的消息
     * @param tooperid
     * @param currentPage
     * @param pageSize
     * @return
     */
    public List<ContentValues> getRecordListRecommend(String tooperid,int currentPage, int pageSize){
    	// Only recommendations with sendstatus '0' are listed; currentPage is a row offset, as in
    	// getRecordList.
    	String where = "WHERE tooperid=? AND messagetype ='friendsRecommendMessage' AND sendstatus='0'";
    	return getRecordList(currentPage,pageSize, where, new String[] { tooperid });
    }
    
    private List<ContentValues> getRecordList(int currentPage, int pageSize,String where){
    	return getRecordList(currentPage, pageSize, where, null);
    }

    /**
     * Builds a comma-separated list of count question marks for an IN(...) clause: 3 gives "?,?,?"
     * and 0 gives an empty string. Callers only use it when at least one type is present.
     */
    private static String buildPlaceholders(int count) {
    	StringBuilder sb = new StringBuilder();
    	for (int i = 0; i < count; i++) {
    		if (i > 0)
    			sb.append(",");
    		sb.append("?");
    	}
    	return sb.toString();
    }
    
    private List<ContentValues> getRecordList(int currentPage, int pageSize,String where,String[] args){
    	// The column order here is fixed by cursor2CV, which reads by index 0 to 14; adding or
    	// moving a column means updating both.
    	String sqlstring = "SELECT rid,messageid,fromoperid,tooperid,status," +
				"apptype,messagetype,datetime,content,chattype,sendstatus,nickname,amount,from_to,owner FROM Record ";
    	
    	if (!TextUtils.isEmpty(where))
    		sqlstring += where;
    	
    	// currentPage goes straight into LIMIT as a row offset, not a page number: LIMIT 20,10
    	// skips 20 rows. Newest rows (highest rid) come first.
    	sqlstring += " ORDER BY RID DESC LIMIT "+currentPage+"," + pageSize;

		Cursor c = mDBBase.select(sqlstring, args);
		List<ContentValues> list = new ArrayList<ContentValues>();

		// cursor2CV returns null for chat rows with empty content, so a page can hold fewer than
		// pageSize entries even when more rows exist.
		while (c.moveToNext()) {
			ContentValues cv = cursor2CV(c);
			if (cv != null)
				list.add(cv);
		}

		c.close();
    	return list;
    }
    
    /**
	 * 加载feedback的聊天记录
	 * 
	 * @param owner
	 * @param currentPage
	 * @param pageSize
	 * @return
	 */
	public List<ContentValues> getChatListByFriends(String owner, int currentPage, int pageSize) {
		// Unlike getRecordList, currentPage here is 1-based: page 2 with size 10 gives LIMIT
		// 10,10. Rows run oldest first (rid ascending), and only feedback messages to or from the
		// literal id '10000' that belong to owner are included.
		String sqlstring = "SELECT rid,messageid,fromoperid,tooperid,status,apptype,messagetype,datetime,content,chattype," +
						   "sendstatus,nickname,amount,from_to,owner FROM Record WHERE owner=? AND (fromoperid='10000' OR tooperid='10000') AND messagetype='feedbackMessage' ORDER BY rid ASC" +" LIMIT "+(currentPage-1)*pageSize+","+pageSize;

		Cursor c = mDBBase.select(sqlstring, new String[] { owner });
		List<ContentValues> list = new ArrayList<ContentValues>();

		while (c.moveToNext()) {
			ContentValues cv = cursor2CV(c);
			
			if (cv != null)
				list.add(cv);
			
		}
		c.close();
		return list;
	}
    
    /**
     * 查询用户的最后一条聊天记录
     * @param fromoperid
     * @param tooperid
     * @return
     */
    public ContentValues getFriendRecordByLast(String fromoperid, String tooperid){
		  // Newest chat row in either direction between the two operators. It goes through
		  // cursor2CV, so if that single newest row has empty content the result is null even when
		  // older messages exist.
		  String sqlstring = "SELECT rid,messageid,fromoperid,tooperid,status,apptype,messagetype,datetime,content,chattype,sendstatus,nickname,amount,from_to,owner FROM Record WHERE (fromoperid=? AND tooperid=? OR fromoperid=? AND tooperid=?)AND messagetype='chatMessage' ORDER BY RID DESC LIMIT 0,1";
		  ContentValues cv = null;
		  Cursor c = mDBBase.select(sqlstring,new String[] { fromoperid, tooperid, tooperid, fromoperid });
		  if(c.moveToNext()){
			  cv = cursor2CV(c);
		  }
		  c.close();
		  return cv;
	  }
    
    /*
     * 获取所有的会话列表
     */
    public List<ContentValues> getConversations(String owner){
    	// Each group is one (tooperid, fromoperid) direction, so a two-way conversation produces
    	// two groups; the rid taken per group is whichever row SQLite picks for the non-aggregated
    	// column.
    	String sqlstring ="SELECT tooperid,rid,fromoperid FROM Record WHERE owner=? AND  messagetype='chatMessage' GROUP BY tooperid,fromoperid";
    	Cursor c = mDBBase.select(sqlstring,new String[] { owner });
    	List<ContentValues> list = new ArrayList<ContentValues>();
    	List<String> stringTemp = new ArrayList<String>();
    	while(c.moveToNext()){
    		String toOperId = c.getString(0);
    		String fromOperId = c.getString(2);
    		// The key joins the two ids in this direction; checking both orders folds A-to-B and
    		// B-to-A into one entry. For example, with rows (to 9, from 7) and (to 7, from 9), the
    		// first adds "97" and the second finds "97" under its reversed key and is skipped.
    		String key = toOperId+fromOperId;
    		if(!stringTemp.contains(key)&&!stringTemp.contains(fromOperId+toOperId)){
    			stringTemp.add(key);
    			// Each kept conversation costs two extra queries: the latest message and the
    			// unread count across both directions.
    			ContentValues cv = getFriendRecordByLast(fromOperId, toOperId);
    			if(cv != null){
    				int unReadCount = getFriendRecordCount(fromOperId, toOperId);
    				// Overwrites the rid from the latest message with the group's rid.
    				cv.put("rid", c.getInt(1));
    				cv.put("unreadCount", unReadCount);
    				// Sets tooperId to the other party relative to owner, so the list always names
    				// the partner rather than the raw receiver.
    				cv.put("tooperId", owner.equals(fromOperId)?toOperId:fromOperId);
    				list.add(cv);
    			}
    		}
    	}
    	c.close();
    	return list;
    }
    
    /**
	 * 判断指定Record是否存在
	 * 
	 * @return
	 */
	public boolean isExistRecord(String tooperatorid, String fromOperid,
			String messageid) {

		int count = 0;
		boolean result = false;
		// A record counts as a duplicate only when receiver, sender and messageid all match.
		String sqlstring = "SELECT COUNT(*) FROM Record " + "WHERE tooperid= ?"
				+ " AND " + "fromoperid=?"
				+ " AND " + "messageid=?";

		Cursor c = mDBBase.select(sqlstring, new String[] { tooperatorid, fromOperid, messageid });

		if (c.moveToNext()) {
			count = c.getInt(0);
		}

		c.close();
		result = count > 0 ? true : false;
		return result;
	}
	
	public boolean deleteRecordById(int rid) {
		// The int rid is turned into its decimal string for the bind argument.
		String[] args = { rid + "" };
		return mDBBase.delete("Record", "rid=?", args);
	}
	
	public  boolean removeMessageByType(String tooperid,String ...messageType){
		// With no types, every record addressed to tooperid is deleted, whatever its type.
		String where = "tooperid=?";
		List<String> args = new ArrayList<String>();
		args.add(tooperid);
		if(messageType!=null&&messageType.length>0){
			where+=" AND messagetype IN("+buildPlaceholders(messageType.length)+")";
    		for(int i=0;i<messageType.length;i++){
    			args.add(messageType[i]);
    		}
    	}
		return mDBBase.delete("Record", where, args.toArray(new String[args.size()]));
	}

	public boolean deleteRecordByFriend(String owner, String operid) {
		
		// Removes the owner's chat rows where operid is either sender or receiver; the message
		// type is bound as the fourth argument rather than written into the SQL.
		String where = "owner=? AND ( fromoperid = ? OR tooperid = ? ) AND messagetype = ?";
		
		return mDBBase.delete("Record", where, new String[]{ owner , operid, operid, "chatMessage" });
	}
	
	/**
	 * 修改RECORD表中的content
	 * 
	 * @return
	 */
	public boolean updateRecordContent(String Content, String rid) {
		ContentValues cv = new ContentValues();
		cv.put("content", Content);

		String[] whereVal = { rid };
		return mDBBase.update("Record", cv, "rid=?",
				whereVal);
	}

	/**
	 * 将信息状态设成已读
	 */
	public boolean changeRecord(String rid) {
		ContentValues cv = new ContentValues();
		// Status '1' marks a record as read; the unread queries above all filter on status '0'.
		cv.put("status", "1");

		String[] whereVal = { rid };
		return mDBBase.update("Record", cv, "rid=?",
				whereVal);
	}

	/**
	 * 判断货源提车有没有此人
	 */
	public boolean isHasGoodsStamp(String userid, String goodsid) {
		boolean result = false;
		int count = 0;
		// Membership test on the CallReady table keyed by user and goods source id.
		String sqlString = "select count(*) from CallReady where "
				+ "userid=? and " + "goodssourceid=?";

		Cursor c = mDBBase.select(sqlString, new String[] { userid, goodsid });

		if (c.moveToNext()) {
			count = c.getInt(0);
		}

		c.close();

		result = count > 0 ? true : false;

		return result;
		
	}
	
	/**
	 *	判断货源是否已标色
	 */
	public boolean isHasGoodsColorStamp(String userid, String goodsid) {
		return isHasGoodsColorStamp(userid, goodsid, false);
	}
	
	/**
	 * 	判断货源是否已标色
	 */
	public boolean isHasGoodsColorStamp(String userid, String goodsid, boolean isOwnerAPP) {
		boolean result = false;
		int count = 0;
		// isOwnerAPP picks the table: GoodsRead when true, GoodsRoom otherwise. The save method
		// with the same flag must use the same table.
		String sqlString = "select count(*) from " + ( isOwnerAPP ? "GoodsRead" : "GoodsRoom" ) + " where "
				+ "userid=? and " + "goodssourceid=?";

		Cursor c = mDBBase.select(sqlString, new String[] { userid, goodsid });

		if (c.moveToNext()) {
			count = c.getInt(0);
		}

		c.close();

		result = count > 0 ? true : false;

		return result;
	}

	/**
	 * 保存某个货源数据
	 *
	 */
	public boolean saveGoodsStamp(String userid, String id) {
		boolean result = false;

		// Returns false both when the pair already exists and when the insert returns -1, so
		// callers cannot tell those two cases apart.
		if (!isHasGoodsStamp(userid, id)) {
			ContentValues cv = new ContentValues();
			cv.put("userid", userid);
			cv.put("goodssourceid", id);

			result = (mDBBase.insert("CallReady", cv) != -1);
		}

		return result;
	}
	
	/**
	 *	保存已标色的某个货源数据
	 */
	public boolean saveGoodsColorStamp(String userid, String id){
		return saveGoodsColorStamp(userid, id, false);
	}

	/**
	 *	保存已标色的某个货源数据
	 */
	public boolean saveGoodsColorStamp(String userid, String id, boolean isOwnerAPP) {
		boolean result = false;
		// Same check-then-insert as saveGoodsStamp, on the table chosen by isOwnerAPP.
		if (!isHasGoodsColorStamp(userid, id, isOwnerAPP)) {
			ContentValues cv = new ContentValues();
			cv.put("userid", userid);
			cv.put("goodssourceid", id);
			result = (mDBBase.insert( isOwnerAPP ? "GoodsRead" : "GoodsRoom", cv) != -1 );
		}

		return result;
	}

	/**
	 * 删除某个货源的提车记录
	 */
	public boolean deleteGoodsStamp(String goodsid) {
		// Deletes the goods source id for every user, not just one.
		return mDBBase.delete("CallReady", "goodssourceid=?",
				new String[] { goodsid });
	}
	

	/**
	 * 删除某个关注线路
	 */
	public boolean deleteAttentionLine(String attentionlineid) {
		return mDBBase.delete("TABLE_ATTENTION", "attentionlineid=?",
				new String[] { attentionlineid });
	}

	/**
	 * 举报过的货源
	 * @param partyId
	 * @param goodssourceid
	 * @return
	 */
	public boolean isReportGood(String partyId, String goodssourceid) {
		boolean result = false;
		int count = 0;
		String sqlstring = "SELECT count(*) FROM report_goods WHERE goodssourceid= ?"
				+ " AND frompartyid=?";
		Cursor c = mDBBase.select(sqlstring, new String[] { goodssourceid, partyId });
		if (c.moveToNext()) {
			count = c.getInt(0);
		}

		c.close();
		result = count > 0 ? true : false;

		return result;

	}

	/**
	 * 保存举报货源
	 * @param partyId
	 * @param goodssourceid
	 * @return
	 */
	public boolean saveReportGood(String partyId, String goodssourceid) {
		// Starts as true, so an item that was already reported also returns true; only a failed
		// insert returns false.
		boolean result = true;
		if (!isReportGood(partyId, goodssourceid)) {
			ContentValues cv = new ContentValues();
			cv.put("frompartyid", partyId);
			cv.put("goodssourceid", goodssourceid);
			if (mDBBase.insert("report_goods", cv) == -1)
				result = false;
		}
		return result;
	}
	
	/**
	 * 新增常用地址信息
	 *@param ContentValues cv 传入
	 *
	 * */
	public long insertHistory(ContentValues cv){
		long rowId = -1;
		// A null cv returns -1 without touching the database.
		if(cv == null){
			return rowId;
		}
		Cursor cursor = null;
		try{
			// A history entry is identified by six columns: user, address type, province, city and
			// county codes, and data1. The same six values, in the same order, bind the UPDATE
			// below.
			String sql = "SELECT * FROM tb_history_address WHERE user_id=? and dispatch_address_type=? and history_province_code= ? and history_city_code= ? and  history_county_code =? and data1= ?";
			String [] selectionArgs={cv.getAsString("user_id"),cv.getAsString("dispatch_address_type"),cv.getAsString("history_province_code"),cv.getAsString("history_city_code"),cv.getAsString("history_county_code"),cv.getAsString("data1")};
			cursor = mDBBase.select(sql, selectionArgs);
			// If it already exists, only time_stamp is refreshed, which moves the entry to the top
			// of getHistoryAddress; the other values in cv are ignored.
			if(cursor.moveToNext()){
				//update
				ContentValues contentValues = new ContentValues();
                contentValues.put("time_stamp", "" + System.currentTimeMillis());
                mDBBase.update("tb_history_address", contentValues, "user_id=? and dispatch_address_type=? and history_province_code= ? and history_city_code=? and  history_county_code=? and data1=?", selectionArgs);
                // On the update path the method returns 1, a fixed marker rather than a row id; on
                // the insert path it returns what insert returns.
                rowId = 1;
			}else{
				//new insert
				rowId = mDBBase.insert("tb_history_address", cv);
			}
		}finally{
			if(cursor!=null){
				cursor.close();
			}
		}
		return rowId;
	}

	/**
	 * 查询常用地址信息
	 @param String id user-id
	 @param String addrType 地址类型
	 @param String mytag 标签信息
	 @param int count 查询个数
	 * */
	public List<ContentValues> getHistoryAddress (String id ,String addrType,String mytag,int count){
			
		List<ContentValues> list = new ArrayList<ContentValues>();
		Cursor cursor = null;
        try {
            // count is concatenated into LIMIT; entries come back most recently touched first,
            // since insertHistory and updateHistoryAddressTimestamp write the current millis.
            String sql = "SELECT * FROM tb_history_address where user_id=? and dispatch_address_type=? and data1= ? ORDER BY time_stamp desc limit " + count;
            String agrs[] = new String[] { id,addrType,mytag };
            cursor = mDBBase.select(sql, agrs);

            while (cursor.moveToNext()) {
                ContentValues cv = new ContentValues();
                // Columns are looked up by name, so this mapping does not depend on the table's
                // column order.
                cv.put("history_province", cursor.getString(cursor.getColumnIndex("history_province")));
                cv.put("history_province_code", cursor.getString(cursor.getColumnIndex("history_province_code")));
                cv.put("history_city", cursor.getString(cursor.getColumnIndex("history_city")));
                cv.put("history_city_code", cursor.getString(cursor.getColumnIndex("history_city_code")));
                cv.put("history_county", cursor.getString(cursor.getColumnIndex("history_county")));
                cv.put("history_county_code", cursor.getString(cursor.getColumnIndex("history_county_code")));
                cv.put("dispatch_address_type", cursor.getString(cursor.getColumnIndex("dispatch_address_type")));
                cv.put("user_id", cursor.getString(cursor.getColumnIndex("user_id")));
                cv.put("time_stamp", cursor.getString(cursor.getColumnIndex("time_stamp")));
                cv.put("data1",cursor.getString(cursor.getColumnIndex("data1")));
                list.add(cv);
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
		
	}
	/**
	 * 更新时间戳信息
	 @param ContentValues cv

	 * */
	public boolean updateHistoryAddressTimestamp(ContentValues cv){
		ContentValues contentValues = new ContentValues();
        // The timestamp is stored as a decimal string of System.currentTimeMillis(). String order
        // matches numeric order only while the digit count stays the same.
        contentValues.put("time_stamp", "" + System.currentTimeMillis());

        // Same six-column key as insertHistory; missing keys in cv come back from getAsString as
        // null.
        String [] selectionArgs={cv.getAsString("user_id"),cv.getAsString("dispatch_address_type"),cv.getAsString("history_province_code"),cv.getAsString("history_city_code"),cv.getAsString("history_county_code"),cv.getAsString("data1")};

        return mDBBase.update("tb_history_address", contentValues, "user_id=? and dispatch_address_type=? and history_province_code= ? and history_city_code=? and  history_county_code=? and data1=?", selectionArgs);
	}
	
	/**
	 * 根据用户id,地址类型，tag信息删除历史地址
	 @param String id user-id
	 @param String addrType 地址类型
	 @param String mytag 标签信息

	 * */
	public boolean cleanAllHistoryAddress(String id,String addrType,String mytag){
		 String[] strings = new String[]{id,addrType,mytag};
	     // Deletes all history for one user, address type and tag, whatever the region.
	     return mDBBase.delete("tb_history_address","user_id=? and dispatch_address_type=? and data1= ?",strings);
	}

	public void init(Context context){
		// Creates mDBBase only once; a second call with another Context does nothing.
		if (mDBBase == null)	
			mDBBase = new DBBase(context);
	}

	public void close() {
		// mDBBase stays assigned after close, so a later init(Context) does not create a new one.
		if (mDBBase != null)
			mDBBase.close();
	}


	/**
	 * Maps one row of the 15-column Record SELECT to camelCase keys, for example fromoperid to
	 * fromoperId. Column order is fixed by that SELECT.
	 */
	private ContentValues cursor2CV(Cursor c) {
		// 内容为空的聊天消息不返回
		String content = c.getString(8);
		String msgType = c.getString(6);
		// Chat messages with null or empty content are dropped here; other message types are kept
		// even when their content is empty.
		if (TextUtils.isEmpty(content) && "chatMessage".equals(msgType)){
			return null;
		}
		ContentValues cv = new ContentValues();
		cv.put("rid", c.getInt(0));
		cv.put("messageId", c.getString(1));
		cv.put("fromoperId", c.getString(2));
		cv.put("tooperId", c.getString(3));
		cv.put("status", c.getString(4));
		cv.put("appType", c.getString(5));
		cv.put("messageType", msgType);
		cv.put("dateTime", c.getString(7));
		cv.put("content", content);
		cv.put("chatType", c.getString(9));
		cv.put("sendStatus", c.getString(10));
		cv.put("nickName", c.getString(11));
		cv.put("amount", c.getString(12));
		cv.put("from_to", c.getString(13));
		cv.put("owner", c.getString(14));
		return cv;
	}
	
	/**
	 * Returns null when there is no latest record, so getIndexJsonData leaves that category's key
	 * out entirely. Otherwise it gives num, type, msg and time taken from the record.
	 */
	private JSONObject putCommonValue(int unReadCount,ContentValues cv) throws JSONException{

		if(cv==null)
			return null;
		
		JSONObject jo = new JSONObject();
		jo.put("num", unReadCount);
		
		jo.put("type", cv.get("messageType"));
		jo.put("msg", cv.get("content"));
		jo.put("time",cv.get("dateTime"));
		return jo;
	}

	public JSONObject getIndexJsonData(String tooperid) throws JSONException{
		JSONObject jsonObj = new JSONObject();
		JSONObject messageJson = new JSONObject();
		// The envelope always reports status "200" and an empty errormsg; per-category objects go
		// under "result".
		jsonObj.put("status", "200");
		jsonObj.put("errormsg", "");

		// The counts and the matching latest records must use the same type groups: system
		// messages combine three types and trade combines two.
		int sysmsg = getRecordCountByType(tooperid, "smrzMessage", "freeServiceMessage",	"complaintScoreMessage");
		int vipmsg = getRecordCountByType(tooperid, "vipDriverMessage");
		int sourcemsg = getRecordCountByType(tooperid, "schedulingManagementMessage");
		int feedback = getRecordCountByType(tooperid, "feedbackMessage");
		int trademsg = getRecordCountByType(tooperid, "tradeMessage","discountMessage");
		int gdrecom = getRecordCountByType(tooperid, "goodsMessage");
		int fox = getRecordCountByType(tooperid, "attentionMessage");
		int broadcast = getRecordCountByType(tooperid, "broadcastMessage");
		int wallet = getRecordCountByType(tooperid, "walletMessage");
		int friendrecommnd = getRecordCountByType(tooperid, "friendsRecommendMessage");

		ContentValues sysMsg = getRecordByLast(tooperid, "smrzMessage", "freeServiceMessage","complaintScoreMessage");
		ContentValues vipMsg = getRecordByLast(tooperid, "vipDriverMessage");
		ContentValues sourceMsg = getRecordByLast(tooperid,	"schedulingManagementMessage");
		// getRecordByLast for feedbackMessage also matches messages sent by tooperid to '10000',
		// while the feedback count above only counts unread messages received.
		ContentValues feedMsg = getRecordByLast(tooperid, "feedbackMessage");
		ContentValues tradeMsg = getRecordByLast(tooperid, "tradeMessage","discountMessage");
		ContentValues goodsMsg = getRecordByLast(tooperid, "goodsMessage");
		ContentValues foxMsg = getRecordByLast(tooperid, "attentionMessage");
		ContentValues broadcastMsg = getRecordByLast(tooperid, "broadcastMessage");
		ContentValues walletMsg = getRecordByLast(tooperid, "walletMessage");
		ContentValues recommMsg = getRecordByLast(tooperid, "friendsRecommendMessage");

		JSONObject sysmsgObj = putCommonValue(sysmsg,sysMsg);
		if(sysmsgObj!=null)
			messageJson.put("sysmsg", sysmsgObj);
		
		JSONObject vipmsjObj = putCommonValue(vipmsg,vipMsg);
		if(vipmsjObj!=null)
			messageJson.put("vipmsg", vipmsjObj);
		
		JSONObject goodsourceMsg = putCommonValue(sourcemsg,sourceMsg);
		if(goodsourceMsg!=null)
			messageJson.put("goodsourcemsg", goodsourceMsg);
		
		JSONObject feedbackObj = putCommonValue(feedback,feedMsg);
		if(feedbackObj!=null){
			// Feedback entries also carry from_to and messageid from the latest feedback record.
			feedbackObj.put("from_to", feedMsg.get("from_to"));
			feedbackObj.put("messageid",feedMsg.get("messageId"));
			messageJson.put("feedbackmsg", feedbackObj);
		}
		
		
		JSONObject trademsgObj = putCommonValue(trademsg,tradeMsg);
		if(trademsgObj!=null)
			messageJson.put("trademsg", trademsgObj);
		
		JSONObject gdrecomObj = putCommonValue(gdrecom,goodsMsg);
		if(gdrecomObj!=null)
			messageJson.put("gdrecom", gdrecomObj);
		
		JSONObject broadcastObj = putCommonValue(broadcast,broadcastMsg);
		if(broadcastObj!=null)
			messageJson.put("broadcast", broadcastObj);
		
		JSONObject walletObj = putCommonValue(wallet,walletMsg);
		if(walletObj!=null){
			// Wallet entries add the amount column of the latest wallet message.
			walletObj.put("amount",walletMsg.get("amount"));
			messageJson.put("wallet", walletObj);
		}
		
		JSONObject friendRecommObj = putCommonValue(friendrecommnd,recommMsg);
		if(friendRecommObj!=null){
			// For friend recommendations msg is replaced by a fixed text instead of the record's
			// content.
			friendRecommObj.put("msg", "新的好友推荐");
			messageJson.put("friendrecomm", friendRecommObj);
		}

		JSONObject foxObj = putCommonValue(fox,foxMsg);
		if(foxObj!=null){
			String foxContent = foxMsg.getAsString("content");
			String [] foxC_sp = null;
			// Picks a display name from the content. "a-b-c" splits into three parts and gives
			// "b". "abc-" splits into just ["abc"], because split drops trailing empty strings, so
			// the text before the first "-" is used, giving "abc". Content without "-" is used
			// whole.
			if(foxContent.contains("-")){
				foxC_sp = foxContent.split("-");
				if(foxC_sp.length<2){
					if(foxContent.contains("-")){
						foxContent = foxContent.substring(0,foxContent.indexOf("-"));
					}
				}else{
					foxContent = foxC_sp[1];
				}
			}
			foxObj.put("msg", "会员"+foxContent+"关注了你");
			messageJson.put("fox", foxObj);
		}
		
		jsonObj.put("result", messageJson);
		return jsonObj;
	}
	
	public boolean changeRecordToSeeByFriend(String fromoperid,String tooperid){
		ContentValues cv = new ContentValues();
		ContentValues cv1 = new ContentValues();
		// Both updates share these four bind values: the first compares chattype with != and the
		// second with =.
		String[] whereVal = { fromoperid, tooperid, "chatMessage", "voice" };
		cv.put("status", "1");
		cv1.put("status", "2");

		// Non-voice chats from fromoperid to tooperid become read (status '1').
		boolean flag1 = mDBBase.update("Record", cv, "fromoperid=? AND tooperid=? AND messagetype=? AND chattype!=?", whereVal);
		// Voice chats become status '2', but only those still unread; rows already at '1' or '2'
		// are left alone.
		boolean flag2 = mDBBase.update("Record", cv1, "fromoperid=? AND tooperid=? AND messagetype=? AND chattype=? AND status='0'", whereVal);

		// True if either update reports success.
		return (flag1 || flag2);
	}

	public boolean changeChatSendStatus(String rid,String sendStatus){
		ContentValues cv = new ContentValues();
		cv.put("sendstatus", sendStatus);
		String [] whereVal = {rid};
		return mDBBase.update("Record", cv, "rid=?", whereVal);
	}
	
	/**
	 * 通过类型改变record的消息状态
	 * @param tooperid
	 * @param messageType
	 */
	public void changeRecordToSeeByType(String tooperid,String ...messageType){
		// With no types nothing is updated, unlike removeMessageByType, which then affects every
		// type.
		if(messageType==null||messageType.length<=0){
			return;
		}
		ContentValues cv = new ContentValues();
		cv.put("status","1");
		String where = "tooperid=?";
		List<String> args = new ArrayList<String>();
		args.add(tooperid);
		where += " AND messagetype IN(" + buildPlaceholders(messageType.length) + ")";
		for (int i = 0; i < messageType.length; i++) {
			args.add(messageType[i]);
		}
		mDBBase.update("Record", cv, where, args.toArray(new String[args.size()]));
	}
	
	/**
	 * 插入dot轨迹
	 * 
	 * @param record
	 * @return
	 */
	public boolean insertDotRecord(String record) {
		boolean result = false;
		// Empty or null records are rejected before any insert, and the method returns false.
		if (!TextUtils.isEmpty((record))) {
			ContentValues contentValues = new ContentValues();
			contentValues.put("record", (record));

			if (mDBBase.insert("DotRecord", contentValues) != -1) {
				result = true;
			}
		}
		return result;
	}
	
	/**
	 * 删除dot轨迹
	 * 
	 * @param id
	 * @return
	 */
	public boolean deleteDotRecord(int id) {
		// id is an int, so concatenating it gives a plain numeric condition with no bind args.
		return mDBBase.delete("DotRecord", "id=" + id, null);
	}
	
	/**
	 * 获取dot轨迹的数量
	 * 
	 */
	public int getDotRecordSize() {
		int count = 0;
		String sqlstring = "SELECT count(*) FROM DotRecord ";

		Cursor c = mDBBase.select(sqlstring, null);
		if (c.moveToNext()) {
			count = c.getInt(0);
		}

		c.close();
		return count;
	}
	
	/**
	 * 清楚dot轨迹
	 * 
	 * @return
	 */
	public boolean clearDotRecord() {
		// A null where clause removes every DotRecord row.
		return mDBBase.delete("DotRecord", null, null);
	}
	
	/**
	 * 获取dot轨迹
	 * 
	 * @param count
	 * @return
	 */
	public List<DotRecord> getDotRecord(int count, boolean isDesc) {
		List<DotRecord> list = new ArrayList<DotRecord>();
		// A count of zero or less returns an empty list without querying.
		if (count <= 0)
			return list;

		// isDesc picks newest-first or oldest-first by id; count caps the rows.
		String sqlstring = "SELECT id,record FROM DotRecord ORDER BY id "+(isDesc?"DESC":"ASC")+" LIMIT 0," + count;

		Cursor c = mDBBase.select(sqlstring, null);

		while (c.moveToNext()) {
			int id = c.getInt(0);
			String record = c.getString(1);
			list.add(new DotRecord(id, record));
		}

		c.close();
		return list;
	}
	
	public boolean updateTradeModel(ContentValues cv,String pgid){
		String[] whereVal = { pgid };
		return mDBBase.update("PublishModel", cv, "pgid=?", whereVal);
	}

	/**
	 * 加载最近的交易信息模板
	 * @param operatorId 当前登陆者
	 * @return
	 */
	public List<ContentValues> getTradeModels(String operatorId) {
		 // Returns the ten most recent templates for the operator.
		 String sqlstring = "SELECT * FROM PublishModel WHERE tooperatorid=?"
				 +" ORDER BY time DESC LIMIT 0,10";
		 Cursor c = mDBBase.select(sqlstring, new String[] { operatorId });
		 List<ContentValues> list = new ArrayList<ContentValues>();
		 while(c.moveToNext()){
			 ContentValues cv = new ContentValues();
			 // SELECT * is read by position, so these indexes depend on the PublishModel column
			 // order. Column 0 is the integer pgid, turned into a string; columns 11 and 16 are
			 // not copied.
			 cv.put("telephonenumber", c.getString(19));
			 cv.put("partylinkmanid", c.getString(18));
			 cv.put("invisible", c.getString(17));
			 cv.put("fromprovince", c.getString(1));
			 cv.put("fromcity", c.getString(2));
			 cv.put("fromregion", c.getString(3));
			 cv.put("toprovince", c.getString(4));
			 cv.put("tocity", c.getString(5));
			 cv.put("toregion", c.getString(6));
			 cv.put("cartypeinfo", c.getString(7));
			 cv.put("mobilenumber", c.getString(10));
			 cv.put("description", c.getString(12));
			 cv.put("messagetype",c.getString(13));
			 cv.put("partyid", c.getString(14));
			 cv.put("carlengthmin", c.getString(8));
			 cv.put("carlengthmax", c.getString(9));
			 cv.put("pgid", "" + c.getInt(0));
			 cv.put("name", c.getString(15));
			 list.add(cv);
		 }
		 
		 c.close();
		 return list;
	 }
	
	public boolean deleteTradeModel(String pgid,String operatorId) {
		return mDBBase.delete("PublishModel", "pgid=? and tooperatorid=?",
				new String[] { pgid ,operatorId});
	}
	
	public boolean updateTradeModelTemp(ContentValues cv,String pdid,String operatorId){
		String[] whereVal = { pdid,operatorId };
		return mDBBase.update("PublishDraft", cv, "pdid=? AND tooperatorid=?", whereVal);
	}
	  
	public boolean saveTradeModel(ContentValues cv){
		return (mDBBase.insert("PublishModel", cv) != -1) ? true : false;
	}
	
	/**
	 * 保存最新的交易信息
	 * @param cv
	 * @param operatorId
	 * @return
	 */
	public boolean saveTradeModelTemp(ContentValues cv,String operatorId){
		boolean result = true;
		// Forces pdid to 1 in the caller's cv, so each operator keeps exactly one draft row that
		// is overwritten on later saves.
		cv.put("pdid", 1);
		
		String sqlstring = "SELECT COUNT(*) FROM PublishDraft WHERE pdid= '1' AND tooperatorid=?";

		Cursor cursor = mDBBase.select(sqlstring, new String[] { operatorId });
		int count = 0;
		if (cursor.moveToNext()) {
			count = cursor.getInt(0);
		}

		cursor.close();
		
		// Updates the existing draft when one exists for this operator; otherwise it inserts a new
		// one.
		if(count>0)
			result = updateTradeModelTemp(cv, "1",operatorId);
		else 	
			result = (mDBBase.insert("PublishDraft", cv) != -1) ? true : false;
		
		return result;
	}
	/**
	 * 保存常用线路
	 * @param contentValues
	 */
	public boolean saveLine(ContentValues contentValues) {
		// Reads the party id from the "partyId" key; the Line table column it is matched against
		// is named partid.
		int count = getLineCount(contentValues.getAsString("partyId"), contentValues.getAsString("fromprovince"),
				contentValues.getAsString("fromcity"), contentValues.getAsString("toprovince"), contentValues.getAsString("tocity"));
		// An existing line counts as success; a new one succeeds only when insert returns a
		// positive value.
		if (count <= 0) {
			if (mDBBase.insert("Line", contentValues) > 0)
				return true;
			else
				return false;
		} else
			return true;
	}

	/**
	 * 根据粒度判定常用线路的条数
	 * 
	 * @param partyid
	 * @param fromprovince
	 * @param fromcity
	 * @param toprovince
	 * @param tocity
	 * @return
	 */
	public int getLineCount(String partyid, String fromprovince,
			String fromcity, String toprovince, String tocity) {
		int count = 0;
		String sqlstring = "SELECT COUNT(*) FROM " + "Line" + " WHERE partid=?"
				+ " AND fromprovince=?"
				+ " AND fromcity=?" + " AND toprovince=?"
				+ " AND tocity=?";

		Cursor c = mDBBase.select(sqlstring, new String[] { partyid, fromprovince, fromcity, toprovince, tocity });

		if (c.moveToNext()) {
			count = c.getInt(0);
		}

		c.close();
		return count;
	}

	/**
	 * 获取最常用线路的数目
	 * 
	 * @param partyid
	 * @return
	 */
	public int getLineCount(String partyid) {
		int count = 0;
		String sqlstring = "SELECT COUNT(*) FROM Line WHERE partid=?";

		Cursor c = mDBBase.select(sqlstring, new String[] { partyid });

		if (c.moveToNext()) {
			count = c.getInt(0);
		}

		c.close();
		return count;
	}

	/**
	 * 获取前currentPage到currentPage+pageSize间的最常用线路
	 * 
	 * @param partyid
	 * @param currentPage
	 * @param pageSize
	 * @return
	 */
	public List<ContentValues> getLineList(String partyid, String currentPage,
			String pageSize) {
		List<ContentValues> oftenLineList = new ArrayList<ContentValues>();

		// The offset and size are bound as strings to LIMIT ?,?, so currentPage is a row offset,
		// not a page number. The date column is selected and used for ordering but not copied into
		// the result.
		String sqlstring = "SELECT oid,partid,fromprovince,fromcity,toprovince,tocity,date FROM "
				+ "Line"
				+ " WHERE partid=?"
				+ " ORDER BY date DESC" + " LIMIT ?,?";

		Cursor c = mDBBase.select(sqlstring, new String[] { partyid, currentPage, pageSize });

		while (c.moveToNext()) {
			ContentValues ol = new ContentValues();
			ol.put("oid", c.getString(0));
			ol.put("partyId", c.getString(1));
			ol.put("fromprovince", c.getString(2));
			ol.put("fromcity", c.getString(3));
			ol.put("toprovince", c.getString(4));
			ol.put("tocity", c.getString(5));

			oftenLineList.add(ol);
		}
		c.close();
		return oftenLineList;
	}

	/**
	 * 保存最新的货物类型信息
	 */
	public boolean saveGoodsType(String str, String operatorId, String datetime) {
		ContentValues cv = new ContentValues();
		cv.put("goodstype", str);
		cv.put("tooperatorid", operatorId);
		cv.put("datetime", datetime);
		// Upsert keyed by type text and operator: a repeat only refreshes datetime, which keeps it
		// near the top of getGoodsTypeList.
		if (!isMessageExist(str, operatorId, "goodstype"))
			return mDBBase.insert("GoodsTypeTable", cv) > 0;
		else {
			return mDBBase.update("GoodsTypeTable", cv, "goodstype=? AND tooperatorid=?",
					new String[] { str, operatorId });
		}
	}

	/**
	 * 加载货物类型传
	 * @param tooperatorid
	 * @return
	 */
	public List<String> getGoodsTypeList(String tooperatorid) {
		List<String> goodsTypeList = new ArrayList<String>();
		// Returns at most 12 entries, most recent first by datetime.
		String sqlstring = "SELECT goodstype FROM GoodsTypeTable WHERE tooperatorid=?"
				+ " ORDER BY datetime DESC LIMIT 0,12";
		Cursor c = mDBBase.select(sqlstring, new String[] { tooperatorid });

		while (c.moveToNext()) {
			String strArray = c.getString(0);
			goodsTypeList.add(strArray);
		}

		c.close();
		return goodsTypeList;
	}

	private boolean isMessageExist(String str, String operatorid, String type) {
		int count = 0;
		boolean result = false;
		String sqlstring = "";
		// type selects the table and key columns. "partyurl" matches headerurl and partyid instead
		// of tooperatorid. Any other type returns false without a query.
		if (type.equals("commontips"))
			sqlstring = "SELECT COUNT(*) FROM CommonTipsTable WHERE commontips= ? AND tooperatorid=?";
		else if (type.equals("goodstype"))
			sqlstring = "SELECT COUNT(*) FROM GoodsTypeTable WHERE goodstype= ? AND tooperatorid=?";
		else if (type.equals("cartype"))
			sqlstring = "SELECT COUNT(*) FROM CarTypeTable WHERE cartype= ? AND tooperatorid=?";
		else if (type.equals("partyurl"))
			sqlstring = "SELECT COUNT(*) FROM PartyURL WHERE headerurl= ? AND partyid=?";
		else
			return result;

		Cursor c = mDBBase.select(sqlstring, new String[] { str, operatorid });
		if (c.moveToNext()) {
			count = c.getInt(0);
		}
		c.close();

		if (count > 0)
			result = true;

		return result;
	}
	
	/**
	 * 保存最新的货常用短语信息
	 */
	public boolean saveCommonTips(String str, String operatorId,	String time) {
		ContentValues cv = new ContentValues();
		cv.put("commontips", str);
		cv.put("tooperatorid", operatorId);
		cv.put("datetime", time);
		// Same upsert pattern as saveGoodsType, on CommonTipsTable.
		if (!isMessageExist(str, operatorId, "commontips"))
			return mDBBase.insert("CommonTipsTable", cv) > 0;
		else 
			return  mDBBase.update("CommonTipsTable", cv, "commontips=? AND tooperatorid=?",
					new String[] { str, operatorId });
		
	}

	/**
	 * 加载货物常用短语
	 * 
	 * @param tooperatorid
	 * @return
	 */
	public List<String> getCommonTipsList(String tooperatorid) {
		List<String> commonTipslist = new ArrayList<String>();
		String sqlstring = "SELECT commontips FROM CommonTipsTable WHERE tooperatorid=?"
				+ " ORDER BY datetime DESC  LIMIT 0,12";
		Cursor c = mDBBase.select(sqlstring, new String[] { tooperatorid });

		while (c.moveToNext()) {
			String strArray = c.getString(0);
			commonTipslist.add(strArray);
		}

		c.close();
		return commonTipslist;
	}
	
	/**
	 * 保存手机和电话
	 * @param homeNum
	 * @param phoneNum
	 * @param operId
	 * @return
	 */
	public boolean savePublishNumber(String homeNum,String phoneNum,String operId){
		ContentValues cv = new ContentValues();
		cv.put("operatorid", operId);
		cv.put("mobilenumber", phoneNum);
		cv.put("homenumber", homeNum);
		// Always inserts a new row; getPublishNumber reads the one with the highest ppid.
		return (mDBBase.insert("PUBLISHNUMBER", cv) > 0);
	}
	
	/**
	 * 获取手机和电话
	 *@param operatorid
	 * @return
	 */
	public ContentValues getPublishNumber(String operatorid){
		// Returns an empty ContentValues, never null, when the operator has no saved numbers.
		ContentValues pn = new ContentValues();
		Cursor c = mDBBase.select("SELECT mobilenumber,homenumber FROM PUBLISHNUMBER WHERE operatorid=?" +" ORDER BY ppid DESC ", new String[] { operatorid });
		if(c.moveToNext()){
			pn.put("phoneNumber", c.getString(0));
			pn.put("homeNumber", c.getString(1));
		}
		
		c.close();
		return pn;
	}

	/**
	 * 保存上传失败的地址
	 * 
	 * @param partyId
	 * @param time
	 * @param mode
	 * @param address
	 * @param longitude
	 * @param latitude
	 * @return
	 */
	public boolean saveUploadFaildLocation(String partyId, String time, String mode,
			String address, String longitude, String latitude) {
		boolean result = true;
		// A location is skipped as already stored when partyid and time both match; a skipped
		// duplicate still returns true.
		String sqlstring = "SELECT COUNT(*) FROM UPLOADFAILDLOCATION WHERE partyid= ? AND time=?";

		int count = 0;
		Cursor c = mDBBase.select(sqlstring, new String[] { partyId, time });
		if (c.moveToNext())
			count = c.getInt(0);
		c.close();
		
		if (count <= 0) {
			ContentValues cv = new ContentValues();
			cv.put("partyid", partyId);
			cv.put("time", time);
			cv.put("mode", mode);
			cv.put("address", address);
			cv.put("longitude", longitude);
			cv.put("latitude", latitude);

			if(mDBBase.insert("UPLOADFAILDLOCATION", cv) <= 0)
				result = false;
		}

		return result;
	}

	/**
	 * 获取上传失败的地址
	 */
	public List<ContentValues> getUploadFaildLocation(String partyId, int count) {
		List<ContentValues> locationList = new ArrayList<ContentValues>();
		String sqlstring = "SELECT * FROM UPLOADFAILDLOCATION WHERE partyid=?"
				+ " ORDER BY id DESC LIMIT 0," + (count < 1 ? 20 : count);
		Cursor c = mDBBase.select(sqlstring, new String[] { partyId });

		while (c.moveToNext()) {
			ContentValues ol = new ContentValues();
			ol.put("id", c.getInt(c.getColumnIndex("id")));
			ol.put("partyId", c.getString(c.getColumnIndex("partyid")));
			ol.put("time", c.getString(c.getColumnIndex("time")));
			ol.put("mode", c.getString(c.getColumnIndex("mode")));
			ol.put("address", c.getString(c.getColumnIndex("address")));
			ol.put("longitude", c.getString(c.getColumnIndex("longitude")));
			ol.put("latitude", c.getString(c.getColumnIndex("latitude")));

			locationList.add(ol);
		}
		c.close();
		return locationList;
	}
	
	public boolean deleteUploadFaildLocation(String partId,String id){
		// Deletes every row of the party whose id compares as greater than or equal to the given
		// id.
		return mDBBase.delete("UPLOADFAILDLOCATION", "partyid=? and id>=?",
				new String[] { partId,id });
	}
	
	/**
	 * 开启事务处理
	 */
	public void beginTransaction(){
		// Pass straight to mDBBase: begin first, mark success once the work is done, then end.
		mDBBase.beginTransaction();
	}
	
	/**
	 * 开启成功，提交事务
	 */
	public void setTransactionSuccessful(){
		mDBBase.setTransactionSuccessful();
	}
	
	/**
	 * 关闭事务
	 */
	public void endTransaction(){
		mDBBase.endTransaction();
	}

	/**
	 * Holds the singleton; its static field is created when getInstance first touches this class.
	 */
	static class Instance {
		static DBHelper sHelper = new DBHelper();
	}
	
}
