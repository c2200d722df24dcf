/*
 * A broadcast receiver shared by two flows, whose owner, callback and completion fields are
 * untyped and cast according to kind, so the caller must pass objects that match the kind. For
 * kind 0, the owner is a BluetoothSession and the callback is a DeviceCallback that receives one
 * map per found device. The completion is a ResultTask, run after the session has unregistered
 * this receiver at the end of discovery. For other kinds, the owner is a PrinterPlugin whose
 * permissionAction filters the intent, the callback is a BooleanRef whose element field receives the grant,
 * and the completion is a CountDownLatch released for a waiting thread.
 */
package app.devices;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

import app.compat.ParcelableCompat;
import app.push.DeviceCallback;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.concurrent.CountDownLatch;

/**
 * Receiver with two roles chosen by {@link #kind}: 0 reports Bluetooth discovery results and
 * the end of discovery, any other value records the answer to a USB permission request.
 */
public final class DiscoveryReceiver extends BroadcastReceiver {
    public final int kind;

    public final Object owner;

    public final Object callback;

    public final Object completion;

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "c");
                Intrinsics.checkNotNullParameter(intent, "i");
                String action = intent.getAction();
                if (action != null) {
                    // The hash comparisons only pre-filter, and each branch still confirms its
                    // action with equals, so a hash collision cannot pick the wrong branch. The
                    // else branch handles the end of discovery: the session unregisters this
                    // receiver and cancels discovery, then the ResultTask reports completion. Any
                    // other action reaches the final break.
                    int iHashCode = action.hashCode();
                    if (iHashCode != -1780914469) {
                        if (iHashCode == 1167529923 && action.equals("android.bluetooth.device.action.FOUND")) {
                            ((BluetoothSession) this.owner).getClass();
                            // From API 33 the device extra is read through ParcelableCompat, and
                            // below that through the older untyped getParcelableExtra. A found
                            // intent that carries no device is ignored.
                            BluetoothDevice device = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? (BluetoothDevice) ParcelableCompat.getDevice(intent) : (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                            if (device != null) {
                                String stringExtra = intent.getStringExtra("android.bluetooth.device.extra.NAME");
                                // When the broadcast carries no name, the device's own name is
                                // queried. A throw from that query, such as a SecurityException
                                // when Bluetooth permission is missing, becomes a null name
                                // instead of escaping the receiver.
                                if (stringExtra == null) {
                                    Object name;
                                    try {
                                        name = device.getName();
                                    } catch (Throwable th) {
                                        name = ResultKt.createFailure(th);
                                    }
                                    if (!(name instanceof Result.Failure)) {
                                        stringExtra = (String) name;
                                    } else {
                                        stringExtra = null;
                                    }
                                }
                                BluetoothClass deviceClass = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? (BluetoothClass) ParcelableCompat.getDeviceClass(intent) : (BluetoothClass) intent.getParcelableExtra("android.bluetooth.device.extra.CLASS");
                                // The class gets the same fallback: a missing extra is filled from
                                // the device, and a failed query leaves it null, which toDeviceMap
                                // reports as class 0. The bonded flag passed on is true only for
                                // bond state 12.
                                if (deviceClass == null) {
                                    Object bluetoothClass;
                                    try {
                                        bluetoothClass = device.getBluetoothClass();
                                    } catch (Throwable th) {
                                        bluetoothClass = ResultKt.createFailure(th);
                                    }
                                    if (bluetoothClass instanceof Result.Failure) {
                                        bluetoothClass = null;
                                    }
                                    deviceClass = (BluetoothClass) bluetoothClass;
                                }
                                ((DeviceCallback) this.callback).onDevice(BluetoothSession.toDeviceMap(device, stringExtra, deviceClass, device.getBondState() == BluetoothDevice.BOND_BONDED));
                                break;
                            }
                        }
                    } else if (action.equals("android.bluetooth.adapter.action.DISCOVERY_FINISHED")) {
                        ((BluetoothSession) this.owner).stopDiscovery();
                        ((ResultTask) this.completion).invoke();
                        break;
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(context, "c");
                Intrinsics.checkNotNullParameter(intent, "i");
                // Only an intent whose action equals the plugin's permissionAction counts. The
                // permission extra defaults to false when absent. The latch is counted down after
                // the write, so the thread released from await sees the stored result.
                if (Intrinsics.areEqual(intent.getAction(), (String) ((PrinterPlugin) this.owner).permissionAction)) {
                    ((BooleanRef) this.callback).element = intent.getBooleanExtra("permission", false);
                    ((CountDownLatch) this.completion).countDown();
                    break;
                }
                break;
        }
    }

    /**
     * The argument order is owner, callback, completion, then kind, matching the casts in
     * onReceive.
     */
    public DiscoveryReceiver(Object owner, Object callback, Object completion, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.completion = completion;
    }
}
