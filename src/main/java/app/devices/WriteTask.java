/*
 * Writes one byte array to the printer on the calling thread. It holds the transport object's lock
 * across connecting and the whole write, so no other writer can reconnect or close it midway. The
 * Bluetooth path uses the session's output stream, and the USB path uses the plugin's connection
 * and platform endpoint. Both reconnect when the stored address differs from the requested one.
 * Errors become PrinterException codes io or io_sambung, and an unknown type is rejected as
 * tak_sokong.
 */
package app.devices;

import android.bluetooth.BluetoothSocket;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

/**
 * Sends bytes to the printer, in 512-byte chunks over Bluetooth or 16384-byte bulk transfers
 * over USB, connecting first when needed.
 */
public final class WriteTask implements Function0 {
    public final String type;

    public final PrinterPlugin plugin;

    public final String address;
    public final byte[] data;

    public WriteTask(String str, PrinterPlugin printerPlugin, String str2, byte[] bArr) {
        this.type = str;
        this.plugin = printerPlugin;
        this.address = str2;
        this.data = bArr;
    }

    @Override
    public final Object invoke() {
        try {
            String str = this.type;
            PrinterPlugin printerPlugin = this.plugin;
            String str2 = this.address;
            byte[] bArr = this.data;
            if (str.equals("bt")) {
                BluetoothSession bluetoothSession = (BluetoothSession) printerPlugin.platform;
                // connect is synchronized on this same session, so calling it while holding this
                // lock re-enters instead of blocking.
                synchronized (bluetoothSession) {
                    BluetoothSocket bluetoothSocket = bluetoothSession.socket;
                    if (bluetoothSocket == null || !bluetoothSocket.isConnected() || !Intrinsics.areEqual(bluetoothSession.connectedAddress, str2)) {
                        bluetoothSession.connect(str2);
                    }
                    OutputStream outputStream = bluetoothSession.outputStream;
                    if (outputStream == null) {
                        throw new PrinterException(4, "io_sambung", "no stream");
                    }
                    int i = 0;
                    try {
                        while (i < bArr.length) {
                            // For example, 1300 bytes go out as 512, 512 and 276, each flushed
                            // before the next. An empty array writes nothing.
                            int iMin2 = Math.min(512, bArr.length - i);
                            outputStream.write(bArr, i, iMin2);
                            outputStream.flush();
                            i += iMin2;
                        }
                    } catch (IOException e) {
                        // Any write failure closes the session, so the next write reconnects
                        // instead of reusing the failed socket.
                        bluetoothSession.close();
                        throw new PrinterException("io", e.getMessage(), e);
                    }
                }
            } else {
                if (!str.equals("usb")) {
                    throw new PrinterException(4, "tak_sokong", "jenis ".concat(str));
                }
                PrinterPlugin printerPlugin2 = (PrinterPlugin) printerPlugin.connectedAddress;
                synchronized (printerPlugin2) {
                    UsbDeviceConnection usbDeviceConnection = (UsbDeviceConnection) printerPlugin2.connection;
                    if (usbDeviceConnection == null || !Intrinsics.areEqual((String) printerPlugin2.connectedAddress, str2)) {
                        printerPlugin2.connect(str2);
                    }
                    UsbDeviceConnection usbDeviceConnection2 = (UsbDeviceConnection) printerPlugin2.connection;
                    if (usbDeviceConnection2 == null) {
                        throw new PrinterException(4, "io_sambung", "not open");
                    }
                    UsbEndpoint usbEndpoint = (UsbEndpoint) printerPlugin2.platform;
                    if (usbEndpoint == null) {
                        throw new PrinterException(4, "io_sambung", "no endpoint");
                    }
                    int i2 = 0;
                    while (i2 < bArr.length) {
                        // Each chunk holds at most 16384 bytes and is copied out, because
                        // bulkTransfer is given a buffer that starts at index 0.
                        int iMin = Math.min(16384, bArr.length - i2);
                        int end = i2 + iMin;
                        ArraysKt.copyOfRangeToIndexCheck(end, bArr.length);
                        byte[] chunk = Arrays.copyOfRange(bArr, i2, end);
                        Intrinsics.checkNotNullExpressionValue(chunk, "copyOfRange(...)");
                        // Each chunk has a 5000 ms timeout, and the loop advances by the count
                        // actually transferred. For example, if 10000 of 16384 bytes are accepted,
                        // i2 moves to 10000 and the next chunk starts there.
                        int bulkTransfer = usbDeviceConnection2.bulkTransfer(usbEndpoint, chunk, iMin, 5000);
                        // Zero or a negative result disconnects the USB device and fails with that
                        // value in the message.
                        if (bulkTransfer <= 0) {
                            printerPlugin2.disconnect();
                            throw new PrinterException(4, "io", "bulkTransfer failed (" + bulkTransfer + ")");
                        }
                        i2 += bulkTransfer;
                    }
                }
            }
            return null;
        } catch (Throwable th) {
            // Rethrows checked exceptions unchanged through a(), which does not declare them.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
