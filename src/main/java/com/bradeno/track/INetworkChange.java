/*
 * Network-change callback, which EventTracker implements to refresh its cached network fields.
 */
package com.bradeno.track;

interface INetworkChange {
  void onNetWorkChanged();
}
