/*
 * Fills the buy form and the quote form for model 1001 as a logged-in user. It checks each
 * validation toast in the order the forms report them, then the parameters finally posted. Both
 * forms share the same region and dealer steps: pickRegion confirms the region picker's default
 * choice, and chooseDealer runs the separate dealer screen and hands its result back to the form
 * by hand. A dealer can only be chosen once a region is set, and choosing a region again clears
 * the dealer.
 */
package appcan.jerei.zgzq.client.cre;

import static appcan.jerei.zgzq.client.cre.Mall.AREAS;
import static appcan.jerei.zgzq.client.cre.Mall.DEALERS_BY_REGION;
import static appcan.jerei.zgzq.client.cre.Mall.SHOW;
import static appcan.jerei.zgzq.client.cre.Mall.click;
import static appcan.jerei.zgzq.client.cre.Mall.text;
import static appcan.jerei.zgzq.client.cre.Mall.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.ui.BuyMachineActivity;
import appcan.jerei.zgzq.client.cre.ui.ConsultMachineActivity;
import appcan.jerei.zgzq.client.cre.ui.SupplierActivity;
import backend.Backend;

/** Buying a machine and asking for a quote, each with its region and a dealer chosen by region. */
@RunWith(RobolectricTestRunner.class)
public class MachineFormsTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Logs in first, because the buy form shows the user's real name. The extras are the ones the
     * details screen passes, including the model object from Mall.machine.
     */
    private <T extends Activity> T open(Class<T> form) {
        Mall.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), form).putExtra("machineId", 1001)
                .putExtra("machineName", "汕德卡C7H").putExtra("mainname", "汕德卡C7H").putExtra("cmmode", Mall.machine());
        return Robolectric.buildActivity(form, intent).setup().get();
    }

    /**
     * Submits and reads only the latest toast, so each call checks the first rule the form still
     * fails.
     */
    private static void submitShows(Activity form, String message) {
        click(form, R.id.okBtn);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Picks the first province, city and district in the region picker. */
    private void pickRegion(Activity form) {
        // The picker is confirmed only after the area list request has gone out. Its confirm
        // button is found by label inside the form's window, and confirming without scrolling
        // keeps the first entries, giving 山东省济南市历下区.
        click(form, R.id.areaname);
        assertTrue(backend.await(AREAS));
        ViewGroup decor = (ViewGroup) form.getWindow().getDecorView();
        click(Mall.find(decor, "确定"));
        assertEquals("山东省济南市历下区", text(form, R.id.areaname));
    }

    /** The dealer screen opened for the region, answering with its second dealer. */
    private void chooseDealer(Activity form) {
        click(form, R.id.supplier);
        Intent pick = Mall.next(form);
        assertEquals(SupplierActivity.class.getName(), pick.getComponent().getClassName());
        SupplierActivity dealers = Robolectric.buildActivity(SupplierActivity.class, pick).setup().get();
        assertTrue(backend.await(DEALERS_BY_REGION));
        RecyclerView rows = dealers.findViewById(R.id.rlv_prize);
        // A RecyclerView creates no view holders until it has been measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two lines.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        // Position 1 is the second dealer; choosing it finishes the dealer screen with a result.
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(dealers.isFinishing());
        // The two activities are built separately, so the form is handed the result code and
        // intent that the dealer screen set.
        shadowOf(form).receiveResult(pick, shadowOf(dealers).getResultCode(), shadowOf(dealers).getResultIntent());
        assertEquals("济南华山重卡", text(form, R.id.supplier));
    }

    @Test
    public void aMachineIsBoughtForACustomerOnceTheFormIsRight() {
        BuyMachineActivity buy = open(BuyMachineActivity.class);
        assertEquals("张师傅", text(buy, R.id.name_tv));
        submitShows(buy, "请输入客户名称");
        type(buy, R.id.custName_tv, "李四");
        type(buy, R.id.custTel_tv, "1390013900");
        // A ten-digit phone number is rejected; the eleven-digit one below passes.
        submitShows(buy, "请输入正确的客户手机号");
        type(buy, R.id.custTel_tv, "13900139000");
        submitShows(buy, "请选择省市区");
        pickRegion(buy);
        submitShows(buy, "请选择经销商");
        chooseDealer(buy);
        // A click on the third child of the amount view raises the count, which is then sent as
        // num 2.
        click(((ViewGroup) buy.findViewById(R.id.amount_view)).getChildAt(2));
        click(buy, R.id.okBtn);
        assertTrue(backend.await(SHOW + "recommend/recommend"));
        Map<String, String> sent = backend.last(SHOW + "recommend/recommend").params;
        assertEquals("1001", sent.get("modelId"));
        assertEquals("李四", sent.get("clientName"));
        assertEquals("13900139000", sent.get("clientPhone"));
        assertEquals("370102", sent.get("areaId"));
        assertEquals("2", sent.get("num"));
        assertEquals("D370102", sent.get("dealerCode"));
        assertTrue(buy.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aQuoteIsAskedWithTheModelAndTheDealer() {
        ConsultMachineActivity quote = open(ConsultMachineActivity.class);
        type(quote, R.id.name_tv, "Tom");
        // Tom is rejected by the name check; 王五 below passes.
        submitShows(quote, "请输入正确的名称");
        type(quote, R.id.name_tv, "王五");
        type(quote, R.id.phone_tv, "13700137000");
        submitShows(quote, "请选择省市区");
        pickRegion(quote);
        chooseDealer(quote);
        click(quote, R.id.okBtn);
        assertTrue(backend.await(SHOW + "recommend/enquiry"));
        Map<String, String> sent = backend.last(SHOW + "recommend/enquiry").params;
        assertEquals("1001", sent.get("modelId"));
        // Also checks that no modelId key with a trailing space is sent.
        assertFalse(sent.containsKey("modelId "));
        assertEquals("王五", sent.get("clientName"));
        assertEquals("济南华山重卡", sent.get("dealerName"));
        assertTrue(quote.isFinishing());
    }

    @Test
    public void dealersAreListedForTheChosenRegionOnly() {
        BuyMachineActivity buy = open(BuyMachineActivity.class);
        // Before a region is chosen, the dealer field only shows a toast.
        click(buy, R.id.supplier);
        assertEquals("请先选择省市区后再选择经销商", ShadowToast.getTextOfLatestToast());
        pickRegion(buy);
        chooseDealer(buy);
        Map<String, String> asked = backend.last(DEALERS_BY_REGION).params;
        assertEquals("山东省", asked.get("province"));
        assertEquals("历下区", asked.get("area"));
        assertEquals("1001", asked.get("modelId"));
        assertEquals("1", asked.get("page"));
        assertEquals("10", asked.get("limit"));
        // Picking the region again empties the chosen dealer.
        pickRegion(buy);
        assertEquals("", text(buy, R.id.supplier));
    }
}
