/*
 * Runs the second step of binding a vehicle without a driving licence. The user picks or shoots
 * photos of the required proofs, each upload is sent for recognition, and the recognized data
 * fills form fields before a final registration request is sent. identityType, taken from the
 * arguments, decides which proof panels show and which proofs submitBindCar requires. photoType is
 * set when an upload row is clicked and later routes uploadImageSuccess to the matching
 * recognizer. Results are kept in the driverLicenseInfo, invoiceInfo, idcard, vinPlateInfo and
 * carRegistrationInfo fields; the close buttons on the licence, invoice, id card and nameplate
 * panels set the matching field back to null. EventBus delivers camera image bytes into
 * photoImage, and the take-photo result reads them from there.
 */
package appcan.jerei.zgzq.client.driver.ui.modify;

import android.app.Activity;
import android.app.Dialog;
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import appcan.jerei.zgzq.client.common.CommDialog;
import appcan.jerei.zgzq.client.common.DimensionConvert;
import appcan.jerei.zgzq.client.common.OnIdentifyDialogListener;
import appcan.jerei.zgzq.client.common.UrlH5;
import appcan.jerei.zgzq.client.driver.biz.CarBiz;
import appcan.jerei.zgzq.client.driver.biz.ImageRecognizeBiz;
import appcan.jerei.zgzq.client.driver.entity.BindCarParamsBean;
import appcan.jerei.zgzq.client.driver.entity.CarRegistrationEntity;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.DriverLicenseEntity;
import appcan.jerei.zgzq.client.driver.entity.IdcardEntity;
import appcan.jerei.zgzq.client.driver.entity.InvoiceEntity;
import appcan.jerei.zgzq.client.driver.entity.MyCarIdCardEntity;
import appcan.jerei.zgzq.client.driver.entity.VinPlateEntity;
import appcan.jerei.zgzq.client.home.ui.common.PhotoBitmaoUtils;
import appcan.jerei.zgzq.client.login.biz.CommBiz;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.utils.GlideImageLoader;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltemex.image.JRBitmapUtils;
import com.zaltemex.netowrk.listen.RequestCall;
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
 * 无行驶证绑车
 */
public class NoLicenseBindCarStep2Fragment extends BaseFragment implements ImageUpLoadView {

    EditText etVehicleVin;

    TextView tvVehicleUsage;

    EditText etVehicleReason;

    View llayoutDriverLicensePanel;

    View flayoutDriverLicenseImagePanel;

    EditText tvDriverName;

    EditText tvDriverLicenseNo;

    EditText tvDriverLicenseValidPeriod;

    View llayoutInvoicePanel;

    View flayoutInvoiceImagePanel;

    TextView tvRegCertificate;

    TextView tvInvoice;

    LinearLayout llRegc;

    RelativeLayout rlInvoice;

    TextView tvCarCertificateOcrTip;

    TextView tv_ocr_title;
    TextView tv_ocr_l1;
    TextView tv_ocr_l1_val;
    TextView tv_ocr_l2;
    TextView tv_ocr_l2_val;
    TextView tv_ocr_l3_val;

    View flUploadRegcSummaryInfoImagePanel;

    View flMotorVehicleInfoImagePanel;


    View llayoutIdcardPanel;

    View flayoutIdcardFrontImagePanel;

    View flayoutIdcardBackImagePanel;

    EditText tvIdcardName;

    EditText tvIdcardNum;

    EditText tvIdcardValidPeriod;

    View flayoutVinPlateImagePanel;

    ImageView ivAgree;

    TextView txt_update;

    private View contentView;

    private UploadImagePresenter uploadImagePresenter;
    /**
     * Read only in uploadImageSuccess, so it must still hold the type of the photo being uploaded
     * when that callback arrives.
     */
    private int photoType = 2;    // 拍摄类型：2-驾驶证；3-发票；4-身份证正面；5-身份证反面；6-车辆铭牌；11-登记证摘要信息页；12-机动车信息页
    /**
     * Filled by onImageEvent. takePhotoLauncher decodes it after the camera screen returns OK, and
     * skips the upload if it is still null.
     */
    private byte[] photoImage;  // 拍摄照片
    /**
     * When true, a picked image is first sent to the crop screen and uploaded from
     * cropPhotoLauncher instead of directly.
     */
    private boolean isCropPhoto = false;// 是否需要剪切照片
    /**
     * Overwritten from the arguments in init. The value drives panel visibility, the privacy
     * dialog text, the checks in submitBindCar and which proofs go into the request.
     */
    private String identityType = "1";     // 身份类型：1-司机；2-车主；3-亲友
    /**
     * Sent to the server as hasEditOrc when the user confirms, and reset to false after a
     * successful registration.
     */
    private boolean isFlag = false;  // 是否已开启OCR结果编辑
    /**
     * Each recognized proof is stored only when its recognition result is valid. While a field is
     * null, that proof counts as missing and blocks submit wherever the identity requires it.
     */
    private DriverLicenseEntity driverLicenseInfo;
    private InvoiceEntity invoiceInfo;
    private IdcardEntity idcardFrontInfo;
    private IdcardEntity idcardBackInfo;
    private VinPlateEntity vinPlateInfo;

    /**
     * Built from the two registration-certificate pages: the first valid page is stored as it is,
     * and a later valid page is merged into it.
     */
    private CarRegistrationEntity carRegistrationInfo;

    /**
     * EventBus delivers this on the main thread. It is registered in onCreateView and unregistered
     * in onDestroyView, so events outside that span never reach photoImage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageEvent(ImageEvent imageEvent) {
        photoImage = imageEvent.image;
    }

    //打开剪切照片页面
    public void startPhotoZoom(Uri uri) {
        // Uses the crop action with a 1:1 aspect ratio and a 300 by 300 output. return-data asks
        // for the cropped bitmap inside the result extras, which cropPhotoLauncher reads under the
        // key data.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);

        // The result goes to cropPhotoLauncher, which compresses the bitmap and uploads it.
        cropPhotoLauncher.launch(intent);
    }

    /**
     * Keeps the inflated view across calls. When the fragment view is created again, the old view
     * is detached from its previous parent before being returned, because a view can have only one
     * parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        } else {
            contentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_nolicense_bindcar_step2, null);
        }
        // Injection must come before init, because init and initIdentityTypeView read the panel
        // fields.
        ButterKnife.inject(this, contentView);

        // Paired with the unregister in onDestroyView. EventBus rejects a second registration of
        // the same subscriber, so that pairing has to hold each time the view is created.
        EventBus.getDefault().register(this);
        init();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Creates the upload presenter with this fragment as its view and reads identityType,
     * defaulting to "1". It then adjusts the panels and shows the privacy dialog, whose agree
     * button loads any stored id card data.
     */
    public void init() {
        uploadImagePresenter = new UploadImagePresenter(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            identityType = bundle.getString("identityType", "1");
        }
        initIdentityTypeView();

        showPrivacyDialog();
    }

