/*
 * Drives the car-binding screen through its steps. Each test logs in with Drive.login and builds
 * BindNewCarActivity with a saleDept extra for a new binding or a carInfo extra for an existing
 * car. It picks an identity, moves to the next step and accepts the dialog. It then submits again
 * and again, so that each validation toast appears in turn. Photos picked through the album
 * trigger OCR requests, and their replies fill fields that the final register body carries. The
 * Backend rule records each request and can be told in advance how to answer one.
 */
package appcan.jerei.zgzq.client.driver;

import static appcan.jerei.zgzq.client.driver.Drive.click;
import static appcan.jerei.zgzq.client.driver.Drive.pickPicture;
import static appcan.jerei.zgzq.client.driver.Drive.press;
import static appcan.jerei.zgzq.client.driver.Drive.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.ui.modify.BindNewCarActivity;
import backend.Backend;

/** Bind a car with its driving licence — identity, the papers' photos read by OCR, submit, the result. */
@RunWith(RobolectricTestRunner.class)
public class BindCarTest {
    /**
     * The two OCR paths are requested as soon as a photo has been picked; REGISTER is sent only
     * after the submit is confirmed.
     */
    static final String VEHICLE_OCR = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/identificationVehicleCard";
    static final String DRIVER_OCR = "ZHZQ-FRONT-USED/wcm/eshop/used/car/ocrreclic";
    static final String REGISTER = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/registrationSaveCarNew";

    @Rule
    public Backend backend = new Backend();

    /** Takes the paper's photo from the album through the screen's picker. */
    static void photo(BindNewCarActivity bind, int upload) {
        click(bind, upload);
        press("从相册选择");
        pickPicture(bind);
    }

    @Test
    public void aDriverBindsACarWithTheLicencesAndEachMissingPaperIsNamed() {
        Drive.login();
        BindNewCarActivity bind = Robolectric.buildActivity(BindNewCarActivity.class, new Intent().putExtra("saleDept", "")).setup().get();
        click(bind, R.id.rbDriver);
        click(bind, R.id.tvNextStep);
        press("同意");

        // Submitting before the agreement is ticked stops at the agreement toast, ahead of any
        // photo check.
        click(bind, R.id.tvSubmit);
        assertEquals("请阅读并同意相关说明", ShadowToast.getTextOfLatestToast());
        click(bind, R.id.ivAgree);
        click(bind, R.id.tvSubmit);
        assertEquals("行驶证照片必填", ShadowToast.getTextOfLatestToast());
        photo(bind, R.id.llayoutUploadVehicleLicense);
        assertTrue(backend.await(VEHICLE_OCR));
        // The OCR reply arrives asynchronously, so the plate field is polled; the VIN field is
        // filled by the same reply and can be read directly after that.
        assertTrue(Backend.idleUntil(() -> "鲁A12345".equals(text(bind, R.id.tvPlateNumber))));
        assertEquals("LZZ1CLVB8KW123456", text(bind, R.id.tvVehicleIdent));

        click(bind, R.id.tvSubmit);
        assertEquals("驾驶证照片必填", ShadowToast.getTextOfLatestToast());
        photo(bind, R.id.llayoutUploadDriverLicense);
        assertTrue(backend.await(DRIVER_OCR));
        assertTrue(Backend.idleUntil(() -> "2015-06-01 至 2031-06-01".equals(text(bind, R.id.tvDriverLicenseValidPeriod))));
        // A value with only the start date fails the format check; putting back the full
        // start-and-end form lets the next submit pass.
        Drive.type(bind, R.id.tvDriverLicenseValidPeriod, "2015-06-01");
        click(bind, R.id.tvSubmit);
        assertEquals("驾驶证有效期限格式不正确", ShadowToast.getTextOfLatestToast());
        Drive.type(bind, R.id.tvDriverLicenseValidPeriod, "2015-06-01 至 2031-06-01");

        click(bind, R.id.tvSubmit);
        // The submit only opens a confirmation dialog; the register request goes out after its
        // confirm button is pressed.
        press("确定");
        assertTrue(backend.await(REGISTER));
        String body = backend.last(REGISTER).body;
        // The body is matched as raw JSON substrings, and the body itself is the assertion
        // message, so a failure shows what was actually sent.
        assertTrue(body, body.contains("\"identityType\":\"1\"") && body.contains("\"plateNumber\":\"鲁A12345\"")
                && body.contains("\"licenseName\":\"张师傅\"") && body.contains("\"plateType\":\"2\""));
        assertEquals("恭喜您完成车辆绑定！", text(bind, R.id.tvSuccessMsg));
    }

