/*
 * Starts the workbench through DriverSdkExample.start from a bare host activity and checks that
 * MainActivity is launched. Opening it must request nearby goods and followed lines and fill the
 * goods list. The linear4 tab must request trade state counts and show the stored real name. A
 * separate test checks that this tab, pager item 2, survives recreation.
 */
package com.bradeno.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import backend.Backend;

import com.bradeno.example.DriverSdkExample;
import com.bradeno.sdk.activity.MainActivity;
import com.bradeno.sdk.trade.common.view.NoScrollerViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The example opens the workbench; its route, find-goods and mine tabs load their lists. */
public class WorkbenchTest extends SdkTest {

    @Test
    public void exampleOpensWorkbenchWithItsTabs() {
        login();
        // A bare Activity is the host, so the intent it starts can be read from its shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DriverSdkExample.start(app, host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

        MainActivity main = open(MainActivity.class, intent);
        assertTrue(await("driverTradeApi/goodssourcecs/selectNearbyGoodsSource"));
        assertTrue(await("driverTradeApi/attentionlinecs/selectAttentionLines"));
        ListView goods = view(main, "lj_refresh_view");
        // The adapter is null-checked because it is set only after the goods response; two rows
        // are the minimum expected.
        assertTrue(Backend.idleUntil(() -> goods.getAdapter() != null && goods.getAdapter().getCount() >= 2));

        click(main, "linear4");
        assertTrue(await("driverTradeApi/tradecs/selectTradeStateCount"));
        assertTrue(Backend.idleUntil(() -> text(main, "tv_owner_name").contains("张师傅")));
    }

    @Test
    public void theWorkbenchKeepsItsTabWhenRecreated() {
        login();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        Backend.idleUntil(() -> true);
        click(main.get(), "linear4");
        // After recreate() the pager must come back on item 2, the tab chosen before; destroy()
        // then ends the activity.
        main.recreate();
        Backend.idleUntil(() -> true);
        assertEquals(2, ((NoScrollerViewPager) view(main.get(), "main_pager")).getCurrentItem());
        main.destroy();
    }
}
