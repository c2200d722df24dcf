/*
 * Stand-in for datatransport's EventInternal: an immutable event with a name, a payload and string
 * metadata; withMetadata gives a copy with one more entry, as a backend decorates it.
 */
package transport;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TransportEvent {
    public final String name;

    public final byte[] payload;

    public final Map<String, String> metadata;

    public TransportEvent(String name, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        this.metadata = Collections.unmodifiableMap(new LinkedHashMap<>(metadata));
    }

    public TransportEvent withMetadata(String key, String value) {
        Map<String, String> copy = new LinkedHashMap<>(metadata);
        copy.put(key, value);
        return new TransportEvent(name, payload, copy);
    }
}
