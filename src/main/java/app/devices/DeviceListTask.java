/*
 * Runs through a(), and its result depends on kind. It reads the plugin's platform field as the
 * BluetoothSession and its connectedAddress field as the PrinterPlugin that holds the USB state.
 * Both listing kinds return a list of maps keyed alamat, nama and printer, with kelas and dipasang
 * added for Bluetooth. When the relevant manager is missing, they return O2.n_2.g instead.
 */
package app.devices;

import D0.C_2;

import app.collections.MapsKt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
public final class DeviceListTask implements Y2.a_2 {
    public final int kind;
    public final PrinterPlugin plugin;

    public DeviceListTask(PrinterPlugin plugin, int kind) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                BluetoothAdapter bluetoothAdapter = ((BluetoothSession) this.plugin.platform).adapter;
                if (bluetoothAdapter == null) {
                    return O2.n_2.g;
                }
                Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                // A null set is replaced by O2.p_2.g, so the loop below still runs.
                if (bondedDevices == null) {
                    bondedDevices = O2.p_2.g;
                }
                ArrayList arrayList = new ArrayList(bondedDevices.size());
                for (BluetoothDevice bluetoothDevice : bondedDevices) {
                    Z2.h_2.b(bluetoothDevice);
                    // Every entry is reported as bonded because it comes from the bonded set. The
                    // name is passed straight from the device, so toDeviceMap shows the address
                    // when the name is null.
                    arrayList.add(BluetoothSession.toDeviceMap(bluetoothDevice, bluetoothDevice.getName(), bluetoothDevice.getBluetoothClass(), true));
                }
                return arrayList;
            case 1:
                UsbManager usbManager = (UsbManager) ((PrinterPlugin) this.plugin.connectedAddress).usbManager;
                if (usbManager == null) {
                    return O2.n_2.g;
                }
                Iterable<UsbDevice> iterableValues = usbManager.getDeviceList().values();
                Z2.h_2.d(iterableValues, "<get-values>(...)");
                ArrayList arrayList2 = new ArrayList();
                for (UsbDevice usbDevice : iterableValues) {
                    Z2.h_2.b(usbDevice);
                    // A device for which findPrinterInterface returns null produces no map and is
                    // left out of the list.
                    N2.d_2 printerInterface = PrinterPlugin.findPrinterInterface(usbDevice);
                    Map deviceMap = null;
                    if (printerInterface != null) {
                        Object productName;
                        // A throwing getProductName becomes a null name, and a null or rejected
                        // name falls back to "Printer USB".
                        try {
                            productName = usbDevice.getProductName();
                        } catch (Throwable th) {
                            productName = C_2.j(th);
                        }
                        String str = null;
                        if (!(productName instanceof N2.e_2)) {
                            str = (String) productName;
                        }
                        if (str == null || g3.c_2.I(str)) {
                            str = "Printer USB";
                        }
                        // The address string comes from formatDeviceId. printer is true when the
                        // interface class is 7, the USB printer class.
                        deviceMap = MapsKt.mapOf(new N2.d_2[]{new N2.d_2("alamat", PrinterPlugin.formatDeviceId(usbDevice)), new N2.d_2("nama", str), new N2.d_2("printer", Boolean.valueOf(((UsbInterface) printerInterface.g).getInterfaceClass() == 7))});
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
