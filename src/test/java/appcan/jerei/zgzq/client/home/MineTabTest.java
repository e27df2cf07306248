/*
 * Drives the mine tab of the home screen under Robolectric, with canned replies for the car list,
 * member info and sign-in, and the backend rule's default answers for the other calls. Each test
 * logs in through Session, builds HomeActivity, waits for the requests the tab fires and then
 * reads the rendered views. getNextStartedActivity hands back started intents one at a time, so
 * each tap is checked before the next tap.
 */
package appcan.jerei.zgzq.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.HomeActivity;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeMineFragment;
import appcan.jerei.zgzq.client.home.ui.fragment.MeFragment;
import appcan.jerei.zgzq.client.home.ui.ui.TaskCenterActivity;
import appcan.jerei.zgzq.client.me.ui.SetActivity;
import appcan.jerei.zgzq.client.me.ui.WebActivity202010;
import appcan.jerei.zgzq.client.vouchers.ui.MyVouchersActivity;
import backend.Backend;

import com.melrevan.widget.TabRadioView;

/** The mine tab: profile, level, medals, sign-in, daily tasks, order counts, unread dot, entries. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Used by both the sign-in button tap and the later llayoutSignIn tap; its reply is only set
     * after the first tap, so the first tap gets the default reply.
     */
    static final String SIGN_IN = "ZHZQ-FRONT-BASE/wcm/commonMemberSignIn/signIn";
    static final String MEMBER = "ZHZQ-FRONT-BASE/wcm/commonMember/queryMemberInfo";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTheMemberAndOpensItsEntries() {
        // Saves the token tk-10086 and member 10086, which the authorization header check below
        // depends on.
        Session.login();
        backend.reply(Session.CARS, Session.ONE_CAR);
        backend.reply(MEMBER, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"memberId\":10086,\"usern\":\"13800138000\",\"nickName\":\"重汽车主\",\"headImg\":\"\"}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for the car list before switching tab, so the tab opens with the one car loaded.
        assertTrue(backend.await(Session.CARS));
        ((TabRadioView) home.findViewById(R.id.tabRadio)).getChildAt(4).performClick();
        // Child 4 of the tab bar is the mine tab; all five of its requests must be seen before any
        // view is read.
        assertTrue(backend.await("ZHZQ-MALL-BASE/app-api/trade/order/statusCount")
                && backend.await("ZHZQ-FRONT-BASE/wcm/memberBadge/app/total")
                && backend.await("ZHZQ-FRONT-BASE/wcm/commonMemberSignIn/signInToday")
                && backend.await(MEMBER)
                && backend.await("ZHZQ-FRONT-BASE/wcm/commonScoreLog/everyDayTaskList"));
        // The mall call carries the saved login token tk-10086 behind a Bearer mall- prefix.
        assertEquals("Bearer mall-tk-10086", backend.last("ZHZQ-MALL-BASE/app-api/trade/order/statusCount").header("authorization"));
        View page = Session.fragment(home.getSupportFragmentManager(), HomeMineFragment.class).getView();
        assertEquals("重汽车主", text(page, R.id.name));
        assertEquals("13800138000", text(page, R.id.tel));
        // headImg is empty in the member reply, so the head image falls back to the headmoren
        // drawable.
        assertEquals(R.drawable.headmoren, shadowOf(((ImageView) page.findViewById(R.id.headimg)).getDrawable()).getCreatedFromResId());
        // Level, medal count and order badges come from the default replies: the pay badge shows 1
        // while the deliver badge stays hidden.
        assertEquals("黄金", text(page, R.id.tv_level));
        assertEquals("3", text(page, R.id.txt_medal));
        assertEquals("1", text(page, R.id.tvPayBadge));
        assertEquals(View.GONE, page.findViewById(R.id.tvDeliverBadge).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.message_count).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mine_xb_carlist).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mine_xb_tasklist).getVisibility());

        assertEquals("立即签到", text(page, R.id.tv_qiandao));
        Session.tap(page.findViewById(R.id.tv_qiandao));
        assertTrue(backend.await(SIGN_IN));
        assertEquals("已签到", text(page, R.id.tv_qiandao));
        // A second sign-in now gets an already-signed-today message; the llayoutSignIn tap must
        // show it as a toast and also open the task centre.
        backend.reply(SIGN_IN, "{\"code\":200,\"msg\":\"成功\",\"data\":\"今日已签到，请明天再来\"}");
        Session.tap(page.findViewById(R.id.llayoutSignIn));
        assertTrue(Backend.idleUntil(() -> "今日已签到，请明天再来".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(TaskCenterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The pending-payment entry opens the mall web page with order type 0, and settings and
        // vouchers each start their own activity.
        Session.tap(page.findViewById(R.id.order_to_pay));
        Intent orders = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity202010.class.getName(), orders.getComponent().getClassName());
        assertTrue(orders.getStringExtra("url").endsWith("mall-app/#/shopOrder?type=0"));
        Session.tap(page.findViewById(R.id.mine_ll_setting));
        assertEquals(SetActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Session.tap(page.findViewById(R.id.my_voucher));
        assertEquals(MyVouchersActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCarWithAOneLetterNicknameShowsInTheCarBanner() {
        Session.login();
        // Cutting the plate down to its first character leaves a one-character carNickname, and
        // the car banner must still show.
        backend.reply(Session.CARS, Session.ONE_CAR.replace("鲁A12345", "鲁"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(backend.await(Session.CARS));
        ((TabRadioView) home.findViewById(R.id.tabRadio)).getChildAt(4).performClick();
        assertTrue(backend.await("ZHZQ-FRONT-BASE/wcm/commonScoreLog/everyDayTaskList"));
        View page = Session.fragment(home.getSupportFragmentManager(), HomeMineFragment.class).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.mine_xb_carlist).getVisibility());
    }

    @Test
    public void aThreePartServerVersionMarksAnUpdate() {
        Session.login();
        backend.reply(HomeShellTest.VERSION, HomeShellTest.version("1.0.1"));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment me = new MeFragment();
        // MeFragment is added to a plain FragmentActivity with commitNow, so its view exists as
        // soon as the version reply comes.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        assertTrue(backend.await(HomeShellTest.VERSION));
        ImageView mark = me.getView().findViewById(R.id.iv_update);
        // The mark changes after the reply is handled, so the test idles until the drawable is
        // banbentishi_off.
        assertTrue(Backend.idleUntil(() -> shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.banbentishi_off));
    }

    /**
     * Casts the view to TextView, so it throws if the id is missing or is not a TextView.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
