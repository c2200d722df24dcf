/*
 * Pairs with a Bluetooth address, blocking the calling thread. It registers a BondStateReceiver
 * before createBond so no state change is missed, then waits on a one-count latch for at most 60
 * seconds and reads the result. The receiver is unregistered in finally whatever the outcome, and
 * errors are rethrown unchecked through a().
 */
package app.devices;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.BooleanRef;

import app.receivers.ReceiverUtil;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Bonds with a Bluetooth device, waiting up to 60 seconds for the result.
 */
public final class BondTask implements Function0 {
    public final PrinterPlugin plugin;

    public final String address;

    public BondTask(PrinterPlugin printerPlugin, String str) {
        this.plugin = printerPlugin;
        this.address = str;
    }

    @Override
    public final Object invoke() {
        try {
            Object bonded;
            BluetoothSession bluetoothSession = (BluetoothSession) this.plugin.platform;
            Context context = bluetoothSession.context;
            BluetoothAdapter bluetoothAdapter = bluetoothSession.adapter;
            if (bluetoothAdapter == null) {
                throw new PrinterException(4, "tak_sokong", "no Bluetooth");
            }
            String str = this.address;
            if (BluetoothAdapter.checkBluetoothAddress(str)) {
                BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(str);
                // An already bonded device returns true without registering anything.
                if (remoteDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                    return Boolean.TRUE;
                }
                try {
                    // Discovery is cancelled before pairing, and a failure to cancel is swallowed.
                    bluetoothAdapter.cancelDiscovery();
                } catch (Throwable th) {
                }
                CountDownLatch countDownLatch = new CountDownLatch(1);
                BooleanRef bondedRef = new BooleanRef();
                BondStateReceiver bondStateReceiver = new BondStateReceiver(bluetoothSession, str, bondedRef, countDownLatch);
                ReceiverUtil.register(context, bondStateReceiver, new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED"));
                try {
                    // When createBond returns false, no bonding started, so the current state is
                    // returned at once without waiting.
                    if (remoteDevice.createBond()) {
                        // The await result is ignored, so a timeout falls through to the same
                        // check. The state is read again, so a bond that completed without a
                        // matching broadcast still counts. For example, with no broadcast within
                        // 60000 ms and a state other than 12, the result is false.
                        countDownLatch.await(60000L, TimeUnit.MILLISECONDS);
                        bonded = Boolean.FALSE;
                        if (bondedRef.element || remoteDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                            bonded = Boolean.TRUE;
                        }
                    } else {
                        bonded = remoteDevice.getBondState() == BluetoothDevice.BOND_BONDED ? Boolean.TRUE : Boolean.FALSE;
                    }
                    return bonded;
                } finally {
                    try {
                        context.unregisterReceiver(bondStateReceiver);
                    } catch (Throwable th2) {
                    }
                }
            }
            // Reached only for an address that fails checkBluetoothAddress.
            throw new PrinterException(4, "tiada", "bad address");
        } catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
