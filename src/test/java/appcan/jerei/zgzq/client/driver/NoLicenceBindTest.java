/*
 * Robolectric tests drive three car-binding screens through Drive's helpers against the Backend
 * rule, whose recorded requests are read back with last(path). Each test logs in, builds its
 * activity with the extras that screen reads, and submits while something is still missing to
 * check the toast that blocks it. It then supplies each item in turn and finally inspects the sent
 * body and how the screen ends. The order of the toasts shows the screen's validation order, since
 * each submit reports only the first unmet check.
 */
package appcan.jerei.zgzq.client.driver;

import static appcan.jerei.zgzq.client.driver.Drive.choose;
import static appcan.jerei.zgzq.client.driver.Drive.click;
import static appcan.jerei.zgzq.client.driver.Drive.pickPicture;
import static appcan.jerei.zgzq.client.driver.Drive.press;
import static appcan.jerei.zgzq.client.driver.Drive.text;
import static appcan.jerei.zgzq.client.driver.Drive.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.entity.BindCarParamsBean;
import appcan.jerei.zgzq.client.driver.entity.VehicleLicenseEntity;
import appcan.jerei.zgzq.client.driver.ui.modify.BindNewCarAddInfoActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.BindNewCarAppealActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.NoLicenseBindCarActivity;
import backend.Backend;

/** Bind a car without a driving licence, supplement the ID card of a binding, appeal a binding. */
@RunWith(RobolectricTestRunner.class)
public class NoLicenceBindTest {
    static final String SAVE = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/no-registrationSaveCar-new";
    static final String REGISTER = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/registrationSaveCarNew";
    static final String APPEAL = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/registrationAppeal";

