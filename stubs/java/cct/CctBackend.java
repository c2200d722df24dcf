/*
 * Stand-in for datatransport's CCT backend: decorating an event adds the device's SDK level and
 * the time of decoration to its metadata.
 */
package cct;

import android.os.Build;

import backends.Backend;

import transport.TransportEvent;

public final class CctBackend implements Backend {
    @Override
    public TransportEvent decorate(TransportEvent event) {
        return event.withMetadata("sdk-int", String.valueOf(Build.VERSION.SDK_INT))
                .withMetadata("decorated-at-ms", String.valueOf(System.currentTimeMillis()));
    }
}
