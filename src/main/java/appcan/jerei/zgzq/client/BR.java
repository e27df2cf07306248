/*
 * Holds the data-binding id constant, with _all fixed at zero.
 */
package appcan.jerei.zgzq.client;

public class BR {
    public static final int _all = 0;
}
