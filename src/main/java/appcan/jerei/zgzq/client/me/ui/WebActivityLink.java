package appcan.jerei.zgzq.client.me.ui;

/**
 * H5 page of a link from the search results and the discover news (extras url and title): the
 * page, title bar and JS bridge of WebActivity202010.
 */
public class WebActivityLink extends WebActivity202010 {
}
