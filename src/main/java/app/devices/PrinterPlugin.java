/*
 * Acts as two different objects depending on which constructor built it, reusing the same Object
 * fields and casting them on each use, so each method works only on an instance made by its
 * matching constructor.
 *
 * As the plugin it answers the "luuqo/pencetak" channel and streams Bluetooth discovery on
 * "luuqo/pencetak/imbas". Every method call becomes a Function0 task (DeviceListTask, BondTask,
 * ConnectTask, WriteTask) run by a TaskRunnable on one worker thread, so printer requests run one
 * after another in arrival order, off the main thread, and their answers are posted back to the
 * main thread. Its platform field holds the BluetoothSession and its connectedAddress field the
 * USB-role instance.
 *
 * As the USB transport it owns one open USB printer: the connection, the bulk OUT endpoint (in
 * platform) and the address it belongs to (in connectedAddress). connect asks the user for
 * permission when needed, waiting on a kind-1 DiscoveryReceiver, and failures surface as
 * PrinterException codes tak_sokong, tiada, izin and io_sambung.
 */
package app.devices;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

import app.receivers.ReceiverUtil;
import app.tasks.TaskRunnable;
import app.text.IntentActions;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.dart.DartExecutor;

import threads.WorkerThreadFactory;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.EventChannel;

/**
 * The printer plugin (Bluetooth and USB printing for Dart) and, in its second role, the USB
 * printer connection.
 */
public final class PrinterPlugin implements MethodChannel.MethodCallHandler, EventChannel.StreamHandler {

    /** Both roles: the Activity (plugin) or the Context (USB) the instance was built with. */
    public final Object context;

    /**
     * Plugin role: the BluetoothSession. USB role: the bulk OUT UsbEndpoint of the claimed
     * interface, null while nothing is connected.
     */
    public Object platform;

    /**
     * Plugin role: the USB-role PrinterPlugin. USB role: the address (see formatDeviceId) of the
     * connected device, null while nothing is connected.
     */
    public Object connectedAddress;

    /** Plugin role: the main-looper Handler that the task results are posted to. */
    public final Object mainHandler;

    /** Plugin role: the single-thread ExecutorService that runs the tasks. */
    public final Object executor;

    /** USB role: the UsbManager, null when the system has none. */
    public final Object usbManager;

    /** USB role: the broadcast action of this app's USB permission answers. */
    public final Object permissionAction;

    /** USB role: the open UsbDeviceConnection, null while nothing is connected. */
    public Object connection;

    /** USB role: the UsbInterface claimed on connection, released by disconnect. */
    public Object claimedInterface;

