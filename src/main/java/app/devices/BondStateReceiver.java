/*
 * Watches bond-state broadcasts for one address while a BondTask waits, and drops broadcasts for
 * any other device. A final state of 12 sets the shared BooleanRef's element flag and releases the latch. A
 * final state of 10 releases the latch without setting the flag, so the waiting thread can tell
 * success from failure. Intermediate states leave the latch untouched.
 */
package app.devices;

import kotlin.jvm.internal.Ref.BooleanRef;

import app.compat.ParcelableCompat;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.concurrent.CountDownLatch;
import kotlin.jvm.internal.Intrinsics;

/**
 * Waits for the bond state of one device to become bonded or none and releases the latch.
 */
public final class BondStateReceiver extends BroadcastReceiver {

    public final BluetoothSession session;
    public final String address;

    public final BooleanRef bonded;
    public final CountDownLatch latch;

    public BondStateReceiver(BluetoothSession bluetoothSession, String str, BooleanRef bondedRef, CountDownLatch countDownLatch) {
        this.session = bluetoothSession;
        this.address = str;
        this.bonded = bondedRef;
        this.latch = countDownLatch;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(intent, "i");
        this.session.getClass();
        BluetoothDevice device = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? (BluetoothDevice) ParcelableCompat.getDevice(intent) : (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
        if (device == null || !Intrinsics.areEqual(device.getAddress(), this.address)) {
            return;
        }
        // A missing state extra defaults to 10, so such a broadcast ends the wait as a failure.
        int intExtra = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", 10);
        CountDownLatch countDownLatch = this.latch;
        if (intExtra == BluetoothDevice.BOND_NONE) {
            countDownLatch.countDown();
        } else if (intExtra == BluetoothDevice.BOND_BONDED) {
            this.bonded.element = true;
            countDownLatch.countDown();
        }
    }
}
