package appcan.jerei.zgzq.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import backend.BackendServer;

/**
 * The start (not a unit test: its name is outside Surefire's includes). Starts the server stand-in
 * on the address of the app's setting, answering from src/test/resources/backend, then starts the
 * app as Android does: the manifest's Application, then the launcher activity, and each activity
 * the flow starts after it. Prints what the screen shows (with a dialog in front, the dialog) and
 * writes target/app-screen.png.
 *     mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_base_url);
        BackendServer server = new BackendServer(Uri.parse(url).getPort(),
                Paths.get("src/test/resources/backend"));
        try {
            // The launcher as Android starts it; each activity it starts is started in turn.
            Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), "appcan.jerei.zgzq.client.login.ui.WelcomeActivity");
            Activity shown = null;
            for (int step = 0; next != null && step < 5; step++) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                shown = Robolectric.buildActivity(type, next).setup().visible().get();
                for (int i = 0; i < 30; i++) {   // let the replies of the stand-in arrive
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                next = shadowOf(shown).getNextStartedActivity();
            }
            // A dialog in front (the consent dialog of a first launch) is what the screen shows.
            Dialog dialog = ShadowDialog.getLatestDialog();
            View decor = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                    : shown.getWindow().getDecorView();
            View screen = shown.getWindow().getDecorView();
            int w = screen.getWidth(), h = screen.getHeight();
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
            StringBuilder sb = new StringBuilder("=== screen of " + shown.getClass().getSimpleName()
                    + (decor != screen ? " with a dialog" : "") + " (" + w + "x" + h + ") ===\n");
            dump(decor, 0, sb);
            File png = new File("target/app-screen.png");
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (decor != screen) screen.draw(canvas);
            decor.draw(canvas);
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            sb.append("=== screenshot: ").append(png.getAbsolutePath()).append(" ===");
            System.out.println(sb);
        } finally {
            server.stop();
        }
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName())
              .append(": \"").append(((TextView) v).getText()).append("\"\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