    /**
     * Plugin role: makes the Bluetooth session and the USB transport and sets this instance as
     * the handler of the method channel and the stream handler of the event channel.
     */
    public PrinterPlugin(Activity activity, DartExecutor messenger) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(messenger, "messenger");
        this.context = activity;
        this.platform = new BluetoothSession(activity);
        this.connectedAddress = new PrinterPlugin(activity);
        this.mainHandler = new Handler(Looper.getMainLooper());
        // One daemon worker thread: tasks such as a 60-second bond or permission wait block it, so
        // later requests queue behind them instead of overlapping on the same transport.
        this.executor = Executors.newSingleThreadExecutor(new WorkerThreadFactory(3));
        this.usbManager = null;
        this.permissionAction = null;
        new MethodChannel(messenger, "luuqo/pencetak").setMethodCallHandler(this);
        new EventChannel(messenger, "luuqo/pencetak/imbas").setStreamHandler(this);
    }

    /**
     * USB role: looks up the UsbManager and the permission action; nothing is connected yet.
     */
    public PrinterPlugin(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.usbManager = context.getSystemService(Context.USB_SERVICE);
        this.permissionAction = IntentActions.concat(context.getPackageName(), ".USB_PERMISSION");
        this.mainHandler = null;
        this.executor = null;
    }

    /**
     * Plugin role. Arguments: jenis ("bt" or "usb"), alamat (the address) and data (the bytes to
     * print). The result is a MethodResultWrapper, which the TaskRunnable answers from the main
     * thread once the task has run.
     */
    @Override // MethodCallHandler
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        String method = call.method;
        Function0 task;
        if (method == null) {
            result.notImplemented();
            return;
        }
        switch (method) {
            case "senarai":
                // Bonded Bluetooth devices.
                task = new DeviceListTask(this, 0);
                break;
            case "senaraiUsb":
                // Attached USB devices with a printer interface.
                task = new DeviceListTask(this, 1);
                break;
            case "putus":
                // Closes both transports.
                task = new DeviceListTask(this, 2);
                break;
            case "pasang":
                task = new BondTask(this, (String) call.argument("alamat"));
                break;
            case "sambung":
                task = new ConnectTask((String) call.argument("jenis"), this, (String) call.argument("alamat"));
                break;
            case "tulis":
                task = new WriteTask((String) call.argument("jenis"), this, (String) call.argument("alamat"), (byte[]) call.argument("data"));
                break;
            default:
                result.notImplemented();
                return;
        }
        ((ExecutorService) this.executor).execute(new TaskRunnable(task, this, result, 4));
    }

    /**
     * Plugin role: starts a Bluetooth discovery whose devices and final {"jenis": "selesai"} go to
     * the sink. When discovery cannot start (no adapter, or the adapter refuses), the sink gets
     * "selesai" at once, so the Dart stream never waits for nothing.
     */
    @Override // StreamHandler
    public final void onListen(Object arguments, EventChannel.EventSink sink) {
        Intrinsics.checkNotNullParameter(sink, "events");
        if (!((BluetoothSession) this.platform).startDiscovery(sink::success, new ResultTask(0, sink))) {
            new ResultTask(0, sink).invoke();
        }
    }

    /** Plugin role: stops the discovery and unregisters its receiver. */
    @Override // StreamHandler
    public final void onCancel(Object arguments) {
        ((BluetoothSession) this.platform).stopDiscovery();
    }

    /**
     * USB role: opens the device whose formatDeviceId equals the address and claims its printer
     * interface. An open connection to the same address is kept; one to another address is
     * closed first. When the app has no permission for the device yet, the system asks the user,
     * and this thread waits up to 60 seconds for the answer.
     */
    public final synchronized void connect(String address) throws PrinterException {
        UsbManager manager = (UsbManager) this.usbManager;
        if (manager == null) {
            throw new PrinterException(4, "tak_sokong", "no USB");
        }
        if (this.connection != null && Intrinsics.areEqual((String) this.connectedAddress, address)) {
            return;
        }
        disconnect();
        UsbDevice device = null;
        for (UsbDevice candidate : manager.getDeviceList().values()) {
            if (formatDeviceId(candidate).equals(address)) {
                device = candidate;
                break;
            }
        }
        if (device == null) {
            throw new PrinterException(4, "tiada", "no USB device " + address);
        }
        Pair printerInterface = findPrinterInterface(device);
        if (printerInterface == null) {
            throw new PrinterException(4, "tiada", "no printer interface");
        }
        UsbInterface usbInterface = (UsbInterface) printerInterface.getFirst();
        UsbEndpoint endpoint = (UsbEndpoint) printerInterface.getSecond();
        if (!manager.hasPermission(device)) {
            requestPermission(manager, device);
        }
        UsbDeviceConnection usbDeviceConnection = manager.openDevice(device);
        if (usbDeviceConnection == null) {
            throw new PrinterException(4, "io_sambung", "openDevice failed");
        }
        // force = true detaches a kernel driver that may hold the printer interface.
        if (!usbDeviceConnection.claimInterface(usbInterface, true)) {
            try {
                usbDeviceConnection.close();
            } catch (Throwable ignored) {
            }
            throw new PrinterException(4, "io_sambung", "claimInterface failed");
        }
        this.connection = usbDeviceConnection;
        this.claimedInterface = usbInterface;
        this.platform = endpoint;
        this.connectedAddress = address;
    }

    /**
     * Asks the user for permission to use the device and waits up to 60 seconds for the answer,
     * which a kind-1 DiscoveryReceiver records in a BooleanRef before releasing the latch. The
     * receiver is unregistered in finally whatever the outcome.
     */
    private void requestPermission(UsbManager manager, UsbDevice device) throws PrinterException {
        Context ctx = (Context) this.context;
        String action = (String) this.permissionAction;
        CountDownLatch latch = new CountDownLatch(1);
        BooleanRef granted = new BooleanRef();
        DiscoveryReceiver receiver = new DiscoveryReceiver(this, granted, latch, 1);
        ReceiverUtil.register(ctx, receiver, new IntentFilter(action));
        try {
            // The system adds the answer to the intent as an extra, so from API 31, where the
            // mutability must be stated, the PendingIntent is mutable. Setting the package keeps
            // the intent explicit, as a mutable PendingIntent requires.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
            Intent intent = new Intent(action).setPackage(ctx.getPackageName());
            manager.requestPermission(device, PendingIntent.getBroadcast(ctx, 0, intent, flags));
            try {
                latch.await(60000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // An interrupted wait counts as no answer; the interrupt is kept for the caller.
                Thread.currentThread().interrupt();
            }
        } finally {
            try {
                ctx.unregisterReceiver(receiver);
            } catch (Throwable ignored) {
            }
        }
        // The permission is read again, so a grant whose broadcast was missed still counts.
        if (!granted.element && !manager.hasPermission(device)) {
            throw new PrinterException(4, "izin", "USB permission denied");
        }
    }

    /**
     * USB role: releases the interface and closes the connection, each step guarded separately,
     * then clears the connection fields in every case. Does nothing harmful when not connected.
     */
    public final synchronized void disconnect() {
        UsbDeviceConnection usbDeviceConnection = (UsbDeviceConnection) this.connection;
        if (usbDeviceConnection != null) {
            try {
                UsbInterface usbInterface = (UsbInterface) this.claimedInterface;
                if (usbInterface != null) {
                    usbDeviceConnection.releaseInterface(usbInterface);
                }
            } catch (Throwable ignored) {
            }
            try {
                usbDeviceConnection.close();
            } catch (Throwable ignored) {
            }
        }
        this.connection = null;
        this.claimedInterface = null;
        this.platform = null;
        this.connectedAddress = null;
    }

    /**
     * Picks the interface to print through, as a pair (UsbInterface, bulk OUT UsbEndpoint): the
     * first interface of class 7 (printer) that has a bulk OUT endpoint, else the first interface
     * of any class with one, else null.
     */
    public static Pair findPrinterInterface(UsbDevice device) {
        Pair fallback = null;
        int count = device.getInterfaceCount();
        for (int i = 0; i < count; i++) {
            UsbInterface usbInterface = device.getInterface(i);
            UsbEndpoint endpoint = bulkOutEndpoint(usbInterface);
            if (endpoint == null) {
                continue;
            }
            if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                return new Pair(usbInterface, endpoint);
            }
            if (fallback == null) {
                fallback = new Pair(usbInterface, endpoint);
            }
        }
        return fallback;
    }

    /** The first endpoint of the interface that is bulk and host-to-device, or null. */
    private static UsbEndpoint bulkOutEndpoint(UsbInterface usbInterface) {
        int count = usbInterface.getEndpointCount();
        for (int i = 0; i < count; i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                return endpoint;
            }
        }
        return null;
    }

    /** The address of a USB device: vendor and product id in hex, for example "04b8:0202". */
    public static String formatDeviceId(UsbDevice device) {
        return String.format(Locale.ROOT, "%04x:%04x", device.getVendorId(), device.getProductId());
    }
}
