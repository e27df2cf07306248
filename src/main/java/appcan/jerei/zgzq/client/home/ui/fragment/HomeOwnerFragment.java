package appcan.jerei.zgzq.client.home.ui.fragment;

/**
 * The owner home page under the name the old no-map shell uses: it is HomeOwnFragment.
 */
public class HomeOwnerFragment extends HomeOwnFragment {
}
