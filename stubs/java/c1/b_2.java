/*
 * Stand-in for the factory interface of the datatransport runtime's generated code: supplies a
 * value on request (NotificationPlugin's provider role builds the event scheduler in get()).
 */
package c1;

/**
 * Supplies a value.
 */
public interface b_2 {

    /** Returns the value. */
    Object get();
}
