/*
 * Drives MemberCenterActivity and TaskCenterActivity against the backend rule, with no login. The
 * member centre picks its level page from the saved levelName and loads the task list by type. The
 * task centre loads score, sign-in days and tasks, then tries to sign in twice: the first attempt
 * is refused and the second succeeds.
 */
package appcan.jerei.zgzq.client.home.ui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zaltemex.cache.SharedPreferencesTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import backend.Backend;

/** Member centre (levels, benefits, tasks) and task centre (score, sign-in strip, sign-in, tasks). */
@RunWith(RobolectricTestRunner.class)
public class MemberTaskTest {
    static final String TASKS = "ZHZQ-FRONT-BASE/wcm/commonScoreLog/everyDayTaskList";
    static final String OPTIONS = "ZHZQ-FRONT-BASE/wcm/app/member/options";
    static final String SCORE = "ZHZQ-FRONT-SHOW/wcm/eshopIntegralGoods/userScore";
    static final String DAYS = "ZHZQ-FRONT-BASE/wcm/commonScoreLog/scoreContiune";
    static final String SIGN_IN = "ZHZQ-FRONT-BASE/wcm/commonMemberSignIn/signIn";

    @Rule
    public Backend backend = new Backend();

    /**
     * Runs the tasks queued on the main looper, including the one that re-enables ButterKnife
     * clicks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memberCentreShowsLevelsBenefitsAndTasks() {
        // Level 黄金 is the second of the four level tabs, so the pager must settle on item 1 and
        // the equity title reads 黄金权益.
        SharedPreferencesTool.newInstance().saveData("levelName", "黄金");
        MemberCenterActivity a = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        assertTrue(backend.await(OPTIONS) && backend.await(TASKS));
        // The centre's first task query asks for type 2; tapping ll_everyday queries again with
        // type 1.
        assertEquals("2", backend.last(TASKS).params.get("type"));
        TabLayout levels = a.findViewById(R.id.tab_layout);
        assertEquals(4, levels.getTabCount());
        assertTrue(Backend.idleUntil(() -> ((ViewPager2) a.findViewById(R.id.viewPager)).getCurrentItem() == 1));
        assertEquals("黄金权益", ((TextView) a.findViewById(R.id.txt_equity)).getText().toString());
        assertEquals("积分兑换", ((TextView) a.findViewById(R.id.layout_benefit_2).findViewById(R.id.txt_benefits)).getText().toString());
        ListView tasks = a.findViewById(R.id.novice);
        assertEquals(3, tasks.getAdapter().getCount());

        a.findViewById(R.id.ll_everyday).performClick();
        // Runs the click's posted work and ButterKnife's re-enable before the next click.
        idle();
        assertTrue(Backend.idleUntil(() -> "1".equals(backend.last(TASKS).params.get("type"))));
        a.findViewById(R.id.go_task_center).performClick();
        idle();   // lets ButterKnife take clicks again
        assertEquals(TaskCenterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void taskCentreSignsIn() {
        // Started with qiandao 0; the checks below find the button labelled 立即签到 and enabled.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskCenterActivity.class).putExtra("qiandao", "0");
        TaskCenterActivity a = Robolectric.buildActivity(TaskCenterActivity.class, intent).setup().get();
        assertTrue(backend.await(SCORE) && backend.await(DAYS) && backend.await(TASKS));
        // Score 120, seven sign-in days and three tasks all come from the default replies.
        assertEquals("120", ((TextView) a.findViewById(R.id.tv_score)).getText().toString());
        assertEquals(7, ((GridView) a.findViewById(R.id.gv_sign_days)).getAdapter().getCount());
        assertEquals(3, ((ListView) a.findViewById(R.id.novice)).getAdapter().getCount());
        TextView signIn = a.findViewById(R.id.tv_qiandao);

        // A refused sign-in shows the server's message and leaves the button for another try.
        backend.reply(SIGN_IN, "{\"code\":500,\"msg\":\"签到失败，请稍后再试\"}");
        signIn.performClick();
        assertTrue(backend.await(SIGN_IN));
        // Waiting for the button to be enabled again means the refused sign-in has been handled.
        assertTrue(Backend.idleUntil(signIn::isEnabled));
        assertEquals("签到失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals("立即签到", signIn.getText().toString());

        backend.reply(SIGN_IN, "{\"code\":200,\"msg\":\"成功\",\"data\":\"签到成功\"}");
        // SCORE is answered anew before the click, so the score loaded after a successful sign-in
        // shows 130.
        backend.reply(SCORE, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"nowScore\":\"130\"}}");
        signIn.performClick();
        assertTrue(Backend.idleUntil(() -> "130".equals(((TextView) a.findViewById(R.id.tv_score)).getText().toString())));
        assertEquals("已签到", signIn.getText().toString());
        assertFalse(signIn.isEnabled());
    }
}
