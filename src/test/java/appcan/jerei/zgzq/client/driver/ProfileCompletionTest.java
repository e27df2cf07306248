/*
 * A Robolectric test walks the profile form: it loads the member's cars, follows a car row through
 * the brand list to the audit screen, then saves repeatedly to meet each validation toast until a
 * save succeeds. It also checks that saving writes the birthday and role back to MyApplication's
 * user. A second test shows that a role left by login is sent unchanged. Picker results are handed
 * back with receiveResult, because separately built Robolectric activities do not exchange
 * results.
 */
package appcan.jerei.zgzq.client.driver;

import static appcan.jerei.zgzq.client.driver.Drive.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import appcan.jerei.zgzq.client.MyApplication;
import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.ui.CarAuditDetailActivity;
import appcan.jerei.zgzq.client.driver.ui.CarBrandActivity;
import appcan.jerei.zgzq.client.driver.ui.PopWorkActivity;
import appcan.jerei.zgzq.client.driver.ui.UserPerfectActivity;
import backend.Backend;

/** Completing the profile — name, sex, birthday, role, job, the cars — and saving it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCompletionTest {
    static final String SAVE = "ZHZQ-FRONT-BASE/wcm/commonMember/saveMemberInfos";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theFormIsCheckedAndSaved() {
        Drive.login();
        // Clearing the role makes the form start without one, so the role and job checks are
        // exercised; the second test skips this step.
        MyApplication.user.setMemberRole(0);
        UserPerfectActivity form = Robolectric.buildActivity(UserPerfectActivity.class).setup().get();
        // The form loads the member's cars on start; the two rows counted next come from that
        // reply.
        assertTrue(backend.await("ZHZQ-FRONT-BASE/wcm/eshop/memberCar/all"));
        assertEquals(2, ((ListView) form.findViewById(R.id.carListview)).getAdapter().getCount());
        assertEquals("张师傅", Drive.text(form, R.id.userName));
        ((ListView) form.findViewById(R.id.carListview)).performItemClick(null, 0, 0);
        // Clicking the first car row opened the brand list, and Drive.next yields the intent it
        // started.
        CarBrandActivity brands = Robolectric.buildActivity(CarBrandActivity.class, Drive.next(form)).setup().get();
        assertTrue(backend.await("ZHZQ-FRONT-BASE/wcm/eshop/memberCar/lightTruckBrandNameListSortByfirstChar"));
        RecyclerView list = brands.findViewById(R.id.recyclerView);
        // A RecyclerView creates no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition returns null without one; a 480 by 1600 pass makes row
        // 2 available.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_1).performClick();
        Intent review = Drive.next(brands);
        assertEquals(CarAuditDetailActivity.class.getName(), review.getComponent().getClassName());
        // Row 2 of the brand list leads to the audit detail screen with car id 12 and sale dept
        // "S".
        assertEquals(12, review.getIntExtra("carid", 0));
        assertEquals("S", review.getStringExtra("saleDept"));

        click(form, R.id.save);
        // With no birthday, the save stops at the birth-date toast.
        assertEquals("请选择出生年月", ShadowToast.getTextOfLatestToast());
        Drive.type(form, R.id.birthday, "1985-06-01");
        click(form, R.id.userSex);
        // The second sex option, which the save sends as "0".
        Drive.choose(1);
        click(form, R.id.role);
        // The third role option shows the job row, so the next save stops at the job toast.
        Drive.choose(2);
        assertEquals(View.VISIBLE, form.findViewById(R.id.jobLayout).getVisibility());
        click(form, R.id.save);
        assertEquals("请选择职业", ShadowToast.getTextOfLatestToast());

        click(form, R.id.job);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        PopWorkActivity jobs = Robolectric.buildActivity(PopWorkActivity.class, pick).setup().get();
        assertTrue(backend.await("ZHZQ-FRONT-BASE/wcm/commonMember/workList"));
        ((ListView) jobs.findViewById(R.id.carListview)).performItemClick(null, 1, 1);
        // Request code 1006 with the picker's result intent delivers job row 1, whose name then
        // fills the job field.
        shadowOf(form).receiveResult(pick, 1006, shadowOf(jobs).getResultIntent());
        assertEquals("车队管理", Drive.text(form, R.id.job));
        click(form, R.id.save);
        // With a job set, the next missing item is the region.
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        click(form, R.id.role);
        // Switching to the first role option lifts the region requirement; the save then sends
        // memberRole "2" and an empty work value, so the job picked earlier is not sent.
        Drive.choose(0);
        click(form, R.id.save);
        assertTrue(backend.await(SAVE));
        Map<String, String> sent = backend.last(SAVE).params;
        assertEquals("张师傅", sent.get("realName"));
        assertEquals("0", sent.get("sex"));
        assertEquals("2", sent.get("memberRole"));
        assertEquals("", sent.get("work"));
        assertEquals("1985-06-01", sent.get("birthday"));
        // The saved birthday and role are written back to the user object, and the form finishes.
        assertEquals("1985-06-01", MyApplication.user.getBirthday());
        assertEquals(2, MyApplication.user.getMemberRole());
        assertTrue(form.isFinishing());
    }

    @Test
    public void aSetRoleIsKeptWhenSaving() {
        Drive.login();
        UserPerfectActivity form = Robolectric.buildActivity(UserPerfectActivity.class).setup().get();
        assertTrue(backend.await("ZHZQ-FRONT-BASE/wcm/eshop/memberCar/all"));
        Drive.type(form, R.id.birthday, "1985-06-01");
        click(form, R.id.save);
        assertTrue(backend.await(SAVE));
        // Login leaves role 1, which is both sent and kept.
        assertEquals("1", backend.last(SAVE).params.get("memberRole"));
        assertEquals(1, MyApplication.user.getMemberRole());
    }
}
