/*
 * Drives real-name verification end to end on Robolectric against the local test `Backend` server.
 * The first test queues an OCR reply for each side of the ID card, picks a picture from the album,
 * and waits for the read fields to reach the screen. It then checks that the submit carries both
 * sides' data. The second test opens the camera screen from the same activity and taps the shutter
 * with no camera open. The third registers `Album` as the `MediaStore` provider, opens the SDK's
 * H5 page, and calls its JavaScript bridge directly, as page script would.
 */
package appcan.jerei.zgzq.client.me;

import static appcan.jerei.zgzq.client.me.Session.click;
import static appcan.jerei.zgzq.client.me.Session.next;
import static appcan.jerei.zgzq.client.me.Session.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.dortatra.android.sdk.real_name.WitRealNameEntrance;
import com.dortatra.android.sdk.real_name.bridge.DWebView;
import com.ixsaro.photo.PhotoYuanActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.me.ui.RealNameAuthActivity;
import appcan.jerei.zgzq.client.me.ui.RealNameResultActivity;
import backend.Backend;

/** Real-name verification from the ID card's photos, and the SDK's H5 real-name page with its bridge. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    /**
     * Replies are queued and requests recorded per path, so each endpoint the flow touches is
     * named once here.
     */
    static final String OCR = "ZHZQ-FRONT-USED/wcm/eshop/used/car/identificationCard";
    static final String SUBMIT = "ZHZQ-FRONT-BASE/wcm/commonMember/certificationIdentity";
    static final String MEMBER_INFO = "ZHZQ-FRONT-BASE/wcm/commonMember/queryMemberInfo";

    /**
     * The rule starts a server on the app's configured port before each test and stops it after.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * The OCR reply is queued before the click, so it is already in place when the upload asks for
     * it; `read` becomes the reply's `data` object.
     */
    private void photo(RealNameAuthActivity screen, int button, String read) {
        backend.reply(OCR, "{\"code\":200,\"msg\":\"成功\",\"data\":" + read + "}");
        click(screen, button);
        Session.press("从相册选择");
        ProfileTest.pickPicture(screen);
    }

    @Test
    public void theIdCardIsReadFromBothPhotosThenSubmitted() {
        Session.login();
        RealNameAuthActivity screen = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        // With no photo read yet, submit is refused with a toast naming the portrait side; after
        // the portrait side, the toast names the emblem side.
        click(screen, R.id.tvSubmit);
        assertEquals("请上传身份证照片人像面", ShadowToast.getTextOfLatestToast());

        photo(screen, R.id.idcard_front_camera, "{\"cardName\":\"张三丰\",\"cardNum\":\"370102199001011234\",\"sex\":\"男\"}");
        // The OCR reply comes back on another thread, so the main looper is run until the read
        // name shows instead of being checked once.
        assertTrue(Backend.idleUntil(() -> "张三丰".equals(text(screen, R.id.tvIdcardName))));
        click(screen, R.id.tvSubmit);
        assertEquals("请上传身份证照片国徽面", ShadowToast.getTextOfLatestToast());

        photo(screen, R.id.idcard_back_camera, "{\"issuingAuthority\":\"济南市公安局\",\"validity\":\"2020.01.01-2040.01.01\"}");
        assertTrue(Backend.idleUntil(() -> "2020.01.01-2040.01.01".equals(text(screen, R.id.tvIdcardValidPeriod))));
        click(screen, R.id.tvSubmit);
        // The submit body must carry fields from both reads: the card number from the front and
        // the issuing authority from the back.
        assertTrue(backend.await(SUBMIT));
        assertTrue(backend.last(SUBMIT).body.contains("\"cardNum\":\"370102199001011234\""));
        assertTrue(backend.last(SUBMIT).body.contains("\"issuingAuthority\":\"济南市公安局\""));
        // After a successful submit the member info is queried again, the screen finishes, and the
        // result screen is the next started activity.
        assertTrue(backend.await(MEMBER_INFO));
        assertTrue(Backend.idleUntil(screen::isFinishing));
        assertEquals("恭喜您完成身份实名认证！", ShadowToast.getTextOfLatestToast());
        assertEquals(RealNameResultActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void theShutterWithoutAnOpenCameraLeavesTheCameraScreenUsable() {
        Session.login();
        // The camera permission is granted before the screen is built, so choosing `拍照` leads to
        // the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RealNameAuthActivity screen = Robolectric.buildActivity(RealNameAuthActivity.class).setup().get();
        click(screen, R.id.idcard_front_camera);
        Session.press("拍照");
        // The camera screen is built from the intent the auth screen started, so it gets the same
        // extras.
        PhotoYuanActivity camera = Robolectric.buildActivity(PhotoYuanActivity.class, next(screen)).setup().get();
        click(camera, R.id.iv_photo);
        // The shutter must stay enabled after a tap with no open camera, or the screen could not
        // be used again.
        assertTrue(camera.findViewById(R.id.iv_photo).isEnabled());
    }

    /** The system's photo album: a new picture is its entry 1, written to {@code saved}. */
    public static class Album extends ContentProvider {
        final ByteArrayOutputStream saved = new ByteArrayOutputStream();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Any insert into a uri U answers U/1, so every new picture is entry 1.
            Uri entry = Uri.withAppendedPath(uri, "1");
            // Writes the app opens on that entry land in `saved`, which the test checks is
            // non-empty.
            shadowOf(getContext().getContentResolver()).registerOutputStream(entry, saved);
            return entry;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // No rows are served; only inserts and writes matter here.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String s, String[] a) {
            // Reports one changed row for any update.
            return 1;
        }
    }

    @Test
    public void theRealNamePageSavesAnImageAndClosesThroughItsBridge() throws Exception {
        // Registered under the `MediaStore` authority so the app's `MediaStore` calls reach
        // `Album`.
        Album album = Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The page is started from `host`; `next(host)` then takes that started intent to build
        // the page.
        WitRealNameEntrance.openProdRealNamePage(host, "client", "secret", "app", "13800138000", "张三丰");
        WitRealNameEntrance page = Robolectric.buildActivity(WitRealNameEntrance.class, next(host)).setup().get();
        // The SDK's web view is the first child of the page's content view.
        DWebView web = (DWebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The page loads from the local server's port, with the client id passed above in its
        // query.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://localhost:8088/realname/index.html#/authentication/login?clientId=client"));
        // The bridge is fetched under its JavaScript interface name, so the test calls it as the
        // page's script would.
        DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(web).getJavascriptInterface(DWebView.BRIDGE_NAME);

        // An unknown method answers code -1, while the known save method below answers 0.
        assertEquals(-1, new org.json.JSONObject(bridge.call("missing", "{}")).optInt("code"));
        assertEquals(0, new org.json.JSONObject(bridge.call("realNameVerifySavePic",
                "{\"data\":\"http://localhost:8088/files/news_cover.png\"}")).optInt("code"));
        // The image is fetched from the local server and written to the album off the main thread,
        // hence the wait on `saved`.
        assertTrue(Backend.idleUntil(() -> album.saved.size() > 0));

        bridge.call("closeWindow", "{\"data\":null}");
        // `closeWindow` finishes the page before the call returns.
        assertTrue(page.isFinishing());
    }
}
