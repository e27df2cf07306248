/*
 * Checks the customer-service screen for a logged-in user. The screen requests the category list
 * and the hotline parameter, and its buttons fill from the replies. The test then taps the phone
 * icon and the chat link and inspects each activity intent the screen starts. MyApplication.user
 * is static and process-wide, so the test sets it and resets it after each test.
 */
package appcan.jerei.zgzq.client.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.customer.ui.CustomerServiceActivity;
import appcan.jerei.zgzq.client.login.model.UserModel;
import appcan.jerei.zgzq.client.me.ui.WebActivity2;
import backend.Backend;

/** Customer service — the hotline services by category, calling the hotline, the online chat. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    /**
     * These paths are the keys that Backend.await and Backend.last use to find the recorded
     * requests.
     */
    static final String CATEGORIES = "ZHZQ-PLAT-BASE/comm/websiteParam/typeList";
    static final String HOTLINES = "ZHZQ-PLAT-BASE/comm/websiteParam/getOneByNo";

    @Rule
    public Backend backend = new Backend();

    /**
     * Runs after every test and puts an empty UserModel in the static field, so the login made
     * here does not leak into later tests in the same process.
     */
    @After
    public void logout() {
        MyApplication.user = new UserModel();
    }

    @Test
    public void hotlinesCallAndChat() {
        // The user is built from JSON with only the member id, mobile and nickname set; the mobile
        // and nickname reappear in the chat URL checked at the end.
        MyApplication.user = new Gson().fromJson("{\"memberId\":7,\"mobile\":\"13800138000\",\"nickName\":\"老王\"}", UserModel.class);
        CustomerServiceActivity a = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        // The && short-circuits, so the hotline request is awaited only after the category request
        // was seen.
        assertTrue(backend.await(CATEGORIES) && backend.await(HOTLINES));
        assertEquals("service-hotline", backend.last(HOTLINES).params.get("no"));
        // The replies are handled on the main looper, so the first button's text is polled with
        // idleUntil instead of being read once.
        assertTrue(Backend.idleUntil(() -> "救援服务".equals(((TextView) a.findViewById(R.id.tv_button0)).getText().toString())));
        assertEquals("其他", ((TextView) a.findViewById(R.id.tv_button9)).getText().toString());

        a.findViewById(R.id.img_phone).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so the chat check
        // below gets the next started intent and not this dial intent.
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());

        a.findViewById(R.id.tv_click_customer).performClick();
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity2.class.getName(), chat.getComponent().getClassName());
        // The nickname is expected in encoded form in the query, so the suffix is built with
        // Uri.encode rather than written literally.
        assertTrue(chat.getStringExtra("url").endsWith("?UID=13800138000&NAME=" + Uri.encode("老王")));
    }
}
