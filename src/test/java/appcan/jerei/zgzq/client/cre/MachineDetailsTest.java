/*
 * Opens the model details screen for model 1001 and follows each of its links: the nearest dealer,
 * the full dealer list, the picture screen with its image viewer, and the video tab. open returns
 * only after both the model request and the dealer request have been made, so every assertion
 * reads a screen that has already asked for its data. Tests that set no reply rely on what the
 * Backend rule answers by default for these paths.
 */
package appcan.jerei.zgzq.client.cre;

import static appcan.jerei.zgzq.client.cre.Mall.DEALERS;
import static appcan.jerei.zgzq.client.cre.Mall.MODEL;
import static appcan.jerei.zgzq.client.cre.Mall.click;
import static appcan.jerei.zgzq.client.cre.Mall.next;
import static appcan.jerei.zgzq.client.cre.Mall.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.ixsaro.activity.ImageViewPageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.cre.ui.CreDealerListActivity;
import appcan.jerei.zgzq.client.cre.ui.MachineImgActivity;
import appcan.jerei.zgzq.client.cre.ui.MachineInfoActivity;
import backend.Backend;

/** A model's details with its nearest dealer, its pictures in the viewer, and its videos. */
@RunWith(RobolectricTestRunner.class)
public class MachineDetailsTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Waits for the model request and then the dealer request, so the caller never asserts before
     * either has gone out.
     */
    private MachineInfoActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MachineInfoActivity.class).putExtra("machineId", 1001);
        MachineInfoActivity info = Robolectric.buildActivity(MachineInfoActivity.class, intent).setup().get();
        assertTrue(backend.await(MODEL));
        assertTrue(backend.await(DEALERS));
        return info;
    }

    @Test
    public void detailsShowTheModelItsDealerPicturesAndVideos() {
        MachineInfoActivity info = open();
        assertEquals("汕德卡C7H 540马力 6X4牵引车", text(info, R.id.machinecarname));
        assertEquals("3张", text(info, R.id.img_cnt));
        assertEquals("国六 ｜ 柴油", text(info, R.id.tv_guo));
        // The details screen asks for a single dealer, limit 1, for this model.
        assertEquals("1", backend.last(DEALERS).params.get("limit"));
        assertEquals("1001", backend.last(DEALERS).params.get("modelId"));
        assertEquals("济南重汽销售服务中心", text(info, R.id.dealerName));
        assertEquals("距离3.46Km", text(info, R.id.distance));
        click(info, R.id.moreDealer);
        assertEquals(CreDealerListActivity.class.getName(), next(info).getComponent().getClassName());

        // The picture screen is built from the intent the details screen started. It asks for the
        // model again, hence the second wait on MODEL.
        click(info, R.id.showImgs);
        Intent pictures = next(info);
        MachineImgActivity media = Robolectric.buildActivity(MachineImgActivity.class, pictures).setup().get();
        assertTrue(backend.await(MODEL));
        assertEquals("外观（2）", text(media, R.id.homebtn0));
        GridView grid = media.findViewById(R.id.imgGrid);
        assertEquals(2, grid.getAdapter().getCount());
        // Clicking the second cell's picture opens the viewer at index 1, carrying the full list
        // of both picture URLs.
        click(grid.getAdapter().getView(1, null, grid).findViewById(R.id.surImg));
        Intent viewer = next(media);
        assertEquals(ImageViewPageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra(ImageViewPageActivity.IMAGE_INDEX, -1));
        assertArrayEquals(new String[]{"http://localhost:8088/files/home_banner1.png", "http://localhost:8088/files/home_banner2.png"},
                viewer.getStringArrayExtra(ImageViewPageActivity.IMAGE_LIST));
        // The video tab makes the list visible with one entry.
        click(media, R.id.homebtn3);
        ListView videos = media.findViewById(R.id.list_view);
        assertEquals(View.VISIBLE, videos.getVisibility());
        assertEquals(1, videos.getAdapter().getCount());
    }

    @Test
    public void aDealerWithoutPhoneSaysSoAndCollectingIsConfirmed() {
        // A dealer row with no phone field.
        backend.reply(DEALERS, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"list\":[{\"dealer_name\":\"济南重汽销售服务中心\",\"distance\":\"1\"}]}}");
        MachineInfoActivity info = open();
        click(info, R.id.telephone);
        assertEquals("没有电话号码", ShadowToast.getTextOfLatestToast());
        // Collecting posts the model id, and the star label then reads 已收藏.
        click(info, R.id.collectbtn);
        assertTrue(backend.await(Mall.SHOW + "collect/collectVehicle"));
        assertEquals("1001", backend.last(Mall.SHOW + "collect/collectVehicle").params.get("modelId"));
        assertEquals("已收藏", text(info, R.id.star));
    }

    @Test
    public void aDealerWithoutDistanceIsShownWithoutIt() {
        // Without a distance field the distance label stays empty instead of showing a prefix with
        // no number.
        backend.reply(DEALERS, "{\"code\":200,\"msg\":\"成功\",\"data\":{\"list\":[{\"dealer_name\":\"济南重汽销售服务中心\"}]}}");
        MachineInfoActivity info = open();
        assertEquals("济南重汽销售服务中心", text(info, R.id.dealerName));
        assertEquals("", text(info, R.id.distance));
    }
}
