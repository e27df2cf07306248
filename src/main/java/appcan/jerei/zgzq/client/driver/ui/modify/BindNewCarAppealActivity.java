/*
 * Collects an appeal to bind a car: plate number, name, mobile, an optional reason and an optional
 * photo attachment. On creation the views are injected, then init prefills the fields from intent
 * extras and the logged-in user and counts the reason's characters. A captured photo is saved,
 * rotation-corrected and uploaded; the upload callback shows a preview and records its path in
 * attachmentUrl. submit validates the three required fields, posts everything through CarBiz, and
 * on success returns RESULT_OK and closes.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.home.ui.common.PhotoBitmaoUtils;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.zaltemex.netowrk.listen.RequestCall;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.VideoItemModel;
import com.melrevan.widget.TemplateTitleBar;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class BindNewCarAppealActivity extends BaseActivity implements ImageUpLoadView {
    /**
     * These fields are filled by the view injector, so they stay null until ButterKnife.inject
     * runs.
     */
    TemplateTitleBar bar;
    EditText etPlateNumber;
    EditText etIdcardName;
    EditText etMobile;
    EditText etReason;
    TextView tvInputNum;

    View flayoutAttachImagePanel;
    UploadImagePresenter uploadImagePresenter;
    /**
     * Taken from the "carId" extra, or -1 when the extra is absent, and sent as the appeal's id.
     */
    int carId;
    /**
     * attachmentUrl is set only by a successful upload preview and reset to "" when the preview is
     * closed; empty means no attachment is sent.
     */
    String carNickName, userName, attachmentUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_newcar_appeal);
        // Must run before init, which reads the injected views.
        ButterKnife.inject(this);
        MyApplication.activityList.add(this);
        init();
    }

    private void init() {
        carId = getIntent().getIntExtra("carId", -1);
        carNickName = getIntent().getStringExtra("carNickName");
        userName = getIntent().getStringExtra("userName");
        uploadImagePresenter = new UploadImagePresenter(this);
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the reason's current length against 200, e.g. 15 typed characters show
                // "15/200"; the limit is not checked here.
                tvInputNum.setText(etReason.getText().length() + "/200");
            }
        });


        UserModel userModel = CommBiz.instance().loginMember();
        if (!TextUtils.isEmpty(carNickName)) {
            etPlateNumber.setText(carNickName);
        }
        // A name passed in the intent wins over the logged-in user's real name; the mobile below
        // comes only from the login.
        if (!TextUtils.isEmpty(userName)) {
            etIdcardName.setText(userName);
        } else if (!TextUtils.isEmpty(userModel.getRealName())) {
            etIdcardName.setText(userModel.getRealName());
        }


        if (!TextUtils.isEmpty(userModel.getMobile()))
            etMobile.setText(userModel.getMobile());
    }

    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivUploadAttach:
                // Starts picture selection through the inherited helper.
                MyaddPictrues(false, null);
                break;
            case R.id.tvSubmit:
                submit();
                break;
        }
    }

    @Override
    public void getPhonePhoto(Bitmap photo) {
        try {
            String pathString = PhotoBitmaoUtils.savePhotoToSD(photo, this);
            Bitmap bitmap1 = PhotoBitmaoUtils.amendRotatePhoto(pathString, this);
            uploadImagePresenter.uploadImageNostorage(bitmap1, null);
        } catch (Exception e) {
            showMessage("照片读取失败请重新拍照");
        }
    }

    /**
     * Checks plate, name and mobile in that order and stops at the first empty one with a message;
     * the reason may be empty.
     */
    private void submit() {
        String plateNumber = etPlateNumber.getText().toString();
        if (TextUtils.isEmpty(plateNumber)) {
            showMessage("车牌号码不能为空");
            return;
        }

        String idcardName = etIdcardName.getText().toString();
        if (TextUtils.isEmpty(idcardName)) {
            showMessage("姓名不能为空");
            return;
        }

        String mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showMessage("联系方式不能为空");
            return;
        }

        String reason = etReason.getText().toString();

        Map<String, Object> param = new HashMap<>();
        param.put("id", carId);
        param.put("plateNumber", plateNumber);
        param.put("cardName", idcardName);
        param.put("mobile", mobile);
        param.put("reason", reason);
        // Skipped for both null and "", so a closed preview sends no attachment.
        if (!TextUtils.isEmpty(attachmentUrl))
            param.put("attachmentUrl", attachmentUrl);

        showProgressDialog("正在提交", false);
        CarBiz.instance().bindAppeal(param, new RequestCall() {
            @Override
            public void success(Object data) {
                closeProgressDialog();
                showMessage("提交成功");
                // Lets the calling screen see that the appeal was accepted before this one
                // finishes.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void failed(String errorMsg, int errorCode) {
                closeProgressDialog();
                showMessage("提交失败，请稍候重试");
            }
        });
    }

    /**
     * Called on every successful upload, so the close listener is set again each time and the
     * latest path replaces any earlier one.
     */
    private void showAttachmentInfo(Bitmap bitmap, final String path) {

        ImageView attachImagePanel = (ImageView) flayoutAttachImagePanel.findViewById(R.id.ivShowImage);
        flayoutAttachImagePanel.setVisibility(View.VISIBLE);
        View ivClose = flayoutAttachImagePanel.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flayoutAttachImagePanel.setVisibility(View.GONE);
                attachmentUrl = "";
            }
        });

        // An empty real path from the upload counts as a failure and leaves attachmentUrl
        // unchanged.
        if (!TextUtils.isEmpty(path)) {

            attachmentUrl = path;

            // The preview is drawn turned 90 degrees and falls back to a placeholder drawable if
            // loading fails.
            Glide.with(this).load(path)
                    .transform(new RotateTransformation(this, 90))
                    .error(R.drawable.xingshizheng)
                    .into(attachImagePanel);
        } else {
            showMessage("上传失败，请重新上传附件照片");
        }
    }

    @Override
    public void uploadImageSuccess(Bitmap bitmap, View view, AttachmentModel attachmentModel) {
        showAttachmentInfo(bitmap, attachmentModel.getRealPath());
    }

    @Override
    public void uploadImageFail(View view, String path) {
        showMessage("上传失败，请重新上传附件照片");
    }

    /**
     * The video and circle callbacks required by ImageUpLoadView have no use on this screen and do
     * nothing.
     */
    @Override
    public void uploadVideoSuccess(VideoItemModel videoItemModel) {

    }

    @Override
    public void uploadVideoFail(String response) {

    }

    @Override
    public void uploadCircleImageSuccess(Bitmap bitmap, View view, AttachmentModel attachmentModel) {

    }

    @Override
    public void uploadCircleVideoSuccess(VideoItemModel videoItemModel) {

    }

    /**
     * A Glide transformation that turns the bitmap by a fixed angle in degrees.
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
            // Rotates the whole source with filtering and ignores outWidth and outHeight, so a
            // 400x300 bitmap turned 90 degrees comes back 300x400.
            return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        }

        public String getId() {
            // Built from the float angle, so 90 gives "rotate90.0".
            return "rotate" + rotateRotationAngle;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Feeding the id into the cache key keeps images turned by different angles cached
            // apart.
            messageDigest.update(getId().getBytes(CHARSET));
        }
    }
}
