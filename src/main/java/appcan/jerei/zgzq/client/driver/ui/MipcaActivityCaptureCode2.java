package appcan.jerei.zgzq.client.driver.ui;

/**
 * Scans the code of the packing box, returned under "code1" like MipcaActivityCaptureCode1.
 */
public class MipcaActivityCaptureCode2 extends MipcaActivityCaptureCode1 {
}
