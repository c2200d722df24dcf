/*
 * Owns the single Bluetooth connection and the discovery receiver, and the tasks in this package
 * share it. startDiscovery registers a kind-0 DiscoveryReceiver that stays registered until
 * stopDiscovery, which the receiver calls when discovery finishes and a new start also calls.
 * connect tries socket factories in turn and stores the socket, its output stream and the address
 * together. WriteTask reads those fields under this object's lock, and close resets all three.
 * Failures surface as PrinterException with a code string.
 */
package app.devices;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.text.StringsKt;

import app.collections.MapsKt;
import app.collections.VarargsKt;
import app.push.DeviceCallback;
import app.receivers.ReceiverUtil;
import app.sockets.SocketFactory;
import app.tasks.DispatchRunnable;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.IntentFilter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Bluetooth SPP state: discovery, the open socket and its output stream.
 */
public final class BluetoothSession {

    public final Context context;

    /**
     * Null when the system has no BluetoothManager. startDiscovery then returns false, connect
     * throws tak_sokong, and stopDiscovery skips the cancel.
     */
    public final BluetoothAdapter adapter;

    /** Index of the socket factory that last connected, per address. */
    public final HashMap lastMethod;

    /**
     * Set while a discovery receiver is registered. stopDiscovery clears it before unregistering,
     * so a second stopDiscovery call does nothing.
     */
    public DiscoveryReceiver discoveryReceiver;

    public BluetoothSocket socket;

    public OutputStream outputStream;

    /**
     * The address the open socket belongs to. The socket is reused only when it is connected and
     * this matches the requested address.
     */
    public String connectedAddress;

    public static final UUID SPP_UUID;

    public BluetoothSession(Context context) {
        this.context = context;
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService("bluetooth");
        this.adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        this.lastMethod = new HashMap();
    }

    /**
     * Each teardown step is guarded separately, so a failing unregister still lets discovery be
     * cancelled.
     */
    public final void stopDiscovery() {
        DiscoveryReceiver discoveryReceiver = this.discoveryReceiver;
        if (discoveryReceiver != null) {
            this.discoveryReceiver = null;
            try {
                this.context.unregisterReceiver(discoveryReceiver);
            } catch (Throwable th) {
            }
            try {
                BluetoothAdapter bluetoothAdapter = this.adapter;
                if (bluetoothAdapter != null) {
                    bluetoothAdapter.cancelDiscovery();
                }
            } catch (Throwable th2) {
            }
        }
    }

    public final boolean startDiscovery(DeviceCallback deviceCallback, ResultTask resultTask) {
        boolean zStartDiscovery;
        BluetoothAdapter bluetoothAdapter = this.adapter;
        if (bluetoothAdapter == null) {
            return false;
        }
        // Clears any earlier receiver first, so at most one discovery receiver is registered at a
        // time.
        stopDiscovery();
        DiscoveryReceiver discoveryReceiver = new DiscoveryReceiver(this, deviceCallback, resultTask, 0);
        this.discoveryReceiver = discoveryReceiver;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.bluetooth.device.action.FOUND");
        intentFilter.addAction("android.bluetooth.adapter.action.DISCOVERY_FINISHED");
        ReceiverUtil.register(this.context, discoveryReceiver, intentFilter);
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        zStartDiscovery = bluetoothAdapter.startDiscovery();
        // If the adapter refuses to start, the receiver just registered is removed again and false
        // is returned.
        if (!zStartDiscovery) {
            stopDiscovery();
        }
        return zStartDiscovery;
    }

