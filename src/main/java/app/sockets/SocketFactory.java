/*
 * The three ways BluetoothSession.connect opens an RFCOMM socket to a printer, one per kind, as a
 * Kotlin Function1 from a BluetoothDevice to an unconnected BluetoothSocket. Kind 4 asks for the
 * SPP service record over a secure link, kind 5 the same over an insecure link (no pairing key
 * needed), and kind 6 opens channel 1 directly through the hidden createRfcommSocket(int), which
 * many cheap printers need because they publish no service record. Failures are rethrown
 * unchanged, so the session can keep the last one.
 */
package app.sockets;

import app.devices.BluetoothSession;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function1;

/**
 * Creates a Bluetooth SPP socket for a device in the way that {@link #kind} names.
 */
public final class SocketFactory implements Function1 {

    /** 4: secure SPP, 5: insecure SPP, any other value (6): the hidden channel-1 socket. */
    public final int kind;

    public SocketFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the BluetoothSocket for the BluetoothDevice given, not yet connected. The checked
     * IOException of the socket calls passes through undeclared.
     */
    @Override // Function1
    public final Object invoke(Object obj) {
        BluetoothDevice device = (BluetoothDevice) obj;
        try {
            switch (this.kind) {
                case 4:
                    return device.createRfcommSocketToServiceRecord(BluetoothSession.SPP_UUID);
                case 5:
                    return device.createInsecureRfcommSocketToServiceRecord(BluetoothSession.SPP_UUID);
                default:
                    // createRfcommSocket(int) is hidden from the SDK, so it is looked up by
                    // reflection. A failure inside it arrives wrapped in an
                    // InvocationTargetException, which is unwrapped so the caller sees the real
                    // error and its message.
                    Method method = BluetoothDevice.class.getMethod("createRfcommSocket", Integer.TYPE);
                    try {
                        return method.invoke(device, 1);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        throw sneakyThrow(cause != null ? cause : e);
                    }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Throws any Throwable without a checked-exception declaration. The return type exists only
     * so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