    /**
     * A fresh Backend per test, so recorded calls and canned replies do not carry over between
     * tests.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void aCarIsBoundByItsChassisNumberInvoiceAndNameplate() {
        Drive.login();
        // The saleDept extra "K" reaches the save body as carType, as the body assertion below
        // confirms.
        NoLicenseBindCarActivity bind = Robolectric.buildActivity(NoLicenseBindCarActivity.class,
                new Intent().putExtra("saleDept", "K")).setup().get();
        click(bind, R.id.rbFriends);
        click(bind, R.id.tvNextStep);
        // Accepts the dialog that follows the next-step click by pressing its button text.
        press("同意");
        // Each blocked submit shows one toast, in this order: agreement, VIN tail, invoice photo,
        // nameplate photo.
        click(bind, R.id.tvSubmit);
        assertEquals("请先阅读并同意说明", ShadowToast.getTextOfLatestToast());
        click(bind, R.id.ivAgree);
        click(bind, R.id.tvSubmit);
        assertEquals("请填写底盘号(VIN)后八位", ShadowToast.getTextOfLatestToast());
        // Exactly the last eight VIN characters the toast asks for; the same value must come back
        // as vinNo.
        type(bind, R.id.etVehicleVin, "KW123456");
        click(bind, R.id.tvSubmit);
        assertEquals("请先维护发票照片", ShadowToast.getTextOfLatestToast());

        click(bind, R.id.llayoutUploadInvoice);
        press("从相册选择");
        pickPicture(bind);
        // Picking the invoice photo triggers invoice recognition; the buyer name it returns fills
        // the first OCR value field and later goes out as buyerName.
        assertTrue(backend.await("ZHZQ-FRONT-USED/wcm/eshop/used/car/identificationFP"));
        assertEquals("张师傅", text(bind, R.id.tv_ocr_l1_val));
        click(bind, R.id.tvSubmit);
        assertEquals("请上传铭牌照片", ShadowToast.getTextOfLatestToast());
        click(bind, R.id.llayoutUploadVinPlate);
        press("从相册选择");
        pickPicture(bind);
        // There is no single call to wait on for the nameplate, so the test idles until the image
        // panel is visible, which lets the submit pass.
        assertTrue(Backend.idleUntil(() -> bind.findViewById(R.id.flayoutVinPlateImagePanel).getVisibility() == View.VISIBLE));

        click(bind, R.id.tvSubmit);
        // Submission asks for confirmation, and the save request is sent only after this press.
        press("确定");
        assertTrue(backend.await(SAVE));
        String body = backend.last(SAVE).body;
        // Substring checks on the JSON text ignore key order but need exact quoting and values;
        // the message argument prints the whole body on failure.
        assertTrue(body, body.contains("\"carType\":\"K\"") && body.contains("\"vinNo\":\"KW123456\"")
                && body.contains("\"buyerName\":\"张师傅\"") && body.contains("\"nameplateImg\":\"http://localhost:8088/upload/demo.jpg\""));
        // Success shows an in-place panel instead of finishing the activity.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.llayoutSuccess).getVisibility());
    }

    @Test
    public void theIdCardIsSupplementedAndTheBindingSentAgain() {
        Drive.login();
        Drive.grantStorage();
        // One licence goes into the params; its plate must reappear in the register body.
        BindCarParamsBean params = new BindCarParamsBean("1", "2");
        VehicleLicenseEntity licence = new VehicleLicenseEntity();
        licence.setPlateNumber("鲁A12345");
        licence.setVehicleIdent("LZZ1CLVB8KW123456");
        params.addVehicleLicense(licence);
        // isIdentityChange false selects the supplement flow, in which both ID card sides are
        // needed before submitting.
        BindNewCarAddInfoActivity add = Robolectric.buildActivity(BindNewCarAddInfoActivity.class,
                new Intent().putExtra("bindCarParams", params).putExtra("isIdentityChange", false)).setup().get();
        click(add, R.id.tvSubmit);
        assertEquals("请先维护身份证照片", ShadowToast.getTextOfLatestToast());
        click(add, R.id.llayoutUploadIdcardFront);
        // choose(0) takes the first entry of the picture-source chooser.
        choose(0);
        pickPicture(add);
        // Recognition fills the ID number asynchronously, so the test idles until the expected
        // number shows.
        assertTrue(Backend.idleUntil(() -> "370102198001011234".equals(text(add, R.id.tvIdcardNum))));
        click(add, R.id.llayoutUploadIdcardBack);
        choose(0);
        pickPicture(add);
        // The back side fills the validity period as start and end dates joined by "至".
        assertTrue(Backend.idleUntil(() -> "2015-06-01 至 2035-06-01".equals(text(add, R.id.tvIdcardValidPeriod))));
        click(add, R.id.tvSubmit);
        assertTrue(backend.await(REGISTER));
        String body = backend.last(REGISTER).body;
        // cardName comes from the recognised ID card, plateNumber from the licence placed in the
        // params.
        assertTrue(body, body.contains("\"cardName\":\"张师傅\"") && body.contains("\"plateNumber\":\"鲁A12345\""));
        assertTrue(add.isFinishing());
        // The result intent carries resultCode 0 as an extra; the default of -9 makes a missing
        // extra fail instead of reading as zero.
        assertEquals(0, shadowOf(add).getResultIntent().getIntExtra("resultCode", -9));
    }

    @Test
    public void anAppealIsSentWithItsAttachment() {
        Drive.login();
        Drive.grantStorage();
        BindNewCarAppealActivity appeal = Robolectric.buildActivity(BindNewCarAppealActivity.class,
                new Intent().putExtra("carId", 21).putExtra("carNickName", "鲁B24680").putExtra("userName", "张师傅")).setup().get();
        type(appeal, R.id.etMobile, "");
        click(appeal, R.id.tvSubmit);
        assertEquals("联系方式不能为空", ShadowToast.getTextOfLatestToast());
        type(appeal, R.id.etMobile, "13800138000");
        type(appeal, R.id.etReason, "本人为车辆实际所有人");
        click(appeal, R.id.ivUploadAttach);
        choose(0);
        pickPicture(appeal);
        // The attachment uploads as soon as it is picked, before submitting, and its returned URL
        // becomes attachmentUrl.
        assertTrue(backend.await("upload/file"));
        click(appeal, R.id.tvSubmit);
        assertTrue(backend.await(APPEAL));
        String body = backend.last(APPEAL).body;
        // id comes from the carId extra 21 and plateNumber from the carNickName extra.
        assertTrue(body, body.contains("\"id\":21") && body.contains("\"plateNumber\":\"鲁B24680\"")
                && body.contains("\"attachmentUrl\":\"http://localhost:8088/upload/demo.jpg\""));
        // The appeal screen reports success through the standard RESULT_OK code, not an extra.
        assertEquals(Activity.RESULT_OK, shadowOf(appeal).getResultCode());
    }
}
