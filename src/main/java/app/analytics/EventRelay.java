/*
 * Forwards events to its sink through an EventRelayListener registered at construction. Only
 * events whose names are in filteredEvents pass, and that set starts empty.
 */
package app.analytics;

import connector.EventHub;

import java.util.HashSet;

import measurement.EventSource;

public final class EventRelay {
    public final EventHub.Receiver sink;
    public final HashSet<String> filteredEvents;

    public EventRelay(EventSource eventBus, EventHub.Receiver sink) {
        this.sink = sink;
        eventBus.registerListener(new EventRelayListener(this));
        this.filteredEvents = new HashSet<String>();
    }
}
