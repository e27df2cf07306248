/*
 * Shows the user's message list. The constructor points the inherited list at the message-list
 * path, responseHanle turns the "data.list" part of each reply into MsgEntity items, and getView
 * draws one row per item. Each row's detail button reads routing keys from the message's extras
 * JSON and opens the matching web or task screen, after first telling the readItem listener set by
 * setType which position was clicked. setLinktype filters the list by link type and reloads it,
 * and margin with expireMonth blocks financial messages older than 30 days.
 */
package appcan.jerei.zgzq.client.me.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.home.ui.ui.TaskCenterActivity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.entity.MsgEntity;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.me.ui.WebLinkActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.tools.JRDataResult;
import com.zaltemex.tools.JSONUtil;
import com.ixsaro.base.BaseListViewNewGet;
import com.ixsaro.model.DateUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MyMsgListView extends BaseListViewNewGet<MsgEntity> {

	/**
	 * Receives the position of a row whose detail button was clicked; it is called without a null
	 * check, so setType must be called before any click.
	 */
	readItem itemListener;
	
	/**
	 * Despite its name, it only stores the click listener.
	 */
	public void setType(readItem itemListener) {
		this.itemListener = itemListener;
	}

	public MyMsgListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUrl("ZHZQ-FRONT-BASE/wcm/commonMessageApp/listMessage");
		this.uiSearchView.setVisibility(View.GONE);
	}

	@Override
	protected View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A new row is inflated and its ViewHolder stored as the tag, while a recycled row reuses
		// its tag. Every field below must therefore be set on both paths, or values from the
		// previous item would stay visible.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.my_msg_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final MsgEntity msgEntity = getItem(position);

		holder.msgtitle.setText(msgEntity.getTitle());
		String DEFAULT = "尊敬的客户,您好！您保修的设备已派单至示例服务站,服务站电话:000-0000-0000。请关注您的工单处理进度";
		// Null or empty content shows a fixed default notice text instead.
		holder.msgContent.setText(TextUtils.isEmpty(msgEntity.getContent())? DEFAULT : msgEntity.getContent());		
		holder.date.setText(msgEntity.getDate());

		// The picture appears only when the message has a non-empty image address; otherwise it is
		// hidden so a recycled row does not keep the previous item's picture.
		if(msgEntity.getImg() != null && !msgEntity.getImg().equals("")){ 
			
			holder.img.setVisibility(View.VISIBLE);
			initView(holder.img);
			Glide.with(context).load(msgEntity.getImg()).into(holder.img);
			
		}else{
			holder.img.setVisibility(View.GONE);
		}
		

		// Types 3, 4 and 2 get their own icons; every other value, including 1, 5 and 6, falls to
		// the plain message icon.
		if (msgEntity.getType() == 3) {

			holder.msgicon.setImageResource(R.drawable.serv);

		} else if (msgEntity.getType() == 4) {

			holder.msgicon.setImageResource(R.drawable.order);

		} else if (msgEntity.getType() == 1) {

			holder.msgicon.setImageResource(R.drawable.msg);

		} else if (msgEntity.getType() == 2) {

			holder.msgicon.setImageResource(R.drawable.cuxiao);

		} else if (msgEntity.getType() == 5||msgEntity.getType() == 6) {

			holder.msgicon.setImageResource(R.drawable.msg);
			

		}else if (msgEntity.getType() == 5) {

			holder.msgicon.setImageResource(R.drawable.msg);

		} else {

			holder.msgicon.setImageResource(R.drawable.msg);

		}

		// The extras JSON holds the routing fields read once here and used by the click handler.
		// type picks the target screen, id is a URL or a record id depending on type, month and
		// vin feed the monthly report, and date drives the expiry check.
		JSONUtil json = new JSONUtil(msgEntity.getExtras());

		final String type = json.getObject(String.class, "type");
		final String id = json.getObject(String.class, "id");
		final String vin = json.getObject(String.class, "vin");
		final String month = json.getObject(String.class, "month");
		final String dateStr = json.getObject(String.class, "date");

		// The detail button appears unless the link type is null, empty, or the literal "无".
		if (msgEntity.getLinkType() != null && !msgEntity.getLinkType().equals("") && !msgEntity.getLinkType().equals("无")) {

			holder.detailBtn.setVisibility(View.VISIBLE);

		} else {

			holder.detailBtn.setVisibility(View.GONE);
		}

		// isRead 0 shows the unread marker; any other value hides it.
		if(msgEntity.getIsRead() == 0){
			
			holder.isread.setVisibility(View.VISIBLE);
		}else{
			
			holder.isread.setVisibility(View.GONE);
		}
		holder.detailBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// If the list has shrunk since this row was drawn, the click does nothing at all.
				if(getDataList().size() > position){
					itemListener.getItem(position);
				}
				else{
					return;
				}
				final String title = msgEntity.getTitle();
				final String now = DateUtil.getDate();
				boolean expired = false;
				// Only the first 10 characters of date are compared with DateUtil.getDate(),
				// parsed as yyyy-MM-dd; a blank or shorter date leaves expired false.
				if (StringUtils.isNotBlank(dateStr) && dateStr.length() >= 10) {
					expired = expireMonth(dateStr.substring(0, 10), now);
				}
				// The expiry block applies only to messages titled "金融消息"; messages with any other
				// title open whatever their age.
				if ("金融消息".equals(title) && expired) {
					Toast.makeText(context, "此链接已失效", Toast.LENGTH_SHORT).show();
					return;
				}
				// A missing type, or one that matches none of the branches below, leaves the
				// listener call as the click's only effect.
				if (type == null) {
					return;
				}
				if (type.equals("link")) {
					Intent intent = new Intent(context, WebLinkActivity.class);
					intent.putExtra("url", id);
					intent.putExtra("title", msgEntity.getTitle());
					context.startActivity(intent);
				} else if (type.equals("news")) {// 资讯
					Intent intent = new Intent(context, WebActivity2.class);
					intent.putExtra("url", UrlH5.H5build_zhidao_detail + msgEntity.getMsgId());
					context.startActivity(intent);
				} else if (type.equals("content")) {
					Intent intent = new Intent(context, WebActivity2.class);
					intent.putExtra("url", UrlH5.H5msg_huankuan_detail + msgEntity.getMsgId());
					context.startActivity(intent);
				} else if (type.equals("serveform")) {

					Intent intent = new Intent(context, WebActivity2.class);
					// serveform and serveformdms open the same service-order page and differ only
					// in the appended type parameter, 2 versus 1.
					intent.putExtra("url", UrlH5.H5service_order_detail + id + "&type=2");
					context.startActivity(intent);

				} else if (type.equals("serveformdms")) {

					Intent intent = new Intent(context, WebActivity2.class);
					intent.putExtra("url", UrlH5.H5service_order_detail + id + "&type=1");
					context.startActivity(intent);

				} else if (type.equals("masterdetail")) {

					Intent intent = new Intent(context, WebActivity202010.class);
					intent.putExtra("url", UrlH5.H5topicId + id);
					context.startActivity(intent);
				} else if (type.equals("mothReport")) {

					Intent intent = new Intent(context, WebActivity2.class);
					intent.putExtra("url", UrlH5.H5monthReportDetail + month + "&vin=" +vin);
					context.startActivity(intent);

				} else if (type.equals("inlink")) {

					Intent intent = new Intent(context, WebActivity2.class);
					intent.putExtra("url", id);
					context.startActivity(intent);

				}else if (type.equals("maintain")) {
					//保养详情页面

					Intent intent = new Intent(context, WebActivity202010.class);
					intent.putExtra("url", id);
					context.startActivity(intent);

				}else if (type.equals("evaluate")) {
					//评价详情页面

					Intent intent = new Intent(context, WebActivity202010.class);
					intent.putExtra("url", id);
					context.startActivity(intent);

				}else if (type.equals("bid")) {

					Intent intent = new Intent(context, WebActivity202010.class);
					intent.putExtra("url", id);
					context.startActivity(intent);

				}else if (type.equals("pushScore")) {
					//积分详情页面

					if(id != null && !id.equals("")){
						
						Intent intent = new Intent(context, WebLinkActivity.class);
						intent.putExtra("url", id);
						intent.putExtra("title", msgEntity.getTitle());
						context.startActivity(intent);

					}else{
						UserModel user = MyApplication.user;
						Intent intent = new Intent(context, TaskCenterActivity.class);
						intent.putExtra("user", user);
						context.startActivity(intent);
					}
					

				}
			}
		});

		return convertView;
	}

	/**
	 * Sets the picture to full width and fixes its height at 45% of the screen width, for example
	 * 486 px on a 1080 px screen; the int cast drops any fraction.
	 */
	public void initView(ImageView img){
		//获取屏幕的宽度   
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();  
		wm.getDefaultDisplay().getMetrics(outMetrics);  
		int width=outMetrics.widthPixels;  

		ViewGroup.LayoutParams lp;
		lp = img.getLayoutParams();
		lp.width = ViewGroup.LayoutParams.FILL_PARENT;
		int maxHeight = (int) ((double)width*0.45);
		lp.height = maxHeight;
		img.setLayoutParams(lp);
		img.setMaxHeight(maxHeight);
	}
	
	@Override
	protected JRDataResult responseHanle(JRDataResult dataResult, HttpUtils httpUtils2) {

		// With no HTTP helper the result is returned untouched; otherwise the "data.list" string
		// is parsed into MsgEntity objects and stored as the result object.
		if (httpUtils2 != null) {
			// 得到 list
			String listStr = httpUtils2.getObject(String.class, "data.list");
			JSONUtil jsUtils = new JSONUtil(listStr);

			List<MsgEntity> list_comanys = jsUtils.getList(MsgEntity.class, "");

			dataResult.setResultObject(list_comanys);
		}

		return dataResult;
	}

	static class ViewHolder {
		TextView date;
		TextView detailBtn;
		ImageView img;
		ImageView isread;
		TextView msgContent;
		ImageView msgicon;
		TextView msgtitle;
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
	private String linktype;
	public String getLinktype() {
		return linktype;
	}

	/**
	 * Adds the value as the "linkType" request parameter and starts a refresh, so the list reloads
	 * filtered by it.
	 */
	public void setLinktype(String _linktype) {
		linktype = _linktype;
		putParam("linkType", this.linktype);
        this.setRefreshing(true);
	}
	 /** 
			* 求两个时间之间的天数 
			* @param date1 
			* @param date2 
			* @return 
			*/  
	private static int margin(String date1, String date2) {
	        // Parsing with a ParsePosition returns null on failure instead of throwing, and it
	        // ignores any text after the date.
	        ParsePosition pp1 = new ParsePosition(0);  
	        ParsePosition pp2 = new ParsePosition(0);  
	        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");  
	        Date dt1 =  sdf.parse(date1,pp1);  
	        Date dt2 = sdf.parse(date2,pp2);  
	        // If either date fails to parse, the gap counts as 0 days, so expireMonth reports not
	        // expired.
	        if (dt1 == null || dt2 == null) {
	            return 0;
	        }
	        // Gives whole days from date1 to date2, truncated toward zero, and is negative when
	        // date2 is earlier.
	        return (int)((dt2.getTime() - dt1.getTime()) / (24 * 3600 * 1000));  
	    }
	
	 /**
	  * Returns true only when the end date is more than 30 days after the start. A 31-day gap
	  * expires, exactly 30 days does not, and unparseable input never does.
	  */
	 public static boolean expireMonth(String istartDate, String iendDate) {
		 int num = margin(istartDate, iendDate);
		 
		 int oneMonth = 30;
		 
		 if (num > oneMonth) {
			 return true;
		 }
		 
		 return false;
	 }
	 public interface readItem{
			 void getItem(int position);
	 }
}
