/*
 * A set whose members come from providers and are only made when the set is first read. Until
 * then, providers collects the providers (DispatchRunnable kind 6 adds to it); the first get()
 * calls each one, puts the values in actualSet and drops the queue. A provider added after that
 * goes straight into actualSet. Both steps synchronize on the LazySet.
 */
package app.notification;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import com.google.firebase.inject.Provider;

/**
 * Provider of a set that resolves its member providers on first use.
 */
public final class LazySet implements Provider {

    /** The resolved members, or null until the first get(). */
    public volatile Set actualSet;

    /** The providers waiting for the first get(); null once they are resolved. */
    public volatile Set providers;

    public LazySet(Collection initialProviders) {
        this.actualSet = null;
        Set queue = ConcurrentHashMap.newKeySet();
        queue.addAll(initialProviders);
        this.providers = queue;
    }

    /**
     * Returns the members as an unmodifiable view, resolving the queued providers the first time.
     */
    @Override // Provider
    public final Object get() {
        if (this.actualSet == null) {
            synchronized (this) {
                if (this.actualSet == null) {
                    // A concurrent set, because kind 6 may add to it while a reader iterates the
                    // view handed out below.
                    Set resolved = ConcurrentHashMap.newKeySet();
                    Iterator it = this.providers.iterator();
                    while (it.hasNext()) {
                        resolved.add(((Provider) it.next()).get());
                    }
                    this.providers = null;
                    this.actualSet = resolved;
                }
            }
        }
        return Collections.unmodifiableSet(this.actualSet);
    }
}
