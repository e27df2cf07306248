/*
 * Shows the logged-in user's profile and lets the user change the head image and sex and open web
 * pages for the address and the invite code. onCreate fills the views from the login record and
 * seeds imgUrl and sexid from it. Later edits change those two fields: the upload callbacks set
 * imgUrl, and the sex dialog sets sexid. When editUserSuccess is called, imgUrl, sexid and the
 * text of the two name boxes are copied into the application-wide user and the screen closes. Most
 * MeView and upload callbacks have empty bodies.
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.UrlConstant;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.adapter.UserRowGridAdapter;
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
import com.melrevan.widget.NoScrollGridView;
import com.melrevan.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑个人信息
 */
@Deprecated
public class UserInfo2Activity extends BaseActivity implements ImageUpLoadView, MeView {


    /**
     * Views assigned by the injector during onCreate; they are null before that call and after
     * reset.
     */
    CircleImageView userHead;
    LinearLayout userHeadLayout;
    TextView account;
    LinearLayout userNameLayout;
    EditText nickName;
    EditText userName;
    TextView userSex;
    LinearLayout userSexLayout;
    TextView goodsAddress;
    ImageView xuanchuanCode;


    /**
     * Uploads the photo passed to getPhonePhoto and reports the result back through
     * uploadImageSuccess or uploadImageFail.
     */
    UploadImagePresenter uploadImagePresenter;

    /**
     * Login record read once in onCreate and used only to fill the views; edits are written to
     * MyApplication.user instead.
     */
    UserModel user;


    TemplateTitleBar bar;
    RadioButton btn1;
    RadioButton btn2;
    RadioButton btn3;
    NoScrollGridView rowGridView;


