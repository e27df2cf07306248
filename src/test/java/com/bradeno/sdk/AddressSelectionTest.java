/*
 * Drives the address pickers through the SdkTest helpers open, pick, click and next. A single pick
 * returns "province-city-district" in the value extra with result code 1. When a picker is reached
 * through DispatchActivity, its result is handed back with receiveResult, and the dispatcher turns
 * it into a JSON result string with RESULT_OK. The tests cover multi-select, search by pinyin, the
 * history row that a finished pick leaves for the next AddressActivity, the first entry of each
 * grid and whole-province picks.
 */
package com.bradeno.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.bradeno.sdk.address.AddressActivity;
import com.bradeno.sdk.address.AddressConfig;
import com.bradeno.sdk.address.AddressEndActivity;
import com.bradeno.sdk.address.AddressSerachActivity;
import com.bradeno.sdk.common.DispatchActivity;
import com.bradeno.view.LJSearchBar;

import org.json.JSONObject;
import org.junit.Test;

/** Picking an address: one (through a deep link), several, by search, and again from the history. */
public class AddressSelectionTest extends SdkTest {

    /**
     * The config goes in as an intent extra; history alone decides whether the history row is
     * shown, and the other fields are the same for every test.
     */
    private static AddressConfig config(boolean history) {
        AddressConfig c = new AddressConfig();
        c.isShowRegion = true;
        c.address_type = "1";
        c.isShowHistroyAddress = history;
        return c;
    }

    @Test
    public void deepLinkPicksOneAddressAsJson() throws Exception {
        DispatchActivity dispatch = open(DispatchActivity.class,
                new Intent().putExtra("url", "lujing://address/chooseAddress?title=选择地址"));
        Intent forward = next(dispatch);
        assertEquals(AddressActivity.class.getName(), forward.getComponent().getClassName());

        AddressActivity address = open(AddressActivity.class, forward);
        pick(address, "浙江");
        pick(address, "杭州市");
        pick(address, "西湖区");
        // The picker itself answers with code 1, not RESULT_OK; only the dispatcher converts this
        // to RESULT_OK.
        assertEquals(1, shadowOf(address).getResultCode());
        Intent picked = shadowOf(address).getResultIntent();
        assertEquals("浙江-杭州市-西湖区", picked.getStringExtra("value"));

        // The picker's own intent and code are fed to the dispatcher as the answer to the forward
        // request.
        shadowOf(dispatch).receiveResult(forward, 1, picked);
        JSONObject result = new JSONObject(shadowOf(dispatch).getResultIntent().getStringExtra("result"));
        assertEquals(Activity.RESULT_OK, shadowOf(dispatch).getResultCode());
        assertEquals("杭州市", result.getString("city"));
        assertEquals("西湖区", result.getString("district"));
    }

    @Test
    public void severalAddressesComeBackTogether() throws Exception {
        DispatchActivity dispatch = open(DispatchActivity.class,
                new Intent().putExtra("url", "lujing://address/chooseAddress?isMultiSelect=true&showProvince=true&showCity=true"));
        Intent forward = next(dispatch);
        // The multi-select link is opened as AddressEndActivity rather than AddressActivity.
        AddressEndActivity end = open(AddressEndActivity.class, forward);
        pick(end, "浙江");
        pick(end, "杭州市");
        pick(end, "西湖区");
        // Each destination starts again at the province level; picking the same city with two
        // different districts gives two entries.
        pick(end, "浙江");
        pick(end, "杭州市");
        pick(end, "萧山区");
        click(end, "finish_btn");
        assertEquals(1, shadowOf(end).getResultCode());
        Intent picked = shadowOf(end).getResultIntent();
        // For a multi-pick, value joins short city and district names with commas, such as 杭州 plus
        // 西湖.
        assertEquals("杭州西湖,杭州萧山", picked.getStringExtra("value"));

        shadowOf(dispatch).receiveResult(forward, 1, picked);
        JSONObject result = new JSONObject(shadowOf(dispatch).getResultIntent().getStringExtra("result"));
        assertEquals(2, result.getJSONArray("address").length());
        // Index 1 is the second pick, 萧山区, so its districtCode is checked.
        assertEquals("330109", result.getJSONArray("address").getJSONObject(1).getString("districtCode"));
    }

