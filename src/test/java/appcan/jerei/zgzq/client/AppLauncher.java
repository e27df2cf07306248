package appcan.jerei.zgzq.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import backend.BackendServer;

/**
 * The start (not a unit test: its name is outside Surefire's includes). Starts the server stand-in
 * on the address of the app's setting, answering from src/test/resources/backend, then the app as
 * Android does on a first launch: the manifest's Application, the launcher WelcomeActivity with
 * its consent dialog (agreed to), then each activity the app starts in turn (the start-up ad, the
 * login screen), and logs in there with phone + SMS code into the home screen. For each screen it
 * prints the texts shown (and those of a dialog in front) and writes app-N-Screen.png into the
 * build folder.
 *     mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")   // a phone of today
public class AppLauncher {
    private File folder;
    private int screens;

    @Test
    public void launch() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_base_url);
        BackendServer server = new BackendServer(Uri.parse(url).getPort(), Paths.get("src/test/resources/backend"));
        folder = new File(AppLauncher.class.getResource("/").toURI()).getParentFile();
        try {
            Activity shown = start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(RuntimeEnvironment.getApplication(), "appcan.jerei.zgzq.client.login.ui.WelcomeActivity"));
            System.out.println(">>> tap 同意");
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            for (Intent next = await(shown); next != null; next = await(shown)) {
                shown = start(next);
            }
            System.out.println(">>> log in: phone, SMS code, slider, privacy box");
            ((TextView) shown.findViewById(R.id.account)).setText("13800138000");
            ((TextView) shown.findViewById(R.id.verifyCode)).setText("123456");
            SeekBar slider = shown.findViewById(R.id.sb_progress);
            slider.setProgress(slider.getMax());
            ((CheckBox) shown.findViewById(R.id.isagree)).setChecked(true);
            shown.findViewById(R.id.login).performClick();
            start(await(shown));
        } finally {
            server.stop();
        }
    }

    /** Starts the activity as Android would, lets the stand-in's first replies in, prints it. */
    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(activity);
        return activity;
    }

    /** Runs the app (replies, timers such as the ad's countdown) until it starts another activity; null if none in 30 s. */
    private static Intent await(Activity activity) throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    private void print(Activity activity) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = activity.getWindow().getDecorView();
        View front = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen;
        int w = screen.getWidth(), h = screen.getHeight();
        front.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        front.layout(0, 0, w, h);
        File png = new File(folder, "app-" + ++screens + "-" + activity.getClass().getSimpleName() + ".png");
        StringBuilder sb = new StringBuilder("=== " + screens + ". " + activity.getClass().getSimpleName()
                + (front != screen ? ", a dialog in front" : "") + " (" + png + ") ===\n");
        dump(screen, sb);
        if (front != screen) dump(front, sb.append(" --- the dialog in front:\n"));
        System.out.println(sb);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (front != screen) screen.draw(canvas);
        front.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The texts (or the hints of empty fields) of the views on screen, in their order. */
    private static void dump(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText().length() > 0 ? "\"" + t.getText() + "\""
                    : t.getHint() != null && t.getHint().length() > 0 ? "[" + t.getHint() + "]" : null;
            if (text != null) sb.append("  ").append(v.getClass().getSimpleName()).append(": ").append(text).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), sb);
        }
    }
}
