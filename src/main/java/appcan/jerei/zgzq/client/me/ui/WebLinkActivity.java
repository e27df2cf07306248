package appcan.jerei.zgzq.client.me.ui;

/**
 * Page of a link that a message or a partner entry carries (extras url and title): the page,
 * title bar and JS bridge of WebActivity202010.
 */
public class WebLinkActivity extends WebActivity202010 {
}
