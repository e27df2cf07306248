/*
 * Covers the warranty card screen, the user manual link and the repair record list. Robolectric
 * does not launch the activities a screen starts. So each started intent is taken with Drive.next
 * and fed into a new activity built from it. Awaiting a file path on Backend confirms that the PDF
 * screen really requested that document. The card tests grant storage permission first and log in
 * through Drive.login.
 */
package appcan.jerei.zgzq.client.driver;

import static appcan.jerei.zgzq.client.driver.Drive.click;
import static appcan.jerei.zgzq.client.driver.Drive.next;
import static appcan.jerei.zgzq.client.driver.Drive.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.github.barteksc.pdfviewer.PDFView;
import com.melrevan.widget.MyProgressDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.ui.CarRepairCardActivity;
import appcan.jerei.zgzq.client.driver.ui.CarRepsirCardPdfActivity;
import appcan.jerei.zgzq.client.driver.ui.RepairRecordActivity;
import appcan.jerei.zgzq.client.driver.ui.ShowFileActivity;
import appcan.jerei.zgzq.client.driver.ui.modify.UserManualActivity;
import backend.Backend;

/** The electronic warranty card and the driver manual in the PDF view, the repair records. */
@RunWith(RobolectricTestRunner.class)
public class CarPapersTest {
    /**
     * The card request carries the VIN as the vin parameter, which the first test checks.
     */
    static final String CARD = "ZHZQ-FRONT-BASE/wcm/eshop/memberCar/guaranteeCard";

    @Rule
    public Backend backend = new Backend();

    /** Opens the PDF screen the intent names; it downloads the document into its PDF view. */
    PDFView showPdf(Intent pdf, String file) {
        CarRepsirCardPdfActivity view = Robolectric.buildActivity(CarRepsirCardPdfActivity.class, pdf).setup().get();
        assertTrue(backend.await(file));
        return view.findViewById(R.id.pdfView);
    }

    @Test
    public void theWarrantyCardAndTheManualOpenInThePdfView() {
        Drive.login();
        // Both storage permissions are granted on the shadow application before the card screen is
        // built.
        Drive.grantStorage();
        CarRepairCardActivity card = Robolectric.buildActivity(CarRepairCardActivity.class,
                new Intent().putExtra("vin", "LZZ1CLVB8KW123456")).setup().get();
        assertTrue(backend.await(CARD));
        assertEquals("LZZ1CLVB8KW123456", backend.last(CARD).params.get("vin"));
        assertEquals("张师傅", text(card, R.id.kehucompany));
        click(card, R.id.lookBtn);
        // The look button starts the PDF screen; its intent is replayed into showPdf, which waits
        // for files/warranty_card.pdf.
        showPdf(next(card), "files/warranty_card.pdf");

        UserManualActivity manual = Robolectric.buildActivity(UserManualActivity.class,
                new Intent().putExtra("car", Drive.car(12)).putExtra("title", "用户手册")).setup().get();
        click(manual, R.id.llayoutMaintenance);
        // The manual screen starts its next activity only after posted work has run, so the queue
        // is peeked, which leaves the entry in place, until an intent shows up; next then takes
        // it.
        assertTrue(Backend.idleUntil(() -> Drive.peek(manual) != null));
        Intent file = next(manual);
        assertEquals(ShowFileActivity.class.getName(), file.getComponent().getClassName());
        ShowFileActivity show = Robolectric.buildActivity(ShowFileActivity.class, file).setup().get();
        // ShowFileActivity starts the PDF screen in turn, which then downloads the manual file.
        assertNotNull(showPdf(next(show), "files/user_manual.pdf"));
    }

    @Test
    public void aFailedCardDownloadIsReported() {
        Drive.login();
        Drive.grantStorage();
        // The card reply's PDF_URL points at files/no_card.pdf, whose download the test expects to
        // fail.
        backend.reply(CARD, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"VIN\":\"LZZ1CLVB8KW123456\",\"PDF_URL\":\"http://localhost:8088/files/no_card.pdf\"}}");
        CarRepairCardActivity card = Robolectric.buildActivity(CarRepairCardActivity.class,
                new Intent().putExtra("vin", "LZZ1CLVB8KW123456")).setup().get();
        assertTrue(backend.await(CARD));
        click(card, R.id.downBtn);
        assertTrue(backend.await("files/no_card.pdf"));
        assertTrue(Backend.idleUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast())));
        // After the failure the progress dialog has to be closed as well as the toast shown.
        assertFalse(MyProgressDialog.isShowing());
    }

    @Test
    public void repairRecordsAreListedAndOpenTheirDetail() {
        Drive.login();
        RepairRecordActivity records = Robolectric.buildActivity(RepairRecordActivity.class,
                new Intent().putExtra("vin", "LZZ1CLVB8KW123456")).setup().get();
        assertTrue(backend.await("ZHZQ-FRONT-SERV/wcm/dms/serveform"));
        assertEquals("LZZ1CLVB8KW123456", backend.last("ZHZQ-FRONT-SERV/wcm/dms/serveform").params.get("vin"));
        ListView list = Drive.first(records.findViewById(R.id.recordListview), ListView.class);
        // The adapter is set only once the reply is handled, so the condition checks for null
        // before it counts the two records.
        assertTrue(Backend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        // getView builds the first row outside any layout, so its item view can be clicked
        // directly.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.item).performClick();
        String url = next(records).getStringExtra("url");
        // The detail URL is the message on failure; it has to carry the first record's order id,
        // type and store id.
        assertTrue(url, url.contains("orderId=5001&type=1&storeId=301"));
    }
}
