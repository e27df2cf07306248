/*
 * Shows the logged-in member's profile for editing and hands the edits to
 * CarPresenter.saveUserInfo. onCreate fills the views from the login member and picks which
 * sections to show for the stored role. Dialogs and pickers opened from onClick then change the
 * sex, role, job and area values kept in fields, and save checks the input before passing those
 * values on. onResume reloads the car list and the profile-completeness flag on every return to
 * the screen. The getMyCarList, verifySuccess and isperfect callbacks act on the answers, and
 * verifySuccess copies the saved values into MyApplication.user and closes the screen.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.common.AddressPickerMachineInfo;
import appcan.jerei.zgzq.client.driver.adapter.CarNoListAdapter;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CityBean;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyZntBean;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.ProvinceBean;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.SearchAddr;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.presenter.CarPresenter;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.home.ui.entity.FittingsUserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.HighEntity;
import appcan.jerei.zgzq.client.home.ui.entity.IsPerfect;
import appcan.jerei.zgzq.client.home.ui.entity.NewCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.NewInfomationEntity;
import appcan.jerei.zgzq.client.home.ui.entity.ShareEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UseCarEntity;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenForH5Mode;
import appcan.jerei.zgzq.client.home.ui.entity.UserTokenMode;
import appcan.jerei.zgzq.client.home.ui.entity.VerifyModel;
import appcan.jerei.zgzq.client.home.ui.entity.VideoItem;
import appcan.jerei.zgzq.client.home.ui.entity.VideoModel;
import appcan.jerei.zgzq.client.home.ui.entity.ZhuanPanMode;
import appcan.jerei.zgzq.client.home.ui.presenter.HomePresenter;
import appcan.jerei.zgzq.client.home.ui.view.HomeView;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.ImgEntity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.entity.MsgTypeEntityNew;
import appcan.jerei.zgzq.client.me.entity.PayInfo;

import butterknife.ButterKnife;

import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.model.AttachmentModel;
import com.melrevan.form.layout.view.FormTimeView;
import com.melrevan.widget.NoScrollListview;
import com.melrevan.widget.TemplateTitleBar;

import java.util.ArrayList;
import java.util.List;

public class UserPerfectActivity extends BaseActivity implements CarView,HomeView {
    TemplateTitleBar bar;
    TextView userName;
    TextView userSex;
    LinearLayout userSexLayout;
    FormTimeView birthday;
    TextView addcar;
    NoScrollListview carListview;

    TextView role;
    LinearLayout roleLayout;
    TextView save;
    LinearLayout theForm;

    TextView areaname;
    LinearLayout areaLin;
    TextView job;
    LinearLayout jobLayout;
    /**
     * Sex code sent on save. Code 0 is shown with the second sex label and any other value with
     * the first; the sex dialog sets 1 for its first item and 0 for its second.
     */
    int sexid;
    /**
     * Role code sent on save and read by the save checks. Codes 1, 2 and 3 each have a label, only
     * 3 shows the job and area sections, and a stored 0 leaves the role picker enabled.
     */
    int memberrole;

    UserModel user;
    CarPresenter carPresenter;
    HomePresenter homePresenter;
    List<MyCarEntity> carList=new ArrayList<>();//保存可选车辆
    CarNoListAdapter carAdapter;

    /**
     * Area parts and job text sent with saveUserInfo. They start empty, are loaded from the member
     * in onCreate, and are changed by the area picker, the job result in onActivityResult and the
     * role dialog.
     */
    String province="";
    String city="";
    String district="";
    String work="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userperfect_list);
        // Fills the view fields through UserPerfectActivity$$ViewInjector. It must follow
        // setContentView, and every view field used below is null until it runs.
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        commHiddenKeyboard();
        carPresenter=new CarPresenter(this);
        homePresenter=new HomePresenter(this);
        // Positions index straight into carList because the adapter built in getMyCarList wraps
        // that same list object. Replacing carList with another list without rebuilding the
        // adapter would break this match.
        carListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent carbrand=new Intent(UserPerfectActivity.this,CarBrandActivity.class);
                // CarBrandActivity reads the car as the int "carid" and opens its review page.
                carbrand.putExtra("carid",carList.get(position).getId());
                // The same id is also sent as a String under "id", together with the car image
                // URL.
                carbrand.putExtra("id",carList.get(position).getId()+"");
                carbrand.putExtra("imgurl",carList.get(position).getVehicleImg());
                startActivity(carbrand);
            }
        });
        // With no logged-in member, every view keeps its layout value and the role picker is
        // disabled.
        user=CommBiz.instance().loginMember();
        if (user!=null){
            userName.setText(user.getRealName());
            sexid=user.getSex();
            memberrole=user.getMemberRole();
            userSex.setText(user.getSex()==0?"女":"男");

            province=user.getProvinceName();
            city=user.getCityName();
            district=user.getAreaName();
            work=user.getWork();

            // A stored role of 0, or any value outside 1 to 3, matches none of these branches. The
            // role label and both section visibilities then stay as the layout set them.
            if (user.getMemberRole()==1){
                role.setText("车主");
                jobLayout.setVisibility(View.GONE);
                areaLin.setVisibility(View.GONE);
            }else if (user.getMemberRole()==2){
                role.setText("司机");
                jobLayout.setVisibility(View.GONE);
                areaLin.setVisibility(View.GONE);
            }else if (user.getMemberRole()==3){
                role.setText("访客");
                jobLayout.setVisibility(View.VISIBLE);
                areaLin.setVisibility(View.VISIBLE);
                job.setText(work);
                areaname.setText(province+city+district);
            }

            if (user.getBirthday()!=null&&!user.getBirthday().equals("")){
                // Keeps only the text before the first space, so a stored value with a time part
                // after a space shows just its date part.
                String[] bir=user.getBirthday().split(" ");
                birthday.setText(bir[0]);
            }

            // Only a member whose stored role is 0 can pick a role here. Once a role is stored,
            // the disabled role view ignores taps.
            if (user.getMemberRole()==0){
                role.setEnabled(true);
            }else {
                role.setEnabled(false);
            }
        }else {
            role.setEnabled(false);
        }
    }

    /**
     * Single handler for the six views wired in the view injector. It branches on view id, and ids
     * with no case fall through to default and do nothing.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.job:
                intent=new Intent(this, PopWorkActivity.class);
                // Request code 1006 is the only one onActivityResult handles, so changing it here
                // needs the same change there.
                startActivityForResult(intent,1006);
                break;
            case R.id.areaname:
                AddressPickerMachineInfo pickerMachineInfo=new AddressPickerMachineInfo(this);
                pickerMachineInfo.init();
                // The listener only updates the fields and the label. The picked values are sent
                // only when save is pressed.
                pickerMachineInfo.setOnOptionsSelectListener(new AddressPickerMachineInfo.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(ProvinceBean options1Item, CityBean options2Item, CityBean options3Item) {
                        province=options1Item.getText();
                        city=options2Item.getText();
                        district=options3Item.getText();
                        areaname.setText(province+city+district);
                    }
                });
                break;
            //司机、车主、访客
            case R.id.role:
                AlertDialog.Builder builder=new AlertDialog.Builder(this);
                final String[] roles={"司机","车主","访客"};
                // Dialog index maps to role code as 0→2, 1→1 and 2→3, matching the labels onCreate
                // shows for codes 2, 1 and 3. Picking either of the first two clears the area
                // parts and job, so save sends them empty. Picking the third keeps whatever values
                // they hold.
                builder.setItems(roles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        role.setText(roles[which]);
                        if (which==0){
                            memberrole=2;
                            jobLayout.setVisibility(View.GONE);
                            areaLin.setVisibility(View.GONE);
                            province="";
                            city="";
                            district="";
                            work="";
                        }else if (which==1){
                            memberrole=1;
                            jobLayout.setVisibility(View.GONE);
                            areaLin.setVisibility(View.GONE);
                            province="";
                            city="";
                            district="";
                            work="";
                        }else if (which==2){
                            memberrole=3;
                            jobLayout.setVisibility(View.VISIBLE);
                            areaLin.setVisibility(View.VISIBLE);
                        }
                    }
                });
                builder.show();
                break;
            case R.id.addcar:
                intent=new Intent(this,CarBrandActivity.class);
                // Request code 0 has no case in onActivityResult. A car added there shows up
                // through the reload in onResume.
                startActivityForResult(intent,0);
                break;
            case R.id.userSex:
                AlertDialog.Builder builder1=new AlertDialog.Builder(this);
                final String[] sexes={"男","女"};
                // The first item sets sexid to 1 and the second sets it to 0, the reverse of their
                // indexes. This matches onCreate, which shows code 0 with the second label.
                builder1.setItems(sexes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        userSex.setText(sexes[which]);
                        if (which==0){
                            sexid=1;
                        }else {
                            sexid=0;
                        }
                    }
                });
                builder1.show();
                break;
            case R.id.save://保存用户信息
                // Checks run in order and only the first failure is shown. Job and area are
                // required only when memberrole is 3. memberrole starts as the stored role.
                if (userName.getText().toString().equals("")){
                    showMessage("请填写姓名");
                }else if (birthday.getTimeString().equals("")){
                    showMessage("请选择出生年月");
                }else if (memberrole==3&&job.getText().toString().equals("")){
                    showMessage("请选择职业");
                }else if (memberrole==3&&areaname.getText().toString().equals("")){
                    showMessage("请选择地区");
                } else {
                    // Sends the current field values. MyApplication.user is updated afterward, in
                    // verifySuccess, not here.
                    carPresenter.saveUserInfo(sexid,memberrole,userName.getText().toString(),birthday.getTimeString(),work,province,city,district);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and a null data Intent are ignored. The picked ProjectEntity arrives
        // under the key "en", and its trimmed name becomes both the job label and the work value
        // sent on save.
        if (requestCode==1006&& data!=null){
            ProjectEntity projectEntity= (ProjectEntity) data.getSerializableExtra("en");
            job.setText(projectEntity.getName().trim());
            work=projectEntity.getName().trim();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both loads run on every resume, including the first one after onCreate and each return
        // from CarBrandActivity. This keeps the car list current without handling that activity's
        // result.
        carPresenter.getCarNoList();
        homePresenter.isPerfect();
    }

    @Override
    public void getMyCarList(List<MyCarEntity> result) {
        // A null or empty result keeps the previous list and adapter on screen. Otherwise carList
        // is refilled in place and a new adapter is set over it.
        if (result!=null&&result.size()>0){
            carList.clear();
            carList.addAll(result);
            carAdapter=new CarNoListAdapter(this,carList);
            carListview.setAdapter(carAdapter);
        }
    }

    /**
     * This callback and the other empty CarView and HomeView callbacks have no body here, so
     * whatever the presenters deliver through them is dropped.
     */
    @Override
    public void getCarNoDetail(AttachmentModel attachmentEntity) {

    }

    @Override
    public void getUseCarList(List<UseCarEntity> result) {

    }

    @Override
    public void getHighList(List<HighEntity> result) {

    }

    @Override
    public void getStationList(List<StationEntity> result) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> result) {

    }

    @Override
    public void getImgs(List<ImgEntity> result) {

    }

    @Override
    public void getNewCarList(List<NewCarEntity> result) {

    }

    @Override
    public void getMsgList(MsgTypeEntityNew result) {

    }

    @Override
    public void getNewInfomationList(List<NewInfomationEntity> result) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> lists) {

    }

    @Override
    public void getOrderInfo(PayInfo payInfo) {

    }

    @Override
    public void getAliOrderInfo(String order) {

    }

    @Override
    public void getExhibitionList(List<ImgEntity> lists) {

    }

    @Override
    public void loadSucc(List<VerifyModel> verifyEntities) {

    }

    @Override
    public void verifySuccess(MyCarEntity myCarEntity) {
        // Copies the edited values into MyApplication.user before finish, so screens that read it
        // later see the new profile.
        showMessage("保存成功");
        MyApplication.user.setRealName(userName.getText().toString());
        MyApplication.user.setBirthday(birthday.getTimeString());
        MyApplication.user.setSex(sexid);
        MyApplication.user.setMemberRole(memberrole);

        MyApplication.user.setProvinceName(province);
        MyApplication.user.setCityName(city);
        MyApplication.user.setAreaName(district);
        MyApplication.user.setWork(work);
        finish();
    }

    @Override
    public void loadFail() {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getCarDetail(MyCarEntity carEntity) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> result) {

    }

    @Override
    public void getUsertoken(UserTokenMode usertoken) {

    }

    @Override
    public void getUsertokenH5(UserTokenForH5Mode usertoken) {

    }

    @Override
    public void getHomeFloat(ImgEntity imgEntity) {

    }

    @Override
    public void getVIdeoList(List<VideoItem> videoItem) {

    }

    @Override
    public void showShare(ShareEntity shareEntity) {

    }

    @Override
    public void getSurImg(List<ImgEntity> imgEntityList) {

    }

    @Override
    public void getHisVIdeoList(List<VideoItem> videoItem) {

    }

    @Override
    public void getVideoDetail(VideoModel videoEntities) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity auditEntity) {

    }

    @Override
    public void getCarTrain(CarTrainEntity entity) {

    }

    @Override
    public void getLatLng(SearchAddr searchAddr) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> lists) {

    }

    @Override
    public void getRepairCardDetail(RepairCardEntity repairCardEntity) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity entity) {

    }

    @Override
    public void getqueryRight(String tag) {

    }

    @Override
    public void getFittingsUserToken(FittingsUserTokenMode usertoken) {

    }

    @Override
    public void uploadImageCard(Bitmap mBitmap, AttachmentModel attachmentModel) {

    }

    @Override
    public void getCarTrainOil(String isIssuePoint) {

    }

    @Override
    public void getFaultReasonList(List<FaultBean1> faultBean1) {

    }

    @Override
    public void getzhuanpan(ZhuanPanMode mode) {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> mBean) {

    }


    /**
     * 使EditText触发一次失去焦点事件
     */
    public void commHiddenKeyboard() {
        // Makes the form container focusable and gives it focus, so an input field that held focus
        // when the screen opened loses it. It needs setContentView to have run first, because it
        // looks up theForm by id.
        this.findViewById(R.id.theForm).setFocusable(true);
        this.findViewById(R.id.theForm).setFocusableInTouchMode(true);
        this.findViewById(R.id.theForm).requestFocus();
    }

    @Override
    public void isperfect(IsPerfect isPerfect) {
        // Maps the flags to the global value. show_win "1" with show_txt "0" sets 1, show_win "1"
        // with any other show_txt sets 2, and any other show_win sets 0. A null isPerfect leaves
        // the global value unchanged.
        if (isPerfect!=null){
            if (isPerfect.getIs_show_win().equals("1")){//弹出窗口
                if (isPerfect.getIs_show_txt().equals("0")){//是直接弹，不是弹提示
                    MyApplication.setIsperfect(1);
                }else {
                    MyApplication.setIsperfect(2);
                }
            }else {
                MyApplication.setIsperfect(0);
            }
        }
    }
}
