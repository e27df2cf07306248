/*
 * Callbacks for window and layout changes, location events, event-binding JSON arrays and
 * notification text; only the signatures are declared here.
 */
package com.bradeno.track;

import android.view.View;

import org.json.JSONArray;

interface IEventManager {
  public void onWindowStateChanged(View accessibilityEventSource);
  public void onWindowLayoutChange(View accessibilityEventSource);
  public void notifyLbsEvent();
  public void setLocalEventBinding(Integer key, JSONArray bindings);
  public void setEventBindings(JSONArray bindings);
  public void onEventBindingReceived(JSONArray bindings);
  public void onLayoutChange();
  public void setNotificationInfo(String title, String message);
}
