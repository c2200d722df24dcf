/*
 * Routes a connect request by transport type. bt goes to the BluetoothSession in the plugin's
 * platform field, and usb goes to the PrinterPlugin in its connectedAddress field. Any other type
 * throws tak_sokong naming the type. Checked exceptions are rethrown unchecked, and success
 * returns null.
 */
package app.devices;

import kotlin.jvm.functions.Function0;

public final class ConnectTask implements Function0 {
    public final String type;

    public final PrinterPlugin plugin;

    public final String address;

    public ConnectTask(String str, PrinterPlugin printerPlugin, String str2) {
        this.type = str;
        this.plugin = printerPlugin;
        this.address = str2;
    }

    @Override
    public final Object invoke() {
        try {
            String str = this.type;
            if (str.equals("bt")) {
                ((BluetoothSession) this.plugin.platform).connect(this.address);
            } else if (str.equals("usb")) {
                ((PrinterPlugin) this.plugin.connectedAddress).connect(this.address);
            } else {
                throw new PrinterException(4, "tak_sokong", "jenis ".concat(str));
            }
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