    MePresenter editPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info2);
        // Registers this screen in the application's shared activity list.
        MyApplication.activityList.add(this);
        // Must follow setContentView so the injector can find the views, and must come before any
        // of the view fields below are used.
        ButterKnife.inject(this);


        // Replaces the process VM policy with the one built here.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        editPresenter = new MePresenter(this);


        uploadImagePresenter = new UploadImagePresenter(this);
        // If no one is logged in, the views keep their layout defaults, imgUrl stays "" and sexid
        // stays 0.
        user = CommBiz.instance().loginMember();
        if (user != null) {
            nickName.setText(user.getNickName());
            account.setText(user.getUsern());
            userName.setText(user.getRealName());
            // Seeding imgUrl with the current head image means editUserSuccess keeps that image
            // when no new photo was uploaded.
            imgUrl = user.getHeadImg();
            sexid = user.getSex();
            // A null or empty head image falls back to the default head URL. The drawable is used
            // if either load fails.
            if (user.getHeadImg() != null && !user.getHeadImg().equals("")) {

                Glide.with(this).load(user.getHeadImg()).error(R.drawable.headmoren).into(userHead);
            } else {
                Glide.with(this).load(UrlConstant.HEADMOREN_URL).error(R.drawable.headmoren).into(userHead);
            }
            // Sex 0 shows the second dialog label and any other value shows the first, matching
            // how the dialog sets sexid.
            userSex.setText(user.getSex() == 0 ? "女" : "男");
        }


        bar.setMoreTextContextAction("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // The first radio button starts out checked.
        btn1.setChecked(true);


        // The grid shows a fixed list of five rows with ids 1 to 5, built here rather than loaded.
        List<PhoneRow> rows = new ArrayList<>();
        PhoneRow p = new PhoneRow();
        p.setId(1);
        p.setName("科技");
        rows.add(p);
        PhoneRow p2 = new PhoneRow();
        p2.setId(2);
        p2.setName("爱旅游");
        rows.add(p2);
        PhoneRow p3 = new PhoneRow();
        p3.setId(3);
        p3.setName("游戏");
        rows.add(p3);

        PhoneRow p4 = new PhoneRow();
        p4.setId(4);
        p4.setName("运动达人");
        rows.add(p4);

        PhoneRow p5 = new PhoneRow();
        p5.setId(5);
        p5.setName("花妆");
        rows.add(p5);

        UserRowGridAdapter adapter = new UserRowGridAdapter(this, rows);
        rowGridView.setAdapter(adapter);

    }

    /**
     * 其他按钮的点击事件
     *
     * @param v 被点击的视图
     */
    public void setOnClick(View v) {

        // Dispatches on the id of the clicked view. Ids without a case, such as userNameLayout,
        // fall through and do nothing.
        switch (v.getId()) {

            case R.id.xuanchuanCode:
                // Both web entries open WebActivity202010 and pass the page through the "url"
                // extra.
                Intent codeIntent = new Intent(this, WebActivity202010.class);
                codeIntent.putExtra("url", UrlH5.H5invite);
                startActivity(codeIntent);
                break;
            case R.id.userHeadLayout:
                addPictrues(false, null);
                break;
            case R.id.goodsAddress:
                Intent intent = new Intent(this, WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5user_address);
                startActivity(intent);
                break;
            case R.id.userSexLayout:

                AlertDialog.Builder b = new AlertDialog.Builder(this);
                // Declared final so the anonymous dialog listener can read it.
                final String s[] = {"男", "女"};
                b.setItems(s, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the chosen item: 0 gives sexid 1 and 1 gives sexid
                        // 0. For example, picking the second item shows its label and stores 0.
                        userSex.setText(s[which]);
                        if (which == 0) {
                            sexid = 1;
                        } else {
                            sexid = 0;
                        }

                    }


                });

                b.show();
                break;
        }

    }


    @Override
    public void uploadImageSuccess(Bitmap bmp, View v, AttachmentModel model) {
        // Shows the uploaded image and records its server path, which editUserSuccess later saves
        // as the head image.
        Glide.with(this).load(model.getRealPath()).into(userHead);
        imgUrl = model.getRealPath();

    }


    @Override
    public void uploadImageFail(View v, String message) {
        showMessage(message);
    }

    @Override
    public void getPhonePhoto(Bitmap bmp) {
        // Passes the photo on with a null view, so the upload result callbacks receive that null.
        uploadImagePresenter.uploadImage(bmp, null);
    }


    @Override
    public void finish() {
        // RESULT_OK is returned on every exit including back, so callers cannot use the result
        // code to tell whether anything was saved.
        setResult(RESULT_OK);
        super.finish();
    }


    @Override
    public void getMemberRows(List<PhoneRow> phoneRows) {

    }


    /**
     * Sex code saved by editUserSuccess; it starts from the login record and is changed by the sex
     * dialog.
     */
    int sexid;
    String imgUrl = "";

    /**
     * Copies the edited values into MyApplication.user only if it exists, then closes the screen
     * through finish.
     */
    @Override
    public void editUserSuccess() {

        showMessage("修改成功");
        if (MyApplication.user != null) {
            MyApplication.user.setHeadImg(imgUrl);
            MyApplication.user.setNickName(nickName.getText().toString());
            MyApplication.user.setRealName(userName.getText().toString());
            MyApplication.user.setSex(sexid);
        }


        finish();

    }


    /**
     * Callbacks from here on have empty bodies, so their results are ignored on this screen.
     */
    @Override
    public void getIsbindznt(String sfkt) {

    }

    @Override
    public void getWXUser(WXUserEntity wxUserEntity) {

    }

    @Override
    public void uploadCircleImageSuccess(Bitmap originalUri, View v, AttachmentModel model) {

    }

    @Override
    public void getOrderCount(List<CountEntity> orderCount) {

    }

    @Override
    public void getMyScore(ScoreEntity userScore) {

    }

    @Override
    public void getVerify(PersonVerifyEntity entity) {

    }



    @Override
    public void getMsgType(List<MsgTypeEntity> msgTypeEntities) {


    }

    @Override
    public void uploadVideoSuccess(VideoItemModel videoItemModel) {

    }

    @Override
    public void uploadCircleVideoSuccess(final VideoItemModel videoItemModel) {

    }

    @Override
    public void uploadVideoFail(String message) {

    }


}