    /**
     * The invoice panel is visible for all three identities; the driver licence panel only for 1
     * and the id card panel only for 2. Any other value leaves the visibility set in the layout.
     */
    private void initIdentityTypeView() {
        switch (identityType) {
            case "1":
                llayoutDriverLicensePanel.setVisibility(View.VISIBLE);
                llayoutInvoicePanel.setVisibility(View.VISIBLE);
                llayoutIdcardPanel.setVisibility(View.GONE);
                break;
            case "2":
                llayoutDriverLicensePanel.setVisibility(View.GONE);
                llayoutInvoicePanel.setVisibility(View.VISIBLE);
                llayoutIdcardPanel.setVisibility(View.VISIBLE);
                break;
            case "3":
                llayoutDriverLicensePanel.setVisibility(View.GONE);
                llayoutInvoicePanel.setVisibility(View.VISIBLE);
                llayoutIdcardPanel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 保存照片并纠正旋转后上传
     *
     * @param bitmap 照片
     */
    private void uploadPhoto(Bitmap bitmap) {
        // Saves the bitmap to storage first so that rotation can be corrected from the file, then
        // uploads the corrected bitmap; uploadImageSuccess receives the result. An exception in
        // any of these steps shows a retake message and uploads nothing.
        try {
            String filePath = PhotoBitmaoUtils.savePhotoToSD(bitmap, getActivity());
            Bitmap b = PhotoBitmaoUtils.amendRotatePhoto(filePath, getActivity());
            // The view argument is null. uploadImageSuccess does not use the view it is handed; it
            // chooses the target panel from photoType instead.
            uploadImagePresenter.uploadImageNostorage(b, null);
        } catch (Exception e) {
            showMessage("照片读取失败请重新拍照");
        }
    }

    /**
     * 隐私提醒
     */
    public void showPrivacyDialog() {
        // The dialog is not cancelable. The user must either agree, which loads stored id card
        // data, or disagree, which sends the host activity back to fragment 0.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bind_newcar_privacy, null);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.BaseDialogStyle).create();
        // Both texts stay empty when identityType is not 1, 2 or 3.
        String identityTag = "";
        String txtIdentityTag = "";
        switch (identityType) {
            case "1":
                identityTag = "司机";
                txtIdentityTag = "1、收集的个人信息：驾驶证、购车发票、机动车登记证、铭牌。";
                break;
            case "2":
                identityTag = "车主";
                txtIdentityTag = "1、收集的个人信息：购车发票、机动车登记证、身份证、铭牌。";
                break;
            case "3":
                identityTag = "亲友";
                txtIdentityTag = "1、收集的个人信息：购车发票、机动车登记证、铭牌。";
                break;
        }

        TextView tvInfo1 = (TextView) view.findViewById(R.id.txt_contentone);
        tvInfo1.setText(txtIdentityTag);

        TextView tvInfo2 = (TextView) view.findViewById(R.id.tvInfo2);
        // Bolds the first 10 characters, which is exactly the numbered label up to and including
        // its full-width colon. The purpose line below gets 5, covering its shorter label and
        // colon.
        setBoldText(tvInfo1, tvInfo1.getText().toString(), 10);
        // The identity word chosen above is inserted into the purpose sentence.
        String txt = String.format("2、目的：仅用于认证您的%s身份，不会用于其他用途。", identityTag);
        ((TextView) view.findViewById(R.id.tvInfo2)).setText(txt);
        // Reads back the text just set on the same view, so the bold span lands on the formatted
        // purpose line rather than on the layout's placeholder text.
        setBoldText(tvInfo2, tvInfo2.getText().toString(), 5);
        // Opens the privacy policy web page on top of the dialog; the dialog stays up underneath.
        view.findViewById(R.id.tvPrivacyPolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getActivity(), WebActivity202010.class);
                it.putExtra("url", UrlH5.H5privacy_policy_nobutton);
                startActivity(it);
            }
        });

