/*
 * The checked failure of every printer operation. It carries a short code string that the Dart
 * side switches on (tiada, izin, io, io_sambung, tak_sokong, bt_tutup) next to the usual message
 * and cause. TaskRunnable's printer path catches it and posts DispatchRunnable kind 19, which
 * answers result.error(code, message, null).
 */
package app.devices;

/**
 * A printer failure with a machine-readable code.
 */
public final class PrinterException extends Exception {

    private static final long serialVersionUID = 1L;

    /** The error code reported to Dart as the error's code. */
    public final String code;

    public PrinterException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /**
     * The constructor Kotlin generates for default arguments. The mask marks the parameters left
     * at their default: bit 2 the message (null), bit 4 the cause (null). There is no cause
     * parameter here, so the cause is always null; callers pass 4, or 6 for a null message too.
     * For example, {@code new PrinterException(6, "bt_tutup", "x")} has a null message.
     */
    public PrinterException(int mask, String code, String message) {
        this(code, (mask & 2) != 0 ? null : message, null);
    }
}
