/*
 * Checks the feedback form's validation chain and its submission, and the links in the help
 * centre, under Robolectric with the Backend rule. In the first test each step fills in one more
 * field and expects the next message in the chain: content, then type, then phone, then a valid
 * phone, and finally the request. The failure test sets an error reply before the form is built,
 * then expects that reply's msg as the toast and a submit button that works again. The help test
 * needs no login.
 */
package appcan.jerei.zgzq.client.me;

import static appcan.jerei.zgzq.client.me.Session.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.me.ui.HelpCenterActivity;
import appcan.jerei.zgzq.client.me.ui.SuggestActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import backend.Backend;

/** Feedback is checked and sent; the help centre opens its pages. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackHelpTest {
    /**
     * The feedback request path; the tests assert its content, feedbackType and mobile parameters.
     */
    static final String FEEDBACK = "ZHZQ-FRONT-SHOW/wcm/feedback/feedback";

    @Rule
    public Backend backend = new Backend();

    /**
     * Clicks submit and compares only the newest toast; used for the validation steps, where no
     * request is expected.
     */
    private static void submitShows(SuggestActivity form, String message) {
        click(form, R.id.sub);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsCheckedThenSent() {
        Session.login();
        SuggestActivity form = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        submitShows(form, "请输入您的意见或建议");
        ((TextView) form.findViewById(R.id.content)).setText("导航不准");
        // The content typed in has four characters, so the counter reads 4 against a limit of 500.
        assertEquals("4/500", Session.text(form, R.id.len));
        submitShows(form, "请选择反馈类型");
        // Choosing btn1 sets the feedback type that the request must later carry.
        click(form, R.id.btn1);
        submitShows(form, "请填写手机号");
        ((TextView) form.findViewById(R.id.phone)).setText("2380013800");
        // A ten-digit number is refused with the format message; the eleven-digit one typed next
        // is accepted.
        submitShows(form, "请填写正确的手机号");
        ((TextView) form.findViewById(R.id.phone)).setText("13800138000");
        click(form, R.id.sub);
        assertTrue(backend.await(FEEDBACK));
        assertEquals("导航不准", backend.last(FEEDBACK).params.get("content"));
        assertEquals("功能建议", backend.last(FEEDBACK).params.get("feedbackType"));
        assertEquals("13800138000", backend.last(FEEDBACK).params.get("mobile"));
        // The form finishes only after the reply comes back, so the test idles until isFinishing
        // before it reads the success toast.
        assertTrue(Backend.idleUntil(form::isFinishing));
        assertEquals("反馈成功，感谢您。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedSubmissionCanBeSentAgain() {
        Session.login();
        // The error reply is set before the form is built, so the first submit receives it.
        backend.reply(FEEDBACK, "{\"code\":500,\"msg\":\"提交失败\"}");
        SuggestActivity form = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        ((TextView) form.findViewById(R.id.content)).setText("导航不准");
        click(form, R.id.btn1);
        ((TextView) form.findViewById(R.id.phone)).setText("13800138000");
        click(form, R.id.sub);
        assertTrue(backend.await(FEEDBACK));
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        // After the failed reply the submit button must be enabled again, so the user can send the
        // form a second time.
        assertTrue(form.findViewById(R.id.sub).isEnabled());
    }

    @Test
    public void theHelpCentreOpensTheManualAndTheUpgradeGuide() {
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        // Each help row must open WebActivity202010 with a url extra ending in that row's page
        // path.
        click(help, R.id.bookLin);
        Intent manual = Session.next(help);
        assertEquals(WebActivity202010.class.getName(), manual.getComponent().getClassName());
        assertTrue(manual.getStringExtra("url").endsWith("appuse_new/member/help_center_list.jsp"));
        click(help, R.id.updateLin);
        assertTrue(Session.next(help).getStringExtra("url").endsWith("appuse_new/member/upgrade.jsp"));
    }
}
