/*
 * Stand-in for datatransport's EventInternal: one event to send, with a name, a payload and string
 * metadata. It is immutable; withMetadata gives a copy with one more entry, which is how a backend
 * decorates an event.
 */
package transport;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An immutable event with its metadata.
 */
public final class TransportEvent {

    public final String name;

    private final byte[] payload;

    /** The event's metadata, unmodifiable, in insertion order. */
    public final Map<String, String> metadata;

    public TransportEvent(String name, byte[] payload, Map<String, String> metadata) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        this.name = name;
        this.payload = payload == null ? new byte[0] : payload.clone();
        this.metadata = Collections.unmodifiableMap(new LinkedHashMap<>(metadata == null ? Collections.emptyMap() : metadata));
    }

    /** Returns a copy of the payload. */
    public byte[] getPayload() {
        return payload.clone();
    }

    /** Returns a copy of this event whose metadata also maps key to value. */
    public TransportEvent withMetadata(String key, String value) {
        Map<String, String> copy = new LinkedHashMap<>(metadata);
        copy.put(key, value);
        return new TransportEvent(name, payload, copy);
    }

    @Override
    public String toString() {
        return "TransportEvent{" + name + ", " + payload.length + " bytes, " + metadata + "}";
    }
}
