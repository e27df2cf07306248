/*
 * Writes four values through separate newInstance() calls, then reads them with a directly built
 * SharedPreferencesTool on the Robolectric application, so every read shows the values sit in one
 * shared store rather than in the object that wrote them.
 */
package com.zaltemex.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaltemex.application.JrApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The session values: one store for every instance, read back in the type asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = JrApp.class)
public class SharedPreferencesToolTest {

    @Test
    public void valuesAreSharedAndReadInTheTypeAskedFor() {
        SharedPreferencesTool.newInstance().saveData("token", "abc");
        SharedPreferencesTool.newInstance().saveData("ispush", 1);
        SharedPreferencesTool.newInstance().saveData("memberId", "42");
        SharedPreferencesTool.newInstance().saveData("firstLogin", true);

        SharedPreferencesTool other = new SharedPreferencesTool(RuntimeEnvironment.getApplication());
        assertEquals("abc", other.getStringData("token"));
        assertEquals(1, other.getIntData("ispush"));
        // The int saved under ispush reads back as the text "1", and the string "42" under
        // memberId reads as the int 42.
        assertEquals("1", other.getStringData("ispush"));
        assertEquals(42, other.getIntData("memberId"));
        assertTrue(other.getBooleanData("firstLogin"));
        // Keys never written give the defaults "", 0 and false, not null or an exception.
        assertEquals("", other.getStringData("myId"));
        assertEquals(0, other.getIntData("photo"));
        assertFalse(other.getBooleanData("isRemember"));
    }
}
