/*
 * A Robolectric test binds SaleDeptCarGridAdapter cells directly and checks that a cell bound
 * after another cell was clicked still gets its image, here the launcher-icon error drawable used
 * for a car without a picture.
 */
package appcan.jerei.zgzq.client.driver;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.driver.adapter.SaleDeptCarGridAdapter;
import appcan.jerei.zgzq.client.driver.entity.SaleDeptCarEntity;

/** The sale department's car grid. */
@RunWith(RobolectricTestRunner.class)
public class SaleDeptCarGridTest {
    @Test
    public void cellsBoundAfterAPickStillGetTheirImage() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Two empty entities, so neither has a picture to load.
        SaleDeptCarGridAdapter adapter = new SaleDeptCarGridAdapter(screen, Arrays.asList(new SaleDeptCarEntity(), new SaleDeptCarEntity()));
        // A no-op listener, so the click on cell 0 has something to call.
        adapter.setOnRecyclerItemClickListener((v, position) -> { });
        GridView grid = new GridView(screen);
        // Clicking cell 0 first is the case under test; cell 1 is bound only afterwards.
        adapter.getView(0, null, grid).findViewById(R.id.rl_car).performClick();
        ImageView image = adapter.getView(1, null, grid).findViewById(R.id.iv_car);
        // a car without a picture gets the error image, not the layout's placeholder
        Bitmap error = ((BitmapDrawable) screen.getDrawable(R.mipmap.ic_launcher)).getBitmap();
        // sameAs compares size and pixels, so the check holds even though the two drawables are
        // distinct objects.
        assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(error));
    }
}
