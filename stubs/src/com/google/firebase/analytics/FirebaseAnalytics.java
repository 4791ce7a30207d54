// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), a network service not available here.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Analytics events recorder: one instance per process keeps every logged event in memory (in
 * order) and writes it to the log instead of sending it anywhere.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    private final List<Event> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Records an event; the parameters are copied, so later changes to the bundle are not seen. */
    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        Event event = new Event(name, copy);
        synchronized (events) {
            events.add(event);
        }
        Log.d(TAG, "logEvent " + name + " " + copy);
    }

    /** The events logged so far, oldest first (a snapshot). */
    public List<Event> getLoggedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    /** One logged event: its name and its parameters. */
    public static final class Event {

        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }
}
