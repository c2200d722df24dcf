/*
 * Reads the Bluetooth device and class extras of a broadcast through the typed
 * getParcelableExtra(String, Class) that API 33 added. Callers pick this path only from API 33 and
 * use the old untyped call below it, then cast the Object returned here.
 */
package app.compat;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

/**
 * API-33 typed reads of the Bluetooth broadcast extras.
 */
public abstract class ParcelableCompat {

    /** The BluetoothDevice under EXTRA_DEVICE, or null when the intent carries none. */
    public static Object getDevice(Intent intent) {
        return intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice.class);
    }

    /** The BluetoothClass under EXTRA_CLASS, or null when the intent carries none. */
    public static Object getDeviceClass(Intent intent) {
        return intent.getParcelableExtra(BluetoothDevice.EXTRA_CLASS, BluetoothClass.class);
    }
}
