/*
 * The screen swaps the parent's layout for a two-tab one and shows one tab at a time. Clicks for
 * the new tab views are handled here, and everything else falls through to the parent. Photo
 * uploads go to one of three images depending on photoTarget, which the tapped view sets just
 * before the picker opens and which is cleared after each result. The no-licence form sends only
 * after its four checks pass.
 */
package appcan.jerei.zgzq.client.driver.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.CommCode;
import appcan.jerei.zgzq.client.driver.entity.MyCarEntity;

import com.bumptech.glide.Glide;
import com.ixsaro.model.AttachmentModel;

import java.util.List;

/**
 * The two-tab version of AddCarInfoActivity: "有行驶证" binds from the recognised driving licence
 * as the older screen does (and asks for the agreement first); "无行驶证" binds by the chassis
 * number with its usage, an invoice and a nameplate photo and a reason.
 */
public class AddCarInfoNewActivity extends AddCarInfoActivity {
    TextView xieyi;
    RadioButton btn1;
    RadioButton btn2;
    LinearLayout addcarLin;
    LinearLayout nocarLin;
    LinearLayout carinfoLin;
    ImageView imgbig;
    TextView readdpic;
    TextView useArea;
    EditText vin;
    ImageView fpimg;
    LinearLayout fplin;
    ImageView mpimg;
    LinearLayout mplin;
    TextView subbtn;
    EditText reason;
    View line1;
    View line2;
    CheckBox isagree;

    /** The no-licence photo being taken (fpimg or mpimg), or null for the licence. */
    private ImageView photoTarget;
    /**
     * Each stays null until its upload returns a path; submitNoLicence refuses to send while
     * either is null.
     */
    private String invoiceUrl, plateUrl;

    /** The parent's onCreate sets this screen's own layout; the injector binds both screens' views. */
    @Override
    public void setContentView(int layoutResID) {
        // The layoutResID argument is ignored: this layout is always inflated. The cancel and bind
        // buttons are then looked up again so the inherited fields point at views in this layout.
        super.setContentView(R.layout.activity_addcarinfo_new);
        canclebtn = (TextView) findViewById(R.id.canclebtn);
        bindBtn = (TextView) findViewById(R.id.bindBtn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate, because the tab views are bound there; the screen
        // always opens on the licence tab.
        showTab(true);
    }

    /**
     * The underline views use INVISIBLE rather than GONE, so each keeps its space and the tab row
     * does not shift when switching.
     */
    private void showTab(boolean licence) {
        btn1.setChecked(licence);
        btn2.setChecked(!licence);
        addcarLin.setVisibility(licence ? View.VISIBLE : View.GONE);
        nocarLin.setVisibility(licence ? View.GONE : View.VISIBLE);
        line1.setVisibility(licence ? View.VISIBLE : View.INVISIBLE);
        line2.setVisibility(licence ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn1:
                showTab(true);
                break;
            case R.id.btn2:
                showTab(false);
                break;
            case R.id.imgbig:
            case R.id.readdpic:
                // A null target sends the upload result into the parent's licence handling.
                photoTarget = null;
                addPictrues(false, null);
                break;
            case R.id.fpimg:
                photoTarget = fpimg;
                addPictrues(false, null);
                break;
            case R.id.mpimg:
                photoTarget = mpimg;
                addPictrues(false, null);
                break;
            case R.id.useArea:
                // The answer comes back through getSpinnerCode, which opens the picker.
                carPresenter.getCommCodeList("100164");
                break;
            case R.id.xieyi:
                isagree.setChecked(!isagree.isChecked());
                break;
            case R.id.renzhnegbtn:
                // The agreement must be ticked first; the early return skips the parent's handling
                // entirely.
                if (!isagree.isChecked()) {
                    showMessage("请先阅读并同意用户协议");
                    return;
                }
                super.onClick(v);
                break;
            case R.id.subbtn:
                submitNoLicence();
                break;
            default:
                // Clearing the target means any picture the parent starts is treated as a licence
                // photo.
                photoTarget = null;
                super.onClick(v);
        }
    }

    private void submitNoLicence() {
        String vinStr = vin.getText().toString().trim();
        // The trimmed VIN must be exactly 8 characters: " AB123456 " passes as "AB123456", while 7
        // or 9 characters fail. Only the first failing check's message is shown.
        if (vinStr.length() != 8) {
            showMessage("请填写底盘号(VIN)后八位");
        } else if (TextUtils.isEmpty(useArea.getText())) {
            showMessage("请选择车辆用途");
        } else if (invoiceUrl == null) {
            showMessage("请上传购车发票");
        } else if (plateUrl == null) {
            showMessage("请上传车辆铭牌");
        } else {
            // The trimmed VIN is sent, not the raw field text.
            carPresenter.saveCar(vinStr, useArea.getText().toString(), "", "", 0, 0, "", 0, "", useArea.getText().toString());
        }
    }

    @Override
    public void getSpinnerCode(List<CommCode> commCodes) {
        // A null or empty list shows nothing. names keeps the order of commCodes, so the picked
        // index matches the chosen code.
        if (commCodes != null && !commCodes.isEmpty()) {
            final String[] names = new String[commCodes.size()];
            for (int i = 0; i < names.length; i++) names[i] = commCodes.get(i).getName();
            // The picked name fills useArea, which submitNoLicence later requires to be non-empty.
            new androidx.appcompat.app.AlertDialog.Builder(this).setItems(names, (dialog, which) -> useArea.setText(names[which])).show();
        }
    }

    /** The no-licence bind answers through getCarDetail (and failures through getCarTrainOil). */
    @Override
    public void getCarDetail(MyCarEntity entity) {
        verifySuccess(entity);
    }

    @Override
    public void getCarTrainOil(String message) {
        showMessage(message);
    }

    @Override
    public void uploadImageSuccess(Bitmap bitmap, View view, AttachmentModel mode) {
        if (photoTarget == null) {
            super.uploadImageSuccess(bitmap, view, mode);
            // The licence preview is loaded from the uploaded path after the parent has handled
            // the result; a null model leaves imgbig unchanged.
            if (mode != null) Glide.with(this).load(mode.getRealPath()).into(imgbig);
            return;
        }
        // A failed upload (null mode) resets the stored URL to null, so submission is blocked
        // again until a retry succeeds.
        String url = mode == null ? null : mode.getRealPath();
        // Any target other than fpimg is treated as the nameplate image.
        if (photoTarget == fpimg) invoiceUrl = url;
        else plateUrl = url;
        // A null url displays the add-image drawable through error().
        Glide.with(this).load(url).error(R.drawable.add_image_push).into(photoTarget);
        // Cleared so the next result goes to the licence unless a tab photo is tapped again.
        photoTarget = null;
    }
}
