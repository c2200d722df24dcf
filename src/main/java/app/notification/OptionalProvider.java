/*
 * A provider whose real source may arrive later. Until then delegate is EMPTY and get() asks the
 * fallback in handler (null when there is none). DispatchRunnable kind 5 supplies the real
 * provider once: under this object's monitor it drops handler and sets delegate, after which
 * get() answers from delegate.
 */
package app.notification;

/**
 * Provider that answers from a fallback until its delegate is supplied.
 */
public final class OptionalProvider implements Z1.a_2 {

    /** The delegate of a provider that has not been supplied yet; it provides null. */
    public static final Z1.a_2 EMPTY = () -> null;

    /** The supplied provider, or EMPTY. */
    public volatile Z1.a_2 delegate;

    /** Answers get() while delegate is EMPTY; cleared when the delegate is supplied. */
    public Z1.a_2 handler;

    public OptionalProvider(Z1.a_2 handler, Z1.a_2 delegate) {
        this.handler = handler;
        this.delegate = delegate == null ? EMPTY : delegate;
    }

    @Override // Z1.a_2
    public final Object get() {
        Z1.a_2 current = this.delegate;
        if (current != EMPTY) {
            return current.get();
        }
        Z1.a_2 fallback;
        synchronized (this) {
            // Read again under the monitor: kind 5 may have supplied the delegate meanwhile.
            current = this.delegate;
            fallback = this.handler;
        }
        if (current != EMPTY) {
            return current.get();
        }
        return fallback == null ? null : fallback.get();
    }
}
