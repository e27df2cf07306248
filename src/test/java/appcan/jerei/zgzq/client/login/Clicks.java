package appcan.jerei.zgzq.client.login;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife lets one click through, then none until the main looper has run once more; that
 * flag is static, so a test that ended right after a click leaves it off for the next test (the
 * looper is reset in between). Each test of a screen bound by ButterKnife starts with it on.
 */
final class Clicks {
    private Clicks() {
    }

    static void enable() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