    /**
     * Connects to the given address, trying each socket factory in turn (the last one that
     * worked first) for at most 12 seconds.
     */
    public final synchronized void connect(String str) {
        try {
            BluetoothAdapter bluetoothAdapter = this.adapter;
            if (bluetoothAdapter == null) {
                throw new PrinterException(4, "tak_sokong", "no Bluetooth");
            }
            if (!bluetoothAdapter.isEnabled()) {
                throw new PrinterException(6, "bt_tutup", null);
            }
            BluetoothSocket bluetoothSocket = this.socket;
            // When an open socket already serves this address, connect does nothing. Otherwise any
            // existing connection is closed first, even one to a different address.
            if (bluetoothSocket == null || !bluetoothSocket.isConnected() || !Intrinsics.areEqual(this.connectedAddress, str)) {
                close();
                if (!BluetoothAdapter.checkBluetoothAddress(str)) {
                    throw new PrinterException(4, "tiada", "bad address");
                }
                try {
                    // Discovery is cancelled because an active scan competes with connection
                    // attempts. A failure to cancel is swallowed.
                    bluetoothAdapter.cancelDiscovery();
                } catch (Throwable th) {
                }
                BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(str);
                List factories = VarargsKt.listOf(new Function1[]{new SocketFactory(4), new SocketFactory(5), new SocketFactory(6)});
                // The indices of the three factories are sorted with DistanceComparator. A stored
                // index of 2 gives the try order 2, 0, 1, and no stored entry gives 0, 1, 2.
                Integer num = (Integer) this.lastMethod.get(str);
                int iIntValue = num != null ? num.intValue() : 0;
                Throwable th2 = null;
                List sortedIndices = CollectionsKt.sortedWith(new IntProgression(0, factories.size() - 1, 1), new DistanceComparator(iIntValue));
                long startTime = System.currentTimeMillis();
                for (Number number : (List<Number>) sortedIndices) {
                    int iIntValue2 = number.intValue();
                    // The 12-second budget is checked only before each attempt, so an attempt
                    // already running can push the total past it. Once the budget is exceeded, the
                    // remaining factories are skipped.
                    if (System.currentTimeMillis() - startTime > 12000) {
                        break;
                    }
                    try {
                        Function1 factory = (Function1) factories.get(iIntValue2);
                        Intrinsics.checkNotNull(remoteDevice);
                        BluetoothSocket bluetoothSocket2 = (BluetoothSocket) factory.invoke(remoteDevice);
                        try {
                            // On success, the socket, stream and address are stored together, and
                            // the winning index is remembered for the next connect to this
                            // address.
                            connectWithWatchdog(bluetoothSocket2);
                            this.socket = bluetoothSocket2;
                            this.outputStream = bluetoothSocket2.getOutputStream();
                            this.connectedAddress = str;
                            this.lastMethod.put(str, Integer.valueOf(iIntValue2));
                            return;
                        } catch (SecurityException e4) {
                            // A SecurityException closes the socket and is rethrown at once
                            // instead of moving to the next factory. Any other failure is kept as
                            // the last error, the socket is closed, and the next factory is tried.
                            try {
                                bluetoothSocket2.close();
                            } catch (Throwable th3) {
                            }
                            throw e4;
                        } catch (Throwable th4) {
                            th2 = th4;
                            try {
                                bluetoothSocket2.close();
                            } catch (Throwable th5) {
                            }
                        }
                    } catch (SecurityException e5) {
                        throw e5;
                    } catch (Throwable th6) {
                        th2 = th6;
                    }
                }
                // The message of the last failure is reported. When that failure carries no
                // message, "connect failed" is used instead.
                String message = th2 != null ? th2.getMessage() : null;
                if (message == null) {
                    message = "connect failed";
                }
                throw new PrinterException("io_sambung", message, th2);
            }
        } catch (Throwable th7) {
            // Rethrows everything unchanged, including the checked IOException from
            // connectWithWatchdog, which the signature does not declare.
            throw sneakyThrow(th7);
        }
    }

    /** Connects the socket while a daemon thread watches it until the connect call returns. */
    public final void connectWithWatchdog(final BluetoothSocket bluetoothSocket) throws IOException {
        // The flag is set and the thread interrupted in finally, so the watcher is told to stop
        // whether connect returns or throws. As a daemon thread, it never keeps the process alive.
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        Thread thread = new Thread(new DispatchRunnable(atomicBoolean, this, bluetoothSocket));
        thread.setDaemon(true);
        thread.start();
        try {
            bluetoothSocket.connect();
        } finally {
            atomicBoolean.set(true);
            thread.interrupt();
        }
    }

    /**
     * The stream is closed first, then the socket, each in its own guarded step, so a failing
     * stream close still lets the socket close. The fields are nulled afterwards in every case.
     */
    public final synchronized void close() {
        try {
            OutputStream outputStream = this.outputStream;
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (Throwable th) {
        }
        try {
            BluetoothSocket bluetoothSocket = this.socket;
            if (bluetoothSocket != null) {
                bluetoothSocket.close();
            }
        } catch (Throwable th2) {
        }
        this.outputStream = null;
        this.socket = null;
        this.connectedAddress = null;
    }

    /**
     * Throws any Throwable without a checked-exception declaration, by means of an unchecked
     * generic cast. The return type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    static {
        // The well-known Serial Port Profile service UUID.
        UUID uuidFromString = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
        Intrinsics.checkNotNullExpressionValue(uuidFromString, "fromString(...)");
        SPP_UUID = uuidFromString;
    }

    /**
     * Builds the map reported for each device. The name falls back to the address when it is null
     * or blank, and a null class gives 0. printer is true only for major class
     * 1536, the imaging class. For example, a bonded device of class 1536 gives kelas 1536,
     * dipasang true and printer true.
     */
    public static Map toDeviceMap(BluetoothDevice bluetoothDevice, String str, BluetoothClass bluetoothClass, boolean z) {
        int majorDeviceClass = bluetoothClass != null ? bluetoothClass.getMajorDeviceClass() : 0;
        return MapsKt.mapOf(new Pair[]{new Pair("alamat", bluetoothDevice.getAddress()), new Pair("nama", (str == null || StringsKt.isBlank(str)) ? bluetoothDevice.getAddress() : str), new Pair("kelas", Integer.valueOf(majorDeviceClass)), new Pair("dipasang", Boolean.valueOf(z)), new Pair("printer", Boolean.valueOf(majorDeviceClass == BluetoothClass.Device.Major.IMAGING))});
    }
}
