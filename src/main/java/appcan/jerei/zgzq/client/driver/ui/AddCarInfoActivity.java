/*
 * Screen where a vehicle license photo is uploaded or loaded, its recognised fields are shown and
 * edited, and the record is then submitted for verification. Two paths fill the shared mode field.
 * getCarNoDetail runs after the presenter loads a record for the id extra, and uploadImageSuccess
 * runs after a captured photo is uploaded. Each stores its AttachmentModel in mode and copies its
 * values into the views. A renzhnegbtn click writes the edited text back into mode through
 * updateModeData, checks the chassis number, and hands mode to the presenter once the user
 * confirms. Most CarView and ImageUpLoadView callbacks are implemented empty because this screen
 * does not use them.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.CarAuditEntity;
import appcan.jerei.zgzq.client.driver.entity.CarTrainEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.FaultBean1;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyZntBean;
import appcan.jerei.zgzq.client.driver.entity.ProjectEntity;
import appcan.jerei.zgzq.client.driver.entity.RepairCardEntity;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;
import appcan.jerei.zgzq.client.driver.entity.SearchAddr;
import appcan.jerei.zgzq.client.driver.entity.StationEntity;
import appcan.jerei.zgzq.client.driver.presenter.CarPresenter;
import appcan.jerei.zgzq.client.driver.view.CarView;
import appcan.jerei.zgzq.client.driver.ui.modify.NoLicenseBindCarActivity;
import appcan.jerei.zgzq.client.home.ui.common.PhotoBitmaoUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.VideoItemModel;
import com.melrevan.widget.TemplateTitleBar;

import java.security.MessageDigest;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class AddCarInfoActivity extends BaseActivity implements CarView,ImageUpLoadView{
    TemplateTitleBar bar;
    ImageView img;
    EditText carno;
    EditText cartype;
    EditText owner;
    EditText address;
    EditText usetype;
    EditText model;
    TextView cardaino;
    EditText engineno;
    EditText regisdate;
    EditText senddate;
    TextView renzhnegbtn;
    LinearLayout imflin;
    TextView canclebtn;
    LinearLayout btnlin;
    TextView bindBtn;

    CarPresenter carPresenter;
    /**
     * The record being edited. It stays null until getCarNoDetail or uploadImageSuccess sets it,
     * and while it is null the renzhnegbtn click stops with a prompt.
     */
    AttachmentModel mode;
    UploadImagePresenter uploadImagePresenter;

    private int isClick = 0;

    /**
     * Result of the last updateModeData call. The click handler reads it right after that call.
     */
    private boolean modeDataComplete;

    private MyCarEntity carEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcarinfo);
        // Must follow setContentView so the injector can find the views; initImg and the bindBtn
        // styling below both use injected fields.
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);

        carPresenter=new CarPresenter(this);

        uploadImagePresenter = new UploadImagePresenter(this);

        bindBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        initImg();

        // When present, id must be a decimal integer, because parseInt throws otherwise. Without
        // it the form starts empty and is filled only by an upload.
        String id=getIntent().getStringExtra("id");
        String imgUrl=getIntent().getStringExtra("imgurl");
        if (id!=null){
            carPresenter.getCarNoDetail(Integer.parseInt(id));
        }
        // A non-empty imgurl locks the image against picking a new photo. getCarNoDetail later
        // decides this again from the loaded record's own image.
        if (imgUrl!=null && !imgUrl.equals("")){
            img.setEnabled(false);
        }


    }


    /**
     * Sets the image container to full width and to a height of 60% of the screen width. For
     * example, a screen 1080 px wide gives a height of 648 px.
     */
    public void initImg(){
        WindowManager wm =(WindowManager)getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm=new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width=dm.widthPixels;
        ViewGroup.LayoutParams ml= imflin.getLayoutParams();
        ml.width = LinearLayout.LayoutParams.MATCH_PARENT;
        ml.height=(int) (width*0.6);
        imflin.setLayoutParams(ml);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img:
                addPictrues(false,null);
                break;

            case R.id.renzhnegbtn:

                // There has to be a record here, because updateModeData writes each field through
                // mode's setters.
                if (mode==null){
                    showMessage("请先维护行驶证照片");
                    return;
                }
                // Copying the edits first makes the confirmation dialog show the plate number as
                // the user typed it, not as it was recognised.
                updateModeData();
                if (!modeDataComplete) {
                    return;
                }
                // The chassis number is shown in a TextView that updateModeData never reads, so it
                // can only come from the loaded or recognised record.
                if(mode.getVehicleIdent()==null || mode.getVehicleIdent().equals("")){
                    //获取图片识别信息失败
                    showMessage("行驶证识别失败，请重试");
                    return;
                }

                // Takes the last eight characters of the chassis number (or all of a shorter one) for
                // the confirmation text. For example, a 17-character value yields characters 10 to 17.
                final String  carVinStr = mode.getVehicleIdent().substring(Math.max(0, mode.getVehicleIdent().length()-8));
                showAlertDialog("温馨提示", "您要绑定车牌号为："+mode.getPlateNumber()+",底盘号后八位为"+carVinStr+"的车辆", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Submission happens only inside the confirm button's listener; the cancel
                        // button is given no listener.
                        carPresenter.renzhengCar(mode);
                    }
                }, "取消", null);

                break;
            case R.id.canclebtn:
                this.finish();
                break;
            case R.id.bindBtn:
                // After confirmation, this screen is swapped for NoLicenseBindCarActivity and then
                // finished, so going back does not return here.
                showAlertDialog("温馨提示", "无行驶证绑定功能仅适用于暂未取得行驶证的车辆", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(AddCarInfoActivity.this,NoLicenseBindCarActivity.class));
                        finish();
                    }
                }, "取消", null);
                break;
        }
    }

    /**
     * Checks the fields in form order and copies each one into mode as soon as it passes. It stops
     * with a prompt at the first blank field, where blank means empty or whitespace only per
     * StringUtils.isBlank. A failure can therefore leave the earlier fields already written into
     * mode. Values are stored untrimmed.
     */
    private void updateModeData() {
        // Cleared first so that a previous successful run cannot leave it true when this run stops
        // early.
        modeDataComplete = false;
        String carnoStr=carno.getText().toString();//号牌号码
        if (StringUtils.isBlank(carnoStr)){
            showMessage("请输入号牌号码");
            return;
        }
        mode.setPlateNumber(carnoStr);
        String typeStr=cartype.getText().toString();//车辆类型
        if (StringUtils.isBlank(typeStr)){
            showMessage("请输入车辆类型");
            return;
        }
        mode.setVehicleType(typeStr);
        String ownerStr=owner.getText().toString();//所有人
        if (StringUtils.isBlank(ownerStr)){
            showMessage("请输入所有人");
            return;
        }
        mode.setVehicleOwner(ownerStr);
        String addressStr=address.getText().toString();//住址
        if (StringUtils.isBlank(addressStr)){
            showMessage("请输入住址");
            return;
        }
        mode.setVehicleAddr(addressStr);
        String usetypeStr=usetype.getText().toString();//使用性质
        if (StringUtils.isBlank(usetypeStr)){
            showMessage("请输入使用性质");
            return;
        }
        mode.setVehicleUsage(usetypeStr);
        String modelStr=model.getText().toString();//品牌型号
        if (StringUtils.isBlank(modelStr)){
            showMessage("请输入品牌型号");
            return;
        }
        mode.setVehicleBrandModel(modelStr);
        String engineStr=engineno.getText().toString();//发动机号码
        if (StringUtils.isBlank(engineStr)){
            showMessage("请输入发动机号码");
            return;
        }
        mode.setEngineNumber(engineStr);
        String regeStr=regisdate.getText().toString();//注册日期
        if (StringUtils.isBlank(regeStr)){
            showMessage("请输入注册日期");
            return;
        }
        mode.setVehicleRegDate(regeStr);

        String sendStr=senddate.getText().toString();//发证日期
        if (StringUtils.isBlank(sendStr)){
            showMessage("请输入发证日期");
            return;
        }
        mode.setVehicleDate(sendStr);
        modeDataComplete = true;
    }

    @Override
    public void verifySuccess(MyCarEntity carEntity) {
        showMessage("添加车辆成功");

        // Sets MyApplication's isperfect value to 0 before closing the screen.
        MyApplication.setIsperfect(0);
        finish();
    }

    @Override
    public void getMyCarList(List<MyCarEntity> myCarList) {

    }

    @Override
    public void getCarOwnList(List<MyCarEntity> myCarList) {

    }

    @Override
    public void subSuccess() {

    }

    @Override
    public void getzhinengtong(List<MyZntBean> myZntlist) {

    }

    @Override
    public void getStationList(List<StationEntity> stationList) {

    }

    @Override
    public void getSpinnerCode(List<CommCode> commCodes) {

    }

    @Override
    public void getLatLng(SearchAddr addr) {

    }

    @Override
    public void getProjectList(List<ProjectEntity> projectlist) {

    }

    @Override
    public void getBrandNameList(List<SaleDeptCarEntity> carlist) {

    }

    @Override
    public void getCarDetail(MyCarEntity mode) {

    }

    @Override
    public void getCarNoDetail(AttachmentModel mode) {
     
        // Assigned before the null check, so a null response also drops any earlier record. The
        // views keep their old text, but renzhnegbtn will then refuse to proceed.
        this.mode=mode;
        if (mode!=null){
            Glide.with(this).load(mode.getVehicleImg()).error(R.drawable.jsz_photo).into(img);
            carno.setText(mode.getPlateNumber());//号牌号码
            cartype.setText(mode.getVehicleType());//车辆类型
            owner.setText(mode.getVehicleOwner());//所有人
            address.setText(mode.getVehicleAddr());//住址
            usetype.setText(mode.getVehicleUsage());//使用性质
            model.setText(mode.getVehicleBrandModel());//品牌型号
            cardaino.setText(mode.getVehicleIdent());//底盘号
            engineno.setText(mode.getEngineNumber());//发动机号码
            regisdate.setText(mode.getVehicleRegDate());//注册日期
            senddate.setText(mode.getVehicleDate());//发证日期

            // When the record already has an image, btnlin is hidden and the image is locked. When
            // it has none, both stay usable so that a photo can be uploaded.
            if(mode.getVehicleImg() != null && !mode.getVehicleImg().equals("")){
                btnlin.setVisibility(View.GONE);
                img.setEnabled(false);
            }else{
                btnlin.setVisibility(View.VISIBLE);
                img.setEnabled(true);
            }

        }
    }

    @Override
    public void getCarTrain(CarTrainEntity trainEntity) {
       
    }

    @Override
    public void getFaultReasonList(List<FaultBean1> faultlist) {
    }

    @Override
    public void getRepairCardDetail(RepairCardEntity carEntity) {

    }

    @Override
    public void getCarAuditDetail(CarAuditEntity carEntity) {

    }

    @Override
    public void getCarTrainDate(CarTrainEntity carTrainDate) {

    }

    @Override
    public void getCarTrainOil(String oiltext) {

    }

    @Override
    public void getPhonePhoto(Bitmap bitmap) {
        // Saves the bitmap through PhotoBitmaoUtils and reads a bitmap back from the saved path,
        // then uploads that one. The reply arrives in uploadImageSuccess or uploadImageFail.
        String imgcar = PhotoBitmaoUtils.savePhotoToSD(bitmap, AddCarInfoActivity.this);
        Bitmap imgs = PhotoBitmaoUtils.amendRotatePhoto(imgcar, AddCarInfoActivity.this);
        uploadImagePresenter.uploadImageCar(imgs, null);
    }

    @Override
    public void uploadImageSuccess(Bitmap bitmap, View view, AttachmentModel mode) {
        // mode is replaced even when recognition fails, so later clicks work on the new, partly
        // empty record while the form keeps its old text.
        this.mode = mode;

        // Recognition counts as successful only if the chassis number has at least 8 characters.
        // For example, a 17-character value fills the form, while a 6-character one takes this
        // branch.
        if (mode==null || mode.getVehicleIdent()==null || mode.getVehicleIdent().equals("") || mode.getVehicleIdent().length()<8){

            // When the uploaded bitmap is taller than it is wide, for example 1200x1600, the
            // preview loaded from the real path is rotated 90 degrees. Wider bitmaps are shown as
            // they are.
            if (bitmap.getWidth() < bitmap.getHeight()) {
                if (this.mode != null && this.mode.getRealPath() != null) {
                    Glide.with(this).load(mode.getRealPath()).transform(new RotateTransformation(this, 90)).error(R.drawable.jsz_photo).into(img);
                }
            } else {
                if (this.mode != null && this.mode.getRealPath() != null){
                    Glide.with(this).load(mode.getRealPath()).error(R.drawable.jsz_photo).into(img);
                }
            }
            showMessage("上传成功，识别失败，请重新上传行驶证照片");
        }else {
            // Overwrites all ten fields with the recognised values, which discards anything the
            // user had typed.
            Glide.with(this).load(mode.getRealPath()).error(R.drawable.jsz_photo).into(img);
            carno.setText(mode.getPlateNumber());//号牌号码
            cartype.setText(mode.getVehicleType());//车辆类型
            owner.setText(mode.getVehicleOwner());//所有人
            address.setText(mode.getVehicleAddr());//住址
            usetype.setText(mode.getVehicleUsage());//使用性质
            model.setText(mode.getVehicleBrandModel());//品牌型号
            cardaino.setText(mode.getVehicleIdent());//底盘号
            engineno.setText(mode.getEngineNumber());//发动机号码
            regisdate.setText(mode.getVehicleRegDate());//注册日期
            senddate.setText(mode.getVehicleDate());//发证日期

        }

    }

    @Override
    public void uploadCircleImageSuccess(Bitmap bitmap, View view, AttachmentModel mode) {
       
    }

    @Override
    public void uploadCircleVideoSuccess(VideoItemModel mode) {
       
    }

    @Override
    public void uploadImageFail(View view, String msg) {
        // Restores the placeholder image and clears all ten fields. mode is left untouched, so the
        // record from before the failed upload stays in place.
        Glide.with(this).load(R.drawable.add_image_push).error(R.drawable.jsz_photo).into(img);
        carno.setText("");//号牌号码
        cartype.setText("");//车辆类型
        owner.setText("");//所有人
        address.setText("");//住址
        usetype.setText("");//使用性质
        model.setText("");//品牌型号
        cardaino.setText("");//底盘号
        engineno.setText("");//发动机号码
        regisdate.setText("");//注册日期
        senddate.setText("");//发证日期
    }

    @Override
    public void uploadVideoSuccess(VideoItemModel videoItemModel) {

    }

    @Override
    public void uploadVideoFail(String msg) {

    }

    @Override
    public void uploadImageCard(Bitmap bitmap, AttachmentModel mode) {

    }


    /**
     * Glide transformation that rotates the whole bitmap by a fixed number of degrees.
     */
    public class RotateTransformation extends BitmapTransformation {
        private float rotateRotationAngle = 0f;
        public RotateTransformation(Context context, float rotateRotationAngle) {
            this.rotateRotationAngle = rotateRotationAngle;
        }
        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotateRotationAngle);
            // The output takes the size of the rotated source rather than outWidth and outHeight;
            // for example, 800x600 rotated by 90 becomes 600x800. Filtering is on, which smooths
            // the rotated pixels.
            return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        }
        public String getId() {
            return "rotate" + rotateRotationAngle;
        }
        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Feeding the angle into the cache key keeps images rotated by different angles, and
            // unrotated loads of the same source, in separate cache entries.
            messageDigest.update(getId().getBytes(CHARSET));
        }
    }
}
