package appcan.jerei.zgzq.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import backend.BackendServer;

/**
 * The start (not a unit test: its name is outside Surefire's includes). Starts the server stand-in
 * on the address of the app's setting, answering from src/test/resources/backend, then starts the
 * app as Android does: the manifest's Application, then the launcher activity. Prints what the
 * screen shows and writes target/app-screen.png.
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
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>)
                    Class.forName("appcan.jerei.zgzq.client.login.ui.WelcomeActivity");
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher).setup().visible();
            for (int i = 0; i < 30; i++) {   // let the replies of the stand-in arrive
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Activity shown = controller.get();
            View decor = shown.getWindow().getDecorView();
            StringBuilder sb = new StringBuilder("=== screen of " + shown.getClass().getSimpleName()
                    + " (" + decor.getWidth() + "x" + decor.getHeight() + ") ===\n");
            dump(decor, 0, sb);
            File png = new File("target/app-screen.png");
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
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
