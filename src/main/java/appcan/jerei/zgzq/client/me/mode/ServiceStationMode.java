/*
 * Empty Serializable type; it declares no fields or methods.
 */
package appcan.jerei.zgzq.client.me.mode;

import java.io.Serializable;

public class ServiceStationMode implements Serializable {
}
