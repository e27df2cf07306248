/*
 * Wraps an existing Window.Callback and forwards every callback to it, so a window given this
 * object behaves as it would with the wrapped one. Most forwards catch any Exception from the
 * wrapped callback and fall back to false or null. A null wrapped callback gives those same
 * defaults. onWindowFocusChanged also remembers the last focus value and calls the
 * LoseFocusListener when focus goes from true to false. getRealDelegate hands back the wrapped
 * callback, for example so it can be put back on the window.
 */
package com.bradeno.track;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

class WindowCallbackDelagate implements Window.Callback
{

    /**
     * Notified from onWindowFocusChanged only when the window goes from focused to unfocused.
     */
    public interface LoseFocusListener
    {
        public void onLoseFocus();
    }

    /**
     * The wrapped callback. It may be null, in which case every forward is skipped and the default
     * result is returned.
     */
    private Window.Callback realCallback;
    /**
     * Optional; when null, the focus value is still updated but nobody is told of focus loss.
     */
    private LoseFocusListener loseFocusListener = null;
    /**
     * Last focus value passed to onWindowFocusChanged. Because it starts at false, a first call
     * with true never fires the listener.
     */
    private boolean hasFocus = false;

    public WindowCallbackDelagate(Window.Callback realCallback, LoseFocusListener loseFocusListener)
    {
        this.realCallback = realCallback;
        this.loseFocusListener = loseFocusListener;
    }

    /**
     * Returns the callback passed to the constructor, so callers can restore or inspect it.
     */
    public Window.Callback getRealDelegate(){
        return realCallback;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A throwing wrapped callback leaves this at false, which the window reads as an event not
        // consumed.
        boolean result = false;
        if (null != realCallback) {
            try {
                result = realCallback.dispatchKeyEvent(event);
            } catch (Exception e) {
                // do not hanlder
            }
        }
        return result;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        boolean result = false;
        if (null != realCallback) {
            try {
                result = realCallback.dispatchKeyShortcutEvent(event);
            } catch (Exception e) {
                // do not hanlder
            }
        }
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Same pattern for touch: the result is false if there is no wrapped callback or it
        // throws. Only Exception is caught, so an Error still propagates.
        boolean result = false;
        if (null != realCallback) {
            try {
                result = realCallback.dispatchTouchEvent(event);
            } catch (Exception e) {
                // do not hanlder
            }
        }
        return result;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        boolean result = false;
        if (null != realCallback) {
            try {
                result = realCallback.dispatchTrackballEvent(event);
            } catch (Exception e) {
                // do not hanlder
            }
        }
        return result;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        boolean result = false;
        if (null != realCallback) {
            try {
                result = realCallback.dispatchGenericMotionEvent(event);
            } catch (Exception e) {
                // do not hanlder
            }
        }
        return result;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        boolean result = false;
        if (null != realCallback) {
            try {
                result = realCallback.dispatchPopulateAccessibilityEvent(event);
            } catch (Exception e) {
                // do not hanlder
            }
        }
        return result;
    }

    @Override
    public View onCreatePanelView(int featureId) {
        // Stays null when the wrapped callback is missing or throws, the same result as a callback
        // that supplies no custom panel view.
        View view = null;
        if (null != realCallback) {
            try {
                view = realCallback.onCreatePanelView(featureId);
            } catch (Exception e) {
                // donothing
            }
        }
        return view;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // False here means the menu panel is not displayed, so a throwing wrapped callback
        // suppresses the menu.
        boolean result = false;
        if (null != realCallback) {
            try {
                result = realCallback.onCreatePanelMenu(featureId, menu);
            } catch (Exception e) {
                // donothing
            }
        }
        return result;
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        boolean result = false;
        if (null != realCallback) {
            try {
                result = realCallback.onPreparePanel(featureId, view, menu);
            } catch (Exception e) {
                // donothing
            }
        }
        return result;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        boolean result = false;
        if (null != realCallback) {
            try {
                result = realCallback.onMenuOpened(featureId, menu);
            } catch (Exception e) {
                // donothing
            }
        }
        return result;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
        boolean result = false;
        if (null != realCallback) {
            try {
                result = realCallback.onMenuItemSelected(featureId, menuItem);
            } catch (Exception e) {
                // donothing
            }
        }
        return result;
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        // Void forwards have no result to default; an exception is dropped and the window carries
        // on.
        if (null != realCallback) {
            try {

                realCallback.onWindowAttributesChanged(attrs);
            } catch (Exception e) {
                // donothing
            }
        }
    }

    @Override
    public void onContentChanged() {
        if (null != realCallback) {
            try {
                realCallback.onContentChanged();
            } catch (Exception e) {
                // donothing
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        // Fires only on a true-to-false transition. With calls true, false, false the listener
        // runs once, and with false, false it never runs. The listener is called before the
        // wrapped callback sees the change.
        if ((loseFocusListener != null) && (this.hasFocus) && (!hasFocus))
        {
            // A failing listener is ignored, so the focus change still reaches the wrapped
            // callback.
            try
            {
                loseFocusListener.onLoseFocus();
            }
            catch (Exception e)
            {
            	//do nothing
            }
        }
        // No try block here: an exception from the wrapped callback propagates and skips the
        // update below, leaving the old focus value in place.
        if (null != realCallback) {
            realCallback.onWindowFocusChanged(hasFocus);
        }
        // Updated last so that the check above compares against the previous value.
        this.hasFocus = hasFocus;
    }

    @Override
    public void onAttachedToWindow() {
        if (null != realCallback) {
            try {
            realCallback.onAttachedToWindow();
            } catch (Exception e) {
                // donothing
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (null != realCallback) {
            try {
            realCallback.onDetachedFromWindow();
            } catch (Exception e) {
                // donothing
            }
        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (null != realCallback) {
            try {
            realCallback.onPanelClosed(featureId, menu);
            } catch (Exception e) {
                // donothing
            }
        }
    }

    @Override
    public boolean onSearchRequested() {
        boolean result = false;
        if (null != realCallback) {
            try {
                result = realCallback.onSearchRequested();
            } catch (Exception e) {
                // donothing
            }
        }
        return result;
    }

    @Override
    public boolean onSearchRequested(android.view.SearchEvent searchEvent) {
        // The short-circuit gives false when there is no wrapped callback. Unlike the one-argument
        // form, exceptions from this overload are not caught.
        return null != realCallback && realCallback.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // Stays null when the wrapped callback is missing or throws.
        ActionMode actionMode = null;
        if (null != realCallback) {
            try {
                actionMode = realCallback.onWindowStartingActionMode(callback);
            } catch (Exception e) {
                // donothing
            }
        }
        return actionMode;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // Returns null when there is no wrapped callback; an exception from this typed overload
        // reaches the caller.
        return null != realCallback ? realCallback.onWindowStartingActionMode(callback, type) : null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (null != realCallback) {
            try {
                realCallback.onActionModeStarted(mode);
            } catch (Exception e) {
                // donothing
            }
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (null != realCallback) {
            try {
                realCallback.onActionModeFinished(mode);
            } catch (Exception e) {
                // donothing
            }
        }
    }
}
