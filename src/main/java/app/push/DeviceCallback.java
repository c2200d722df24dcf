/*
 * The callback a Bluetooth discovery hands each found device to, as the map that
 * BluetoothSession.toDeviceMap builds. PrinterPlugin passes its event sink's success method, so every
 * device goes straight to the Dart stream.
 */
package app.push;

import java.util.Map;

/**
 * Receives one device map per discovered device.
 */
public interface DeviceCallback {
    void onDevice(Map device);
}
