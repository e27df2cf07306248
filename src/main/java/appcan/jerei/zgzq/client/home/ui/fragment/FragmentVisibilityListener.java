package appcan.jerei.zgzq.client.home.ui.fragment;

/**
 * A home tab that is told when it comes into view and when it leaves it.
 */
public interface FragmentVisibilityListener {

    void onFragmentVisible();

    void onFragmentInvisible();
}
