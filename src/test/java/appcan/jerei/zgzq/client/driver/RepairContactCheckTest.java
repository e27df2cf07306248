/*
 * Plain unit tests of ValidatorUtil's name and phone checks, with no Android runtime.
 */
package appcan.jerei.zgzq.client.driver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import appcan.jerei.zgzq.client.utils.ValidatorUtil;

import org.junit.Test;

/** The contact checks the one-click repair request makes before it submits. */
public class RepairContactCheckTest {

    @Test
    public void contactNameTakesLettersHanziAndTheMiddleDotOnly() {
        assertTrue(ValidatorUtil.isValidName("张三"));
        assertTrue(ValidatorUtil.isValidName("阿卜杜·热合曼"));
        // A lone character fails, as do blanks, a digit and an emoji written as a surrogate pair.
        assertFalse(ValidatorUtil.isValidName("张"));
        assertFalse(ValidatorUtil.isValidName("  "));
        assertFalse(ValidatorUtil.isValidName("张三3"));
        assertFalse(ValidatorUtil.isValidName("张三\uD83D\uDE00"));
    }

    @Test
    public void contactPhoneIsAMainlandMobileNumber() {
        assertTrue(ValidatorUtil.isValidPhone("13912345678"));
        // A second digit of 2 fails, ten digits fail, and null gives false rather than throwing.
        assertFalse(ValidatorUtil.isValidPhone("12912345678"));
        assertFalse(ValidatorUtil.isValidPhone("1391234567"));
        assertFalse(ValidatorUtil.isValidPhone(null));
    }
}
