/*
 * Walks the my-cars screens. The list screen loads the bound cars; the second tab loads the
 * under-review list, and the first tab loads the bound list again. Opening the second row leads to
 * the car detail, where the car is made current and then unbound. The second test answers the
 * detail request with a 500 reply and checks that unbinding still works and closes the screen.
 */
package appcan.jerei.zgzq.client.driver;

import static appcan.jerei.zgzq.client.driver.Drive.click;
import static appcan.jerei.zgzq.client.driver.Drive.next;
import static appcan.jerei.zgzq.client.driver.Drive.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.ui.CarDetailActivity;
import appcan.jerei.zgzq.client.driver.ui.MyCarNewActivity;
import backend.Backend;

/** My cars — the bound and the under-review lists, open a car, make it current, unbind it. */
@RunWith(RobolectricTestRunner.class)
public class MyCarsTest {
    static final String CARS = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/all";
    static final String AUDIT = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/check/all";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void carsAreListedOpenedMadeCurrentAndUnbound() {
        Drive.login();
        MyCarNewActivity cars = Robolectric.buildActivity(MyCarNewActivity.class).setup().get();
        assertTrue(backend.await(CARS));
        ListView list = cars.findViewById(R.id.carListview);
        // The bound-car reply holds two cars; the under-review reply below holds one.
        assertEquals(2, list.getAdapter().getCount());

        click(cars, R.id.btn2);
        assertTrue(backend.await(AUDIT));
        assertEquals(1, list.getAdapter().getCount());
        click(cars, R.id.btn1);
        // Going back to the first tab reloads the list, so the count is polled until the reply has
        // been handled.
        assertTrue(Backend.idleUntil(() -> list.getAdapter().getCount() == 2));

        // Position 1 is the second car, whose id goes to the detail screen as the string extra
        // "13".
        list.performItemClick(null, 1, 1);
        Intent open = next(cars);
        assertEquals("13", open.getStringExtra("carid"));
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class, open).setup().get();
        assertTrue(backend.await("ZHZQ-FRONT-BASE/wcm/eshop/memberCar/13"));
        // Both the set-current and the unbind actions ask for confirmation; each request is sent
        // only after the confirm button is pressed.
        click(detail, R.id.defaultBtn);
        press("确定");
        assertTrue(backend.await("ZHZQ-FRONT-BASE/wcm/eshop/memberCar/setMemberDefaultCar"));
        // setMemberDefaultCar carries the car id as the id parameter, while cancelCar puts it in
        // the path.
        assertEquals("13", backend.last("ZHZQ-FRONT-BASE/wcm/eshop/memberCar/setMemberDefaultCar").params.get("id"));
        assertEquals("设为当前车辆成功", ShadowToast.getTextOfLatestToast());

        click(detail, R.id.unbindBtn);
        press("确定");
        assertTrue(backend.await("ZHZQ-FRONT-BASE/wcm/eshop/memberCar/cancelCar/13"));
    }

    @Test
    public void aCarIsUnboundAlsoWhenItsDetailDidNotLoad() {
        Drive.login();
        // Registered before the screen is built, so the detail's first request gets the error
        // reply.
        backend.reply("ZHZQ-FRONT-BASE/wcm/eshop/memberCar/13", "{\"code\":500,\"msg\":\"系统繁忙\"}");
        CarDetailActivity detail = Robolectric.buildActivity(CarDetailActivity.class,
                new Intent().putExtra("carid", "13").putExtra("vin", "LZZ5BLSB9LN654321")).setup().get();
        assertTrue(backend.await("ZHZQ-FRONT-BASE/wcm/eshop/memberCar/13"));
        click(detail, R.id.unbindBtn);
        press("确定");
        assertTrue(backend.await("ZHZQ-FRONT-BASE/wcm/eshop/memberCar/cancelCar/13"));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // After a successful unbind the detail screen finishes itself.
        assertTrue(detail.isFinishing());
    }
}
