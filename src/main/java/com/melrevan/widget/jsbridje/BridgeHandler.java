package com.melrevan.widget.jsbridje;

/**
 * Native side of the JS bridge. A handler registered under a name gets the page's calls of that
 * name with the name; the default handler gets the page's messages sent without a name and the
 * urls the page navigates to.
 */
public interface BridgeHandler {

    /** A message the page sent without a handler name. */
    void handler(String data, CallBackFunction function);

    /** A call of a handler registered under handlerName. */
    void handler(String handlerName, String data, CallBackFunction function);

    /** A url the page wants to open (links, tel:, app schemes). */
    void urlHandler(String url, CallBackFunction function);
}
