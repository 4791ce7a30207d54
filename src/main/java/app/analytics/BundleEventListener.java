/*
 * Turns events from an EventSource into a Bundle holding the event name, its time and its own
 * parameters, and hands that to the relay's sink as message 3. Events in the "crash" group, events
 * with a null group and names in EventNames.excluded are dropped.
 */
package app.analytics;

import android.os.Bundle;

import measurement.EventSource;
import receivers.MessageReceiver;

public final class BundleEventListener implements EventSource.EventListener {
    public final BundleEventRelay relay;

    @Override
    public final void onEvent(String group, String name, Bundle extra, long timestamp) {
        if (group == null || group.equals("crash")) {
            return;
        }

        if (EventNames.excluded.contains(name)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putLong("timestampInMillis", timestamp);
        // The event's own extras are nested under "params" rather than merged, so their keys
        // cannot clash with "name" or "timestampInMillis".
        bundle.putBundle("params", extra);

        ((MessageReceiver) relay.sink).onMessage(3, bundle);
    }

    public BundleEventListener(BundleEventRelay relay) {
        this.relay = relay;
    }
}