    @Test
    public void aLicenceAlreadyUsedElsewhereAsksForTheIdCard() {
        Drive.login();
        // The reply is registered before the screen is built, so the one register call in this
        // test gets the 500 answer, which the screen turns into the error text and a feedback
        // button.
        backend.reply(REGISTER, "{\"code\":500,\"msg\":\"请补充上传身份证信息\"}");
        BindNewCarActivity bind = Robolectric.buildActivity(BindNewCarActivity.class, new Intent().putExtra("saleDept", "")).setup().get();
        click(bind, R.id.tvNextStep);
        press("同意");
        click(bind, R.id.ivAgree);
        photo(bind, R.id.llayoutUploadVehicleLicense);
        assertTrue(backend.await(VEHICLE_OCR));
        click(bind, R.id.tvSubmit);
        press("确定");
        assertTrue(backend.await(REGISTER));
        assertEquals("此驾驶证已被其他用户用于车辆认证，\n请补充身份证，用于身份校验\n", text(bind, R.id.tvErrorMsg));
        assertEquals("补交资料", text(bind, R.id.tvFeedback));
    }

    @Test
    public void backReturnsStepByStepAndClosesOnTheFirst() {
        Drive.login();
        BindNewCarActivity bind = Robolectric.buildActivity(BindNewCarActivity.class, new Intent().putExtra("saleDept", "")).setup().get();
        click(bind, R.id.tvNextStep);
        press("同意");
        back(bind);
        assertTrue(bind.findViewById(R.id.tvStep1Name).isSelected());
        back(bind);
        assertTrue(bind.isFinishing());
    }

    /**
     * Sends a down and an up event for the back key, as a real key press does, then drains the
     * main looper. In the test above, the first back selects step 1 again and the second finishes
     * the activity.
     */
    static void back(BindNewCarActivity bind) {
        bind.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        bind.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Drive.idle();
    }

    @Test
    public void anOwnerChangingIdentityStaysAnOwner() {
        Drive.login();
        // Car 12 from Drive.car has identityType 2; with it the owner radio starts checked and the
        // driver radio is disabled.
        BindNewCarActivity bind = Robolectric.buildActivity(BindNewCarActivity.class, new Intent().putExtra("carInfo", Drive.car(12))).setup().get();
        assertTrue(((RadioButton) bind.findViewById(R.id.rbCarOwner)).isChecked());
        assertFalse(bind.findViewById(R.id.rbDriver).isEnabled());
    }

    @Test
    public void anOwnerIsAskedForThePurchaseInvoiceAndTheIdCard() {
        Drive.login();
        BindNewCarActivity bind = Robolectric.buildActivity(BindNewCarActivity.class, new Intent().putExtra("saleDept", "")).setup().get();
        click(bind, R.id.rbCarOwner);
        click(bind, R.id.tvNextStep);
        press("同意");
        click(bind, R.id.ivAgree);
        photo(bind, R.id.llayoutUploadVehicleLicense);
        assertTrue(backend.await(VEHICLE_OCR));
        click(bind, R.id.tvSubmit);
        // After the vehicle licence, an owner's submit asks for the invoice photo. The invoice OCR
        // request is awaited before the next submit, which then asks for the ID card photo.
        assertEquals("发票照片必填", ShadowToast.getTextOfLatestToast());
        photo(bind, R.id.llayoutUploadInvoice);
        assertTrue(backend.await("ZHZQ-FRONT-USED/wcm/eshop/used/car/identificationFP"));
        click(bind, R.id.tvSubmit);
        assertEquals("身份证照片必填", ShadowToast.getTextOfLatestToast());
    }
}
