/*
 * Hosts the smart home fragment in a bare FragmentActivity, taps its fleet image and follows the
 * result through to the fleet page's web view. The tap must send the token request with the
 * logged-in mobile and then start FleetAnalysisActivity. The started intent is passed on unchanged
 * to build that screen, which must load the fleet page with the returned token as a query
 * parameter.
 */
package appcan.jerei.zgzq.client.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.melrevan.widget.jsbridje.BridgeWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeSmartNewFragment;
import appcan.jerei.zgzq.client.me.ui.FleetAnalysisActivity;
import backend.Backend;

/** Fleet analysis — the smart tab asks for the user's H5 address with its token and opens it. */
@RunWith(RobolectricTestRunner.class)
public class FleetAnalysisTest {
    static final String TOKEN = "ZHZQ-API/interface/convoy/userTokenForH5";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theFleetPageOpensWithTheUsersToken() {
        Session.login();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeSmartNewFragment smart = new HomeSmartNewFragment();
        // commitNow attaches the fragment at once, so getView() on the next line is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, smart).commitNow();
        smart.getView().findViewById(R.id.ivFleetImage).performClick();
        // Runs the work the click posted to the main thread before the test waits for the request.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.await(TOKEN));
        assertEquals("13800138000", backend.last(TOKEN).params.get("mobile"));
        Intent fleet = Session.next(host);
        assertEquals(FleetAnalysisActivity.class.getName(), fleet.getComponent().getClassName());

        // The intent the fragment started is reused, so the extras it carried reach the fleet
        // screen.
        FleetAnalysisActivity page = Robolectric.buildActivity(FleetAnalysisActivity.class, fleet).setup().get();
        BridgeWebView web = page.findViewById(R.id.webView);
        assertEquals("http://localhost:8088/convoy/index.html?token=convoy-token", shadowOf(web).getLastLoadedUrl());
    }
}