        // Disagree closes the dialog and asks the host activity to open fragment 0.
        view.findViewById(R.id.tvDisagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((NoLicenseBindCarActivity) getActivity()).openFragment(0, null);
            }
        });

        // Only agreeing fills in stored id card data; showExistInfo runs after the dialog has been
        // dismissed.
        view.findViewById(R.id.tvAgree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showExistInfo();
            }
        });

        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * count must not exceed the text length, or setSpan throws IndexOutOfBoundsException. This
     * applies, for example, to the empty text left by an unknown identityType.
     */
    private void setBoldText(TextView tv, String text, int count) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        StyleSpan foregroundColorSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(foregroundColorSpan, 0, count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(builder);
    }

    /**
     * @param example 1-行驶证；2-驾驶证；3-发票；4-身份证；5-机动车登记证
     */
    private void showExampleDialog(int example) {
        // An unknown example code inflates nothing, and the method returns without showing a
        // dialog. onClick uses codes 2 to 5 from the list above.
        View view = null;
        LayoutInflater viewInflater = LayoutInflater.from(getActivity());
        switch (example) {
            case 1:
                view = viewInflater.inflate(R.layout.dialog_vehicle_license_example, null);
                break;
            case 2:
                view = viewInflater.inflate(R.layout.dialog_driver_license_example, null);
                break;
            case 3:
                view = viewInflater.inflate(R.layout.dialog_invoice_example, null);
                break;
            case 4:
                view = viewInflater.inflate(R.layout.dialog_idcard_example, null);
                break;
            case 5:
                view = viewInflater.inflate(R.layout.dialog_reg_certificate_example, null);
                break;
        }

        if (view == null) {
            return;
        }

        // Not cancelable, so the ivClose button in the example layout is the way to dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.BaseDialogStyle).create();
        ((ImageView) view.findViewById(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * 相册选择结果
     */
    private ActivityResultLauncher<Intent> pickPhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Reacts only to an OK result that carries data with a Uri; cancelled or empty
                // picks are ignored without a message.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Uri uri = result.getData().getData();
                    if (uri != null) {
                        if (isCropPhoto) {
                            startPhotoZoom(uri);
                        } else {
                            try {
                                // Decodes the full image and compresses it before the save, rotate
                                // and upload path. An IOException shows a message asking the user
                                // to pick again.
                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                                bitmap = JRBitmapUtils.compressByBitmapSize(bitmap);
                                uploadPhoto(bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                                showMessage("照片读取失败请重新选择");
                            }
                        }
                    }
                }
            }
    );

    /**
     * The launchers are registered in field initializers, while the fragment is being constructed,
     * because registerForActivityResult must be called before the fragment is created. The camera
     * screen's image bytes arrive through onImageEvent, not in this result intent.
     */
    private ActivityResultLauncher<Intent> takePhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {

                    if (photoImage != null) {
                        // Decodes the whole byte array into a bitmap and sends it down the same
                        // save, rotate and upload path as picked images.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(photoImage, 0, photoImage.length);
                        uploadPhoto(bitmap);
                    }
                }
            }
    );

    /**
     * Reads the cropped bitmap from the data extra that return-data in startPhotoZoom asked for.
     */
    private ActivityResultLauncher<Intent> cropPhotoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {

                    Bundle extras = result.getData().getExtras();
                    if (extras != null) {
                        Bitmap bitmap = extras.getParcelable("data");
                        bitmap = JRBitmapUtils.compressByBitmapSize(bitmap);
                        uploadPhoto(bitmap);
                    }
                }
            }
    );

    /**
     * 显示选择照片对话框
     */
    public void showSelectPhotoDialog() {
        // A bottom dialog with pick, take and cancel actions. It is not cancelable, so one of
        // those three buttons has to close it.
        final View photoChooseView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_photo_choose, null);

        final Dialog dialog = new Dialog(getActivity(), R.style.BaseDialogStyle);
        dialog.setContentView(photoChooseView);
        dialog.setCancelable(false);
        // The window attributes are changed after setContentView so that the dialog sits at the
        // bottom of the screen at full width.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);

        // Builds an ACTION_PICK intent for images, then decides how to launch it based on which
        // installed activities can handle it.
        photoChooseView.findViewById(R.id.tvPickPhoto).setOnClickListener(v -> {
            Intent photoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            photoIntent.setType("image/*");

            // 获取可选择图片的应用
            PackageManager pm = getActivity().getPackageManager();
            // MATCH_DEFAULT_ONLY limits the list to activities that accept the default category,
            // which are the ones an implicit launch could reach.
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(photoIntent, PackageManager.MATCH_DEFAULT_ONLY);

            if (resolveInfos.isEmpty()) {
                // 如果找不到相册应用，使用默认行为
                fallbackToChooser(photoIntent);
                dialog.dismiss();
                return;
            }

            // 查找系统相册
            List<ResolveInfo> systemGalleries = new ArrayList<>();
            for (ResolveInfo info : resolveInfos) {
                String packageName = info.activityInfo.packageName;
                // A package counts as a system gallery only if its name contains gallery or photos
                // and it is a system or updated system app. For example, a system package whose
                // name contains photos passes, while a user-installed one with the same name
                // fragment does not.
                if (packageName.contains("gallery") || packageName.contains("photos")) {
                    // 过滤第三方相册
                    if (isSystemApp(info)) {
                        systemGalleries.add(info);
                    }
                }
            }

            // With exactly one match, that gallery is launched directly through an explicit
            // component and no chooser appears.
            if (systemGalleries.size() == 1) {
                // 找到一个系统相册，直接启动
                ResolveInfo info = systemGalleries.get(0);
                ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                photoIntent.setComponent(cn);
                pickPhotoLauncher.launch(photoIntent);
            } else if (systemGalleries.size() > 1) {
                // 找到多个系统相册，让用户选择
                createSystemGalleryChooser(photoIntent, systemGalleries);
            } else {
                // 找不到系统相册，使用默认选择器
                fallbackToChooser(photoIntent);
            }

            // Dismissed after launching in each of these three branches; the empty-list branch
            // above dismisses on its own before returning.
            dialog.dismiss();
        });

        // 检查拍照权限后启动拍照页面
        photoChooseView.findViewById(R.id.tvTakePhoto).setOnClickListener(v -> {
            // The dialog is dismissed only when the photo permission check passes; otherwise it
            // stays open and nothing launches.
            AuthorityCheck authorityCheck = new AuthorityCheck(getActivity());
            if (authorityCheck.photo()) {
                Intent takePhotoIntent = new Intent(getActivity(), PhotoYuanActivity.class);
                takePhotoLauncher.launch(takePhotoIntent);
                dialog.dismiss();
            }
        });

        photoChooseView.findViewById(R.id.tvCancel).setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * An updated system app still counts as a system app because of the second flag test.
     */
    private boolean isSystemApp(ResolveInfo info) {
        int flags = info.activityInfo.applicationInfo.flags;
        return (flags & ApplicationInfo.FLAG_SYSTEM) != 0 ||
                (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
    }

    private void fallbackToChooser(Intent photoIntent) {
        // setDataAndType puts the content Uri back together with the type, because setType, used
        // when the intent was built, clears any data Uri.
        photoIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        Intent chooserIntent = Intent.createChooser(photoIntent, "请选择相册");
        pickPhotoLauncher.launch(chooserIntent);
    }

    /**
     * The chooser wraps the base intent and adds one explicit intent per system gallery through
     * EXTRA_INITIAL_INTENTS, so each of those galleries appears as an extra chooser entry.
     */
    private void createSystemGalleryChooser(Intent baseIntent, List<ResolveInfo> systemGalleries) {
        Intent chooserIntent = Intent.createChooser(baseIntent, "选择系统相册");

        Intent[] intentArray = new Intent[systemGalleries.size()];
        for (int i = 0; i < systemGalleries.size(); i++) {
            ResolveInfo info = systemGalleries.get(i);
            // Copies the base intent, so each entry gets its own component without changing
            // baseIntent.
            Intent intent = new Intent(baseIntent);
            intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            intentArray[i] = intent;
        }

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        pickPhotoLauncher.launch(chooserIntent);
    }

    /**
     * 显示说明对话框，确认后勾选同意
     */
    public void showInstructionsDialog() {
        // The window background is made transparent so the layout's own shape shows. The dialog is
        // not cancelable, and its ok button is the only way out; pressing it also sets the
        // agreement mark.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bindcar_layout2, null);
        Button btn_back = (Button) view.findViewById(R.id.okbutton);

        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        alertDialog.show();
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivAgree.setSelected(true);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Handles every onClick binding from the injector. Ids not listed here fall through and do
     * nothing.
     */
    void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tvSubmit:
                submitBindCar();
                break;
            case R.id.ivAgree:
                // Toggles the agreement mark; submitBindCar stops with a message while it is
                // unselected.
                if (ivAgree.isSelected()) {
                    ivAgree.setSelected(false);
                } else {
                    ivAgree.setSelected(true);
                }
                break;
            case R.id.tvInstructions:
                showInstructionsDialog();
                break;
            case R.id.ivDriverLicenseExample:
                showExampleDialog(2);
                break;
            case R.id.ivInvoiceExample:
                // The example follows the purchase proof mode: the invoice example (3) in invoice
                // mode, otherwise the registration certificate example (5).
                if (mCarPurshaseCertificateType == INVOICE_TYPE)
                    showExampleDialog(3);
                else
                    showExampleDialog(5);
                break;
            case R.id.ivIdcardExample:
                showExampleDialog(4);
                break;
            case R.id.ivVehicleUsageArrow:
            case R.id.tvVehicleUsage:
                getVehicleUsage();
                break;
            case R.id.tv_invoice:
                switchCarPurchaseCertificateType(INVOICE_TYPE);
                break;
            case R.id.tv_reg_certificate:
                switchCarPurchaseCertificateType(REGC_TYPE);
                break;
            // Enables editing of the three OCR value rows and marks the result as edited. Having
            // these rows enabled is also what makes submitBindCar copy the typed text back into
            // the recognized entities.
            case R.id.txt_update:
                isFlag = true;//能够编辑
                tv_ocr_l1_val.setEnabled(true);
                tv_ocr_l2_val.setEnabled(true);
                tv_ocr_l3_val.setEnabled(true);

                //自动弹出键盘
                if (tv_ocr_l1_val.isFocused()) {
                    hideKeyboard();
                } else {
                    showKeyboard();
                }
                break;
        }
    }

    /**
     * The two purchase proof modes stored in mCarPurshaseCertificateType. For identity 2, the
     * current mode is also sent as buyCarInfoType.
     */
    private int INVOICE_TYPE = 1;
    private int REGC_TYPE = 2;

    /**
     * Both branches hide all three image panels and clear the shared OCR fields. Both drop
     * invoiceInfo, and choosing invoice also drops carRegistrationInfo, so no proof whose image is
     * hidden is held.
     */
    private void switchCarPurchaseCertificateType(final int type) {
        // Stored first, so that onClick's choice of example and submitBindCar's checks see the new
        // mode.
        mCarPurshaseCertificateType = type;
        Drawable unCheckedDrawable = getResources().getDrawable(R.drawable.bindcar_uncheck, null);
        Drawable checkedDrawable = getResources().getDrawable(R.drawable.bindcar_check, null);
        // Registration mode shows the two registration page upload rows, hides the invoice row and
        // relabels the shared OCR rows with registration certificate wording; invoice mode
        // reverses this.
        if (type == REGC_TYPE) {
            tvCarCertificateOcrTip.setText(R.string.reg_certificate_ocr_tip);
            llRegc.setVisibility(View.VISIBLE);
            rlInvoice.setVisibility(View.GONE);


            tvRegCertificate.setCompoundDrawablesWithIntrinsicBounds(checkedDrawable, null, null, null);
            tvInvoice.setCompoundDrawablesWithIntrinsicBounds(unCheckedDrawable, null, null, null);
            tv_ocr_title.setText("机动车登记证信息");
            tv_ocr_l1.setText("机动车所有人");
            tv_ocr_l2.setText("机动车所有人/身份证证明名称/号码");
            tv_ocr_l1_val.setHint("OCR填充购买方名称");

            flayoutInvoiceImagePanel.setVisibility(View.GONE);
            flUploadRegcSummaryInfoImagePanel.setVisibility(View.GONE);
            flMotorVehicleInfoImagePanel.setVisibility(View.GONE);
            invoiceInfo = null;
            tv_ocr_l1_val.setText("");
            tv_ocr_l2_val.setText("");
            tv_ocr_l3_val.setText("");

        } else {
            llRegc.setVisibility(View.GONE);
            rlInvoice.setVisibility(View.VISIBLE);
            tvCarCertificateOcrTip.setText(R.string.invoice_ocr_tip);
            tvRegCertificate.setCompoundDrawablesWithIntrinsicBounds(unCheckedDrawable, null, null, null);
            tvInvoice.setCompoundDrawablesWithIntrinsicBounds(checkedDrawable, null, null, null);
            tv_ocr_title.setText("发票信息");
            tv_ocr_l1.setText("购买方名称");
            tv_ocr_l2.setText("纳税人识别号/统一社会信用代码/身份证号");
            tv_ocr_l1_val.setHint("OCR填充购买方名称");

            flayoutInvoiceImagePanel.setVisibility(View.GONE);
            flUploadRegcSummaryInfoImagePanel.setVisibility(View.GONE);
            flMotorVehicleInfoImagePanel.setVisibility(View.GONE);
            carRegistrationInfo = null;
            invoiceInfo = null;
            tv_ocr_l1_val.setText("");
            tv_ocr_l2_val.setText("");
            tv_ocr_l3_val.setText("");
        }

    }

    /**
     * Focus is requested first because showSoftInput targets the view that should receive the
     * input. With SHOW_IMPLICIT, the system may decline to show the keyboard.
     */
    private void showKeyboard() {
        tv_ocr_l1_val.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(tv_ocr_l1_val, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the keyboard using the row's window token, then clears focus so the next txt_update
     * tap shows the keyboard again.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tv_ocr_l1_val.getWindowToken(), 0);
        tv_ocr_l1_val.clearFocus();
    }


    /**
     * 2-驾驶证；3-发票；4-身份证正面；5-身份证反面；6-车辆铭牌；11-登记证摘要信息页；12-机动车信息页
     *
     * @param view
     */
    void onClickUploadImage(View view) {
        // Only records which proof the next upload is for and opens the photo source dialog; the
        // actual routing happens in uploadImageSuccess. For example, tapping
        // llayoutUploadIdcardBack sets 5, and a later successful upload runs recognizeIdcard with
        // side 2.
        int id = view.getId();
        switch (id) {
            case R.id.ll_upload_motor_vehicle_info:
                photoType = 12;
                showSelectPhotoDialog();
                break;
            case R.id.ll_upload_regc_summary_info:
                photoType = 11;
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
            case R.id.llayoutUploadVinPlate:
                photoType = 6;
                showSelectPhotoDialog();
                break;
        }
    }

    /**
     * Fetches the selectable usage codes for the fixed list key and shows them in CommDialog. A
     * confirmed non-null item writes its name into tvVehicleUsage. A failure closes the progress
     * and shows the server's message.
     */
    public void getVehicleUsage() {
        showProgress("正在查询");
        final CarBiz carBiz = CarBiz.instance();
        carBiz.getCommonCodeList("100164", new RequestCall<List<CommCode>>() {
            @Override
            public void success(List<CommCode> response) {
                closeProgress();
                CommDialog commDialog = new CommDialog(getActivity(), response, getActivity());
                commDialog.show();
                commDialog.setOnConfirmDialogListener(new OnIdentifyDialogListener() {
                    @Override
                    public void confirmDialog(CommCode commCodeItem) {
                        if (commCodeItem != null)
                            tvVehicleUsage.setText(commCodeItem.getName());
                    }
                });
            }

            @Override
            public void failed(String e, int code) {
                closeProgress();
                showMessage(e);
            }
        });
    }

    /**
     * 提交绑车
     */
    private void submitBindCar() {
        // The checks run in a fixed order and stop at the first failure: agreement, VIN text, the
        // proofs the identity requires, then the nameplate photo.
        if (!ivAgree.isSelected()) {
            showMessage("请先阅读并同意说明");
            return;
        }
        String vehicleVin = etVehicleVin.getText().toString();
        String vehicleUsage = tvVehicleUsage.getText().toString();
        String vehicleReason = etVehicleReason.getText().toString();
        // Only emptiness of the VIN text is checked here, not its length or characters.
        if (TextUtils.isEmpty(vehicleVin)) {
            showMessage("请填写底盘号(VIN)后八位");
            return;
        }

        // Identity 1 needs a licence and an invoice. Identity 2 needs either the registration
        // certificate with all three OCR rows filled, or an invoice, plus both id card sides.
        // Identity 3 needs an invoice. Any other value goes straight to the nameplate check.
        switch (identityType) {
            case "1":
                if (driverLicenseInfo == null) {
                    showMessage("请先维护驾驶证照片");
                    return;
                }

                if (invoiceInfo == null) {
                    showMessage("请先维护发票照片");
                    return;
                }
                break;
            case "2":

                // In registration mode the three OCR rows must be non-empty as well, not only the
                // stored entity.
                if (mCarPurshaseCertificateType == REGC_TYPE) {
                    if (carRegistrationInfo == null) {
                        showMessage("机动车登记证照片必填");
                        return;
                    } else if (TextUtils.isEmpty(tv_ocr_l1_val.getText().toString())) {
                        showMessage("机动车所有人必填");
                        return;
                    } else if (TextUtils.isEmpty(tv_ocr_l2_val.getText().toString())) {
                        showMessage("机动车登记证的身份证证明名称/号码必填");
                        return;
                    } else if (TextUtils.isEmpty(tv_ocr_l3_val.getText().toString())) {
                        showMessage("机动车登记证的车辆识别代号/车架号必填");
                        return;
                    }
                } else {
                    if (invoiceInfo == null) {
                        showMessage("请先维护发票照片");
                        return;
                    }

                }
                if (idcardFrontInfo == null || idcardBackInfo == null) {
                    showMessage("请先维护身份证照片");
                    return;
                }
                break;
            case "3":
                if (invoiceInfo == null) {
                    showMessage("请先维护发票照片");
                    return;
                }
                break;
        }

        // The nameplate entity exists only after an upload with photoType 6 has succeeded, and its
        // close button sets it back to null.
        if (vinPlateInfo == null) {
            showMessage("请上传铭牌照片");
            return;
        }

        // The VIN, usage and reason from the form are written onto the nameplate entity; an empty
        // usage or reason is written as an empty string.
        vinPlateInfo.setVinNo(vehicleVin);
        vinPlateInfo.setVehicleUsage(TextUtils.isEmpty(vehicleUsage) ? "" : vehicleUsage);
        vinPlateInfo.setWithoutDriverDesc(TextUtils.isEmpty(vehicleReason) ? "" : vehicleReason);

        // Typed text is copied back into the recognized entities only when the OCR rows were
        // enabled through txt_update. Otherwise the values from recognition are submitted as they
        // are.
        if (tv_ocr_l1_val.isEnabled()) {
            if (driverLicenseInfo != null) {
                driverLicenseInfo.setLicenseName(tvDriverName.getText().toString());
                driverLicenseInfo.setLicenseNumber(tvDriverLicenseNo.getText().toString());
                String dateRange = tvDriverLicenseValidPeriod.getText().toString();
                // The valid-period text is expected as start, the separator " 至 ", then end. For
                // example, "S 至 E" gives start S and end E, while text without the separator
                // clears both dates.
                if (TextUtils.isEmpty(dateRange) || !dateRange.contains(" 至 ")) {
                    driverLicenseInfo.setEffectiveStartDate("");
                    driverLicenseInfo.setEffectiveEndDate("");
                } else {
                    String[] dateRangeArr = dateRange.split(" 至 ");
                    // Text that ends with the separator, such as "S 至 ", splits into one element
                    // because split drops trailing empty strings, so this branch clears the dates
                    // as well.
                    if (dateRangeArr.length < 2) {
                        driverLicenseInfo.setEffectiveStartDate("");
                        driverLicenseInfo.setEffectiveEndDate("");
                    } else {
                        driverLicenseInfo.setEffectiveStartDate(dateRangeArr[0]);
                        driverLicenseInfo.setEffectiveEndDate(dateRangeArr[1]);
                    }
                }
            }

            // In invoice mode the shared OCR rows hold the buyer name, the taxpayer id and the
            // VIN, in that order.
            if (invoiceInfo != null) {
                invoiceInfo.setBuyerName(tv_ocr_l1_val.getText().toString());
                invoiceInfo.setTaxpayerIdNo(tv_ocr_l2_val.getText().toString());
                invoiceInfo.setVin(tv_ocr_l3_val.getText().toString());
            }

            if(idcardFrontInfo != null){
                idcardFrontInfo.setCardName(tvIdcardName.getText().toString());
                idcardFrontInfo.setCardNum(tvIdcardNum.getText().toString());
            }

            if (idcardBackInfo != null) {
                String dateRange = tvIdcardValidPeriod.getText().toString();
                if (TextUtils.isEmpty(dateRange) || !dateRange.contains(" 至 ")) {
                    idcardBackInfo.setValidity("");
                } else {
                    String[] dateRangeArr = dateRange.split(" 至 ");
                    if (dateRangeArr.length < 2) {
                        idcardBackInfo.setValidity("");
                    } else {
                        // The id card validity is stored as one string joined by a hyphen, so "S 至
                        // E" becomes "S-E".
                        idcardBackInfo.setValidity(dateRangeArr[0] + "-" + dateRangeArr[1]);
                    }
                }
            }
        }

        // The car type comes from the host NoLicenseBindCarActivity; this cast fails if the
        // fragment is hosted by any other activity.
        String carType = ((NoLicenseBindCarActivity) getActivity()).getCarType();
        final BindCarParamsBean paramsBean = new BindCarParamsBean(carType, identityType, vehicleVin, vehicleUsage, vehicleReason);
        // Only the proofs belonging to the identity are added. For identity 2, exactly one of the
        // registration certificate or the invoice is sent, chosen by the current mode.
        switch (identityType) {
            case "1":
                paramsBean.addDriverLicense(driverLicenseInfo);
                paramsBean.addInvoice(invoiceInfo);
                paramsBean.addVinPlate(vinPlateInfo);
                break;
            case "2" :
                if(mCarPurshaseCertificateType == REGC_TYPE){
                    paramsBean.setBuyCarInfoType(mCarPurshaseCertificateType);
                    paramsBean.setCarRegistrationInfo(carRegistrationInfo);
                }else {
                    paramsBean.addInvoice(invoiceInfo);
                    paramsBean.setBuyCarInfoType(mCarPurshaseCertificateType);
                }
                paramsBean.addIdcard(idcardFrontInfo, idcardBackInfo);
                paramsBean.addVinPlate(vinPlateInfo);
                break;
            case "3":
                paramsBean.addInvoice(invoiceInfo);
                paramsBean.addVinPlate(vinPlateInfo);
                break;
        }

        // The confirmation shows the VIN just copied onto the nameplate entity. Registration
        // starts only on confirm; cancel does nothing.
        String confirmDesc = String.format("您要绑定底盘号后八位为：%s的车辆", vinPlateInfo.getVinNo());
        showAlertDialog("温馨提示", confirmDesc, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //增加OCR修改标识
                if (isFlag == true) {
                    // hasEditOrc is 1 once txt_update has been tapped since the last successful
                    // registration, otherwise 0. The flag is read at confirm time, not when the
                    // bean was built.
                    paramsBean.addParam("hasEditOrc", 1);
                } else {
                    paramsBean.addParam("hasEditOrc", 0);
                }
                registerCar(paramsBean);
            }
        }, "取消", null);
    }

    /**
     * On success, edit mode is reset, an analytics event records brand, member, VIN and usage, and
     * the response's resultCode, resultMsg and data are handed to the result page.
     */
    private void registerCar(final BindCarParamsBean paramsBean) {
        showProgressDialog("正在认证", false);
        CarBiz carBiz = CarBiz.instance();
        carBiz.registerNoLicenseCar(paramsBean, new RequestCall<Map>() {
            @Override
            public void success(Map response) {
                closeProgressDialog();
                isFlag = false;//认证完毕恢复之前状态
                tv_ocr_l1_val.setEnabled(false);
                tv_ocr_l2_val.setEnabled(false);
                tv_ocr_l3_val.setEnabled(false);

                HashMap<String, String> params = new HashMap<String, String>();
                params.put("car_brand", paramsBean.getCarType());
                params.put("member_id", "" + CommBiz.instance().loginMemberId());
                params.put("vin", paramsBean.getVehicleVin());
                params.put("vehicle_usage", paramsBean.getVehicleUsage());
                params.put("bind_type", "无行驶证绑定");
                params.put("is_first_bind",  "true");
                BuryingPoint.putBuryingPoint("CommitBindCar", params);

                // The map values are cast directly, so resultCode must be present as an Integer in
                // the response.
                int resultCode = (Integer) response.get("resultCode");
                String resultMsg = (String) response.get("resultMsg");
                String data = (String) response.get("data");
                showResultPage(resultCode, resultMsg, data);
            }

            @Override
            public void failed(String e, int code) {
                closeProgressDialog();
                // A 500 whose message BindCarTools maps to result code -2 is shown on the result
                // page as a failure; every other error is only shown as a toast.
                if (code == 500) {
                    int resultCode = BindCarTools.getResultCode(e);
                    if (resultCode == -2) {
                        showResultPage(resultCode, e, "");
                        return;
                    }
                }
                Toast.makeText(getActivity(), e, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 跳转至结果页
     *
     * @param resultCode 结果码，小于0时按失败打开
     * @param resultMsg  结果信息
     */
    private void showResultPage(int resultCode, String resultMsg, String data) {
        Bundle extra = new Bundle();
        extra.putInt("resultCode", resultCode);
        extra.putString("resultMsg", resultMsg);
        extra.putString("data", data);
        // Negative codes use the three-argument openFragment with -1, and other codes use the
        // two-argument form; both open fragment 2 with the same extras. For example, -2 from
        // registerCar's failure path takes the first form.
        if (resultCode < 0)
            ((NoLicenseBindCarActivity) getActivity()).openFragment(2, -1, extra);
        else
            ((NoLicenseBindCarActivity) getActivity()).openFragment(2, extra);
    }


    /**
     * Dispatches by photoType to the matching recognizer, passing the server path and the local
     * bitmap. Types 11 and 12 share ocrRegist as page 1 and page 2. Any other photo type is
     * dropped.
     */
    @Override
    public void uploadImageSuccess(Bitmap bitmap, View ivShowImage, AttachmentModel attachmentModel) {
        // A null or empty server path stops here, so no panel is shown and nothing is stored.
        if (attachmentModel == null || attachmentModel.getRealPath() == null || attachmentModel.getRealPath().equals(""))
            return;

        switch (photoType) {
            case 2:
                recognizeDriverLicense(attachmentModel.getRealPath(), bitmap);
                break;
            case 3:
                recognizeInvoice(attachmentModel.getRealPath(), bitmap);
                break;
            case 4:
                recognizeIdcard(attachmentModel.getRealPath(), bitmap, 1);
                break;
            case 5:
                recognizeIdcard(attachmentModel.getRealPath(), bitmap, 2);
                break;
            case 6:
                recognizeVinPlate(attachmentModel.getRealPath(), bitmap);
                break;
            case 11:
                ocrRegist(attachmentModel.getRealPath(), bitmap, 1);
                break;
            case 12:
                ocrRegist(attachmentModel.getRealPath(), bitmap, 2);
                break;
        }
    }

    /**
     * type is forwarded as the page number. A failed request only closes the progress and leaves
     * earlier results untouched.
     */
    private void ocrRegist(final String fileUrl, Bitmap bitmap, int type) {
        showProgressDialog("正在识别");
        ImageRecognizeBiz.instance().ocrRegist(fileUrl, new RequestCall<CarRegistrationEntity>() {
            @Override
            public void success(CarRegistrationEntity response) {
                closeProgress();
                ocrRegister(bitmap, response, true, type);
            }

            @Override
            public void failed(String message, int code) {
                closeProgress();
            }
        }, type);
    }

    /**
     * Starts in invoice mode and is changed only by switchCarPurchaseCertificateType.
     */
    private int mCarPurshaseCertificateType = INVOICE_TYPE;

    /**
     * Page 1 is the summary page, which fills the owner and id rows; page 2 is the vehicle page,
     * which fills the VIN row. With isShow true, txt_update is revealed and the page's close
     * button is wired; with false, the close button is hidden.
     */
    private void ocrRegister(Bitmap bitmap, CarRegistrationEntity carRegistrationInfo, boolean isShow, int type) {
        ImageView ivShowImage = null;
        if (type==1) {
            ivShowImage = (ImageView) flUploadRegcSummaryInfoImagePanel.findViewById(R.id.ivShowImage);
            flUploadRegcSummaryInfoImagePanel.setVisibility(View.VISIBLE);
            if (isShow) {
                txt_update.setVisibility(View.VISIBLE);
                flUploadRegcSummaryInfoImagePanel.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing a page hides it and empties only the rows that page fills.
                        flUploadRegcSummaryInfoImagePanel.setVisibility(View.GONE);
                        tv_ocr_l1_val.setText("");
                        tv_ocr_l2_val.setText("");
                    }
                });
            } else {
                flUploadRegcSummaryInfoImagePanel.findViewById(R.id.ivClose).setVisibility(View.GONE);
            }
        } else {
            ivShowImage = (ImageView) flMotorVehicleInfoImagePanel.findViewById(R.id.ivShowImage);
            flMotorVehicleInfoImagePanel.setVisibility(View.VISIBLE);
            if (isShow) {
                txt_update.setVisibility(View.VISIBLE);
                flMotorVehicleInfoImagePanel.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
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
        // The image path comes from the entity's first or second image, depending on the page.
        String realPath = "";
        if(type==1){
            realPath = carRegistrationInfo.getCarRegistrationFirstImg();
        }else {
            realPath = carRegistrationInfo.getCarRegistrationSecondImg();
        }

        // Only a valid result is kept. The first valid page is stored, and a later one is merged
        // in with ObjectMergeUtil, so after both pages the field holds data from each.
        if (carRegistrationInfo.isValid()) {
            if (this.carRegistrationInfo == null) {
                this.carRegistrationInfo = carRegistrationInfo;
            } else {
                this.carRegistrationInfo = ObjectMergeUtil.merge(this.carRegistrationInfo, carRegistrationInfo);// 登记证分页识别，合并各页结果
            }

            glideShowImage(realPath, ivShowImage);
            if(type == 1){
                // Rows are overwritten only with non-empty recognized values, so an empty value in
                // a later result keeps what is already shown.
                if(!TextUtils.isEmpty(carRegistrationInfo.getVehicleRegistrationOwner())){
                    tv_ocr_l1_val.setText(carRegistrationInfo.getVehicleRegistrationOwner());
                }
                if(!TextUtils.isEmpty(carRegistrationInfo.getVehicleCertificationIDNumber())){
                tv_ocr_l2_val.setText(carRegistrationInfo.getVehicleCertificationIDNumber());
                }
            }else {
                if(!TextUtils.isEmpty(carRegistrationInfo.getVehicleVin())){
                tv_ocr_l3_val.setText(carRegistrationInfo.getVehicleVin());
                }
            }
        } else {
            // For an invalid result, the uploaded image is still shown when its path is non-empty
            // and a message asks for a new photo, but nothing is stored.
            if (bitmap != null && bitmap.getWidth() < bitmap.getHeight()) {
                if (!TextUtils.isEmpty(realPath))
                    glideShowImage(realPath, ivShowImage);
            } else {
                if (!TextUtils.isEmpty(realPath))
                    glideShowImage(realPath, ivShowImage);
            }
            showMessage("上传成功，识别失败，请重新上传机动车登记证照片");
        }
    }


    /**
     * Result handling happens in showDriverLicenseInfo; a failed request only closes the progress.
     */
    private void recognizeDriverLicense(final String fileUrl, Bitmap bitmap) {
        showProgressDialog("正在识别");
        ImageRecognizeBiz.instance().recognizeDriverLicense(fileUrl, new RequestCall<DriverLicenseEntity>() {
            @Override
            public void success(DriverLicenseEntity response) {
                closeProgress();
                showDriverLicenseInfo(bitmap, response);
            }

            @Override
            public void failed(String message, int code) {
                closeProgress();
            }
        });
    }

    /**
     * 展示驾驶证信息
     *
     * @param driverLicenseInfo
     */
    private void showDriverLicenseInfo(Bitmap bitmap, DriverLicenseEntity driverLicenseInfo) {
        // The panel and its close button are set up before validity is known, so even an
        // unrecognized image can be closed.
        ImageView ivShowImage = (ImageView) flayoutDriverLicenseImagePanel.findViewById(R.id.ivShowImage);
        flayoutDriverLicenseImagePanel.setVisibility(View.VISIBLE);
        flayoutDriverLicenseImagePanel.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flayoutDriverLicenseImagePanel.setVisibility(View.GONE);
                // Closing clears the stored licence and its three fields, so an identity 1 submit
                // stops at the licence check until a new licence is recognized.
                NoLicenseBindCarStep2Fragment.this.driverLicenseInfo = null;
                tvDriverName.setText("");
                tvDriverLicenseNo.setText("");
                tvDriverLicenseValidPeriod.setText("");
            }
        });

        if (driverLicenseInfo.isVaild()) {
            this.driverLicenseInfo = driverLicenseInfo;
            glideShowImage(driverLicenseInfo.getImageUrl(), ivShowImage);
            tvDriverName.setText(driverLicenseInfo.getLicenseName());
            tvDriverLicenseNo.setText(driverLicenseInfo.getLicenseNumber());
            // The period text uses the same " 至 " separator that submitBindCar splits on, so an
            // unedited value splits back into the same start and end.
            tvDriverLicenseValidPeriod.setText(driverLicenseInfo.getEffectiveStartDate() + " 至 " + driverLicenseInfo.getEffectiveEndDate());
        } else {
            if (bitmap.getWidth() < bitmap.getHeight()) {
                if (!TextUtils.isEmpty(driverLicenseInfo.getImageUrl()))
                    glideShowImage(driverLicenseInfo.getImageUrl(), ivShowImage);
            } else {
                if (!TextUtils.isEmpty(driverLicenseInfo.getImageUrl()))
                    glideShowImage(driverLicenseInfo.getImageUrl(), ivShowImage);
            }
            showMessage("上传成功，识别失败，请重新上传驾驶照片");
        }
    }

    private void recognizeInvoice(final String fileUrl, Bitmap bitmap) {
        showProgressDialog("正在识别");
        ImageRecognizeBiz.instance().recognizeInvoice(fileUrl, new RequestCall<InvoiceEntity>() {
            @Override
            public void success(InvoiceEntity response) {
                closeProgress();
                showInvoiceInfo(bitmap, response);
            }

            @Override
            public void failed(String message, int code) {
                closeProgress();
            }
        });
    }

    /**
     * Fills the shared OCR rows with the buyer, taxpayer id and VIN. Closing the invoice panel
     * clears invoiceInfo and all three rows.
     */
    private void showInvoiceInfo(Bitmap bitmap, InvoiceEntity invoiceInfo) {
        txt_update.setVisibility(View.VISIBLE);
        ImageView ivShowImage = (ImageView) flayoutInvoiceImagePanel.findViewById(R.id.ivShowImage);
        flayoutInvoiceImagePanel.setVisibility(View.VISIBLE);
        flayoutInvoiceImagePanel.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flayoutInvoiceImagePanel.setVisibility(View.GONE);
                NoLicenseBindCarStep2Fragment.this.invoiceInfo = null;
                tv_ocr_l1_val.setText("");
                tv_ocr_l2_val.setText("");
                tv_ocr_l3_val.setText("");
            }
        });

        if (invoiceInfo.isValid()) {
            glideShowImage(invoiceInfo.getImageUrl(), ivShowImage);
            this.invoiceInfo = invoiceInfo;
            tv_ocr_l1_val.setText(invoiceInfo.getBuyerName());
            tv_ocr_l2_val.setText(invoiceInfo.getTaxpayerIdNo());
            tv_ocr_l3_val.setText(invoiceInfo.getVin());
        } else {
            if (bitmap.getWidth() < bitmap.getHeight()) {
                if (!TextUtils.isEmpty(invoiceInfo.getImageUrl()))
                    glideShowImage(invoiceInfo.getImageUrl(), ivShowImage);
            } else {
                if (!TextUtils.isEmpty(invoiceInfo.getImageUrl()))
                    glideShowImage(invoiceInfo.getImageUrl(), ivShowImage);
            }
            showMessage("上传成功，识别失败，请重新上传发票照片");
        }
    }

    /**
     * 识别身份证
     *
     * @param fileUrl 地址
     * @param side    1-身份证正面；2-身份证反面
     */
    private void recognizeIdcard(final String fileUrl, Bitmap bitmap, final int side) {
        // side is only passed on to showIdcardInfo; the same recognition request serves both sides
        // of the card.
        showProgressDialog("正在识别");
        ImageRecognizeBiz.instance().recognizeIdcard(fileUrl, new RequestCall<IdcardEntity>() {
            @Override
            public void success(IdcardEntity response) {
                closeProgress();
                showIdcardInfo(bitmap, response, side, true);
            }

            @Override
            public void failed(String message, int code) {
                closeProgress();
            }
        });
    }

    /**
     * 展示身份证识别信息
     *
     * @param idcardInfo 身份证识别信息
     * @param side       1-身份证正面；2-身份证反面
     */
    private void showIdcardInfo(Bitmap bitmap, IdcardEntity idcardInfo, int side, boolean isShow) {
        // bitmap can be null, as when showExistInfo replays stored data, which is why the invalid
        // branch checks for null. With isShow false the close button is hidden, so stored id card
        // images cannot be dismissed.
        ImageView ivShowImage = null;
        if (side == 2) {
            ivShowImage = (ImageView) flayoutIdcardBackImagePanel.findViewById(R.id.ivShowImage);
            flayoutIdcardBackImagePanel.setVisibility(View.VISIBLE);
            if (isShow) {
                flayoutIdcardBackImagePanel.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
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
        } else {
            ivShowImage = (ImageView) flayoutIdcardFrontImagePanel.findViewById(R.id.ivShowImage);
            flayoutIdcardFrontImagePanel.setVisibility(View.VISIBLE);
            if (isShow) {
                flayoutIdcardFrontImagePanel.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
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

        // Entities rebuilt in showExistInfo go through this same validity check, so stored data
        // fills the fields only if it counts as valid.
        if (idcardInfo.isValid()) {
            glideShowImage(idcardInfo.getImageUrl(), ivShowImage);
            if (side == 2) {
                idcardBackInfo = idcardInfo;
                // The back side period uses " 至 " so that submitBindCar can split it again into
                // the hyphen form.
                tvIdcardValidPeriod.setText(idcardInfo.getEffectiveStartDate() + " 至 " + idcardInfo.getEffectiveEndDate());
            } else {
                idcardFrontInfo = idcardInfo;
                tvIdcardName.setText(idcardInfo.getCardName());
                tvIdcardNum.setText(idcardInfo.getCardNum());
            }
        } else {
            if (bitmap != null && bitmap.getWidth() < bitmap.getHeight()) {
                if (!TextUtils.isEmpty(idcardInfo.getImageUrl()))
                    glideShowImage(idcardInfo.getImageUrl(), ivShowImage);
            } else {
                if (!TextUtils.isEmpty(idcardInfo.getImageUrl()))
                    glideShowImage(idcardInfo.getImageUrl(), ivShowImage);
            }
            showMessage("上传成功，识别失败，请重新上传身份证照片");
        }
    }

    /**
     * No recognition request is made for the nameplate. A new entity holding only the uploaded
     * path is created and shown, replacing any earlier one, and bitmap is not used.
     */
    private void recognizeVinPlate(final String fileUrl, Bitmap bitmap) {
        ImageView ivShowImage = (ImageView) flayoutVinPlateImagePanel.findViewById(R.id.ivShowImage);
        flayoutVinPlateImagePanel.setVisibility(View.VISIBLE);
        flayoutVinPlateImagePanel.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flayoutVinPlateImagePanel.setVisibility(View.GONE);
                vinPlateInfo = null;
            }
        });

        vinPlateInfo = new VinPlateEntity();
        vinPlateInfo.setImageUrl(fileUrl);
        glideShowImage(fileUrl, ivShowImage);
    }

    /**
     * If the logged-in member already has identity data, both id card sides are rebuilt from it
     * and shown without close buttons. Valid data is also stored, so identity 2 needs no new id
     * card uploads. This runs for every identityType, although the id card panel is visible only
     * for 2.
     */
    private void showExistInfo() {
        UserModel userModel = CommBiz.instance().loginMember();
        if (userModel.getHasIdentity() == 1) {
            MyCarIdCardEntity existIdcardInfo = userModel.getIdentityCardInfoDto();
            IdcardEntity idcardFrontInfo = new IdcardEntity();
            idcardFrontInfo.setImageUrl(existIdcardInfo.getCardFrontImg());
            idcardFrontInfo.setCardName(existIdcardInfo.getCardName());
            idcardFrontInfo.setSex(existIdcardInfo.getSex());
            idcardFrontInfo.setEthnicity(existIdcardInfo.getEthnicity());
            idcardFrontInfo.setBirthDay(existIdcardInfo.getBirthDay());
            idcardFrontInfo.setCardNum(existIdcardInfo.getCardNum());
            showIdcardInfo(null, idcardFrontInfo, 1, false);

            IdcardEntity idcardBackInfo = new IdcardEntity();
            idcardBackInfo.setImageUrl(existIdcardInfo.getCardBackImg());
            idcardBackInfo.setIssuingAuthority(existIdcardInfo.getIssuingAuthority());
            idcardBackInfo.setEffectiveStartDate(existIdcardInfo.getEffectiveStartDate());
            idcardBackInfo.setEffectiveEndDate(existIdcardInfo.getEffectiveEndDate());
            showIdcardInfo(null, idcardBackInfo, 2, false);
        }
    }

    /**
     * Loads the path into the view with rounded corners of 6 dp converted to pixels; if loading
     * fails, the fallback drawable is shown.
     */
    private void glideShowImage(String path, ImageView ivShowImage) {
        int radius = DimensionConvert.dip2px(getActivity(), 6);
        GlideImageLoader.RoundedCornersTransformation transformation = new GlideImageLoader.RoundedCornersTransformation(getActivity(), radius);

        Glide.with(getActivity()).load(path).transform(transformation).error(R.drawable.xingshizheng).into(ivShowImage);
    }

    /**
     * An upload failure and the video and circle callbacks from ImageUpLoadView do nothing here,
     * so a failed upload leaves panels and stored data as they were.
     */
    @Override
    public void uploadImageFail(View ivShowImage, String e) {

    }

    @Override
    public void uploadVideoFail(String e) {

    }

    @Override
    public void uploadVideoSuccess(VideoItemModel videoItemModel) {

    }

    @Override
    public void uploadCircleImageSuccess(Bitmap bm, View ivShowImage, AttachmentModel attachmentModel) {

    }

    @Override
    public void uploadCircleVideoSuccess(VideoItemModel videoItemModel) {

    }

}
