/*
 * Acts as an allow-list: an event is forwarded only when its name is in the relay's
 * filteredEvents, and it is then sent to the relay's sink as message 2 with one "events" entry.
 */
package app.analytics;

import android.os.Bundle;

import java.util.HashSet;

import mapping.EventNameMap;
import measurement.EventSource;
import receivers.MessageReceiver;

public final class EventRelayListener implements EventSource.EventListener {
    public final EventRelay relay;

    @Override
    public final void onEvent(String group, String name, Bundle extra, long timestamp) {
        if (!relay.filteredEvents.contains(name)) {
            return;
        }

        Bundle bundle = new Bundle();
        HashSet<String> set = EventNames.excluded;
        // EventNameMap may give a mapped form of the name. When it returns null, the raw name is
        // sent, so an unmapped name still gets through.
        String s = EventNameMap.lookup(name);

        bundle.putString("events", s != null ? s : name);
        ((MessageReceiver) relay.sink).onMessage(2, bundle);
    }

    public EventRelayListener(EventRelay relay) {
        this.relay = relay;
    }
}
