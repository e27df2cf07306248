/*
 * Runs the second step of binding a vehicle: the user picks a plate colour, photographs the
 * documents their role requires, and each photo is uploaded and then read by a server-side OCR
 * call whose result fills editable fields. photoType, set by the tapped upload area, decides which
 * recognizer the shared upload callback calls. The recognized entities, together with the
 * visibility of their image panels, are what submitBindCar checks. Prefilling from an existing car
 * or a stored ID card waits until the privacy dialog is agreed to. Submitting validates per role,
 * builds a BindCarParamsBean, asks for confirmation, registers or updates the car, and hands the
 * server's answer to the host activity's page index 2.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.citySelect.util.ObjectMergeUtil;
import appcan.jerei.zgzq.client.common.BuryingPoint;
import appcan.jerei.zgzq.client.common.DimensionConvert;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.biz.ImageRecognizeBiz;
import appcan.jerei.zgzq.client.driver.entity.BindCarParamsBean;
import appcan.jerei.zgzq.client.driver.entity.CarRegistrationEntity;
import appcan.jerei.zgzq.client.driver.entity.DriverLicenseEntity;
import appcan.jerei.zgzq.client.driver.entity.IdcardEntity;
import appcan.jerei.zgzq.client.driver.entity.InvoiceEntity;
import appcan.jerei.zgzq.client.driver.entity.MyCarDriverLicenseEntity;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;
import appcan.jerei.zgzq.client.driver.entity.MyCarIdCardEntity;
import appcan.jerei.zgzq.client.driver.entity.MyCarInvoiceEntity;
import appcan.jerei.zgzq.client.driver.entity.VehicleLicenseEntity;
import appcan.jerei.zgzq.client.home.ui.common.PhotoBitmaoUtils;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.utils.GlideImageLoader;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zaltemex.image.JRBitmapUtils;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRLogUtils;
import com.ixsaro.base.fragment.BaseFragment;
import com.ixsaro.base.view.AuthorityCheck;
import com.ixsaro.fileupload.presenter.UploadImagePresenter;
import com.ixsaro.fileupload.view.ImageUpLoadView;
import com.ixsaro.model.AttachmentModel;
import com.ixsaro.model.ImageEvent;
import com.ixsaro.model.VideoItemModel;
import com.ixsaro.photo.PhotoYuanActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ImageUpLoadView so that the UploadImagePresenter created in init can report upload
 * results back through uploadImageSuccess and uploadImageFail; the video and circle callbacks have
 * empty bodies.
 */
public class BindNewCarStep2Fragment extends BaseFragment implements ImageUpLoadView {
    /**
     * The four plate-colour views share one click listener; their selected state marks the chosen
     * colour, and only one of them is selected at a time.
     */
    View flayoutYellowPlate;
    View flayoutBluePlate;
    View flayoutGreenPlate;
    View flayoutYellowGreenPlate;
    /**
     * Holds the currently selected plate view. initLicensePlateView sets it to the blue plate
     * before any click can reach the listener, which calls setSelected on it without a null check.
     */
    View selectedPlateView;
    /**
     * Vehicle license fields. submitBindCar copies their text back into vehicleLicenseInfo, so the
     * user's edits override the recognized values.
     */
    EditText tvPlateNumber;
    EditText tvVehicleOwner;
    EditText tvVehicleIdent;
    /**
     * Driver license fields, locked until the driver update link enables them. The validity field
     * holds "start 至 end" text that submitBindCar splits again into two dates.
     */
    EditText tvDriverName;
    EditText tvDriverLicenseNo;
    EditText tvDriverLicenseValidPeriod;
    /**
     * ID card fields: name and number come from the front recognition, validity from the back.
     */
    EditText tvIdcardName;
    EditText tvIdcardNum;
    EditText tvIdcardValidPeriod;
    /**
     * initIdentityTypeView shows the driver license panel only for identityType "1" and the
     * invoice/registration panel only for "2".
     */
    View llayoutDriverLicensePanel;
    View llayoutInvoicePanel;

    /**
     * Image panels, one per document page. Each becomes VISIBLE when a recognition result arrives
     * and GONE when its close icon is tapped or the certificate type switches. submitBindCar
     * treats a GONE panel as a missing photo even if the matching entity is still set.
     */
    View flayoutVehicleLicenseImagePanel;
    View flayoutDriverLicenseImagePanel;
    View flayoutIdcardFrontImagePanel;
    View flayoutIdcardBackImagePanel;
    View flayoutInvoiceImagePanel;
    View flUploadRegcSummaryInfoImagePanel;
    View flMotorVehicleInfoImagePanel;

    private View contentView;
    /**
     * Recognition results; null means that document has not been supplied. The show methods assign
     * them, and most close icons reset them to null.
     */
    private VehicleLicenseEntity vehicleLicenseInfo;
    private DriverLicenseEntity driverLicenseInfo;
    private InvoiceEntity invoiceInfo;
    private CarRegistrationEntity carRegistrationInfo;
    private IdcardEntity idcardFrontInfo, idcardBackInfo;
    /**
     * Created anew in init on each view creation; every upload it starts ends in
     * uploadImageSuccess or uploadImageFail.
     */
    private UploadImagePresenter uploadImagePresenter;
    /**
     * Which document the next photo is for: 1 vehicle license, 2 driver license, 3 invoice, 4 ID
     * front, 5 ID back, 11 certificate first page, 12 certificate second page. onClickUploadImage
     * sets it before opening the photo dialog, and uploadImageSuccess reads it to choose the
     * recognizer.
     */
    private int photoType = 2;//拍照方式 1行驶证2驾驶证3发票
    /**
     * When true, a gallery pick goes through startPhotoZoom first; when false, the picked image is
     * decoded and compressed directly.
     */
    private boolean isCropPhoto = false;

    /**
     * Plate colour code sent to the server: "1" yellow, "2" blue, "3" yellow-green, "4" green.
     */
    private String plateType;
    /**
     * Read from the "identityType" argument in init. It decides which panels show, which documents
     * submitBindCar requires, and what the privacy dialog lists.
     */
    private String identityType = "1";//1.司机  2.车主 3.亲友
    /**
     * Set when the user unlocks recognized fields for editing. It is sent as hasEditOrc 1 or 0 and
     * reset to false after a successful register or update.
     */
    private boolean isFlag = false;
    TextView tv_driver_must,tv_ocr_title,tvCarCertificateOcrTip;
    /**
     * The three value fields are shared by the invoice and the registration certificate;
     * switchCarPurchaseCertificateType relabels them and clears their text.
     */
    EditText tv_ocr_l1_val,tv_ocr_l2_val,tv_ocr_l3_val;
    TextView tv_ocr_l1,tv_ocr_l2,idcard_must;
    TextView tvDriverUpdate,txt_update;

    // 车主信息登记证
    LinearLayout llRegc;
    //显示购车发票信息
    RelativeLayout rlInvoice;
    /**
     * Toggle labels for the two proof-of-purchase options; the active one shows the check icon.
     */
    TextView tvInvoice;
    TextView tvRegCertificate;

