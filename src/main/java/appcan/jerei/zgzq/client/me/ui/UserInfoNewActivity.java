/*
 * Shows and edits the signed-in member's profile. onCreate fills the form from the locally stored
 * UserModel, or asks loginPresenter for member info when none is stored; loginSucc fills the form
 * the same way. Clicks routed through setOnClick open pickers, dialogs or other screens, and their
 * results land in the shared fields province, city, district, work, sexid and imgUrl, partly
 * through onActivityResult. Tags arrive in getMemberRows, which builds the flow layout and tracks
 * selected positions in selects. The title bar's save action sends all values to
 * editPresenter.modifyUserInfo, and editUserSuccess copies them into the stored user, saves it and
 * finishes.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArraySet;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.AddressPickerMachineInfo;
import appcan.jerei.zgzq.client.common.UrlConstant;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.driver.entity.CityBean;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.ProvinceBean;
import appcan.jerei.zgzq.client.driver.ui.PopWorkActivity;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.view.LoginView;
import appcan.jerei.zgzq.client.manager.CarManager;
import appcan.jerei.zgzq.client.me.entity.CountEntity;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntity;
import appcan.jerei.zgzq.client.me.entity.PersonVerifyEntity;
import appcan.jerei.zgzq.client.me.entity.PhoneRow;
import appcan.jerei.zgzq.client.me.entity.ScoreEntity;
import appcan.jerei.zgzq.client.me.entity.WXUserEntity;
import appcan.jerei.zgzq.client.me.presenter.MePresenter;
import appcan.jerei.zgzq.client.me.view.MeView;
import appcan.jerei.zgzq.client.utils.StringUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.db.litepal.DBHelper;
import com.zaltemex.image.JRBitmapUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.VideoItemModel;
import com.melrevan.form.layout.view.FormTimeView;
import com.melrevan.widget.CircleImageView;
import com.melrevan.widget.TemplateTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class UserInfoNewActivity extends BaseActivity implements ImageUpLoadView, MeView, LoginView {
    /**
     * Used both when starting EditNicknameActivity and when matching its reply in
     * onActivityResult.
     */
    public static final int EDIT_NICKNAME_RESULT = 1009;
    /**
     * Head image URL sent on save. It starts from the stored user's head image and is replaced by
     * the uploaded image's real path in uploadImageSuccess.
     */
    String imgUrl = "";

    CircleImageView userHead;
    LinearLayout userHeadLayout;

    TextView account;                       //会员账号
    LinearLayout userNameLayout;
    TextView nickName;
    EditText userName;
    TextView userSex;                   //会员性别
    ImageView ivSexArrow;
    LinearLayout userSexLayout;

    TextView goodsAddress;
    LinearLayout xuanchuan;
    ImageView xuanchuanCode;
    TemplateTitleBar bar;
    RadioButton btn1;
    RadioButton btn2;
    RadioButton btn3;
    /**
     * Sex code sent on save: 1 shows 男 and 0 shows 女, the same mapping onCreate, loginSucc and the
     * sex dialog use.
     */
    int sexid;
    /**
     * Set to 1, 2 or 3 from btn1, btn2 or btn3 only when saving. If none is checked it keeps its
     * previous value, which is 0 at first.
     */
    int memberrole;
    TagFlowLayout idFlowlayout;
    MePresenter editPresenter;
    UploadImagePresenter uploadImagePresenter;
    UserModel user;
    LoginPresenter loginPresenter;
    FormTimeView birthday;
    TextView areaname;
    private TagAdapter<PhoneRow> mAdapter;
    /**
     * Province, city and district names are shown joined in areaname. They come from the user
     * record or from the address picker and are only sent when saving.
     */
    String province = "";
    String city = "";
    String district = "";
    /**
     * Job name, filled from the user record or from the PopWorkActivity result under request code
     * 1006.
     */
    String work = "";
    TextView job;
    /**
     * Read from the birthday view only at save time.
     */
    String birthdayValue = "";

    TextView tvIdentityType;                //当前身份类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.inject and commHiddenKeyboard, because both
        // look views up in the activity's content.
        setContentView(R.layout.activity_user_info_new);
        MyApplication.activityList.add(this);
        ButterKnife.inject(this);
        commHiddenKeyboard();
        loginPresenter = new LoginPresenter(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        editPresenter = new MePresenter(this);
        uploadImagePresenter = new UploadImagePresenter(this);
        // The tag list is requested before the user is read. Its answer arrives in getMemberRows,
        // which reads MyApplication.user rather than this.user to preselect tags.
        editPresenter.getMemberTags();
        user = CommBiz.instance().loginMember();

        //获取当前身份类型值
        setIdentityTypeName();

        if (user != null) {
            nickName.setText(user.getNickName());
            account.setText(user.getUsern());
            userName.setText(user.getRealName());
            imgUrl = user.getHeadImg();
            sexid = user.getSex();
            // A non-empty head URL is loaded with Glide, using headmoren on error. Without a URL
            // the picture follows sex: 0 gives the woman default, 1 the man default, and anything
            // else headmoren.
            if (user.getHeadImg() != null && !user.getHeadImg().equals("")) {
                Glide.with(this).load(user.getHeadImg()).error(R.drawable.headmoren).into(userHead);
            } else {
                if (user.getSex() == 0) {
                    userHead.setImageResource(R.drawable.head_default_woman);
                } else if (user.getSex() == 1) {
                    userHead.setImageResource(R.drawable.head_default_man);
                } else {
                    userHead.setImageResource(R.drawable.headmoren);
                }
            }

            // When hasIdentity is 1 the sex row is locked: the arrow is hidden and the layout
            // disabled, so setOnClick never opens the sex dialog.
            if (user.getHasIdentity() == 1) {             //已认证
                ivSexArrow.setVisibility(View.GONE);
                userSexLayout.setEnabled(false);
            } else {
                ivSexArrow.setVisibility(View.VISIBLE);
                userSexLayout.setEnabled(true);
            }
            if (user.getSex() == 0) {
                userSex.setText("女");
            } else if (user.getSex() == 1) {
                userSex.setText("男");
            } else {
                userSex.setText("");
            }
            // Roles other than 1, 2 or 3 leave every role button unchecked.
            if (user.getMemberRole() == 1) {
                btn1.setChecked(true);
            } else if (user.getMemberRole() == 2) {
                btn2.setChecked(true);
            } else if (user.getMemberRole() == 3) {
                btn3.setChecked(true);
            }
            // Only the part before the first space is shown. For example, "1990-05-01 00:00:00"
            // becomes "1990-05-01".
            if (user.getBirthday() != null && !user.getBirthday().equals("")) {
                String[] str = user.getBirthday().split(" ");
                birthday.setText(str[0]);
            }
            province = user.getProvinceName();
            city = user.getCityName();
            district = user.getAreaName();
            work = user.getWork();
            areaname.setText(province + city + district);
            job.setText(work);
        } else {
            // With no stored user, member info is requested from loginPresenter and the form is
            // left empty for now.
            loginPresenter.getQUERYMEMBERINFO();
        }

        bar.setMoreTextContextAction("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nickname is checked after trimming, so a name of only spaces is rejected and
                // nothing is sent.
                if (StringUtils.isEmpty(nickName.getText().toString().trim())) {
                    Toast.makeText(UserInfoNewActivity.this, "请输入昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                birthdayValue = birthday.getTimeString();

                if (btn1.isChecked()) {
                    memberrole = 1;
                } else if (btn2.isChecked()) {
                    memberrole = 2;
                } else if (btn3.isChecked()) {
                    memberrole = 3;
                }
                // Tag ids and names are joined with a trailing comma each. For example, selected
                // positions 0 and 2 whose rows have ids 5 and 7 give "5,7,", in the order the set
                // iterates. With no selection both strings are sent empty.
                if (selects != null && selects.size() > 0) {
                    StringBuffer tags = new StringBuffer();
                    for (int i : selects) {
                        tags.append(rows.get(i).getId() + ",");
                    }
                    StringBuffer tagNames = new StringBuffer();
                    for (int i : selects) {
                        tagNames.append(rows.get(i).getName() + ",");
                    }
                    editPresenter.modifyUserInfo(imgUrl, nickName.getText().toString(), userName.getText().toString(), sexid, memberrole, tags.toString(), birthdayValue, work, province, city, district, tagNames.toString());
                } else {
                    editPresenter.modifyUserInfo(imgUrl, nickName.getText().toString(), userName.getText().toString(), sexid, memberrole, "", birthdayValue, work, province, city, district, "");
                }
            }
        });


    }

    //设置当前身份类型
    private void setIdentityTypeName() {
        // The identity label follows the car selected in CarManager and shows 游客 when no car is
        // selected.
        MyCarEntity myCarEntity = CarManager.getInstance().getSelectedCar();
        if (myCarEntity != null) {
            tvIdentityType.setText(myCarEntity.getIdentityTypeName());
        } else {
            tvIdentityType.setText("游客");
        }
    }

    /**
     * Receives every click bound in the injector, chosen by view id. Ids without a case here, such
     * as userNameLayout, do nothing.
     */
    public void setOnClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.nickName:
                intent = new Intent(this, EditNicknameActivity.class);
                intent.putExtra("nickName", nickName.getText().toString());
                startActivityForResult(intent, EDIT_NICKNAME_RESULT);
                break;
            case R.id.areanameGroup:
                // A new picker is made on each click. Its listener only changes the local
                // province, city and district and the label; nothing is sent until save.
                final AddressPickerMachineInfo addressPickerMachineInfo = new AddressPickerMachineInfo(UserInfoNewActivity.this);
                addressPickerMachineInfo.init();
                addressPickerMachineInfo.setOnOptionsSelectListener(new AddressPickerMachineInfo.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(ProvinceBean province1, CityBean city1, CityBean district1) {
                        province = province1.getText();
                        city = city1.getText();
                        district = district1.getText();
                        areaname.setText(province + city + district);
                    }
                });
                break;
            case R.id.goodsAddress:
                // Opens the address page in a web screen with the title 地址, and no result is read
                // back.
                intent = new Intent(UserInfoNewActivity.this, WebActivity202010No.class);
                intent.putExtra("url", UrlH5.H5user_address);
                intent.putExtra("webtitle", "地址");
                startActivity(intent);
                break;
            case R.id.userHeadLayout:
                addNoPictrues(false, null);

                break;
            case R.id.userSexLayout:
                AlertDialog.Builder sexDialog = new AlertDialog.Builder(this);
                // Dialog index 0 (男) sets sexid to 1 and index 1 (女) sets it to 0, matching how
                // onCreate displays the code.
                final String[] eds = new String[]{"男", "女"};
                sexDialog.setItems(eds, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        userSex.setText(eds[which]);
                        if (which == 0) {
                            sexid = 1;
                        } else {
                            sexid = 0;
                        }
                    }
                });
                sexDialog.show();
                break;
            case R.id.xuanchuan:
                intent = new Intent(this, WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5invite);
                startActivity(intent);
                break;
            case R.id.jobGroup:
                intent = new Intent(this, PopWorkActivity.class);
                // The reply is handled under case 1006 in onActivityResult, which reads a
                // ProjectEntity extra.
                startActivityForResult(intent, 1006);
                break;
        }
    }

    @Override
    public void uploadImageSuccess(Bitmap bitmap, View view, AttachmentModel model) {
        // The shown head and the URL sent on save both switch to the uploaded image's real path.
        Glide.with(this).load(model.getRealPath()).into(userHead);
        imgUrl = model.getRealPath();
    }

    @Override
    public void uploadImageFail(View view, String msg) {
        showMessage(msg);
    }

    @Override
    public void getPhonePhoto(Bitmap bitmap) {
        // The presenter was built with this activity as its ImageUpLoadView, so the upload reports
        // back through uploadImageSuccess or uploadImageFail.
        uploadImagePresenter.uploadImageNostorage(bitmap, null);
    }

    @Override
    public void startTime() {

    }

    @Override
    public void finish() {
        // Every finish reports RESULT_OK to the caller, including a back press through the default
        // Activity path, so the result code does not say whether a save happened.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void editUserSuccess() {
        showMessage("修改成功");
        // The stored user is read again here rather than reusing this.user, and the same values
        // sent by the save are copied into it.
        UserModel userm = CommBiz.instance().loginMember();
        if (userm != null) {
            userm.setHeadImg(imgUrl);
            userm.setNickName(nickName.getText().toString());
            userm.setRealName(userName.getText().toString());
            userm.setBirthday(birthday.getTimeString());
            userm.setSex(sexid);
            userm.setMemberRole(memberrole);
            // Selected positions are mapped back to their PhoneRow objects so the stored user
            // keeps whole tag entries.
            List<PhoneRow> List = new ArrayList<PhoneRow>();
            for (int i : selects) {
                List.add(rows.get(i));
            }
            userm.setTagsList(List);
        userm.setProvinceName(province);
        userm.setCityName(city);
        userm.setAreaName(district);
        userm.setWork(work);
        MyApplication.user = userm;
        // Every stored UserModel row is deleted before saving, so only this one user record
        // remains in the database.
        DBHelper.newInstance().delete(UserModel.class);
        DBHelper.newInstance().saveOrUpdate(userm);
        }


        finish();
    }

    Set<Integer> selects = new ArraySet<Integer>();
    List<PhoneRow> rows = new ArrayList<>();

    @Override
    public void getMemberRows(List<PhoneRow> rows) {
        this.rows = rows;
        final LayoutInflater mInflater = LayoutInflater.from(this);
        mAdapter = new TagAdapter<PhoneRow>(this.rows) {

            @Override
            public View getView(FlowLayout parent, int position, PhoneRow s) {
                // nextInt(11) gives 0 to 10, and 0 falls to default, which uses the same layout
                // and background as 1. A new style is drawn on each getView call, so a tag's
                // colour can change between renders.
                Random random = new Random();
                int num = random.nextInt(11);
                View view = null;
                switch (num) {
                    case 1:
                        view = mInflater.inflate(R.layout.tv, idFlowlayout, false);
                        ((TextView) view).setText(s.getName());
                        ((TextView) view).setBackgroundResource(R.drawable.row_selector1);
                        break;
                    case 2:
                        view = mInflater.inflate(R.layout.tv2, idFlowlayout, false);
                        ((TextView) view).setText(s.getName());
                        ((TextView) view).setBackgroundResource(R.drawable.row_selector2);
                        break;
                    case 3:
                        view = mInflater.inflate(R.layout.tv3, idFlowlayout, false);
                        ((TextView) view).setText(s.getName());
                        ((TextView) view).setBackgroundResource(R.drawable.row_selector3);
                        break;
                    case 4:
                        view = mInflater.inflate(R.layout.tv4, idFlowlayout, false);
                        ((TextView) view).setText(s.getName());
                        ((TextView) view).setBackgroundResource(R.drawable.row_selector4);
                        break;
                    case 5:
                        view = mInflater.inflate(R.layout.tv5, idFlowlayout, false);
                        ((TextView) view).setText(s.getName());
                        ((TextView) view).setBackgroundResource(R.drawable.row_selector5);
                        break;
                    case 6:
                        view = mInflater.inflate(R.layout.tv6, idFlowlayout, false);
                        ((TextView) view).setText(s.getName());
                        ((TextView) view).setBackgroundResource(R.drawable.row_selector6);
                        break;
                    case 7:
                        view = mInflater.inflate(R.layout.tv7, idFlowlayout, false);
                        ((TextView) view).setText(s.getName());
                        ((TextView) view).setBackgroundResource(R.drawable.row_selector7);
                        break;
                    case 8:
                        view = mInflater.inflate(R.layout.tv8, idFlowlayout, false);
                        ((TextView) view).setText(s.getName());
                        ((TextView) view).setBackgroundResource(R.drawable.row_selector8);
                        break;
                    case 9:
                        view = mInflater.inflate(R.layout.tv9, idFlowlayout, false);
                        ((TextView) view).setText(s.getName());
                        ((TextView) view).setBackgroundResource(R.drawable.row_selector9);
                        break;
                    case 10:
                        view = mInflater.inflate(R.layout.tv10, idFlowlayout, false);
                        ((TextView) view).setText(s.getName());
                        ((TextView) view).setBackgroundResource(R.drawable.row_selector10);
                        break;
                    case 11:
                        view = mInflater.inflate(R.layout.tv11, idFlowlayout, false);
                        ((TextView) view).setText(s.getName());
                        ((TextView) view).setBackgroundResource(R.drawable.row_selector11);
                        break;
                    default:
                        view = mInflater.inflate(R.layout.tv, idFlowlayout, false);
                        ((TextView) view).setText(s.getName());
                        ((TextView) view).setBackgroundResource(R.drawable.row_selector1);
                }
                return view;
            }
        };
        idFlowlayout.setAdapter(mAdapter);

        // The layout hands over its own set of selected positions, which replaces selects.
        idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                selects = selectPosSet;
            }
        });

        // Preselects tags stored on the user by matching ids against rows. For example, a stored
        // tag with id 7 at position 3 adds 3 to selects.
        if (MyApplication.user != null) {
            UserModel mm = MyApplication.user;
            if (mm.getTagsList() != null && mm.getTagsList().size() > 0) {
                for (PhoneRow ph : mm.getTagsList()) {
                    for (int i = 0; i < rows.size(); i++) {
                        if (ph.getId() == rows.get(i).getId()) {
                            selects.add(i);
                        }
                    }
                }
                mAdapter.setSelectedList(selects);
            }
        }
    }

    @Override
    public void getVersion(VersionEntity version) {

    }

    @Override
    public void getMsgType(List<MsgTypeEntity> version) {

    }

    @Override
    public void getStatus(int ext_member_id) {

    }

    @Override
    public void getIsbindznt(String msg) {

    }

    @Override
    public void getVerify(PersonVerifyEntity person) {

    }

    @Override
    public void getOrderCount(List<CountEntity> liCount) {

    }

    @Override
    public void getMyScore(ScoreEntity scoreEntity) {

    }

    @Override
    public void getUserInfo(UserModel userModel) {

    }

    /**
     * Gives focus to the theForm container so that no input field takes the first focus when the
     * screen opens.
     */
    public void commHiddenKeyboard() {
        findViewById(R.id.theForm).setFocusable(true);
        findViewById(R.id.theForm).setFocusableInTouchMode(true);
        findViewById(R.id.theForm).requestFocus();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request 9001 takes the picked image's URI from the result data and returns early without
        // data. Cases 2 and 9003 read the images at iamgeUrinew and iamgeUri. Each image is
        // compressed with JRBitmapUtils and passed to getPhonePhoto for upload, and a failed read
        // is only printed.
        switch (requestCode) {
            case 9001:
                if (intent == null || intent.getData() == null)
                    return;
                try {
                    Bitmap pictureBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                            intent.getData());
                    getPhonePhoto(JRBitmapUtils.compressByBitmapSize(pictureBitmap));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    Bitmap pictureBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                            iamgeUrinew);
                    getPhonePhoto(JRBitmapUtils.compressByBitmapSize(pictureBitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 9003:
                try {
                    Bitmap pictureBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                            iamgeUri);
                    getPhonePhoto(JRBitmapUtils.compressByBitmapSize(pictureBitmap));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case EDIT_NICKNAME_RESULT:
                if (intent == null)
                    return;
                // A null intent returns early, and the new nickname is read from the ext_nickname
                // extra.
                String name = intent.getStringExtra("ext_nickname");
                nickName.setText(name);
                break;
            case 1006:
                if (intent != null) {
                    // The chosen entry's name is trimmed and used for both the job label and the
                    // work value sent on save.
                    ProjectEntity ce = (ProjectEntity) intent.getSerializableExtra("en");
                    job.setText(ce.getName().trim());
                    work = ce.getName().trim();
                }
                break;
        }
    }

    @Override
    public void getWXUser(WXUserEntity userEntity) {

    }

    @Override
    public void WxloginFail(String msg) {

    }

    @Override
    public void loginSucc(UserModel user) {
        if (user != null) {
            this.user = user;
            MyApplication.user = user;
            DBHelper.newInstance().delete(UserModel.class);
            DBHelper.newInstance().saveOrUpdate(user);

            nickName.setText(this.user.getNickName());
            account.setText(this.user.getUsern());
            userName.setText(this.user.getRealName());
            imgUrl = this.user.getHeadImg();
            sexid = this.user.getSex();
            if (this.user.getHeadImg() != null && !this.user.getHeadImg().equals("")) {
                Glide.with(this).load(this.user.getHeadImg()).error(R.drawable.headmoren).into(userHead);
            } else {
                // Unlike onCreate, a missing head URL loads HEADMOREN_URL instead of choosing a
                // default picture by sex.
                Glide.with(this).load(UrlConstant.HEADMOREN_URL).error(R.drawable.headmoren).into(userHead);
            }
            if (this.user.getHasIdentity() == 1) {             //已认证
                ivSexArrow.setVisibility(View.GONE);
                userSexLayout.setEnabled(false);
            } else {
                ivSexArrow.setVisibility(View.VISIBLE);
                userSexLayout.setEnabled(true);
            }
            // A null sex leaves the sex label as it is.
            if (this.user.getSex() != null) {
                if (this.user.getSex() == 0) {
                    userSex.setText("女");
                } else if (this.user.getSex() == 1) {
                    userSex.setText("男");
                } else {
                    userSex.setText("");
                }
            }
            if (this.user.getMemberRole() == 1) {
                btn1.setChecked(true);
            } else if (this.user.getMemberRole() == 2) {
                btn2.setChecked(true);
            } else if (this.user.getMemberRole() == 3) {
                btn3.setChecked(true);
            }
            if(this.user.getBirthday() != null && !this.user.getBirthday().equals("")) {
                String[] str = this.user.getBirthday().split(" ");
                birthday.setText(str[0]);
            }
            province = this.user.getProvinceName();
            city = this.user.getCityName();
            district = this.user.getAreaName();
            work = this.user.getWork();
            areaname.setText(province + city + district);
            job.setText(work);
        }
    }

    @Override
    public void loginOk(String mkey) {

    }

    @Override
    public void loginFail(String msg) {

    }

    @Override
    public void loginSuccNew(UserModelNew user) {

    }

    @Override
    public void updatePassSuccess(String msg) {

    }

    @Override
    public void findFail(String retmsg) {

    }

    @Override
    public void signInStatus(int status, String msg) {

    }

    @Override
    public void getXieyi(ArticleData data) {

    }

    @Override
    public void loginOkNew(UserModelNew user) {

    }

    @Override
    public void RegisterSucc(UserModel user) {

    }

    @Override
    public void uploadVideoSuccess(VideoItemModel obj) {

    }

    @Override
    public void uploadVideoFail(String msg) {

    }

    @Override
    public void uploadCircleVideoSuccess(VideoItemModel obj) {

    }

    @Override
    public void uploadCircleImageSuccess(Bitmap bitmap, View view, AttachmentModel attachmentModel) {

    }
}
