package backend;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import appcan.jerei.zgzq.client.R;

/**
 * The server stand-in for a test: started on the address of the app's setting, answering from
 * src/test/resources/backend (and from {@link #reply}), stopped after the test.
 */
public class Backend extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_base_url);
        server = new BackendServer(Uri.parse(url).getPort(), Paths.get("src/test/resources/backend"));
        // each test has new folders, but FileProvider keeps the roots it found in the first one
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Override
    protected void after() {
        // requests still under way (also on the tasks' own executors) are answered in this test, not in the next one
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        idleUntil(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        settle();
        Glide.tearDown();
        server.stop();
    }

    public void reply(String path, String json) {
        server.reply(path, json);
    }

    public BackendServer.Request last(String path) {
        return server.last(path);
    }

    /** Runs the main looper until the condition holds (replies come in on other threads); false after 10 s. */
    public static boolean idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Waits until the stand-in got a request for the path, then lets its reply be handled. */
    public boolean await(String path) {
        return idleUntil(() -> last(path) != null) && idleUntil(() -> true) && settle();
    }

    private static boolean settle() {
        for (int i = 0; i < 6; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return true;
    }
}