    @Test
    public void searchFindsByNameAndPinyin() {
        AddressSerachActivity search = open(AddressSerachActivity.class, new Intent().putExtra("cfg", config(false)));
        LJSearchBar bar = view(search, "mAddressSearchBar");
        // The lowercase pinyin "xihu" is expected to match 西湖区 even though no Chinese text is
        // typed.
        bar.getEditText().setText("xihu");
        ListView list = view(search, "auto_search_lsv");
        assertTrue(list.getAdapter().getCount() >= 1);
        unfilter();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Search answers with RESULT_OK, unlike the picker's code 1.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertTrue(shadowOf(search).getResultIntent().getStringExtra("value").contains("西湖区"));
    }

    @Test
    public void historyOffersTheLastPick() {
        AddressActivity first = open(AddressActivity.class, new Intent().putExtra("address_cfg", config(true)));
        pick(first, "浙江");
        pick(first, "宁波市");
        pick(first, "鄞州区");
        // Finishing after the district level means the pick is complete, which is what lets the
        // next screen offer it as history.
        assertTrue(first.isFinishing());

        AddressActivity again = open(AddressActivity.class, new Intent().putExtra("address_cfg", config(true)));
        // The first history slot holds the most recent pick.
        assertTrue(text(again, "histroy_ads01").contains("鄞州"));
        click(again, "histroy_ads01");
        assertEquals("浙江-宁波市-鄞州区", shadowOf(again).getResultIntent().getStringExtra("value"));
    }

    @Test
    public void theFirstCountyIsReturnedWithItsName() {
        AddressActivity address = open(AddressActivity.class, new Intent().putExtra("address_cfg", config(true)));
        pick(address, "浙江");
        pick(address, "杭州市");
        // The name is read from the grid rather than hard-coded, so the test holds whatever county
        // is listed first.
        String first = first(address);
        pick(address, first);
        assertEquals("浙江-杭州市-" + first, shadowOf(address).getResultIntent().getStringExtra("value"));
    }

    @Test
    public void theFirstCityAndCountyCanBeChosenAsDestinations() {
        AddressEndActivity end = open(AddressEndActivity.class, new Intent().putExtra("address_cfg", config(false)));
        pick(end, "浙江");
        String city = first(end);
        pick(end, city);
        String county = first(end);
        pick(end, county);
        // One destination is chosen, shown against a limit of five.
        assertEquals("已选择1/5目的地", text(end, "check_tip_tv"));
    }

    @Test
    public void theWholeProvinceIsReturnedAsItIs() {
        AddressConfig c = config(false);
        // isItemShowFullProvince adds a "全浙江" entry; choosing it ends the pick with an empty city
        // and district, which gives "浙江--".
        c.isItemShowFullProvince = true;
        c.isShowRegion = false;
        AddressActivity address = open(AddressActivity.class, new Intent().putExtra("address_cfg", c));
        pick(address, "浙江");
        pick(address, "全浙江");
        assertEquals("浙江--", shadowOf(address).getResultIntent().getStringExtra("value"));
    }

    /** The name of the first place in the picker's current grid. */
    private static String first(Activity a) {
        android.widget.LinearLayout content = view(a, "content_ll");
        // The current level's grid is the last child of content_ll, since each level adds its grid
        // below the earlier ones.
        android.widget.GridView grid = (android.widget.GridView) content.getChildAt(content.getChildCount() - 1);
        return ((com.bradeno.sdk.address.Address) grid.getAdapter().getItem(0)).getAddressName();
    }
}
