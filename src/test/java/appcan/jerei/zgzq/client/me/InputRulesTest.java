/*
 * Calls the identity-number check and the message-expiry check directly, with no screen built, to
 * fix the boundaries that the screens rely on.
 */
package appcan.jerei.zgzq.client.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appcan.jerei.zgzq.client.me.ui.MyMessageActivity;
import appcan.jerei.zgzq.client.me.ui.VerifyActivity;

/** The rules the identity check and the message links rest on. */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    @Test
    public void anIdNumberNeedsEighteenCharactersAndAPlausibleBirthDate() {
        // Passing null as the first argument shows the check must not need it. The grouped form
        // with spaces must pass, while the 16-character one fails and so do birth fields with
        // month 13, day 32 or year 1899.
        assertTrue(VerifyActivity.isIdNO(null, "370102 19900101 123X"));
        assertFalse(VerifyActivity.isIdNO(null, "3701021990010112"));
        assertFalse(VerifyActivity.isIdNO(null, "37010219901301123X"));
        assertFalse(VerifyActivity.isIdNO(null, "37010219900132123X"));
        assertFalse(VerifyActivity.isIdNO(null, "370102189901011234"));
    }

    @Test
    public void aFinanceMessageLinkExpiresAfterThirtyDays() {
        // From 2024-01-01 to 01-31 is 30 days, which is not yet expired; 02-01 is 31 days, which
        // is.
        assertFalse(MyMessageActivity.expireMonth("2024-01-01", "2024-01-31"));
        assertTrue(MyMessageActivity.expireMonth("2024-01-01", "2024-02-01"));
    }
}
