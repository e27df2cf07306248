package appcan.jerei.zgzq.client.driver.ui;

/**
 * Scans the plain code of an oil product, returned under "code1" like MipcaActivityCaptureCode1.
 */
public class MipcaActivityCaptureCode3 extends MipcaActivityCaptureCode1 {
}
