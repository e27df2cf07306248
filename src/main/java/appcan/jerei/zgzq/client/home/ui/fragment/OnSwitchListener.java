/*
 * Callback contract for switching to a position given as a string.
 */
package appcan.jerei.zgzq.client.home.ui.fragment;

public interface OnSwitchListener {
    void switchToPosition(String position);
}
