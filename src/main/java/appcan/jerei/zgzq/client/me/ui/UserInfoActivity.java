/*
 * Shows the logged-in user's profile (avatar, account, nickname, real name, sex) and lets the user
 * change the avatar and sex or open address and invitation web pages. onCreate binds the views,
 * creates the profile and upload presenters, and fills the fields from CommBiz's login member when
 * MyApplication.user is set. A new avatar goes from getPhonePhoto through the upload presenter to
 * uploadImageSuccess, which records its path in imgUrl, and the sex dialog updates sexid.
 * editUserSuccess copies imgUrl, both edit texts and sexid into the login member and closes the
 * screen.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlConstant;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.entity.CountEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.PersonVerifyEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;
import appcan.jerei.zgzq.client.me.entity.ScoreEntity;
import appcan.jerei.zgzq.client.me.entity.WXUserEntity;
import appcan.jerei.zgzq.client.me.presenter.MePresenter;
import appcan.jerei.zgzq.client.me.view.MeView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.VideoItemModel;
import com.melrevan.widget.CircleImageView;
import com.melrevan.widget.TemplateTitleBar;

import java.util.List;

@Deprecated
public class UserInfoActivity extends BaseActivity implements ImageUpLoadView, MeView {
	CircleImageView userHead;
	LinearLayout userHeadLayout;
	TextView account;
	
	TextView userSex;
	LinearLayout userSexLayout;
	TextView goodsAddress;
	ImageView xuanchuanCode;
	TemplateTitleBar bar;
	EditText nickName;
	EditText userName;
	UploadImagePresenter uploadImagePresenter;
	LinearLayout userNameLayout;
	MePresenter editPresenter;
	UserModel user;
	/**
	 * Sex code as stored on UserModel: 1 is shown as 男 and 0 as 女, and both onCreate and the sex
	 * dialog use this mapping.
	 */
	int sexid;
	/**
	 * Path of the current avatar: it starts as the user's headImg and is replaced by each
	 * successful upload.
	 */
	String imgUrl = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);
		MyApplication.activityList.add(this);
		// Views must be injected before any of them is touched below, or the setText calls would
		// hit null fields.
		ButterKnife.inject(this);

		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		builder.detectFileUriExposure();
		editPresenter=new MePresenter(this);
		uploadImagePresenter = new UploadImagePresenter(this);
		// With no logged-in user the fields keep their layout defaults, sexid stays 0 and imgUrl
		// stays empty.
		if (MyApplication.user!=null) {
			user=CommBiz.instance().loginMember();
			nickName.setText(user.getNickName());
			account.setText(user.getUsern());
			userName.setText(user.getRealName());
			imgUrl=user.getHeadImg();
			sexid=user.getSex();
			// A null or empty head image loads the shared default avatar URL instead. In both
			// cases the local headmoren drawable is shown if loading fails.
			if (user.getHeadImg()!=null&&!user.getHeadImg().equals("")){
				Glide.with(this).load(user.getHeadImg()).error(R.drawable.headmoren).into(userHead);
			}else {
				Glide.with(this).load(UrlConstant.HEADMOREN_URL).error(R.drawable.headmoren).into(userHead);
			}
			userSex.setText(user.getSex()==0?"女":"男");
		}
		bar.setMoreTextContextAction("保存",new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
	}

	public void setOnClick(View view) {
		switch (view.getId()) {
		case R.id.userHeadLayout:
			addPictrues(false, null);
			break;
		case R.id.userSexLayout:
			AlertDialog.Builder builder=new AlertDialog.Builder(UserInfoActivity.this);
			final String[] eds={"男","女"};
			builder.setItems(eds, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				   userSex.setText(eds[which]);
				   // The list order is 男, 女, so index 0 maps to sexid 1 and index 1 to sexid 0.
				   // For example, picking 女 sets the label to 女 and sexid to 0, which onCreate
				   // would also display as 女.
				   if (which==0){
				   	sexid=1;
				   }else {
					   sexid=0;
				   }
				}
			});
			builder.show();
			break;
		case R.id.goodsAddress:
			// Both web entries start WebActivity202010 with only a url extra; the address and
			// invitation pages differ only in the UrlH5 constant passed.
			Intent i=new Intent(UserInfoActivity.this, WebActivity202010.class);
			i.putExtra("url", UrlH5.H5user_address);
			startActivity(i);
			break;
		case R.id.xuanchuanCode:
			Intent intent=new Intent(UserInfoActivity.this, WebActivity202010.class);
			intent.putExtra("url", UrlH5.H5invite);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	public void uploadImageSuccess(Bitmap bitmap, View view, AttachmentModel imageId) {

		// Keeps realPath in imgUrl, so editUserSuccess later writes that path, not the bitmap,
		// into the user model.
		Glide.with(UserInfoActivity.this).load(imageId.getRealPath()).into(userHead);
		imgUrl=imageId.getRealPath();

	}

	@Override
	public void uploadImageFail(View view, String reason) {
		showMessage(reason);
	}
	@Override
	public void getPhonePhoto(Bitmap photo) {
		// Starts uploading a photo handed to this view; the outcome comes back through
		// uploadImageSuccess or uploadImageFail.
		uploadImagePresenter.uploadImage(photo, null);
	}

	@Override
	public void finish() {
		// Every finish, including the one after a save, reports RESULT_OK to the caller whether or
		// not anything changed.
		setResult(RESULT_OK);
		super.finish();
	}
	@Override
	public void editUserSuccess() {
		showMessage("修改成功");
		// Changes are written only into the member object returned by loginMember; if that is
		// null, the screen still closes.
		UserModel model=CommBiz.instance().loginMember();
		if (model!=null){
			model.setHeadImg(imgUrl);
			model.setNickName(nickName.getText().toString());
			model.setRealName(userName.getText().toString());
			model.setSex(sexid);
		}
		finish();

	}

	@Override
	public void getMemberRows(List<PhoneRow> result) {

	}

	@Override
	public void getIsbindznt(String isbindznt) {

	}

	@Override
	public void getMyScore(ScoreEntity entity) {

	}

	@Override
	public void getWXUser(WXUserEntity entity) {

	}

	@Override
	public void getOrderCount(List<CountEntity> entity) {

	}

	@Override
	public void getVerify(PersonVerifyEntity entity) {

	}

	@Override
	public void getMsgType(List<MsgTypeEntity> entity) {

	}
	@Override
	public void uploadVideoSuccess(VideoItemModel response) {

	}
	@Override
	public void uploadVideoFail(String reason) {

	}
	@Override
	public void uploadCircleImageSuccess(Bitmap bitmap, View view, AttachmentModel imageId) {

	}
	//视频上传成功后的回调
	@Override
	public void uploadCircleVideoSuccess(VideoItemModel videoUrl) {

	}
}
