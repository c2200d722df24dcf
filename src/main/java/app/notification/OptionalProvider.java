/*
 * A provider whose real source may arrive later. Until then delegate is EMPTY, so get() answers
 * null, and handler waits for the real provider (null when nobody waits). DispatchRunnable kind 5
 * supplies the real provider once: under this object's monitor it takes handler and sets
 * delegate, then hands the provider to the handler it took.
 */
package app.notification;

import com.google.firebase.inject.Provider;

/**
 * Provider that answers null until its delegate is supplied.
 */
public final class OptionalProvider implements Provider {

    /** Told of the real provider once it is supplied. */
    public interface DeferredHandler {
        void handle(Provider provider);
    }

    /** The delegate of a provider that has not been supplied yet; it provides null. */
    public static final Provider EMPTY = () -> null;

    /** The supplied provider, or EMPTY. */
    public volatile Provider delegate;

    /** Waits for the delegate; taken and cleared when the delegate is supplied. */
    public DeferredHandler handler;

    public OptionalProvider(DeferredHandler handler, Provider delegate) {
        this.handler = handler;
        this.delegate = delegate == null ? EMPTY : delegate;
    }

    @Override // Provider
    public final Object get() {
        return this.delegate.get();
    }
}
