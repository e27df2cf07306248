/*
 * Empty Serializable type; it declares no fields or methods.
 */
package appcan.jerei.zgzq.client.me.entity;

import java.io.Serializable;

public class PreparePay implements Serializable {
}
