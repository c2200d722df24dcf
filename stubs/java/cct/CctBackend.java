/*
 * Stand-in for datatransport's CCT (Clearcut) backend. Decorating an event adds the metadata this
 * backend sends along with it: the device's SDK level and the time the event was decorated.
 */
package cct;

import android.os.Build;

import backends.Backend;

import transport.TransportEvent;

/**
 * Backend that stamps events with the SDK level and the decoration time.
 */
public final class CctBackend implements Backend {

    /** Metadata key of the device's SDK level. */
    public static final String KEY_SDK_INT = "sdk-int";

    /** Metadata key of the wall-clock time, in milliseconds, when the event was decorated. */
    public static final String KEY_DECORATED_AT = "decorated-at-ms";

    @Override
    public TransportEvent decorate(TransportEvent event) {
        return event
                .withMetadata(KEY_SDK_INT, String.valueOf(Build.VERSION.SDK_INT))
                .withMetadata(KEY_DECORATED_AT, String.valueOf(System.currentTimeMillis()));
    }
}
