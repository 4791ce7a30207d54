package store;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The last document read from each source url. The loader writes it from a background thread,
 * so the map is concurrent.
 */
public final class JsonStore {
    private final Map<String, Object> documents = new ConcurrentHashMap<>();

    public void put(String source, Object document) {
        documents.put(source, document);
    }

    /**
     * Returns null when nothing has been read from source yet.
     */
    public Object get(String source) {
        return documents.get(source);
    }
}
