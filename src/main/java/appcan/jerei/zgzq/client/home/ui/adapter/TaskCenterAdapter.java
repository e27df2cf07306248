/*
 * Fills each row of the task-center list from a TaskMode and turns the row's action button into a
 * router. getView inflates or recycles a row and caches its views in a ViewHolder. It then writes
 * the title with progress, the score, icon, remark and completion state. Clicking the button on an
 * unfinished task matches the task's url field against fixed codes and paths and opens a native
 * screen, a dialog or a web page. Some paths first check MyApplication.getIsperfect() or ask MeBiz
 * for fleet data.
 */
package appcan.jerei.zgzq.client.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.ui.MachineHomeActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.BindCarTools;
import appcan.jerei.zgzq.client.home.ui.InfomationActivity;
import appcan.jerei.zgzq.client.home.ui.common.DialogManager;
import appcan.jerei.zgzq.client.home.ui.entity.TaskMode;
import appcan.jerei.zgzq.client.home.ui.ui.TaskCenterActivity;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.biz.MeBiz;
import appcan.jerei.zgzq.client.me.entity.FleetAnalysisEntity;
import appcan.jerei.zgzq.client.me.ui.RealNameAuthActivity;
import appcan.jerei.zgzq.client.me.ui.UserInfoNewActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRLogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class TaskCenterAdapter extends BaseAdapter {

	/**
	 * Public and read on every call, so callers may swap or edit it; changes appear after the
	 * adapter is notified.
	 */
	public List<TaskMode>	list		= null;
	private Context		  context;
	private int		  	  type;
	/**
	 * Sent as the "user" extra to the profile and check-in screens, and its member role decides
	 * access to the fleet web page.
	 */
	private UserModel user;

	public TaskCenterAdapter(Context context, List<TaskMode> list, int type,UserModel user) {
		this.context = context;
		this.list = list;
		this.type = type;
		this.user = user;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A row is reused whenever convertView is given. Every field below is rewritten on each bind,
	 * so text from a recycled row does not carry over.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.task_center_item, null);

			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// With a non-empty total the title gets a progress suffix: title "Share", used 2 and total
		// 5 give "Share(2/5)". A null or empty total shows the bare title.
		if (list.get(position).getNumTotal() != null && !list.get(position).getNumTotal().equals("")){
			holder.tv_name.setText(list.get(position).getTitle()+"("+list.get(position).getNumUsed()+"/"+list.get(position).getNumTotal()+")");
		} else {
			holder.tv_name.setText(list.get(position).getTitle());
		}
		// A score of 10 shows as "+10". Otherwise the text is set to empty, so a recycled row does
		// not keep the previous score.
		if (list.get(position).getScore() != null && !list.get(position).getScore().equals("")){
			holder.tv_branch.setText("+"+list.get(position).getScore());
		} else {
			holder.tv_branch.setText("");
		}
		JRLogUtils.d("getPic", "getPic :"+list.get(position).getPic());
		// The default task icon is used while loading, on a load error, and when the pic URL is
		// null or empty.
		if(list.get(position).getPic() != null && !list.get(position).getPic().equals(""))
			Glide.with(context).load(list.get(position).getPic()).placeholder(R.mipmap.icon_task_default).error(R.mipmap.icon_task_default).into(holder.iv_icon);
		else
			Glide.with(context).load(R.mipmap.icon_task_default).into(holder.iv_icon);
		holder.tv_count.setText(list.get(position).getRemark());
		// The divider is hidden only under the last row; with 4 tasks, position 3 hides it and
		// positions 0 to 2 show it.
		if (position == (list.size()-1)){
			holder.rl_xian.setVisibility(View.GONE);
		} else {
			holder.rl_xian.setVisibility(View.VISIBLE);
		}
		// An isFinsihed value of 1 gives the grey completed style; any other value gives the blue
		// call-to-action style.
		if (list.get(position).getIsFinsihed() == 1){
			holder.tv_button.setText("已完成");
			holder.tv_button.setTextColor(Color.parseColor("#9EA1A2"));
			holder.tv_button.setBackgroundResource(R.drawable.bg_task_hui);
		} else {
			holder.tv_button.setText("去完成");
			holder.tv_button.setTextColor(Color.parseColor("#003594"));
			holder.tv_button.setBackgroundResource(R.drawable.bg_task_go);
		}
		// A new listener is set on each bind and captures this position, so a recycled button acts
		// for the row it now shows. The list is read again at click time.
		holder.tv_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (list.get(position).getIsFinsihed() == 1){

				} else {
					// Short codes map to native screens and the remaining urls are treated as web
					// paths. The first matching branch wins.
					if(list.get(position).getUrl().equals("BC")){
						BindCarTools.openBindCarPage(context);
					} else if(list.get(position).getUrl().equals("SMRZ")){
						Intent intent = new Intent(context, RealNameAuthActivity.class);
						context.startActivity(intent);
					} else if(list.get(position).getUrl().equals("GRZL")){
						Intent intent = new Intent(context, UserInfoNewActivity.class);
						intent.putExtra("user", user);
						context.startActivity(intent);
					} else if(list.get(position).getUrl().equals("ZX")){
						Intent intent = new Intent(context, InfomationActivity.class);
						context.startActivity(intent);
					} else if(list.get(position).getUrl().equals("ZC")){
						Intent intent = new Intent(context, MachineHomeActivity.class);
						context.startActivity(intent);

					} else if(list.get(position).getUrl().equals("SMRZ")){
						Intent intent = new Intent(context, RealNameAuthActivity.class);
						context.startActivity(intent);
					} else if(list.get(position).getUrl().equals("QD")) {
						Intent intent = new Intent(context, TaskCenterActivity.class);
						intent.putExtra("qiandao","0");
						intent.putExtra("user", user);
						context.startActivity(intent);
					}else if(list.get(position).getUrl().equals("ZHZQ-API/interface/convoy/userTokenForH5")){

						// A getIsperfect value of 0 lets the flow continue. Values 1 and 2 show
						// the bind-car dialog with false and true, and any other value does
						// nothing.
						if(MyApplication.getIsperfect()==0) {
							// The web page url comes from the asynchronous fleet-analysis
							// response, not from the task. Failures are shown as a short toast.
							MeBiz.instance().getFleetAnalysis(new RequestCall<FleetAnalysisEntity.DataBean>() {
								@Override
								public void success(FleetAnalysisEntity.DataBean data) {
									if (data.isRegister()) {//已注册 直接进入
										Intent intent = new Intent(context, WebActivity202010.class);
										intent.putExtra("url", data.getUrl());
										context.startActivity(intent);
									} else {//未注册
										// Unregistered users get in only when their member role is
										// 1; everyone else sees the menu-access dialog.
										if (user.getMemberRole() == 1) {
											Intent intent = new Intent(context, WebActivity202010.class);
											intent.putExtra("url", data.getUrl());
											context.startActivity(intent);
										} else {
											DialogManager.showMenuAccessDialog(context, "车智行");
										}
									}
								}

								@Override
								public void failed(String message, int code) {
									Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
								}
							});
						}else if(MyApplication.getIsperfect()==1){
							DialogManager.showBindCarDialog(context,false);
						}else if(MyApplication.getIsperfect()==2){
							DialogManager.showBindCarDialog(context,true);
						}

					}else if(list.get(position).getUrl().equals("/appuse_new/znt/service_order_list.jsp")){

						if(MyApplication.getIsperfect()==0) {
							Intent intent = new Intent(context, WebActivity202010.class);
							intent.putExtra("url", list.get(position).getUrl());
							context.startActivity(intent);
						}else if(MyApplication.getIsperfect()==1){
							DialogManager.showBindCarDialog(context,false);
						}else if(MyApplication.getIsperfect()==2){
							DialogManager.showBindCarDialog(context,true);
						}

					}else if(TextUtils.equals("/appuse_new/driving_school/master_index.jsp", list.get(position).getUrl())){
						Intent intent = new Intent(context, WebActivity202010.class);
						CommBiz.instance().loginMember();
						intent.putExtra("url", list.get(position).getUrl());
						context.startActivity(intent);
					}else{
						Intent intent = new Intent(context, WebActivity202010.class);
						CommBiz.instance().loginMember();
						intent.putExtra("url", list.get(position).getUrl());
						intent.putExtra("showTitle", false);
						context.startActivity(intent);
					}
				}
			}
		});
		return convertView;
	}

	/**
	 * Holds one row's views; its constructor binds them through ButterKnife using
	 * TaskCenterAdapter$ViewHolder$$ViewInjector.
	 */
	static class ViewHolder {
		@InjectView(R.id.tv_name)
		TextView tv_name;
		@InjectView(R.id.tv_branch)
		TextView tv_branch;
		@InjectView(R.id.iv_icon)
		ImageView iv_icon;
		@InjectView(R.id.tv_count)
		TextView tv_count;
		@InjectView(R.id.tv_button)
		TextView tv_button;
		@InjectView(R.id.rl_xian)
		RelativeLayout rl_xian;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	/**
	 * Joins the stream's lines, read as UTF-8, with the line breaks dropped, so "a\nb" becomes
	 * "ab". It then closes both the reader and the stream.
	 */
	private String convertStreamToString(InputStream is) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is,
				StandardCharsets.UTF_8));
		StringBuilder sb = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line);
		}
		reader.close();
		is.close();
		return sb.toString();
	}

	/**
	 * Returns the default display's width in pixels.
	 */
	public  int getScreenWith(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		return display.getWidth();

	}

}