    /**
     * Sends the picked image to a crop activity, asking for a 1:1 crop scaled to 300 by 300
     * pixels. cropPhotoLauncher receives the result.
     */
    public void startPhotoZoom(Uri uri) {


        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", true);
        // aspectX,aspectY是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);

        // With return-data set, the cropped bitmap comes back in the result extras under "data".
        // cropPhotoLauncher reads only that extra and never a result URI.
        intent.putExtra("return-data", true);

        intent.putExtra("noFaceDetection", true);//去除默认的人脸识别


        // 调用系统的裁剪
        cropPhotoLauncher.launch(intent);
    }
    /**
     * The launchers are created in field initializers because registerForActivityResult must be
     * called before the fragment is started; registering later throws IllegalStateException. This
     * one receives the results of all three gallery routes: the direct gallery, the system gallery
     * chooser and the fallback chooser.
     */
    private ActivityResultLauncher<Intent> pickPhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    // A result without a content URI is ignored, so nothing is uploaded and no
                    // message appears.
                    if (result.getData().getData() != null) {
                        if (isCropPhoto) {
                            startPhotoZoom(result.getData().getData());
                        } else {
                            try {
                                // The full-size bitmap is read through the content resolver and
                                // shrunk by compressByBitmapSize before upload. An IOException
                                // while reading shows the retry toast instead.
                                Bitmap photoBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), result.getData().getData());
                                photoBitmap = JRBitmapUtils.compressByBitmapSize(photoBitmap);//压缩
                                uploadPhoto(photoBitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                                showMessage("照片读取失败请重新拍照");
                            }
                        }

                    }
                }
            }
    );


    /**
     * Receives captured image bytes from the camera screen on the main thread and keeps them for
     * takePhotoLauncher. Events arrive only while the fragment is registered, between onCreateView
     * and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageEvent(ImageEvent event) {
        photoImage = event.image;
    }

    private byte[] photoImage;
    /**
     * On RESULT_OK, decodes the bytes most recently delivered by onImageEvent and uploads them
     * without the compression step used for gallery images. If no bytes have been delivered,
     * nothing happens.
     */
    private ActivityResultLauncher<Intent> takePhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (photoImage != null) {
                        Bitmap photoBitmap = BitmapFactory.decodeByteArray(photoImage, 0, photoImage.length);
                        uploadPhoto(photoBitmap);
                    }
                }
            }
    );
    /**
     * Reads the cropped bitmap from the "data" extra requested by startPhotoZoom, compresses it
     * and uploads it. A missing intent or extras bundle is ignored.
     */
    private ActivityResultLauncher<Intent> cropPhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (result.getData() != null) {
                        Bundle photoBundle = result.getData().getExtras();
                        if (photoBundle != null) {
                            Bitmap photoBitmap = photoBundle.getParcelable("data");
                            photoBitmap = JRBitmapUtils.compressByBitmapSize(photoBitmap);//压缩
                            uploadPhoto(photoBitmap);
                        }
                    }
                }
            }
    );

    /**
     * The inflated view is cached in contentView and reused when the fragment's view is recreated.
     * Before it is returned again it is detached from its previous parent, since a view that still
     * has a parent cannot be attached to a new container. Injection, EventBus registration and
     * init run on every call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        } else {
            // Inflated with a null parent; the framework attaches the returned view to the
            // container itself.
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_bind_newcar_step2, null);
        }
        ButterKnife.inject(this, contentView);
        // Paired with the unregister in onDestroyView. EventBus rejects a second registration of
        // the same subscriber, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        init();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops camera events reaching a fragment whose view is gone, and lets the next
        // onCreateView register again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on every view creation. As a result, the plate selection resets to blue and the privacy
     * dialog appears again whenever the view is rebuilt.
     */
    public void init() {
        uploadImagePresenter = new UploadImagePresenter(this);
        Bundle bundle = getArguments();
        // Without arguments, identityType keeps its field default of "1".
        if (bundle != null) {
            identityType = bundle.getString("identityType", "1");
        }
        initIdentityTypeView();
        initLicensePlateView();
        showPrivacyDialog();
    }

    private void initIdentityTypeView() {
        // Any value other than "1", "2" or "3" leaves the panels as the layout declares them.
        switch (identityType) {
            case "1":
                llayoutDriverLicensePanel.setVisibility(View.VISIBLE);
                llayoutInvoicePanel.setVisibility(View.GONE);
                tv_driver_must.setVisibility(View.VISIBLE);
                break;
            case "2":
                llayoutDriverLicensePanel.setVisibility(View.GONE);
                llayoutInvoicePanel.setVisibility(View.VISIBLE);
                idcard_must.setVisibility(View.VISIBLE);
                tv_driver_must.setVisibility(View.GONE);
                break;
            case "3":
                llayoutDriverLicensePanel.setVisibility(View.GONE);
                llayoutInvoicePanel.setVisibility(View.GONE);
                tv_driver_must.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds one listener for all four plate views. It moves the selected state from the old view
     * to the tapped one and maps the view id to a colour code.
     */
    private void initLicensePlateView() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the plate that is already selected changes nothing. This also makes
                // showExistInfo's performClick on the default blue plate a no-op.
                if (selectedPlateView == v) {
                    return;
                }
                selectedPlateView.setSelected(false);
                selectedPlateView = v;
                selectedPlateView.setSelected(true);


                // 车牌颜色(1-黄牌 2-蓝牌 3-黄绿牌 4-绿牌)
                switch (v.getId()) {
                    case R.id.flayoutYellowPlate:
                        plateType = "1";
                        break;
                    case R.id.flayoutBluePlate:
                        plateType = "2";
                        break;
                    // Green maps to "4" and yellow-green to "3", so the codes do not follow the
                    // order of the cases.
                    case R.id.flayoutGreenPlate:
                        plateType = "4";
                        break;
                    case R.id.flayoutYellowGreenPlate:
                        plateType = "3";
                        break;
                }
            }
        };

        flayoutBluePlate.setOnClickListener(onClickListener);
        flayoutYellowPlate.setOnClickListener(onClickListener);
        flayoutGreenPlate.setOnClickListener(onClickListener);
        flayoutYellowGreenPlate.setOnClickListener(onClickListener);


        // Blue is the default, and plateType is set to match so that a submit without any plate
        // tap still sends "2".
        selectedPlateView = flayoutBluePlate;
        selectedPlateView.setSelected(true);
        plateType = "2";

    }

    /**
     * Writes the bitmap to storage, reads it back with its rotation corrected, and uploads it with
     * no label view. The outcome arrives later in uploadImageSuccess, which reads photoType at
     * that moment. Any exception while saving, rotating or starting the upload shows the same
     * retry toast.
     */
    private void uploadPhoto(Bitmap image) {
        try {
            Bitmap amendRotatePhotoBitmap = PhotoBitmaoUtils.amendRotatePhoto(PhotoBitmaoUtils.savePhotoToSD(image, getActivity()), getActivity());
            uploadImagePresenter.uploadImageNostorage(amendRotatePhotoBitmap, null);
        } catch (Exception e) {
            showMessage("照片读取失败请重新拍照");
        }
    }

    /**
     * Shows a non-cancelable consent dialog. Its first line lists the documents collected for the
     * current identityType, and its second line names the role. Disagreeing sends the host
     * activity to page index 0; agreeing calls showExistInfo, so existing data is prefilled only
     * after consent.
     */
    public void showPrivacyDialog() {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bind_newcar_privacy, null);
        final AlertDialog privacyDialog = new AlertDialog.Builder(getActivity(), R.style.BaseDialogStyle).create();
        // identityType must be "1", "2" or "3" here. Otherwise textOne stays empty, and bolding
        // its first 10 characters would run past its length.
        String textOne = "";
        String tvIdentityType = "";
