/*
 * Runs through a(), and its result depends on kind. It reads the plugin's platform field as the
 * BluetoothSession and its connectedAddress field as the PrinterPlugin that holds the USB state.
 * Both listing kinds return a list of maps keyed alamat, nama and printer, with kelas and dipasang
 * added for Bluetooth. When the relevant manager is missing, they return an empty list instead.
 */
package app.devices;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.collections.MapsKt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Lists paired Bluetooth devices (kind 0) or attached USB printers (kind 1); any other kind
 * closes both connections.
 */
public final class DeviceListTask implements Function0 {
    public final int kind;
    public final PrinterPlugin plugin;

    public DeviceListTask(PrinterPlugin plugin, int kind) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BluetoothAdapter bluetoothAdapter = ((BluetoothSession) this.plugin.platform).adapter;
                if (bluetoothAdapter == null) {
                    return CollectionsKt.emptyList();
                }
                Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                // A null set is replaced by an empty set, so the loop below still runs.
                if (bondedDevices == null) {
                    bondedDevices = SetsKt.emptySet();
                }
                ArrayList arrayList = new ArrayList(bondedDevices.size());
                for (BluetoothDevice bluetoothDevice : bondedDevices) {
                    Intrinsics.checkNotNull(bluetoothDevice);
                    // Every entry is reported as bonded because it comes from the bonded set. The
                    // name is passed straight from the device, so toDeviceMap shows the address
                    // when the name is null.
                    arrayList.add(BluetoothSession.toDeviceMap(bluetoothDevice, bluetoothDevice.getName(), bluetoothDevice.getBluetoothClass(), true));
                }
                return arrayList;
            case 1:
                UsbManager usbManager = (UsbManager) ((PrinterPlugin) this.plugin.connectedAddress).usbManager;
                if (usbManager == null) {
                    return CollectionsKt.emptyList();
                }
                Iterable<UsbDevice> iterableValues = usbManager.getDeviceList().values();
                Intrinsics.checkNotNullExpressionValue(iterableValues, "<get-values>(...)");
                ArrayList arrayList2 = new ArrayList();
                for (UsbDevice usbDevice : iterableValues) {
                    Intrinsics.checkNotNull(usbDevice);
                    // A device for which findPrinterInterface returns null produces no map and is
                    // left out of the list.
                    Pair printerInterface = PrinterPlugin.findPrinterInterface(usbDevice);
                    Map deviceMap = null;
                    if (printerInterface != null) {
                        Object productName;
                        // A throwing getProductName becomes a null name, and a null or rejected
                        // name falls back to "Printer USB".
                        try {
                            productName = usbDevice.getProductName();
                        } catch (Throwable th) {
                            productName = ResultKt.createFailure(th);
                        }
                        String str = null;
                        if (!(productName instanceof Result.Failure)) {
                            str = (String) productName;
                        }
                        if (str == null || StringsKt.isBlank(str)) {
                            str = "Printer USB";
                        }
                        // The address string comes from formatDeviceId. printer is true when the
                        // interface class is 7, the USB printer class.
                        deviceMap = MapsKt.mapOf(new Pair[]{new Pair("alamat", PrinterPlugin.formatDeviceId(usbDevice)), new Pair("nama", str), new Pair("printer", Boolean.valueOf(((UsbInterface) printerInterface.getFirst()).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER))});
                    }
                    if (deviceMap != null) {
                        arrayList2.add(deviceMap);
                    }
                }
                return arrayList2;
            default:
                // Any other kind closes both transports and returns null.
                PrinterPlugin printerPlugin = this.plugin;
                ((BluetoothSession) printerPlugin.platform).close();
                ((PrinterPlugin) printerPlugin.connectedAddress).disconnect();
                return null;
        }
    }
}
