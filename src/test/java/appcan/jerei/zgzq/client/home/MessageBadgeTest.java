/*
 * Tests the Discover header in HomeActivity. The unread badge follows the unread-count reply, and
 * the message entry opens its screen and logs a click. A message is marked read through
 * CommPresenter, and after a zero-count reply a pause and resume must hide the badge. The search
 * entry passes the current car's VIN and plate. The ActivityController is kept so that pause and
 * resume can be driven to make the screen ask for the count again.
 */
package appcan.jerei.zgzq.client.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.home.ui.HomeActivity;
import appcan.jerei.zgzq.client.home.ui.fragment.HomeDiscoverFragment;
import appcan.jerei.zgzq.client.home.ui.presenter.CommPresenter;
import appcan.jerei.zgzq.client.home.ui.ui.SearchActivity;
import appcan.jerei.zgzq.client.me.ui.NewMyMessageActivity;
import backend.Backend;

/** The unread badge, marking a message read, and the search entry with the current car. */
@RunWith(RobolectricTestRunner.class)
public class MessageBadgeTest {
    static final String UNREAD = "ZHZQ-FRONT-BASE/wcm/commonMessageApp/allMsgNotReadNum";
    static final String READ = "ZHZQ-FRONT-BASE/wcm/commonMessageApp/readMessage";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void badgeFollowsTheUnreadCountAndSearchTakesTheCar() {
        Session.login();
        backend.reply(Session.CARS, Session.ONE_CAR);
        // The controller is kept so that the activity can later be paused and resumed.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        assertTrue(backend.await(UNREAD) && backend.await(Session.CARS));
        HomeDiscoverFragment discover = Session.fragment(home.getSupportFragmentManager(), HomeDiscoverFragment.class);
        View page = discover.getView();
        // The standing unread reply is non-zero, so the badge starts visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.message_count).getVisibility());

        Session.tap(page.findViewById(R.id.rl_message));
        assertEquals(NewMyMessageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The event logged for this entry is a text label, not a numeric event code.
        assertTrue(Backend.idleUntil(() -> "消息".equals(backend.last(Session.LOG).params.get("eventNo"))));

        // A fresh presenter on the fragment is enough to send readMessage with the id as msgId.
        new CommPresenter(discover).redMsg("42");
        assertTrue(backend.await(READ));
        assertEquals("42", backend.last(READ).params.get("msgId"));
        backend.reply(UNREAD, "{\"code\":200,\"msg\":\"成功\",\"data\":0}");
        // Resuming asks for the unread count again, and the zero reply must hide the badge.
        controller.pause().resume();
        assertTrue(Backend.idleUntil(() -> page.findViewById(R.id.message_count).getVisibility() == View.GONE));

        Session.tap(page.findViewById(R.id.searchbtn));
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("LZZ1BXSF0KA123456", search.getStringExtra("vin"));
        // The plate comes from the one-car reply, alongside its VIN.
        assertEquals("鲁A12345", search.getStringExtra("car"));
    }
}
