/*
 * Lets a user verify their identity by photographing both sides of an ID card: each photo is
 * uploaded, sent for recognition, and the recognized fields are shown in the form and copied into
 * idcardEntity. Gallery picks arrive through pickPhotoLauncher as a content uri, while camera
 * shots arrive through takePhotoLauncher as bytes left in photoImage by an earlier ImageEvent.
 * Both feed uploadPhoto when isCropPhoto is false. The upload callback uploadImageSuccess starts
 * recognizeIdcard, which hands off to showIdcardInfo. submit sends the collected entity and then
 * asks the login presenter for member info, and loginSucc caches the returned user and opens the
 * result screen.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.customer.biz.ComBiz;
import appcan.jerei.zgzq.client.driver.biz.ImageRecognizeBiz;
import appcan.jerei.zgzq.client.driver.entity.IdcardEntity;
import appcan.jerei.zgzq.client.home.ui.common.DialogManager;
import appcan.jerei.zgzq.client.home.ui.common.PhotoBitmaoUtils;
import appcan.jerei.zgzq.client.login.model.ArticleData;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.login.model.UserModelNew;
import appcan.jerei.zgzq.client.login.model.VersionEntity;
import appcan.jerei.zgzq.client.login.presenter.LoginPresenter;
import appcan.jerei.zgzq.client.login.view.LoginView;
import appcan.jerei.zgzq.client.utils.StringUtils;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.db.litepal.DBHelper;
import com.zaltemex.image.JRBitmapUtils;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.base.activity.BaseActivity;
import com.ixsaro.base.view.AuthorityCheck;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.ImageEvent;
import com.ixsaro.model.VideoItemModel;
import com.ixsaro.photo.PhotoYuanActivity;
import com.melrevan.widget.TemplateTitleBar;
import com.google.gson.Gson;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealNameAuthActivity extends BaseActivity implements ImageUpLoadView, LoginView {


    /**
     * Assigned directly by RealNameAuthActivity$$ViewInjector in inject and nulled in reset, so
     * these are usable only after ButterKnife.inject in onCreate.
     */
    TemplateTitleBar bar;
    ImageView idcard_front;
    TextView idcard_front_camera;
    ImageView front_delete;
    ImageView idcard_back;
    TextView idcard_back_camera;
    ImageView back_delete;
    EditText tvIdcardName;
    EditText tvIdcardNum;
    EditText tvIdcardValidPeriod;
    /**
     * Latest camera capture as encoded image bytes, written only by onImageEvent and read by
     * takePhotoLauncher; this class never resets it after use.
     */
    private byte[] photoImage;
    private UploadImagePresenter uploadImagePresenter;

    private LoginPresenter loginPresenter;

    /**
     * ThreadMode.MAIN delivers on the main thread, the same thread the launcher callback that
     * reads photoImage runs on, so the two never race.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageEvent(ImageEvent event) {
        this.photoImage = event.image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_real_name_auth);
        // Must follow setContentView, since the injector's required lookups search the layout just
        // set and would throw without it.
        ButterKnife.inject(this);
        // Registration lets onImageEvent receive the camera bytes; onDestroy unregisters so the
        // bus keeps no reference to a finished activity.
        EventBus.getDefault().register(this);

        // Created once per screen and filled piecewise by showIdcardInfo, with front fields from
        // one recognition and back fields from another; submit sends this same object.
        idcardEntity = new IdcardEntity();

        DialogManager.showRealNameAuthDialog(this);

        uploadImagePresenter = new UploadImagePresenter(this);
        loginPresenter = new LoginPresenter(this);
    }

    /**
     * Single handler for every listener the injector attaches, dispatched on view id. Both camera
     * buttons open the same chooser, so which side a photo belongs to is decided later by
     * showIdcardInfo from what recognition returns, not by which button was pressed.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.example://样例
                showExampleDialog(4);
                break;
            case R.id.idcard_front_camera:
                showSelectPhotoDialog();
                break;
            case R.id.front_delete:
                // Undo for the front: restores the placeholder drawable, shows the camera button
                // again and empties name and number; the empty name makes submit ask for the front
                // side again.
                Glide.with(this).load(R.drawable.bindcar_idcard_front).into(idcard_front);

                idcard_front_camera.setVisibility(View.VISIBLE);
                front_delete.setVisibility(View.GONE);

                tvIdcardName.setText("");
                tvIdcardNum.setText("");

                break;
            case R.id.idcard_back_camera:
                showSelectPhotoDialog();
                break;
            case R.id.back_delete:
                // Back counterpart: emptying the validity field is what makes submit ask for the
                // back side again.
                Glide.with(this).load(R.drawable.bindcar_idcard_back).into(idcard_back);

                idcard_back_camera.setVisibility(View.VISIBLE);
                back_delete.setVisibility(View.GONE);

                tvIdcardValidPeriod.setText("");

                break;
            case R.id.tvSubmit://完成
                submit();
                break;
        }
    }

    /**
     * Validation reads only the visible fields: an empty name means no front was recognized and an
     * empty validity means no back, and either one stops with a toast before any request. The
     * request itself sends idcardEntity, not the text fields.
     */
    private void submit() {
        if (StringUtils.isEmpty(tvIdcardName.getText().toString())) {
            Toast.makeText(this, "请上传身份证照片人像面", Toast.LENGTH_LONG).show();
            return;
        }

        if (StringUtils.isEmpty(tvIdcardValidPeriod.getText().toString())) {
            Toast.makeText(this, "请上传身份证照片国徽面", Toast.LENGTH_LONG).show();
            return;
        }

        ComBiz.instance().certificationIdentity(idcardEntity, new RequestCall<String>() {
            @Override
            public void success(String data) {
                JRLogUtils.d(TAG, "submit:" + data);

                // The screen moves on only from loginSucc, not from here. On failure the server
                // message is toasted and the form stays as it was.
                loginPresenter.getQUERYMEMBERINFO();
            }

            @Override
            public void failed(String msg, int status) {
                Toast.makeText(RealNameAuthActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Chooses between the crop path (startPhotoZoom) and direct upload for gallery picks; nothing
     * in this class sets it away from false.
     */
    private boolean isCropPhoto = false;

    public void showSelectPhotoDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_photo_choose, null);
        // A bottom-anchored, full-width sheet. setCancelable(false) keeps back presses and outside
        // taps from closing it, so only the buttons' handlers dismiss it.
        final Dialog mCameraDialog = new Dialog(this, R.style.BaseDialogStyle);
        mCameraDialog.setContentView(view);
        mCameraDialog.setCancelable(false);
        Window window = mCameraDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mCameraDialog.getWindow().setAttributes(wl);

        view.findViewById(R.id.tvPickPhoto).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            pickPhotoLauncher.launch(intent);
            mCameraDialog.dismiss();
        });
        view.findViewById(R.id.tvTakePhoto).setOnClickListener(v -> {
            AuthorityCheck authCheck = new AuthorityCheck(this);
            // When authCheck.photo() returns false, nothing is launched and the dialog stays open,
            // so the user can retry or cancel.
            if (authCheck.photo()) {
                Intent intent = new Intent(RealNameAuthActivity.this, PhotoYuanActivity.class);
                takePhotoLauncher.launch(intent);
                mCameraDialog.dismiss();
            }
        });
        view.findViewById(R.id.tvCancel).setOnClickListener(v ->
                mCameraDialog.dismiss()
        );

        mCameraDialog.show();
    }

    /**
     * Both launchers are registered as field initializers, during construction. The Activity
     * Result API requires registration before the activity reaches STARTED and throws if it is
     * done later.
     */
    private ActivityResultLauncher<Intent> pickPhotoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                JRLogUtils.d(this.TAG, "pickPhotoLauncher ");
                // A cancelled pick, or a result with no intent or no uri, is ignored without any
                // message.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                    if (isCropPhoto) {
                        startPhotoZoom(result.getData().getData());
                    } else {
                        Uri selectedImage = result.getData().getData();

                        try {
                            // getBitmap throws IOException when the uri cannot be read; that case
                            // shows a retry message instead of uploading.
                            Bitmap photo = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                            photo = JRBitmapUtils.compressByBitmapSize(photo);

                            uploadPhoto(photo);
                        } catch (IOException e) {
                            e.printStackTrace();
                            showMessage("照片读取失败请重新选择");
                        }
                    }
                }
            });
    private ActivityResultLauncher<Intent> takePhotoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && photoImage != null) {//当是拍摄照片时，Data基本为空，所以借助EventBus
                    JRLogUtils.d(this.TAG, "takePhotoLauncher ");

                    // Decodes the whole array, from offset 0 to its full length, back into a
                    // Bitmap before it joins the common upload path.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(photoImage, 0, photoImage.length);
                    uploadPhoto(bitmap);
                }
            });

    /**
     * Types 1 to 4 each map to one example layout, and this screen only passes 4. Any other type
     * leaves view null and returns without showing anything. The inflated layout must contain
     * ivClose, which is the only way to dismiss because the dialog is not cancelable.
     */
    private void showExampleDialog(int type) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = null;
        switch (type) {
            case 1:
                view = inflater.inflate(R.layout.dialog_vehicle_license_example, null);
                break;
            case 2:
                view = inflater.inflate(R.layout.dialog_driver_license_example, null);
                break;
            case 3:
                view = inflater.inflate(R.layout.dialog_invoice_example, null);
                break;
            case 4:
                view = inflater.inflate(R.layout.dialog_idcard_example, null);
                break;
        }

        if (view == null) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.BaseDialogStyle).create();

        view.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void uploadPhoto(Bitmap photo) {
        try {
            // Saves the bitmap through PhotoBitmaoUtils, passes the saved result through
            // amendRotatePhoto, and uploads that bitmap with no target view. Any exception in
            // these steps shows a read-failure message asking the user to retake the photo.
            Bitmap bitmap = PhotoBitmaoUtils.amendRotatePhoto(PhotoBitmaoUtils.savePhotoToSD(photo, this), this);

            uploadImagePresenter.uploadImageNostorage(bitmap, null);
        } catch (Exception e) {
            showMessage("照片读取失败请重新拍照");
        }
    }


    /**
     * 识别
     */
    private void recognizeIdcard(String url, Bitmap bitmap) {
        // The progress dialog is closed in both callbacks. A failed recognition shows no message
        // and leaves that side's placeholder and camera button as they were.
        showProgressDialog("正在识别");
        ImageRecognizeBiz.instance().recognizeIdcard(url, new RequestCall<IdcardEntity>() {
            @Override
            public void success(IdcardEntity data) {
                JRLogUtils.d(TAG, "recognizeIdcard :" + new Gson().toJson(data));

                closeProgress();
                showIdcardInfo(bitmap, data);
            }

            @Override
            public void failed(String msg, int status) {
                closeProgress();
            }
        });
    }

    IdcardEntity idcardEntity;

    /**
     * Classifies the result by content: a non-empty name and number mean the front side, and
     * anything else is treated as the back. Example: a back scan that returns only validity and
     * issuing authority fails the name test and fills tvIdcardValidPeriod and the back image. Each
     * branch copies only its own side's fields into idcardEntity, so two recognitions accumulate
     * into one entity.
     */
    private void showIdcardInfo(Bitmap bitmap, IdcardEntity entity) {
        JRLogUtils.d(TAG, "showIdcardInfo :" + new Gson().toJson(entity));
        if (!StringUtils.isEmpty(entity.getCardName()) && !StringUtils.isEmpty(entity.getCardNum())) {
            if (!StringUtils.isEmpty(entity.getImageUrl())) {
                // The image is loaded only when a URL came back; Glide shows the xingshizheng
                // drawable if that load fails.
                Glide.with(this).load(entity.getImageUrl()).error(R.drawable.xingshizheng).into(idcard_front);
            }

            tvIdcardName.setText(entity.getCardName());
            tvIdcardNum.setText(entity.getCardNum());

            // Swapping the camera button for the delete button marks the front as filled;
            // front_delete reverses this.
            idcard_front_camera.setVisibility(View.GONE);
            front_delete.setVisibility(View.VISIBLE);

            idcardEntity.setCardFrontImg(entity.getImageUrl());
            idcardEntity.setCardName(entity.getCardName());
            idcardEntity.setCardNum(entity.getCardNum());
            idcardEntity.setSex(entity.getSex());
            idcardEntity.setEthnicity(entity.getEthnicity());
            idcardEntity.setBirthDay(entity.getBirthDay());
            idcardEntity.setAddress(entity.getAddress());
        } else {
            if (!StringUtils.isEmpty(entity.getImageUrl())) {
                Glide.with(this).load(entity.getImageUrl()).error(R.drawable.xingshizheng).into(idcard_back);
            }

            tvIdcardValidPeriod.setText(entity.getValidity());

            idcard_back_camera.setVisibility(View.GONE);
            back_delete.setVisibility(View.VISIBLE);

            idcardEntity.setCardBackImg(entity.getImageUrl());
            idcardEntity.setIssuingAuthority(entity.getIssuingAuthority());
            idcardEntity.setValidity(entity.getValidity());
        }
    }


    @Override
    public void uploadImageSuccess(Bitmap bitmap, View view, AttachmentModel result) {
        JRLogUtils.d(TAG, "uploadImageSuccess :" + new Gson().toJson(result));

        // Recognition starts only when the upload returns a non-empty stored path. A null result
        // or a blank path ends the flow silently, as does uploadImageFail, which only logs.
        if (result != null && result.getRealPath() != null && !result.getRealPath().equals("")) {
            recognizeIdcard(result.getRealPath(), bitmap);
        }
    }

    @Override
    public void uploadImageFail(View view, String message) {
        JRLogUtils.d(TAG, "uploadImageFail :" + message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the default bus would keep holding and delivering ImageEvents to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    private String TAG = "RealNameAuthActivity";

    /**
     * The empty overrides from here on satisfy LoginView and ImageUpLoadView; in this block only
     * loginSucc does anything.
     */
    @Override
    public void startTime() {

    }

    @Override
    public void getVersion(VersionEntity version) {

    }

    @Override
    public void loginOk(String message) {

    }

    @Override
    public void WxloginFail(String message) {

    }

    @Override
    public void RegisterSucc(UserModel user) {

    }

    @Override
    public void loginSucc(UserModel user) {
        // Stores the refreshed user in MyApplication.user and in the database before moving on.
        // finish removes this form, so going back from the result screen does not return to it.
        MyApplication.user = user;
        DBHelper.newInstance().delete(UserModel.class);
        DBHelper.newInstance().saveOrUpdate(user);

        Toast.makeText(this, "恭喜您完成身份实名认证！", Toast.LENGTH_LONG).show();

        Intent intent = new Intent(RealNameAuthActivity.this, RealNameResultActivity.class);
        startActivity(intent);

        finish();
    }

    @Override
    public void loginFail(String message) {

    }

    @Override
    public void loginSuccNew(UserModelNew user) {

    }

    @Override
    public void loginOkNew(UserModelNew user) {

    }

    @Override
    public void getXieyi(ArticleData articleData) {

    }

    @Override
    public void getUserInfo(UserModel user) {

    }

    @Override
    public void findFail(String message) {

    }

    @Override
    public void updatePassSuccess(String message) {

    }

    @Override
    public void getStatus(int isAuth) {

    }

    @Override
    public void signInStatus(int type, String message) {

    }

    @Override
    public void uploadCircleImageSuccess(Bitmap bitmap, View view, AttachmentModel result) {

    }

    @Override
    public void uploadCircleVideoSuccess(VideoItemModel videoItem) {

    }

    @Override
    public void uploadVideoSuccess(VideoItemModel attachmentId) {

    }

    @Override
    public void uploadVideoFail(String message) {

    }

}
