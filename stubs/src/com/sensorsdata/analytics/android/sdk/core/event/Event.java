package com.sensorsdata.analytics.android.sdk.core.event;

/** Stand-in for Sensors Analytics' Event (its served version lacks the calls the code makes): an event to report. */
public abstract class Event {
}
