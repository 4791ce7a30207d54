/*
 * The constructor stores the sink and then registers a BundleEventListener, which reads that sink
 * on every event.
 */
package app.analytics;

import connector.EventHub;

import measurement.EventSource;

public final class BundleEventRelay {
    public final EventHub.Receiver sink;

    public BundleEventRelay(EventSource eventBus, EventHub.Receiver sink) {
        this.sink = sink;
        eventBus.registerListener(new BundleEventListener(this));
    }
}
