/*
 * Replaces the WebView's text-selection menu with the strings in actionList. Both startActionMode
 * variants pass the system's mode through resolveActionMode, which clears the menu and adds one
 * item per action. Clicking an item runs a page script that calls the object registered under
 * JS_NAME with the selection and the action, and SelectionInterface forwards both to the listener.
 * linkJSInterface must run before the page loads, because an added interface takes effect on the
 * next load.
 */
package appcan.jerei.zgzq.client.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * WebView whose text-selection menu offers the given actions instead of the system's. Choosing
 * one reads the selected text from the page and hands the action and the text to the
 * ActionSelectListener.
 */
public class CustomActionWebView extends WebView {

    /**
     * Name under which SelectionInterface is exposed to page scripts. The script in readSelection
     * calls the interface by this name, so the two must match.
     */
    private static final String JS_NAME = "ActionSelectInterface";

    private List<String> actionList = new ArrayList<>();
    private ActionSelectListener actionSelectListener;
    /**
     * Mode currently shown, kept so a menu click can close it.
     */
    private ActionMode actionMode;

    public CustomActionWebView(Context context) {
        super(context);
    }

    public CustomActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomActionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Both overloads route through resolveActionMode, so every selection menu gets the custom
        // items.
        return resolveActionMode(super.startActionMode(callback));
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return resolveActionMode(super.startActionMode(callback, type));
    }

    private ActionMode resolveActionMode(ActionMode mode) {
        // The system may decline to start a mode, in which case null passes back unchanged.
        if (mode == null) {
            return null;
        }
        actionMode = mode;
        Menu menu = mode.getMenu();
        // Clearing removes the system's default items, leaving only the custom actions; with an
        // empty actionList the menu is empty.
        menu.clear();
        for (String action : actionList) {
            menu.add(action).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // The item title is the action string, so duplicate strings in actionList
                    // cannot be told apart by the listener.
                    readSelection(item.getTitle().toString());
                    if (actionMode != null) {
                        // Finishing dismisses the menu, and nulling the field keeps a second click
                        // from finishing an old mode.
                        actionMode.finish();
                        actionMode = null;
                    }
                    return true;
                }
            });
        }
        return mode;
    }

    private void readSelection(String action) {
        // The selection is read inside the page, and JSONObject.quote turns the action into a
        // quoted, escaped string literal so quotes in it cannot break the script. The text comes
        // back asynchronously through the interface, not through the null value callback.
        evaluateJavascript("(function(){" + JS_NAME + ".callback(window.getSelection().toString(),"
                + org.json.JSONObject.quote(action) + ");})()", null);
    }

    /** Lets the page hand the selected text back. */
    public void linkJSInterface() {
        addJavascriptInterface(new SelectionInterface(), JS_NAME);
    }

    public void setActionList(List<String> actionList) {
        // Kept by reference and read each time a menu opens, so later edits show in the next menu.
        // It must not be null, because resolveActionMode iterates it.
        this.actionList = actionList;
    }

    public void setActionSelectListener(ActionSelectListener actionSelectListener) {
        this.actionSelectListener = actionSelectListener;
    }

    private class SelectionInterface {
        @JavascriptInterface
        public void callback(String text, String action) {
            // JavascriptInterface methods run on a WebView background thread, not the UI thread,
            // so the listener must not touch views directly.
            if (actionSelectListener != null) {
                actionSelectListener.onClick(action, text);
            }
        }
    }
}
