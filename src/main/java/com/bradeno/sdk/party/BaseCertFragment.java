/*
 * Base fragment for one certificate step. It reads a PartyAuthInfo from the "entity" argument and
 * shows two label-value rows and the certificate photo with its status. It lets the user pick and
 * upload a new photo unless the status is 审核中 or 已审核. The photo pick goes through the hosting
 * CertInfoAddActivity, and the upload goes through PartyService. The submit button passes the
 * uploaded flag to onFinished. The host must be a CertInfoAddActivity, because both pick and
 * submit cast to it.
 */
package com.bradeno.sdk.party;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradeno.baselib.ui.BaseFragment;
import com.bradeno.baselib.utils.AppUtil;
import com.bradeno.logic.common.BaseMsg;
import com.bradeno.sdk.party.callback.UploadCallback;
import com.bradeno.sdk.party.entity.PartyAuthInfo;
import com.bradeno.sdk.party.entity.UploadParam;
import com.bradeno.sdk.party.service.PartyService;
import com.bradeno.sdk.party.utils.PartyAuthNavigator;
import com.bradeno.sdk.party.view.CertPhotoView;
import com.bradeno.imageloader.main.FrescoLoader;
import com.bradeno.view.LJTableView;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

import java.util.List;

/**
 * 认证信息页（CertInfoAddActivity）里的一种证件：显示已填的信息与证件照，点照片选图上传，
 * 完成后把是否已上传交给页面
 */
public abstract class BaseCertFragment extends BaseFragment implements CertInfoAddActivity.ActivityResultListener {

    /**
     * Request code for the image pick; onActivityResult ignores results with any other code.
     */
    private static final int REQUEST_PICK = 0x51;

    protected PartyAuthInfo authInfo;
    private CertPhotoView photoView;
    /**
     * True when the certificate is already under review or approved, or after an upload in this
     * view succeeds.
     */
    private boolean uploaded;

    /** 证件名，如 "身份证" */
    protected abstract String certName();

    /** 上传类型，如 "SFZ" */
    protected abstract String uploadType();

    /** 认证状态（未申请、审核中、已审核、已过期、快过期、已退回） */
    protected abstract String status(PartyAuthInfo info);

    /** 已上传的证件照地址 */
    protected abstract String imageUrl(PartyAuthInfo info);

    /** 证件上的信息：标签、值交替 */
    protected abstract String[] rows(PartyAuthInfo info);

    /** 完成这一步 */
    protected abstract void onFinished(CertInfoAddActivity activity, boolean uploaded);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(EUExUtil.getResLayoutID("party_fragment_cert"), container, false);
        // A missing arguments bundle leaves authInfo null, and the view then shows the certificate
        // as not yet applied for.
        authInfo = getArguments() == null ? null : (PartyAuthInfo) getArguments().getSerializable("entity");
        initView(root);
        return root;
    }

    @Override
    protected void initView(View root) {
        ((TextView) root.findViewById(EUExUtil.getResIdID("tvTitle"))).setText(certName() + "认证");
        LJTableView first = (LJTableView) root.findViewById(EUExUtil.getResIdID("c_tv_real_name"));
        LJTableView second = (LJTableView) root.findViewById(EUExUtil.getResIdID("c_tv_idcardno"));
        // rows must return at least four entries, read as label, value, label, value. A null
        // authInfo is replaced by an empty PartyAuthInfo, so subclasses need not check for null.
        String[] rows = rows(authInfo == null ? new PartyAuthInfo() : authInfo);
        first.getLeftTextView().setText(rows[0]);
        first.setRightText(rows[1]);
        second.getLeftTextView().setText(rows[2]);
        second.setRightText(rows[3]);
        photoView = (CertPhotoView) root.findViewById(EUExUtil.getResIdID("party_cert_photo"));
        photoView.setUploadPrompt(0, certName(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick();
            }
        });
        // Only 审核中 and 已审核 block uploading. Any other status, including null, allows it, and a
        // null status is shown as 未申请.
        String status = authInfo == null ? "未申请" : status(authInfo);
        boolean canUpload = !"已审核".equals(status) && !"审核中".equals(status);
        photoView.updateStatus(status == null ? "未申请" : status, canUpload);
        // The photo address is the info's image path, or "" when it has none, followed by the
        // subclass's image url; without an image url nothing is loaded.
        if (authInfo != null && !TextUtils.isEmpty(imageUrl(authInfo))) {
            FrescoLoader.getInstance().loadImageFromWeb(photoView.getPhotoView(),
                    (authInfo.getImagepath() == null ? "" : authInfo.getImagepath()) + imageUrl(authInfo), null);
        }
        // Starts true when uploading is blocked, so onFinished is told the photo is in place for a
        // certificate under review or approved.
        uploaded = !canUpload;
        root.findViewById(EUExUtil.getResIdID("btn_submit")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtil.clickFilter()) {
                    onFinished((CertInfoAddActivity) getActivity(), uploaded);
                }
            }
        });
    }

    private void pick() {
        ((CertInfoAddActivity) getActivity()).setActivityResultListener(this);
        PartyAuthNavigator.pickImage(getActivity(), REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String path = pickedPath(data);
        if (TextUtils.isEmpty(path)) {
            showToast("未能读取所选图片");
            return;
        }
        // The picked image is shown before the upload starts. A failed upload leaves it shown but
        // does not change uploaded.
        photoView.setAddStatus(path);
        UploadParam param = new UploadParam();
        param.type = uploadType();
        param.filePath = path;
        PartyService.getInstance().uploadImage(param, new UploadCallback() {
            @Override
            public void onSuccess(BaseMsg baseMsg) {
                uploaded = true;
                showToast(certName() + "已上传");
            }

            @Override
            public void onFailure(int type, String result) {
                showToast("上传" + certName() + "失败！");
            }
        });
    }

    /** 选图结果：图片列表（"list"）或相册返回的地址 */
    private String pickedPath(Intent data) {
        // Takes the first entry of a non-empty "list" extra first. Otherwise a file uri gives its
        // path directly, and any other uri is looked up in the MediaStore DATA column. The result
        // is null when there is no uri, no cursor or no row.
        List<String> list = data.getStringArrayListExtra("list");
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the activity's listener so later results do not reach this fragment. The
        // instanceof check also skips this step when the fragment is detached.
        if (getActivity() instanceof CertInfoAddActivity) {
            ((CertInfoAddActivity) getActivity()).setActivityResultListener(null);
        }
    }
}