//        (1,司机；2,车主；3,亲友）
        switch (identityType) {
            case "1":
                tvIdentityType = "司机";
                textOne = "1、收集的个人信息：行驶证、驾驶证、身份证。";
                break;
            case "2":
                tvIdentityType = "车主";
                textOne = "1、收集的个人信息：行驶证、购车发票、机动车登记证、身份证。";
                break;
            case "3":
                tvIdentityType = "亲友";
                textOne = "1、收集的个人信息：行驶证、身份证。";
                break;
        }
        TextView contentone = rootView.findViewById(R.id.txt_contentone);
        contentone.setText(textOne);
        TextView tvInfo2 = rootView.findViewById(R.id.tvInfo2);
        // Bolds the heading up to the colon: "1、收集的个人信息：" is exactly 10 characters, so the span
        // covers 0 to 10.
        setBoldText(contentone, contentone.getText().toString(), 10);
        String infoTwo = String.format("2、目的：仅用于认证您的%s身份，不会用于其他用途。", tvIdentityType);
        TextView tvIdentityText = rootView.findViewById(R.id.tvInfo2);
        tvIdentityText.setText(infoTwo);
        // "2、目的：" is 5 characters, so only that prefix becomes bold. tvInfo2 and tvIdentityText
        // are the same view, so the text set just before is what gets styled.
        setBoldText(tvInfo2, tvInfo2.getText().toString(), 5);
        View tvPrivacyPolicy = rootView.findViewById(R.id.tvPrivacyPolicy);
        tvPrivacyPolicy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐私政策
                Intent intent = new Intent(getActivity(), WebActivity202010.class);
                intent.putExtra("url", UrlH5.H5privacy_policy_nobutton);
                startActivity(intent);
            }
        });
        View tvDisagree = rootView.findViewById(R.id.tvDisagree);
        tvDisagree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not cancelable, so this button and the agree button are the only
                // ways to close it.
                privacyDialog.dismiss();
                ((BindNewCarActivity) getActivity()).openFragment(0, null);
            }
        });
        View tvAgree = rootView.findViewById(R.id.tvAgree);
        tvAgree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyDialog.dismiss();
                showExistInfo();
            }
        });
        privacyDialog.setView(rootView);
        privacyDialog.setCancelable(false);
        privacyDialog.show();
    }

    /**
     * 设置粗体
     *
     * @param tv         显示内容的控件
     * @param source     原始数据
     * @param boldLength 要加粗的长度
     */
    private void setBoldText(TextView tv, String source, int boldLength) {
        // Applies a bold span over the first boldLength characters of source. boldLength must not
        // exceed the length of source, or setSpan throws IndexOutOfBoundsException.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                source);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableStringBuilder.setSpan(styleSpan, 0, boldLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableStringBuilder);
    }

    /**
     * 显示示例图
     *
     * @param type 1.行驶证 2.驾驶证 3.发票 4.身份证信息  5. 机动车登记证信息
     */
    private void showExampleDialog(int type) {
        // Inflates the sample-image layout for the given document type. Any type outside 1 to 5
        // leaves rootView null and returns without a dialog. Because the dialog is not cancelable,
        // it closes only through its ivClose icon.
        View rootView = null;
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        switch (type) {
            case 1:
                rootView = layoutInflater.inflate(R.layout.dialog_vehicle_license_example, null);
                break;
            case 2:
                rootView = layoutInflater.inflate(R.layout.dialog_driver_license_example, null);
                break;
            case 3:
                rootView = layoutInflater.inflate(R.layout.dialog_invoice_example, null);
                break;
            case 4:
                rootView = layoutInflater.inflate(R.layout.dialog_idcard_example, null);
                break;
            case 5:
                rootView = layoutInflater.inflate(R.layout.dialog_reg_certificate_example, null);
                break;
        }
        if (rootView == null) {
            return;
        }
        final AlertDialog exampleDialog = new AlertDialog.Builder(getActivity(), R.style.BaseDialogStyle).create();

        ImageView ivClose = rootView.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                exampleDialog.dismiss();
            }
        });
        exampleDialog.setView(rootView);
        exampleDialog.setCancelable(false);
        exampleDialog.show();
    }

    /**
     * Opens a full-width dialog anchored to the bottom, offering gallery, camera or cancel. Both
     * photo routes end in uploadPhoto through their launchers, so the caller must already have set
     * photoType.
     */
    public void showSelectPhotoDialog() {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_photo_choose, null);

        final Dialog dialog = new Dialog(getActivity(), R.style.BaseDialogStyle);
        dialog.setContentView(rootView);
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);

        // Chooses a gallery app from the activities that handle ACTION_PICK for images, keeping
        // those whose package name contains "gallery" or "photos" and that are system apps. One
        // match is launched directly, several are offered in a chooser, and none falls back to a
        // generic chooser.
        rootView.findViewById(R.id.tvPickPhoto).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // setType clears the data URI given to the constructor, which is why fallbackToChooser
            // sets data and type together again.
            intent.setType("image/*");

            // 判断系统中是否有处理该Intent的Activity
            List<ResolveInfo> activities = getActivity().getPackageManager().queryIntentActivities(
                    intent, PackageManager.MATCH_DEFAULT_ONLY);
            // When nothing resolves, the early return after fallbackToChooser skips dismiss, so
            // this selection dialog stays open behind the chooser.
            if (!activities.isEmpty()) {
                List<ResolveInfo> galleries = new ArrayList<>();
                // 筛选出系统相册应用
                for (ResolveInfo resolveInfo : activities) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    if (packageName.contains("gallery") || packageName.contains("photos")) {
                        // 检查是否是系统应用
                        if (isSystemApp(resolveInfo)) {
                            galleries.add(resolveInfo);
                        }
                    }
                }
                if (galleries.size() == 1) {
                    ResolveInfo gallery = galleries.get(0);
                    // 使用找到的系统相册组件
                    ComponentName componentName = new ComponentName(
                            gallery.activityInfo.packageName,
                            gallery.activityInfo.name);
                    Intent galleryIntent = new Intent(intent);
                    galleryIntent.setComponent(componentName);
                    pickPhotoLauncher.launch(galleryIntent);
                }else if(galleries.size()>1){
                    // 找到多个系统相册，让用户选择
                    createSystemGalleryChooser(intent, galleries);
                } else {
                    // 没有找到系统相册，使用默认图片选择器
                    fallbackToChooser(intent);
                }
            } else {
                fallbackToChooser(intent);
                return;
            }
            dialog.dismiss();

        });
        // The camera screen opens only when the permission check returns true; otherwise the
        // dialog stays open.
        rootView.findViewById(R.id.tvTakePhoto).setOnClickListener(v -> {
            if (new AuthorityCheck(getActivity()).photo()) {
                Intent intent = new Intent(getActivity(), PhotoYuanActivity.class);
                takePhotoLauncher.launch(intent);
                dialog.dismiss();
            }
        });
        rootView.findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * 检查应用是否是系统应用
     */
    private boolean isSystemApp(ResolveInfo resolveInfo) {
        // Counts an app as built in when either system flag bit is set, so a preinstalled gallery
        // that has since been updated still qualifies.
        int flags = resolveInfo.activityInfo.applicationInfo.flags;
        return (flags & ApplicationInfo.FLAG_SYSTEM) != 0 ||
                (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
    }
    /**
     * 回退到默认图片选择器
     */
    private void fallbackToChooser(Intent intent) {
        // 重新设置Intent的数据和类型
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The data and type are set in one call because setType or setData alone clears the other,
        // and the pick intent needs both the media URI and the image type.
        Intent chooser = Intent.createChooser(intent, "请选择相册");
        pickPhotoLauncher.launch(chooser);

    }
    /**
     * 创建系统相册选择器
     */
    private void createSystemGalleryChooser(Intent originalIntent, List<ResolveInfo> galleries) {
        // Wraps the original pick intent in a chooser and passes component-targeted copies of each
        // matched gallery through EXTRA_INITIAL_INTENTS; the chooser lists these in addition to
        // the apps that resolve the pick intent itself.
        Intent chooser = Intent.createChooser(originalIntent, "选择系统相册");
        // 创建目标Intent列表
        Intent[] chooserIntents = new Intent[galleries.size()];
        for (int i = 0; i < galleries.size(); i++) {
            ResolveInfo gallery = galleries.get(i);
            Intent targetIntent = new Intent(originalIntent);
            ComponentName componentName = new ComponentName(
                    gallery.activityInfo.packageName,
                    gallery.activityInfo.name);
            targetIntent.setComponent(componentName);
            chooserIntents[i] = targetIntent;
        }

        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, chooserIntents);
        pickPhotoLauncher.launch(chooser);
    }
    /**
     * 直接打开系统相册
     */
    private void openSystemGalleryDirectly() {
        // 使用ACTION_PICK打开系统相册
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");

        // 添加额外参数和标志
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 如果无法直接打开，使用系统选择器
            Intent altIntent = new Intent(Intent.ACTION_PICK);
            altIntent.setType("image/*");
            startActivity(Intent.createChooser(altIntent, "选择相册应用"));
        }
    }
    /**
     * Its selected state is the consent flag. submitBindCar refuses to continue while it is
     * unselected; tapping it toggles the flag, and confirming the instructions dialog sets it.
     */
    @InjectView(R.id.ivAgree)
    ImageView ivAgree;

    /**
     * Shows the instructions in a non-cancelable dialog with a transparent window background. Its
     * confirm button selects ivAgree, so confirming the instructions also counts as agreeing.
     */
    public void showInstructionsDialog() {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.bindcar_layout2, null);
        Button tvShowConfirm = rootView.findViewById(R.id.okbutton);
        final AlertDialog instructionsDialog = new AlertDialog.Builder(getActivity()).create();
        instructionsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        instructionsDialog.setView(rootView);
        instructionsDialog.setCancelable(false);
        instructionsDialog.show();
        tvShowConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAgree.setSelected(true);
                instructionsDialog.dismiss();
            }
        });
    }

    /**
     * One handler, dispatched by view id, for the consent toggle, the example images, submit, the
     * two edit-unlock links and the two proof-of-purchase options.
     */
    @OnClick({
            R.id.ivAgree,//是否同意
            R.id.ivVehicleLicenseExample,//显示行驶证示例图
            R.id.ivDriverLicenseExample,//显示驾驶证示例图
            R.id.ivIdcardExample,//显示身份证示例图
            R.id.ivInvoiceExample,//显示发票示例图
            R.id.tvSubmit,//提交
            R.id.tvInstructions,
            R.id.txt_driver_update,
            R.id.txt_update,
            R.id.tv_invoice,
            R.id.tv_reg_certificate
    })
    void onClick(View view) {
        switch (view.getId()) {
            // Unlocks the driver license fields and records that recognized values may be edited.
            // A tap while the name field already has focus hides the keyboard and clears focus
            // instead of showing it.
            case R.id.txt_driver_update:
                isFlag = true;
                tvDriverName.setEnabled(true);
                tvDriverLicenseNo.setEnabled(true);
                tvDriverLicenseValidPeriod.setEnabled(true);
                if (tvDriverName.isFocused()) {
                    hideKeyboard(tvDriverName);
                } else {
                    //获取焦点并显示软键盘
                    showKeyboard(tvDriverName);
                }
                break;
            // Same as the driver unlock, but for the three shared invoice or certificate fields.
            case R.id.txt_update:
                isFlag = true;
                tv_ocr_l1_val.setEnabled(true);
                tv_ocr_l2_val.setEnabled(true);
                tv_ocr_l3_val.setEnabled(true);
                if (tv_ocr_l1_val.isFocused()) {
                    hideKeyboard(tv_ocr_l1_val);
                } else {
                    //获取焦点并显示软键盘
                    showKeyboard(tv_ocr_l1_val);
                }
                break;
            case R.id.ivAgree:
                if (ivAgree.isSelected()) {
                    ivAgree.setSelected(false);
                } else {
                    ivAgree.setSelected(true);
                }
                break;
            case R.id.tvInstructions:
                showInstructionsDialog();
                break;
            case R.id.ivVehicleLicenseExample:
                showExampleDialog(1);
                break;
            case R.id.ivDriverLicenseExample:
                showExampleDialog(2);
                break;
            // Invoice mode shows example type 3 and registration mode type 5.
            case R.id.ivInvoiceExample:
                // 根据点击的"购车发票""机动车登记证"示例进行动态加载对应图片
                if (mCarPurshaseCertificateType == INVOICE_TYPE) {
                    showExampleDialog(3);
                } else {
                    showExampleDialog(5);
                }
                break;
            case R.id.ivIdcardExample:
                showExampleDialog(4);
                break;
            case R.id.tvSubmit:
                submitBindCar();
                break;
            case R.id.tv_invoice:
                // 购车发票
                switchCarPurchaseCertificateType(INVOICE_TYPE);
                break;
            case R.id.tv_reg_certificate:
                // 机动车登记证
                switchCarPurchaseCertificateType(REGC_TYPE);
                break;
        }

    }

    /**
     * Plain int fields compared with ==. The selected value is also sent to the server as
     * buyCarInfoType: 1 for the invoice, 2 for the registration certificate.
     */
    private int INVOICE_TYPE = 1;
    private int REGC_TYPE = 2;
    private int mCarPurshaseCertificateType = INVOICE_TYPE;

    private boolean hasImg_1 = false;

    /**
     * 当用户选择"机动车登记证信息"或"购车发票"时进行动态切换UI界面
     */
    private void switchCarPurchaseCertificateType(int type) {
        // (1-OCR摄入购车发票,2-OCR摄入机动车登记证书）
        mCarPurshaseCertificateType = type;
        // Switches the proof-of-purchase section between invoice and registration certificate.
        // Either way, all three image panels are hidden and the three shared fields cleared, so
        // uploaded pages must be taken again. The entity of the other type is set to null, and the
        // chosen type's entity is kept but fails submitBindCar's panel check until re-uploaded.
        Drawable checkDrawable = getResources().getDrawable(R.drawable.bindcar_check, null);
        Drawable unCheckDrawable = getResources().getDrawable(R.drawable.bindcar_uncheck, null);
        if (type == REGC_TYPE) {
            // 机动车登记证
            tvCarCertificateOcrTip.setText(R.string.reg_certificate_ocr_tip);
            llRegc.setVisibility(View.VISIBLE);
            rlInvoice.setVisibility(View.GONE);

            // 图标更替
            tvRegCertificate.setCompoundDrawablesWithIntrinsicBounds(checkDrawable, null, null, null);
            tvInvoice.setCompoundDrawablesWithIntrinsicBounds(unCheckDrawable, null, null, null);
            // 切换输入信息
            tv_ocr_title.setText("机动车登记证信息");
            tv_ocr_l1.setText("机动车所有人");
            tv_ocr_l2.setText("身份证明名称/号码");
            // 置灰 OCR 字体
            tv_ocr_l1_val.setHint("OCR填充所有人名称");
            tv_ocr_l2_val.setHint("OCR填充内容");
            // 重置界面
            flayoutInvoiceImagePanel.setVisibility(View.GONE);
            flUploadRegcSummaryInfoImagePanel.setVisibility(View.GONE);
            flMotorVehicleInfoImagePanel.setVisibility(View.GONE);
            //恢复数据
            invoiceInfo = null;
            tv_ocr_l1_val.setText("");
            tv_ocr_l2_val.setText("");
            tv_ocr_l3_val.setText("");
        } else {

            // 购车发票
            llRegc.setVisibility(View.GONE);
            rlInvoice.setVisibility(View.VISIBLE);
            tvCarCertificateOcrTip.setText(R.string.invoice_ocr_tip);

            // 图标更替
            tvRegCertificate.setCompoundDrawablesWithIntrinsicBounds(unCheckDrawable, null, null, null);
            tvInvoice.setCompoundDrawablesWithIntrinsicBounds(checkDrawable, null, null, null);
            // 切换输入信息
            tv_ocr_title.setText("发票信息");
            tv_ocr_l1.setText("购买方名称");
            tv_ocr_l2.setText("纳税人识别号/统一社会信用代码/身份证号");
            // 置灰 OCR 字体
            tv_ocr_l1_val.setHint("OCR填充购买方名称");
            tv_ocr_l2_val.setHint("OCR填充发票代码");

            // 重置界面
            flayoutInvoiceImagePanel.setVisibility(View.GONE);
            flUploadRegcSummaryInfoImagePanel.setVisibility(View.GONE);
            flMotorVehicleInfoImagePanel.setVisibility(View.GONE);
            //恢复数据
            carRegistrationInfo = null;
            tv_ocr_l1_val.setText("");
            tv_ocr_l2_val.setText("");
            tv_ocr_l3_val.setText("");
        }
    }

    /**
     * 显示键盘
     */
    private void showKeyboard(EditText editText) {
        // Focus is requested first because the input method is shown for the focused view;
        // SHOW_IMPLICIT marks the request as implicit.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard(EditText editText) {
        // Hides the keyboard for the window holding editText, then drops focus so the next unlock
        // tap takes the show branch again.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
    }


    /**
     * Each upload area stores its code in photoType before opening the shared photo dialog. That
     * field is the only link between the tapped area and the recognizer chosen later in
     * uploadImageSuccess.
     */
    @OnClick({
            R.id.llayoutUploadVehicleLicense,
            R.id.llayoutUploadDriverLicense,
            R.id.llayoutUploadInvoice,
            R.id.llayoutUploadIdcardFront,
            R.id.llayoutUploadIdcardBack,
            R.id.ll_upload_motor_vehicle_info,
            R.id.ll_upload_regc_summary_info,
    })
    void onClickUploadImage(View view) {
        switch (view.getId()) {
            case R.id.llayoutUploadVehicleLicense:
                photoType = 1;
                showSelectPhotoDialog();
                break;
            case R.id.llayoutUploadDriverLicense:
                photoType = 2;
                showSelectPhotoDialog();
                break;
            case R.id.llayoutUploadInvoice:
                photoType = 3;
                showSelectPhotoDialog();
                break;
            case R.id.llayoutUploadIdcardFront:
                photoType = 4;
                showSelectPhotoDialog();
                break;
            case R.id.llayoutUploadIdcardBack:
                photoType = 5;
                showSelectPhotoDialog();
                break;
            // Code 12 is the second certificate page and code 11 the first; uploadImageSuccess
            // turns them into ocrRegist types 2 and 1.
            case R.id.ll_upload_motor_vehicle_info:
                // 上传车主登记证书
                photoType = 12;
                showSelectPhotoDialog();
                break;
            case R.id.ll_upload_regc_summary_info:
                // 上传车主信息
                photoType = 11;
                showSelectPhotoDialog();
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a message: consent, the
     * vehicle license photo, the role-specific photos, then (while tvPlateNumber is enabled) the
     * edited field values. It then assembles the request with only the documents the role needs,
     * and asks for confirmation before sending.
     */
    private void submitBindCar() {
        if (!ivAgree.isSelected()) {
            showMessage("请阅读并同意相关说明");
            return;
        }
        // A photo counts only when the entity exists and its panel is visible; either one alone
        // fails this check.
        if (vehicleLicenseInfo == null || flayoutVehicleLicenseImagePanel.getVisibility() == View.GONE) {
            showMessage("行驶证照片必填");
            return;
        }
        if ("1".equals(identityType)) {//（1,司机；2,车主；3,亲友）
            if (driverLicenseInfo == null || flayoutDriverLicenseImagePanel.getVisibility() == View.GONE) {
                showMessage("驾驶证照片必填");
                return;
            }
        }
        if ("2".equals(identityType)) {//（1,司机；2,车主；3,亲友）
            if (mCarPurshaseCertificateType == REGC_TYPE) {
                // 机动车登记证信息既要有图片，也要有根据图片识别出来的信息
                if (carRegistrationInfo == null || flUploadRegcSummaryInfoImagePanel.getVisibility() == View.GONE) {
                    showMessage("机动车登记证照片必填");
                    return;
                } else if (carRegistrationInfo == null || flMotorVehicleInfoImagePanel.getVisibility() == View.GONE) {
                    // Reached only after the first-page check has passed, so carRegistrationInfo
                    // is non-null here and this effectively checks that the second-page panel is
                    // visible.
                    showMessage("机动车登记证第二页照片必填");
                    return;
                }
            } else {
                if (invoiceInfo == null || flayoutInvoiceImagePanel.getVisibility() == View.GONE) {
                    showMessage("发票照片必填");
                    return;
                }
            }

        }

        // Field text is copied into the entities and checked only while the plate field is
        // enabled; otherwise the entities are sent with their recognized values.
        if (tvPlateNumber.isEnabled()) {
            if (vehicleLicenseInfo != null) {
                vehicleLicenseInfo.setPlateNumber(tvPlateNumber.getText().toString());
                vehicleLicenseInfo.setVehicleOwner(tvVehicleOwner.getText().toString());
                vehicleLicenseInfo.setVehicleIdent(tvVehicleIdent.getText().toString());

                if (TextUtils.isEmpty(vehicleLicenseInfo.getPlateNumber())) {
                    showMessage("行驶证车牌号码必填");
                    return;
                }
                if (TextUtils.isEmpty(vehicleLicenseInfo.getVehicleOwner())) {
                    showMessage("行驶证所有人必填");
                    return;
                }
                if (TextUtils.isEmpty(vehicleLicenseInfo.getVehicleIdent())) {
                    showMessage("行驶证车辆识别代号必填");
                    return;
                }
            }
            if (driverLicenseInfo != null) {
                driverLicenseInfo.setLicenseName(tvDriverName.getText().toString());
                driverLicenseInfo.setLicenseNumber(tvDriverLicenseNo.getText().toString());
                String tv_validPeriod = tvDriverLicenseValidPeriod.getText().toString();
                // Splits the displayed period back into two dates: "A 至 B" gives start A and end
                // B. For "A 至 ", split drops the trailing empty string, leaving one element, so
                // both dates become empty.
                if (!TextUtils.isEmpty(tv_validPeriod) && tv_validPeriod.contains(" 至 ")) {
                    String[] periods = tv_validPeriod.split(" 至 ");
                    if (periods.length < 2) {
                        driverLicenseInfo.setEffectiveStartDate("");
                        driverLicenseInfo.setEffectiveEndDate("");
                    } else {
                        driverLicenseInfo.setEffectiveStartDate(periods[0]);
                        driverLicenseInfo.setEffectiveEndDate(periods[1]);
                    }
                } else {
                    // 有效期限为必填项
                    driverLicenseInfo.setEffectiveStartDate("");
                    driverLicenseInfo.setEffectiveEndDate("");
                }

                if (TextUtils.isEmpty(driverLicenseInfo.getLicenseName())) {
                    showMessage("驾驶证姓名必填");
                    return;
                }
                if (TextUtils.isEmpty(driverLicenseInfo.getLicenseNumber())) {
                    showMessage("驾驶证证件号码必填");
                    return;
                }
                // Separates an empty field ("required") from text that could not be split into two
                // dates ("wrong format").
                if (TextUtils.isEmpty(driverLicenseInfo.getEffectiveStartDate()) || TextUtils.isEmpty(driverLicenseInfo.getEffectiveEndDate())) {
                    if (tv_validPeriod.isEmpty()) {
                        showMessage("驾驶证有效期限必填");
                    } else {
                        showMessage("驾驶证有效期限格式不正确");
                    }
                    return;
                }
            }
            // The invoice and the registration certificate read the same three fields.
            // switchCarPurchaseCertificateType sets the other type's entity to null whenever the
            // user changes type.
            if (invoiceInfo != null) {
                invoiceInfo.setBuyerName(tv_ocr_l1_val.getText().toString());
                invoiceInfo.setTaxpayerIdNo(tv_ocr_l2_val.getText().toString());
                invoiceInfo.setVin(tv_ocr_l3_val.getText().toString());
                if (TextUtils.isEmpty(invoiceInfo.getBuyerName())) {
                    showMessage("发票购买方名称必填");
                    return;
                }
                if (TextUtils.isEmpty(invoiceInfo.getTaxpayerIdNo())) {
                    showMessage("发票「纳税人识别号/统一社会信用代码/身份证号」信息必填");
                    return;
                }
                if (TextUtils.isEmpty(invoiceInfo.getVin())) {
                    showMessage("发票「车辆识别代码/车架号码」必填");
                    return;
                }
            }

            if (carRegistrationInfo != null) {
                carRegistrationInfo.setVehicleRegistrationOwner(tv_ocr_l1_val.getText().toString());
                carRegistrationInfo.setVehicleCertificationIDName(tv_ocr_l2_val.getText().toString());
                carRegistrationInfo.setVehicleVin(tv_ocr_l3_val.getText().toString());
                if (TextUtils.isEmpty(carRegistrationInfo.getVehicleRegistrationOwner())) {
                    showMessage("机动车所有人必填");
                    return;
                }
                if (TextUtils.isEmpty(carRegistrationInfo.getVehicleCertificationIDName())) {
                    showMessage("机动车登记证的身份证证明名称/号码必填");
                    return;
                }
                if (TextUtils.isEmpty(carRegistrationInfo.getVehicleVin())) {
                    showMessage("机动车登记证的车辆识别代号/车架号必填");
                    return;
                }
            }
            // Only owners must supply both ID card sides. For other roles, any side that is
            // present is still checked below.
            if ("2".equals(identityType)) {//（1,司机；2,车主；3,亲友）
                if (idcardFrontInfo == null || idcardBackInfo == null) {
                    showMessage("身份证照片必填");
                    return;
                }
            }
            if (idcardFrontInfo != null) {
                idcardFrontInfo.setCardName(tvIdcardName.getText().toString());
                idcardFrontInfo.setCardNum(tvIdcardNum.getText().toString());
                if (TextUtils.isEmpty(idcardFrontInfo.getCardName())) {
                    showMessage("身份证姓名必填");
                    return;
                }
                if (TextUtils.isEmpty(idcardFrontInfo.getCardNum())) {
                    showMessage("公民身份证号码必填");
                    return;
                }
            }

            if (idcardBackInfo != null) {

                String tv_validPeriod = tvIdcardValidPeriod.getText().toString();
                if (!TextUtils.isEmpty(tv_validPeriod) && tv_validPeriod.contains(" 至 ")) {
                    String[] periods = tv_validPeriod.split(" 至 ");
                    if (periods.length < 2) {
                        idcardBackInfo.setValidity("");
                    } else {
                        // A period "A 至 B" is stored as "A-B". Text that does not split into two
                        // parts stores an empty validity and fails the next check.
                        idcardBackInfo.setValidity(periods[0] + "-" + periods[1]);
                    }
                } else {
                    // 有效期限为必填项
                    idcardBackInfo.setValidity("");
                }
                if (TextUtils.isEmpty(idcardBackInfo.getValidity())) {
                    showMessage("身份证有效期限必填");
                    return;
                }
            }
        }

        // Role and plate colour go into the constructor. The vehicle license is always added; the
        // ID card only when both sides are present.
        BindCarParamsBean registerCarParams = new BindCarParamsBean(identityType, plateType + "");
        registerCarParams.addVehicleLicense(vehicleLicenseInfo);
        if (idcardFrontInfo != null && idcardBackInfo != null) {
            registerCarParams.addIdcard(idcardFrontInfo, idcardBackInfo);
        }

        //1司机;2车主;3亲友
        switch (identityType) {
            case "1":
                //添加驾驶证
                registerCarParams.addDriverLicense(driverLicenseInfo);
                break;
            case "2":
                //添加发票或者登记证
                if (mCarPurshaseCertificateType == REGC_TYPE) {
                    // For owners, buyCarInfoType is 2 with the registration certificate and 1 with
                    // the invoice, matching mCarPurshaseCertificateType.
                    registerCarParams.setBuyCarInfoType(mCarPurshaseCertificateType);
                    registerCarParams.setCarRegistrationInfo(carRegistrationInfo);
                } else {
                    registerCarParams.addInvoice(invoiceInfo);
                    registerCarParams.setBuyCarInfoType(mCarPurshaseCertificateType);
                }
                break;
            case "3":
                break;
        }

        String warmTitle = "温馨提示";
        // Confirms the plate and the last eight characters of the VIN. For a 17-character VIN the
        // substring starts at 9 and yields the final 8; for a VIN shorter than 8, Math.max clamps
        // the start to 0 and the whole value is shown.
        String msg = String.format("您要绑定车牌号为：%s，底盘号后八位为：%s的车辆", vehicleLicenseInfo.getPlateNumber(), vehicleLicenseInfo.getVehicleIdent().substring(Math.max(0, vehicleLicenseInfo.getVehicleIdent().length() - 8)));
        showAlertDialog(warmTitle, msg, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends 1 when either unlock link was tapped since the last successful submit,
                // otherwise 0.
                if (isFlag) {
                    registerCarParams.addParam("hasEditOrc", 1);//绑定车辆界面，是否修改OCR识别信息
                } else {
                    registerCarParams.addParam("hasEditOrc", 0);//绑定车辆界面，是否修改OCR识别信息
                }
                // The host activity's car decides the call: with an existing car, its id is added
                // and the car is updated; otherwise a new binding is registered.
                MyCarEntity carInfo = ((BindNewCarActivity) getActivity()).getCarInfo();
                if (carInfo != null) {
                    registerCarParams.addParam("id", carInfo.getId());
                    updateCar(registerCarParams);
                } else {
                    registerCar(registerCarParams);
                }
            }
        }, "取消", null);

    }

    /**
     * Registers a new binding behind a blocking progress dialog. On success it locks the edit
     * fields again, clears isFlag, logs a tracking event built from the vehicle license, and
     * forwards resultCode, resultMsg and data to showResultPage. resultCode must be present as an
     * integer for the unboxing cast to succeed.
     */
    private void registerCar(BindCarParamsBean registerCarParams) {
        showProgressDialog("正在认证", false);
        CarBiz.instance().registerCarNew(registerCarParams, new RequestCall<Map>() {
            @Override
            public void success(Map response) {
                closeProgressDialog();
                isFlag = false;
                tv_ocr_l1_val.setEnabled(false);
                tv_ocr_l2_val.setEnabled(false);
                tv_ocr_l3_val.setEnabled(false);
                tvDriverName.setEnabled(false);
                tvDriverLicenseNo.setEnabled(false);
                tvDriverLicenseValidPeriod.setEnabled(false);
                JRLogUtils.d("registerCar :" + response);
                VehicleLicenseEntity vehicleLicense = registerCarParams.getVehicleLicense();
                if (vehicleLicense != null) {
                    HashMap<String, String> eventMap = new HashMap<>();
                    eventMap.put("car_brand", registerCarParams.getCarType());
                    eventMap.put("member_id", CommBiz.instance().loginMemberId() + "");
                    eventMap.put("vin", vehicleLicense.getVehicleIdent());
                    eventMap.put("plate_number", vehicleLicense.getPlateNumber());
                    eventMap.put("vehicle_type", vehicleLicense.getVehicleType());
                    eventMap.put("vehicle_owner", vehicleLicense.getVehicleOwner());
                    eventMap.put("vehicle_addr", vehicleLicense.getVehicleAddr());
                    eventMap.put("vehicle_usage", vehicleLicense.getVehicleUsage());
                    eventMap.put("vehicle_brand_model", vehicleLicense.getVehicleBrandModel());
                    eventMap.put("vehicle_reg_date", vehicleLicense.getVehicleRegDate());
                    eventMap.put("vehicle_date", vehicleLicense.getVehicleDate());
                    eventMap.put("bind_type", "行驶证绑定");
                    eventMap.put("is_first_bind", "true");
                    BuryingPoint.putBuryingPoint("CommitBindCar", eventMap);
                }
                //-2驾驶证注册有效期限过期；-1身份证注册有效期限过期；0，注册成功
                int code = (int) response.get("resultCode");
                String msg = (String) response.get("resultMsg");
                String data = (String) response.get("data");

                showResultPage(code, msg, data, registerCarParams);
            }

            @Override
            public void failed(String message, int responceCode) {
                closeProgressDialog();
                JRLogUtils.d("errorCode :" + responceCode + "===message :" + message);
                // A 500 response can still carry a binding result in its message.
                // BindCarTools.getResultCode extracts it, defaulting to BINDCAR_RESULT_OTHER, and
                // codes -2 and -1 open the result page instead of a toast. Other failures show a
                // toast only when a message exists.
                if (responceCode == 500) {
                    int resultCode = BindCarTools.getResultCode(message, BindCarTools.BINDCAR_RESULT_OTHER);
                    if (resultCode == -2 || resultCode == -1) {
                        showResultPage(resultCode, message, "", registerCarParams);
                        return;
                    }
                }
                if (message != null) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same flow as registerCar, but calls updateCarNew on params that already carry the car's id.
     * Success handling, the tracking event and the 500 handling match registerCar.
     */
    private void updateCar(BindCarParamsBean registerCarParams) {
        showProgressDialog("正在认证", false);
        CarBiz.instance().updateCarNew(registerCarParams, new RequestCall<Map>() {
            @Override
            public void success(Map response) {
                closeProgressDialog();
                isFlag = false;
                tv_ocr_l1_val.setEnabled(false);
                tv_ocr_l2_val.setEnabled(false);
                tv_ocr_l3_val.setEnabled(false);
                tvDriverName.setEnabled(false);
                tvDriverLicenseNo.setEnabled(false);
                tvDriverLicenseValidPeriod.setEnabled(false);

                JRLogUtils.d("registerCar :" + response);
                VehicleLicenseEntity vehicleLicense = registerCarParams.getVehicleLicense();
                if (vehicleLicense != null) {
                    HashMap<String, String> eventMap = new HashMap<>();
                    eventMap.put("car_brand", registerCarParams.getCarType());
                    eventMap.put("member_id", CommBiz.instance().loginMemberId() + "");
                    eventMap.put("vin", vehicleLicense.getVehicleIdent());
                    eventMap.put("plate_number", vehicleLicense.getPlateNumber());
                    eventMap.put("vehicle_type", vehicleLicense.getVehicleType());
                    eventMap.put("vehicle_owner", vehicleLicense.getVehicleOwner());
                    eventMap.put("vehicle_addr", vehicleLicense.getVehicleAddr());
                    eventMap.put("vehicle_usage", vehicleLicense.getVehicleUsage());
                    eventMap.put("vehicle_brand_model", vehicleLicense.getVehicleBrandModel());
                    eventMap.put("vehicle_reg_date", vehicleLicense.getVehicleRegDate());
                    eventMap.put("vehicle_date", vehicleLicense.getVehicleDate());
                    eventMap.put("bind_type", "行驶证绑定");
                    eventMap.put("is_first_bind", "true");
                    BuryingPoint.putBuryingPoint("CommitBindCar", eventMap);
                }
                //-2驾驶证注册有效期限过期；-1身份证注册有效期限过期；0，注册成功
                int code = (int) response.get("resultCode");
                String msg = (String) response.get("resultMsg");
                String data = (String) response.get("data");

                showResultPage(code, msg, data, registerCarParams);
            }

            @Override
            public void failed(String message, int responceCode) {
                closeProgressDialog();
                JRLogUtils.d("errorCode :" + responceCode + "===message :" + message);
                if (responceCode == 500) {
                    int resultCode = BindCarTools.getResultCode(message, BindCarTools.BINDCAR_RESULT_OTHER);
                    if (resultCode == -2 || resultCode == -1) {
                        showResultPage(resultCode, message, "", registerCarParams);
                        return;
                    }
                }
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Packs the outcome and the submitted params into a bundle for the host's page index 2. A
     * non-zero code opens it with BindCarTools.STEP_STATUS_FAIL; 0 opens it without a status.
     */
    private void showResultPage(int code, String msg, String data, BindCarParamsBean registerCarParams) {
        Bundle bundle = new Bundle();
        bundle.putInt("resultCode", code);
        bundle.putString("resultMsg", msg);
        bundle.putString("data", data);
        bundle.putSerializable("bindCarParams", registerCarParams);
        if (code != 0) {
            ((BindNewCarActivity) getActivity()).openFragment(2, BindCarTools.STEP_STATUS_FAIL, bundle);
        } else {
            ((BindNewCarActivity) getActivity()).openFragment(2, bundle);
        }
    }

    /**
     * Routes a finished upload to the recognizer for the document named by photoType, passing the
     * server path and the uploaded bitmap. A null model or empty real path is ignored, and a
     * photoType outside the listed codes ends without recognition.
     */
    @Override
    public void uploadImageSuccess(Bitmap bitmap, View label, AttachmentModel attachmentModel) {
        JRLogUtils.d("recognizeVehicleLicence", "uploadImageSuccess :" + new Gson().toJson(attachmentModel));
        if (attachmentModel != null && attachmentModel.getRealPath() != null && !attachmentModel.getRealPath().equals("")) {
            switch (photoType) {
                case 1://行驶证
                    recognizeVehicleLicence(attachmentModel.getRealPath(), bitmap);
                    break;
                case 2://驾驶证
                    recognizeDriverLicense(attachmentModel.getRealPath(), bitmap);
                    break;
                case 3://发票
                    recognizeInvoice(attachmentModel.getRealPath(), bitmap);
                    break;
                case 4://身份证正面
                    recognizeIdcard(attachmentModel.getRealPath(), bitmap, 1);
                    break;
                case 5://身份证反面
                    recognizeIdcard(attachmentModel.getRealPath(), bitmap, 2);
                    break;
                case 11: // 机动车登记证 车主信息
                    ocrRegist(attachmentModel.getRealPath(), bitmap, 1);
                    break;
                case 12:// 机动车登记证 车辆信息
                    ocrRegist(attachmentModel.getRealPath(), bitmap, 2);
                    break;
            }
        }
    }

    @Override
    public void uploadVideoSuccess(VideoItemModel videoMoel) {

    }

    @Override
    public void uploadCircleImageSuccess(Bitmap bitmap, View label, AttachmentModel attachmentModel) {

    }

    @Override
    public void uploadCircleVideoSuccess(VideoItemModel videoItemModel) {

    }

    @Override
    public void uploadVideoFail(String error) {

    }

    /**
     * Upload failures are only logged. No message reaches the user, and that document's panel and
     * entity stay as they were.
     */
    @Override
    public void uploadImageFail(View label, String error) {
        JRLogUtils.d("recognizeVehicleLicence", "uploadImageFail :" + error);
    }

    /**
     * A progress dialog stays up while the server reads the uploaded license. Success shows the
     * result with a removable panel; failure closes the dialog and keeps the previous state.
     */
    private void recognizeVehicleLicence(String imagePath, Bitmap bitmap) {
        showProgressDialog("正在识别");
        ImageRecognizeBiz.instance().recognizeVehicleLicence(imagePath, new RequestCall<VehicleLicenseEntity>() {
            @Override
            public void success(VehicleLicenseEntity vehicleLicenseEntity) {
                closeProgress();
                JRLogUtils.d("recognizeVehicleLicence", new Gson().toJson(vehicleLicenseEntity));
                showVehicleLicenceInfo(bitmap, vehicleLicenseEntity, true);
            }

            @Override
            public void failed(String msg, int errorCode) {
                JRLogUtils.d("recognizeVehicleLicence", "message :" + msg + "===errorCode :" + errorCode);
                closeProgress();
            }
        });
    }

    /**
     * Shows the vehicle license panel and fills the three fields when recognition is valid. An
     * invalid result only loads its image when a URL exists, leaving the fields as they were for
     * the user to fill. The method then warns about the first empty required value.
     */
    private void showVehicleLicenceInfo(Bitmap bitmap, VehicleLicenseEntity vehicleLicenseInfo, boolean isClickClose) {
        ImageView imageView = flayoutVehicleLicenseImagePanel.findViewById(R.id.ivShowImage);
        flayoutVehicleLicenseImagePanel.setVisibility(View.VISIBLE);
        flayoutVehicleLicenseImagePanel.setClickable(true);
        // isClickClose is false only for the stored license shown by showExistInfo; its close icon
        // is hidden, so that panel cannot be removed.
        if (isClickClose) {
            flayoutVehicleLicenseImagePanel.findViewById(R.id.ivClose).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    flayoutVehicleLicenseImagePanel.setVisibility(View.GONE);
                    // The qualified name is needed because the method parameter shadows the field,
                    // and the anonymous class cannot assign to the parameter.
                    BindNewCarStep2Fragment.this.vehicleLicenseInfo = null;
                    tvPlateNumber.setText("");
                    tvVehicleOwner.setText("");
                    tvVehicleIdent.setText("");
                }
            });
        } else {
            flayoutVehicleLicenseImagePanel.findViewById(R.id.ivClose).setVisibility(View.GONE);
        }
        // Stored before the validity check, so even an unrecognized license counts as uploaded for
        // submitBindCar.
        this.vehicleLicenseInfo = vehicleLicenseInfo;
        if (vehicleLicenseInfo.isVaild()) {
            JRLogUtils.d("SeLang", "行驶证验证成功");
            glideShowImage(vehicleLicenseInfo.getImageUrl(), imageView);
            tvPlateNumber.setText(vehicleLicenseInfo.getPlateNumber());
            tvVehicleOwner.setText(vehicleLicenseInfo.getVehicleOwner());
            tvVehicleIdent.setText(vehicleLicenseInfo.getVehicleIdent());
        } else {
            JRLogUtils.d("SeLang", "行驶证验证失败");
            //上传图片识别失败，
            if (bitmap == null || bitmap.getWidth() >= bitmap.getHeight()) {
                if (!TextUtils.isEmpty(vehicleLicenseInfo.getImageUrl())) {
                    glideShowImage(vehicleLicenseInfo.getImageUrl(), imageView);
                }
            } else {
                if (!TextUtils.isEmpty(vehicleLicenseInfo.getImageUrl())) {
                    glideShowImage(vehicleLicenseInfo.getImageUrl(), imageView);
                }
            }

        }

        // Checks the entity's values rather than the fields, so the warning reflects what
        // recognition returned.
        if (TextUtils.isEmpty(vehicleLicenseInfo.getPlateNumber())) {
            showMessage("行驶证车牌号码必填");
        } else if (TextUtils.isEmpty(vehicleLicenseInfo.getVehicleOwner())) {
            showMessage("行驶证所有人必填");
        } else if (TextUtils.isEmpty(vehicleLicenseInfo.getVehicleIdent())) {
            showMessage("行驶证车辆识别代号必填");
        }
    }

    /**
     * Same progress and failure handling as the vehicle license recognition.
     */
    private void recognizeDriverLicense(String imagePath, Bitmap bitmap) {
        showProgressDialog("正在识别");
        ImageRecognizeBiz.instance().recognizeDriverLicense(imagePath, new RequestCall<DriverLicenseEntity>() {
            @Override
            public void success(DriverLicenseEntity driverLicenseEntity) {
                closeProgress();
                showDriverLicenseInfo(bitmap, driverLicenseEntity, true);
            }

            @Override
            public void failed(String msg, int errorCode) {
                closeProgress();
            }
        });
    }

    /**
     * Mirrors showVehicleLicenceInfo for the driver license; the edit link appears only for
     * removable results.
     */
    private void showDriverLicenseInfo(Bitmap bitmap, DriverLicenseEntity driverLicenseInfo, boolean isClickClose) {
        ImageView imageView = flayoutDriverLicenseImagePanel.findViewById(R.id.ivShowImage);
        flayoutDriverLicenseImagePanel.setVisibility(View.VISIBLE);
        if (isClickClose) {
            tvDriverUpdate.setVisibility(View.VISIBLE);
            flayoutDriverLicenseImagePanel.findViewById(R.id.ivClose).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    flayoutDriverLicenseImagePanel.setVisibility(View.GONE);
                    BindNewCarStep2Fragment.this.driverLicenseInfo = null;
                    tvDriverName.setText("");
                    tvDriverLicenseNo.setText("");
                    tvDriverLicenseValidPeriod.setText("");
                }
            });
        } else {
            flayoutDriverLicenseImagePanel.findViewById(R.id.ivClose).setVisibility(View.GONE);
        }
        this.driverLicenseInfo = driverLicenseInfo;
        if (driverLicenseInfo.isVaild()) {
            glideShowImage(driverLicenseInfo.getImageUrl(), imageView);//驾驶证信息和图片都OK
            tvDriverName.setText(driverLicenseInfo.getLicenseName());
            tvDriverLicenseNo.setText(driverLicenseInfo.getLicenseNumber());
            // The separator, with its surrounding spaces, must match the one submitBindCar splits
            // on.
            tvDriverLicenseValidPeriod.setText(driverLicenseInfo.getEffectiveStartDate() + " 至 " + driverLicenseInfo.getEffectiveEndDate());
        } else {
            //上传图片识别失败，
            if (bitmap == null || bitmap.getWidth() >= bitmap.getHeight()) {
                if (!TextUtils.isEmpty(driverLicenseInfo.getImageUrl())) {
                    glideShowImage(driverLicenseInfo.getImageUrl(), imageView);
                }
            } else {
                if (!TextUtils.isEmpty(driverLicenseInfo.getImageUrl())) {
                    glideShowImage(driverLicenseInfo.getImageUrl(), imageView);
                }
            }
        }
        if (TextUtils.isEmpty(driverLicenseInfo.getLicenseName())) {
            showMessage("驾驶证姓名必填");
        } else if (TextUtils.isEmpty(driverLicenseInfo.getLicenseNumber())) {
            showMessage("驾驶证证件号码必填");
        } else if (TextUtils.isEmpty(driverLicenseInfo.getEffectiveStartDate()) || TextUtils.isEmpty(driverLicenseInfo.getEffectiveEndDate())) {
            showMessage("驾驶证有效期限必填");
        }
    }

    private void recognizeInvoice(String imagePath, Bitmap bitmap) {
        showProgressDialog("正在识别");
        ImageRecognizeBiz.instance().recognizeInvoice(imagePath, new RequestCall<InvoiceEntity>() {
            @Override
            public void success(InvoiceEntity invoiceEntity) {
                closeProgress();
                showInvoiceInfo(bitmap, invoiceEntity, true);
            }

            @Override
            public void failed(String msg, int errorCode) {
                closeProgress();
            }
        });
    }

    /**
     * Passes the certificate page number (1 for the owner page, 2 for the vehicle page) to the
     * recognizer, and the same number on to ocrRegister.
     */
    private void ocrRegist(String realPath, Bitmap bitmap, int type) {
        showProgressDialog("正在识别");
        ImageRecognizeBiz.instance().ocrRegist(realPath, new RequestCall<CarRegistrationEntity>() {
            @Override
            public void success(CarRegistrationEntity carRegistrationEntity) {
                closeProgress();
                ocrRegister(bitmap, carRegistrationEntity, true, type);//type -> 1 车主信息 2 车辆信息
            }

            @Override
            public void failed(String msg, int errorCode) {
                closeProgress();
            }
        }, type);
    }

    /**
     * Same pattern for the invoice. The entity is stored before the validity check, the three
     * shared fields are filled on success, and the close icon clears them together with
     * invoiceInfo.
     */
    private void showInvoiceInfo(Bitmap bitmap, InvoiceEntity invoiceEntity, boolean isClickClose) {
        ImageView imageView = flayoutInvoiceImagePanel.findViewById(R.id.ivShowImage);
        flayoutInvoiceImagePanel.setVisibility(View.VISIBLE);
        if (isClickClose) {
            txt_update.setVisibility(View.VISIBLE);
            flayoutInvoiceImagePanel.findViewById(R.id.ivClose).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    flayoutInvoiceImagePanel.setVisibility(View.GONE);
                    invoiceInfo = null;
                    tv_ocr_l1_val.setText("");
                    tv_ocr_l2_val.setText("");
                    tv_ocr_l3_val.setText("");
                }
            });
        } else {
            flayoutInvoiceImagePanel.findViewById(R.id.ivClose).setVisibility(View.GONE);
        }
        invoiceInfo = invoiceEntity;
        if (invoiceEntity.isValid()) {
            glideShowImage(invoiceEntity.getImageUrl(), imageView);
            tv_ocr_l1_val.setText(invoiceEntity.getBuyerName());
            tv_ocr_l2_val.setText(invoiceEntity.getTaxpayerIdNo());
            tv_ocr_l3_val.setText(invoiceEntity.getVin());
        } else {
            //上传图片识别失败，
            if (bitmap == null || bitmap.getWidth() >= bitmap.getHeight()) {
                if (!TextUtils.isEmpty(invoiceEntity.getImageUrl())) {
                    glideShowImage(invoiceEntity.getImageUrl(), imageView);
                }
            } else {
                if (!TextUtils.isEmpty(invoiceEntity.getImageUrl())) {
                    glideShowImage(invoiceEntity.getImageUrl(), imageView);
                }
            }
        }
        if (TextUtils.isEmpty(invoiceInfo.getBuyerName())) {
            showMessage("发票购买方名称必填");
        } else if (TextUtils.isEmpty(invoiceInfo.getTaxpayerIdNo())) {
            showMessage("发票「纳税人识别号/统一社会信用代码/身份证号」信息必填");
        } else if (TextUtils.isEmpty(invoiceInfo.getVin())) {
            showMessage("发票「车辆识别代码/车架号码」必填");
        }
    }

    /**
     * Handles one registration certificate page: page 1 fills the owner and ID fields, page 2 the
     * VIN field. The close icons only hide their panel and clear their fields, keeping
     * carRegistrationInfo, so the panel checks in submitBindCar are what force a new photo.
     */
    private void ocrRegister(Bitmap bitmap, CarRegistrationEntity carRegistrationEntity, boolean isClickClose, int type) {
        ImageView imageView = null;

        // 初始化图像面板
        if (type == 1) {
            // 机动车登记证 车主信息
            imageView = flUploadRegcSummaryInfoImagePanel.findViewById(R.id.ivShowImage);
            flUploadRegcSummaryInfoImagePanel.setVisibility(View.VISIBLE);
            if (isClickClose) {
                txt_update.setVisibility(View.VISIBLE);
                flUploadRegcSummaryInfoImagePanel.findViewById(R.id.ivClose).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flUploadRegcSummaryInfoImagePanel.setVisibility(View.GONE);
                        tv_ocr_l1_val.setText("");
                        tv_ocr_l2_val.setText("");
                    }
                });
            } else {
                flUploadRegcSummaryInfoImagePanel.findViewById(R.id.ivClose).setVisibility(View.GONE);
            }
        } else {
            // 机动车登记证  车辆信息
            imageView = flMotorVehicleInfoImagePanel.findViewById(R.id.ivShowImage);
            flMotorVehicleInfoImagePanel.setVisibility(View.VISIBLE);
            if (isClickClose) {
                txt_update.setVisibility(View.VISIBLE);
                flMotorVehicleInfoImagePanel.findViewById(R.id.ivClose).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flMotorVehicleInfoImagePanel.setVisibility(View.GONE);
                        tv_ocr_l3_val.setText("");
                    }
                });
            } else {
                flMotorVehicleInfoImagePanel.findViewById(R.id.ivClose).setVisibility(View.GONE);
            }
        }
        // 对 OCR识别票据信息进行缓存
        if (carRegistrationInfo == null) {
            // Results accumulate across both pages: the first result is kept as is, and each later
            // one replaces it with the value returned by ObjectMergeUtil.merge.
            carRegistrationInfo = carRegistrationEntity;
        } else {
            carRegistrationInfo = ObjectMergeUtil.merge(carRegistrationInfo, carRegistrationEntity);
        }

        // Each page has its own image URL, so the panel for page 1 shows the first image and the
        // panel for page 2 the second.
        String imageUrl = type == 1 ? carRegistrationEntity.getCarRegistrationFirstImg() : carRegistrationEntity.getCarRegistrationSecondImg();

        if (carRegistrationEntity.isValid()) {
            glideShowImage(imageUrl, imageView);
            // Only non-empty values overwrite the fields, so a page lacking a value leaves
            // whatever is already in the field.
            if (type == 1 && !TextUtils.isEmpty(carRegistrationEntity.getVehicleRegistrationOwner())) {
                tv_ocr_l1_val.setText(carRegistrationEntity.getVehicleRegistrationOwner());
            }
            if (type == 1 && !TextUtils.isEmpty(carRegistrationEntity.getVehicleCertificationIDNumber())) {
                tv_ocr_l2_val.setText(carRegistrationEntity.getVehicleCertificationIDNumber());
            }
            if (type == 2 && !TextUtils.isEmpty(carRegistrationEntity.getVehicleVin())) {
                tv_ocr_l3_val.setText(carRegistrationEntity.getVehicleVin());
            }

        } else {
            //上传图片识别失败
            if (bitmap == null || bitmap.getWidth() >= bitmap.getHeight()) {
                if (!TextUtils.isEmpty(imageUrl)) {
                    glideShowImage(imageUrl, imageView);
                }
            } else {
                if (!TextUtils.isEmpty(imageUrl)) {
                    glideShowImage(imageUrl, imageView);
                }
            }
        }


        // 对照票据上的必填项进行检查
        if (TextUtils.isEmpty(carRegistrationInfo.getVehicleRegistrationOwner())) {
            // These checks read the accumulated carRegistrationInfo rather than this page alone.
            // For example, if no page so far has supplied a VIN, the third message appears.
            showMessage("机动车所有人必填");
        } else if (TextUtils.isEmpty(carRegistrationInfo.getVehicleCertificationIDName())) {
            showMessage("机动车登记证的身份证证明名称/号码必填");
        } else if (TextUtils.isEmpty(carRegistrationInfo.getVehicleVin())) {
            showMessage("机动车登记证的车辆识别代号/车架号必填");
        }
    }

    /**
     * Same flow as the other recognizers; idcardType 1 is the front and 2 the back.
     */
    private void recognizeIdcard(String imagePath, Bitmap bitmap, int idcardType) {
        showProgressDialog("正在识别");
        ImageRecognizeBiz.instance().recognizeIdcard(imagePath, new RequestCall<IdcardEntity>() {
            @Override
            public void success(IdcardEntity idcardEntity) {
                closeProgress();
                showIdcardInfo(bitmap, idcardEntity, idcardType, true);
            }

            @Override
            public void failed(String msg, int errorCode) {
                closeProgress();
            }
        });
    }

    /**
     * idcardType 2 handles the back panel and the validity field; any other value handles the
     * front panel with name and number. An unrecognized result still shows its image and asks for
     * a re-upload, and the required-field check then runs on the stored entity for that side.
     */
    private void showIdcardInfo(Bitmap bitmap, IdcardEntity idcardEntity, int idcardType, boolean isClickClose) {
        ImageView imageView = null;
        if (idcardType == 2) {//反面
            imageView = flayoutIdcardBackImagePanel.findViewById(R.id.ivShowImage);
            flayoutIdcardBackImagePanel.setVisibility(View.VISIBLE);
            if (isClickClose) {
                flayoutIdcardBackImagePanel.findViewById(R.id.ivClose).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flayoutIdcardBackImagePanel.setVisibility(View.GONE);
                        idcardBackInfo = null;
                        tvIdcardValidPeriod.setText("");
                    }
                });
            } else {
                flayoutIdcardBackImagePanel.findViewById(R.id.ivClose).setVisibility(View.GONE);
            }
        } else {//正面
            imageView = flayoutIdcardFrontImagePanel.findViewById(R.id.ivShowImage);
            flayoutIdcardFrontImagePanel.setVisibility(View.VISIBLE);
            if (isClickClose) {
                flayoutIdcardFrontImagePanel.findViewById(R.id.ivClose).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        flayoutIdcardFrontImagePanel.setVisibility(View.GONE);
                        idcardFrontInfo = null;
                        tvIdcardName.setText("");
                        tvIdcardNum.setText("");
                    }
                });
            } else {
                flayoutIdcardFrontImagePanel.findViewById(R.id.ivClose).setVisibility(View.GONE);
            }
        }

        if (idcardType == 2) {
            // Stored before validation, so an unrecognized side still satisfies the presence check
            // in submitBindCar.
            idcardBackInfo = idcardEntity;
        } else {
            idcardFrontInfo = idcardEntity;
        }

        if (idcardEntity.isValid()) {
            glideShowImage(idcardEntity.getImageUrl(), imageView);
            if (idcardType == 2) {
                // Written in the "start 至 end" form that submitBindCar splits and rejoins with
                // "-".
                tvIdcardValidPeriod.setText(idcardEntity.getEffectiveStartDate() + " 至 " + idcardEntity.getEffectiveEndDate());
            } else {
                tvIdcardName.setText(idcardEntity.getCardName());
                tvIdcardNum.setText(idcardEntity.getCardNum());
            }
        } else {
            //上传图片识别失败，
            if (bitmap == null || bitmap.getWidth() >= bitmap.getHeight()) {
                if (!TextUtils.isEmpty(idcardEntity.getImageUrl())) {
                    glideShowImage(idcardEntity.getImageUrl(), imageView);
                }
            } else {
                if (!TextUtils.isEmpty(idcardEntity.getImageUrl())) {
                    glideShowImage(idcardEntity.getImageUrl(), imageView);
                }
            }
            showMessage("上传成功，识别失败，请重新上传身份证照片");
        }
        if (idcardType == 2) {
            if (TextUtils.isEmpty(idcardBackInfo.getEffectiveStartDate()) || TextUtils.isEmpty(idcardBackInfo.getEffectiveEndDate())) {
                showMessage("身份证有效期限必填");
            }
        } else {
            if (TextUtils.isEmpty(idcardFrontInfo.getCardName())) {
                showMessage("身份证姓名必填");
            } else if (TextUtils.isEmpty(idcardFrontInfo.getCardNum())) {
                showMessage("公民身份证号码必填");
            }
        }
    }

    /**
     * Prefills the form after consent. When the host activity holds an existing car, this selects
     * its plate colour through performClick, so the normal listener updates plateType. It then
     * rebuilds the license, driver license, invoice or registration certificate entities from the
     * stored data and shows them. Independently, a user whose hasIdentity is 1 gets both ID card
     * sides from their profile.
     */
    private void showExistInfo() {
        MyCarEntity carInfo = ((BindNewCarActivity) getActivity()).getCarInfo();
        if (carInfo != null) {
            /** 车牌颜色(1-黄牌 2-蓝牌 3-黄绿牌 4-绿牌) */
            switch (carInfo.getPlateType()) {
                case "1":
                    flayoutYellowPlate.performClick();
                    break;
                case "2":
                    flayoutBluePlate.performClick();
                    break;
                case "3":
                    flayoutYellowGreenPlate.performClick();
                    break;
                case "4":
                    flayoutGreenPlate.performClick();
                    break;
            }

            // The stored license is shown with isClickClose false, so its panel has no close icon.
            VehicleLicenseEntity vehicleLicenseEntity = new VehicleLicenseEntity();
            vehicleLicenseEntity.setImageUrl(carInfo.getVehicleImg());//详情图片
            vehicleLicenseEntity.setPlateNumber(carInfo.getPlateNumber());//车牌号码
            vehicleLicenseEntity.setVehicleType(carInfo.getVehicleType());//号牌种类
            vehicleLicenseEntity.setVehicleOwner(carInfo.getVehicleOwner());//车主姓名
            vehicleLicenseEntity.setVehicleAddr(carInfo.getVehicleAddr());//住址
            vehicleLicenseEntity.setVehicleUsage(carInfo.getVehicleUsage());//使用性质
            vehicleLicenseEntity.setVehicleBrandModel(carInfo.getVehicleBrandModel());//品牌型号
            vehicleLicenseEntity.setVehicleIdent(carInfo.getVehicleIdent());//车身识别代码
            vehicleLicenseEntity.setEngineNumber(carInfo.getEngineNumber());//发动机号码
            vehicleLicenseEntity.setVehicleRegDate(carInfo.getVehicleRegDate());//注册日期
            vehicleLicenseEntity.setVehicleDate(carInfo.getVehicleDate());//发证日期
            showVehicleLicenceInfo(null, vehicleLicenseEntity, false);


            if (carInfo.getDriverLicenseInfoJson() != null) {
                MyCarDriverLicenseEntity driverLicenseJson = carInfo.getDriverLicenseInfoJson();
                DriverLicenseEntity driverLicenseEntity = new DriverLicenseEntity();
                driverLicenseEntity.setImageUrl(driverLicenseJson.getLicenseFrontImg());
                driverLicenseEntity.setLicenseNumber(driverLicenseJson.getLicenseNumber());
                driverLicenseEntity.setLicenseName(driverLicenseJson.getLicenseName());
                driverLicenseEntity.setSex(driverLicenseJson.getSex());
                driverLicenseEntity.setNation(driverLicenseJson.getNation());
                driverLicenseEntity.setAddress(driverLicenseJson.getAddress());
                driverLicenseEntity.setBirthDay(driverLicenseJson.getBirthDay());
                driverLicenseEntity.setOriginalIssueDate(driverLicenseJson.getOriginalIssueDate());
                driverLicenseEntity.setPermittedVehicleType(driverLicenseJson.getPermittedVehicleType());
                driverLicenseEntity.setEffectiveStartDate(driverLicenseJson.getEffectiveStartDate());
                driverLicenseEntity.setEffectiveEndDate(driverLicenseJson.getEffectiveEndDate());
                showDriverLicenseInfo(null, driverLicenseEntity, true);
            }

            if (carInfo.getInvoiceInfoJson() != null) {
                // The switch runs before showInvoiceInfo because it hides the panels and clears
                // the shared fields; run afterwards, it would wipe what was just shown.
                switchCarPurchaseCertificateType(INVOICE_TYPE);
                MyCarInvoiceEntity invoiceJson = carInfo.getInvoiceInfoJson();
                InvoiceEntity invoiceEntity = new InvoiceEntity();
                invoiceEntity.setImageUrl(invoiceJson.getInvoiceUrl());
                invoiceEntity.setBuyerName(invoiceJson.getBuyerName());
                invoiceEntity.setTaxpayerIdNo(invoiceJson.getTaxpayerIdNo());
                invoiceEntity.setCarType(invoiceJson.getCarType());
                invoiceEntity.setBrandModel(invoiceJson.getBrandModel());
                invoiceEntity.setEngineNumber(invoiceJson.getEngineNumber());
                invoiceEntity.setVin(invoiceJson.getVin());
                invoiceEntity.setSellerName(invoiceJson.getSellerName());
                showInvoiceInfo(null, invoiceEntity, true);
            }

            if(carInfo.getCarRegistrationInfoJson() != null) {
                // ocr 识别机动车登记证
                switchCarPurchaseCertificateType(REGC_TYPE);
                CarRegistrationEntity carRegistrationEntity = carInfo.getCarRegistrationInfoJson();
                // The same stored entity is shown as page 1 and then page 2. The first call stores
                // it, the second merges it with itself, and each call fills its own fields and
                // panel.
                ocrRegister(null,carRegistrationEntity,true,1);
                ocrRegister(null,carRegistrationEntity,true,2);
            }

        }
        UserModel userModel = CommBiz.instance().loginMember();
        // Only hasIdentity 1 prefills the ID card. Both sides are shown without close icons, so
        // these images cannot be removed on this page.
        if (userModel.getHasIdentity() == 1) {
            MyCarIdCardEntity identityCardInfoDto = userModel.getIdentityCardInfoDto();

            IdcardEntity idcardEntity = new IdcardEntity();
            idcardEntity.setImageUrl(identityCardInfoDto.getCardFrontImg());
            idcardEntity.setCardName(identityCardInfoDto.getCardName());
            idcardEntity.setSex(identityCardInfoDto.getSex());
            idcardEntity.setEthnicity(identityCardInfoDto.getEthnicity());
            idcardEntity.setBirthDay(identityCardInfoDto.getBirthDay());
            idcardEntity.setCardNum(identityCardInfoDto.getCardNum());
            showIdcardInfo(null, idcardEntity, 1, false);

            IdcardEntity idcardEntity2 = new IdcardEntity();
            idcardEntity2.setImageUrl(identityCardInfoDto.getCardBackImg());
            idcardEntity2.setIssuingAuthority(identityCardInfoDto.getIssuingAuthority());
            idcardEntity2.setEffectiveStartDate(identityCardInfoDto.getEffectiveStartDate());
            idcardEntity2.setEffectiveEndDate(identityCardInfoDto.getEffectiveEndDate());
            showIdcardInfo(null, idcardEntity2, 2, false);
        }


    }

    /**
     * Loads url into imageView with corners rounded by 6 dp, converted to pixels for the current
     * density; if loading fails, the fixed error drawable is shown instead.
     */
    private void glideShowImage(String url, ImageView imageView) {
        GlideImageLoader.RoundedCornersTransformation transformation = new GlideImageLoader.RoundedCornersTransformation(getActivity() , DimensionConvert.dip2px(getActivity(), 6));
        Glide.with(getActivity()).load(url).transform(transformation).error(R.drawable.xingshizheng).into(imageView);
    }

}
