package com.bradeno.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bradeno.sdk.common.DispatchActivity;
import com.bradeno.sdk.common.OnlineHtmlActivity;
import com.bradeno.sdk.party.CertInfoAddActivity;
import com.bradeno.sdk.party.CertInfoMainActivity;

import org.junit.Test;

/** DispatchActivity: web addresses open the H5 screen, lujing:// links their screens, the rest asks to upgrade. */
public class DeepLinkTest extends SdkTest {

    private DispatchActivity dispatch(String url) {
        return open(DispatchActivity.class, new Intent().putExtra("url", url));
    }

    @Test
    public void webAddressOpensTheH5ScreenWithItsQuery() {
        DispatchActivity d = dispatch("http://localhost:8088/h5/view/my_advise.html?from=driver&id=7");
        Intent h5 = next(d);
        assertEquals(OnlineHtmlActivity.class.getName(), h5.getComponent().getClassName());
        assertEquals("http://localhost:8088/h5/view/my_advise.html?from=driver&id=7", h5.getStringExtra("url"));
        // The URL is kept whole, and the query parameter id is also copied out as its own extra.
        assertEquals("7", h5.getStringExtra("id"));
        assertTrue(d.isFinishing());
    }

    @Test
    public void localFileAddressOpensTheH5Screen() {
        Intent h5 = next(dispatch("file:///android_asset/help.html"));
        assertEquals(OnlineHtmlActivity.class.getName(), h5.getComponent().getClassName());
        assertEquals("file:///android_asset/help.html", h5.getStringExtra("url"));
    }

    @Test
    public void lujingLinksOpenTheirScreens() {
        assertEquals(CertInfoAddActivity.class.getName(), next(dispatch("lujing://party/userCertificate")).getComponent().getClassName());
        assertEquals(CertInfoMainActivity.class.getName(), next(dispatch("lujing://party/userCertificateBoth")).getComponent().getClassName());
        Intent chat = next(dispatch("lujing://chat/chatPerson?userId=P2001"));
        assertEquals("com.bradeno.contact.tfmessage.ui.ChatActivity", chat.getComponent().getClassName());
        // Query parameters of a lujing link become extras on the started screen in the same way.
        assertEquals("P2001", chat.getStringExtra("userId"));
        DispatchActivity cargo = dispatch("lujing://eCargo/home");
        // Unlike the other links, this one leaves the dispatcher running.
        assertFalse(cargo.isFinishing());
    }

    @Test
    public void unknownPathsAskToUpgradeAndBadUrlsJustClose() {
        DispatchActivity d = dispatch("lujing://party/somethingNew");
        assertEquals("请升级到最新版本", toast());
        assertTrue(d.isFinishing());
        DispatchActivity bad = dispatch("not a url");
        // next yields null because nothing was started for an unparsable URL.
        assertNull(next(bad));
        assertTrue(bad.isFinishing());
    }
}
