/*
 * The printer jobs of "luuqo/pencetak", driven from the Dart side, with Robolectric's Bluetooth and USB shadows.
 */
package app.devices;

import static android.bluetooth.BluetoothDevice.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testing.DartReply.until;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.hardware.usb.*;
import android.os.Looper;
import com.luuqo.app.MainActivity;
import java.io.*;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.DartReply;
import kotlin.jvm.internal.Ref;
import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class PrinterPluginTest {
    /**
     * CH is the printer method channel. A1 and A2 are two valid Bluetooth addresses that the tests
     * use as two separate devices.
     */
    static final String CH = "luuqo/pencetak", A1 = "00:11:22:33:44:55", A2 = "00:11:22:33:44:66";
    /**
     * Standard USB endpoints: OUT has address 0x01 and attribute 2 (bulk) with 64-byte packets. IN
     * has address 0x81, where the high bit marks the in direction.
     */
    static final UsbEndpoint OUT = new UsbEndpoint(0x01, 2, 64, 0), IN = new UsbEndpoint(0x81, 2, 64, 0);
    final Application app = RuntimeEnvironment.getApplication();
    MainActivity activity;
    PrinterPlugin plugin, usb;
    BluetoothAdapter ad;

    @Before
    public void setUp() throws Exception {
        // setup() runs onCreate, so each test gets a fresh activity whose printer channels are
        // already registered on the test messenger.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        plugin = activity.printerPlugin;
        // The USB side of the plugin is reached through connectedAddress. Tests read its
        // usbManager and connection fields.
        usb = (PrinterPlugin) plugin.connectedAddress;
        // The adapter comes from the plugin's own BluetoothSession, so shadow changes reach the
        // same object the plugin reads.
        ad = ((BluetoothSession) plugin.platform).adapter;
        // Enabled by default; printsOverBluetooth turns it off to get "bt_tutup".
        shadowOf(ad).setEnabled(true);
    }

    /**
     * kv holds keys and values in turns, so call("sambung", "jenis", "bt") sends {jenis=bt}. The
     * reply is returned unanswered; await waits for it.
     */
    DartReply call(String method, Object... kv) {
        Map<String, Object> args = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) args.put((String) kv[i], kv[i + 1]);
        DartReply r = new DartReply();
        activity.messenger.callFromDart(CH, method, args, r);
        return r;
    }

    /**
     * Replies may come from the plugin's worker thread, so a test must wait for the answered flag
     * before it reads value or errorCode.
     */
    DartReply await(DartReply r) throws Exception {
        until(() -> r.answered);
        return r;
    }

    /**
     * True while a receiver of class c is registered on the application. Tests use it to wait for
     * a receiver to appear and to check that one was removed.
     */
    boolean registered(Class<?> c) {
        return shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> c.isInstance(w.broadcastReceiver));
    }

    /**
     * The map expected for one Bluetooth device. "printer" is true only for class 1536 (the
     * imaging major class), so bt(A2, A2, 0x200, true) expects false.
     */
    static Map<String, Object> bt(String a, String n, int k, boolean bonded) {
        return Map.of("alamat", a, "nama", n, "kelas", k, "dipasang", bonded, "printer", k == 1536);
    }

    /**
     * Class 7 is the USB printer class; tests use 255 for a vendor-specific interface.
     */
    static UsbInterface itf(int cls, UsbEndpoint... eps) {
        UsbInterface i = new UsbInterface(0, 0, "i", cls, 0, 0);
        i.setEndpoints(eps);
        return i;
    }

    /**
     * The vendor id becomes part of the device path, and the product id is 0x0202, so vendor
     * 0x04b8 gives the address "04b8:0202" used below.
     */
    static UsbDevice dev(int vendor, UsbInterface... ifs) {
        UsbConfiguration c = new UsbConfiguration(1, "c", 0, 0);
        c.setInterfaces(ifs);
        return new UsbDevice.Builder("/dev/bus/usb/001/" + vendor, vendor, 0x0202, 0, 0, 0, "M", "TM", "1",
                new UsbConfiguration[] {c}, "s", false, false, false, false, false).build(new IUsbSerialReader.Default());
    }

    /**
     * Bond states follow Android: 10 none, 11 bonding, 12 bonded.
     */
    static Intent bond(BluetoothDevice d, int state) {
        return new Intent(ACTION_BOND_STATE_CHANGED).putExtra(EXTRA_DEVICE, d).putExtra(EXTRA_BOND_STATE, state);
    }

    @Test
    public void listsBondedDevices() throws Exception {
        BluetoothDevice p = ad.getRemoteDevice(A1), q = ad.getRemoteDevice(A2);
        shadowOf(p).setName("Cetak");
        shadowOf(p).setBluetoothClass(new BluetoothClass(1536));
        shadowOf(q).setBluetoothClass(new BluetoothClass(0x200));
        shadowOf(ad).setBondedDevices(new HashSet<>(List.of(p, q)));
        // q has no name, so its expected "nama" falls back to its address.
        List<?> l = (List<?>) await(call("senarai")).value;
        assertEquals(2, l.size());
        // Compared as sets because the bonded set has no fixed order.
        assertEquals(Set.of(bt(A1, "Cetak", 1536, true), bt(A2, A2, 0x200, true)), new HashSet<>(l));
    }

    @Test
    public void discoveryStreamsFoundDevicesUntilFinishedOrCancelled() {
        List<Object> ev = new ArrayList<>();
        // Listening on the "/imbas" stream starts discovery. Each event is added to ev.
        activity.messenger.listenFromDart(CH + "/imbas", null, ev::add);
        assertTrue(ad.isDiscovering());
        // A found device that is not bonded is expected with "dipasang" false.
        activity.sendBroadcast(new Intent(ACTION_FOUND).putExtra(EXTRA_DEVICE, ad.getRemoteDevice(A1))
                .putExtra(EXTRA_NAME, "P").putExtra(EXTRA_CLASS, new BluetoothClass(1536)));
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        // Events are posted to the main looper, so it is idled before ev is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(bt(A1, "P", 1536, false), Map.of("jenis", "selesai")), ev);
        // A finished scan removes its receiver. The next two checks show that a second listen
        // starts a new scan and that cancel stops it.
        assertFalse(registered(DiscoveryReceiver.class));
        activity.messenger.listenFromDart(CH + "/imbas", null, ev::add);
        assertTrue(ad.isDiscovering() && registered(DiscoveryReceiver.class));
        activity.messenger.cancelFromDart(CH + "/imbas", null);
        assertFalse(ad.isDiscovering() || registered(DiscoveryReceiver.class));
    }

    @Test
    public void pairs() throws Exception {
        // An already bonded device (state 12) is answered true at once.
        shadowOf(ad.getRemoteDevice(A1)).setBondState(12);
        assertEquals(true, await(call("pasang", "alamat", A1)).value);
        // An address that is not valid is answered with "tiada".
        assertEquals("tiada", await(call("pasang", "alamat", "bukan")).errorCode);
        BluetoothDevice d = ad.getRemoteDevice(A2);
        shadowOf(d).setCreatedBond(true);
        DartReply r = call("pasang", "alamat", A2);
        // Waits for the receiver, since a broadcast sent before it exists would be lost and the
        // reply would never come.
        until(() -> registered(BondStateReceiver.class));
        activity.sendBroadcast(bond(d, 12));
        assertEquals(true, await(r).value);
    }

    @Test
    public void printsOverBluetooth() throws Exception {
        DartReply c = await(call("sambung", "jenis", "bt", "alamat", A1));
        assertNull(c.errorCode);
        byte[] data = new byte[1300];
        // Values wrap at a byte: i = 37 gives 259, stored as 3.
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 7);
        DartReply w = call("tulis", "jenis", "bt", "alamat", A1, "data", data);
        InputStream sink = shadowOf(((BluetoothSession) plugin.platform).socket).getOutputStreamSink();
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        // The sink is drained inside the wait, so bytes are collected while the write is still
        // running.
        until(() -> {
            while (sink.available() > 0) got.write(sink.read());
            return w.answered;
        });
        assertNull(w.errorCode);
        assertArrayEquals(data, got.toByteArray());
        // An unknown "jenis" is answered "tak_sokong" before any connection is tried.
        assertEquals("tak_sokong", await(call("sambung", "jenis", "x", "alamat", A1)).errorCode);
        shadowOf(ad).setEnabled(false);
        assertEquals("bt_tutup", await(call("sambung", "jenis", "bt", "alamat", A1)).errorCode);
    }

    @Test
    public void printsOverUsbAndAsksPermission() throws Exception {
        UsbManager um = (UsbManager) usb.usbManager;
        // The last argument grants permission for this device.
        shadowOf(um).addOrUpdateUsbDevice(dev(0x04b8, itf(7, IN, OUT)), true);
        // The address is vendor:product in lowercase hex, and the name comes from the product
        // name.
        assertEquals(List.of(Map.of("alamat", "04b8:0202", "nama", "TM", "printer", true)), await(call("senaraiUsb")).value);
        assertNull(await(call("sambung", "jenis", "usb", "alamat", "04b8:0202")).errorCode);
        byte[] data = "cetak\n".getBytes();
        assertNull(await(call("tulis", "jenis", "usb", "alamat", "04b8:0202", "data", data)).errorCode);
        byte[] got = new byte[data.length];
        // readFully takes exactly data.length bytes from what the connection sent.
        new DataInputStream(shadowOf((UsbDeviceConnection) usb.connection).getOutgoingDataStream()).readFully(got);
        assertArrayEquals(data, got);

        // Permission is not granted here, so sambung has to ask for it.
        shadowOf(um).addOrUpdateUsbDevice(dev(0x0001, itf(7, OUT)), false);
        DartReply r = call("sambung", "jenis", "usb", "alamat", "0001:0202");
        until(() -> registered(DiscoveryReceiver.class));
        // The action is the package name plus ".USB_PERMISSION"; "permission" false denies it. The
        // reply is "izin" and the receiver is removed.
        activity.sendBroadcast(new Intent(app.getPackageName() + ".USB_PERMISSION").putExtra("permission", false));
        assertEquals("izin", await(r).errorCode);
        assertFalse(registered(DiscoveryReceiver.class));
    }

    @Test
    public void disconnectClosesBothTransports() throws Exception {
        shadowOf((UsbManager) usb.usbManager).addOrUpdateUsbDevice(dev(0x04b8, itf(7, OUT)), true);
        await(call("sambung", "jenis", "bt", "alamat", A1));
        await(call("sambung", "jenis", "usb", "alamat", "04b8:0202"));
        BluetoothSocket s = ((BluetoothSession) plugin.platform).socket;
        assertTrue(s.isConnected() && usb.connection != null);
        // One "putus" call is expected to close the Bluetooth socket and clear the USB connection.
        assertNull(await(call("putus")).errorCode);
        assertFalse(s.isConnected());
        assertNull(usb.connection);
    }

    @Test
    public void rules() {
        List<Integer> order = new ArrayList<>(List.of(0, 1, 2));
        // The given value sorts first and the rest follow in ascending order: [0,1,2] with 2 gives
        // [2,0,1], and that list with 1 gives [1,0,2], not [1,2,0].
        order.sort(new DistanceComparator(2));
        assertEquals(List.of(2, 0, 1), order);
        order.sort(new DistanceComparator(1));
        assertEquals(List.of(1, 0, 2), order);

        CountDownLatch latch = new CountDownLatch(1);
        Ref.BooleanRef ok = new Ref.BooleanRef();
        BondStateReceiver r = new BondStateReceiver((BluetoothSession) plugin.platform, A1, ok, latch);
        // An event for another device and a bonding (11) event both leave the latch at 1.
        r.onReceive(app, bond(ad.getRemoteDevice(A2), 12));
        r.onReceive(app, bond(ad.getRemoteDevice(A1), 11));
        assertEquals(1, latch.getCount());
        // State 10 (none) ends the wait with ok still false.
        r.onReceive(app, bond(ad.getRemoteDevice(A1), 10));
        assertEquals(0, latch.getCount());
        assertFalse(ok.element);

        // The second endpoint of noBulkOut has attribute 3 (interrupt), so that interface has no
        // bulk OUT.
        UsbInterface vendor = itf(255, IN, OUT), printer = itf(7, IN, OUT), noBulkOut = itf(7, IN, new UsbEndpoint(2, 3, 8, 1));
        // The vendor interface comes first, yet the class 7 interface and its OUT endpoint are
        // chosen.
        Pair pick = PrinterPlugin.findPrinterInterface(dev(1, vendor, printer));
        assertSame(printer, pick.getFirst());
        assertSame(OUT, pick.getSecond());
        // A printer interface with no bulk OUT is passed over for the vendor interface that has
        // one, and null comes back when none fits.
        assertSame(vendor, PrinterPlugin.findPrinterInterface(dev(1, noBulkOut, vendor)).getFirst());
        assertNull(PrinterPlugin.findPrinterInterface(dev(1, noBulkOut)));
    }
}
