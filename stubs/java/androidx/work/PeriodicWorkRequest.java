/*
 * Stand-in for WorkManager's PeriodicWorkRequest and its Builder: a request to run a worker class
 * again and again, one repeat interval apart, under the given constraints. Like WorkManager, an
 * interval below 15 minutes is raised to 15 minutes. The request gets a random id and the worker
 * class name as its tag.
 */
package androidx.work;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * A repeating work request.
 */
public final class PeriodicWorkRequest {
    /**
     * The shortest repeat interval accepted, 15 minutes.
     */
    public static final long MIN_PERIODIC_INTERVAL_MILLIS = 15 * 60 * 1000L;

    /**
     * The request's id; the work spec id is its string form.
     */
    public final UUID id;

    public final Class<? extends ListenableWorker> workerClass;

    public final long intervalMillis;

    public final Constraints constraints;

    public final Set<String> tags;

    PeriodicWorkRequest(Builder builder) {
        this.id = UUID.randomUUID();
        this.workerClass = builder.workerClass;
        this.intervalMillis = builder.intervalMillis;
        this.constraints = builder.constraints;
        this.tags = Collections.singleton(builder.workerClass.getName());
    }

    /**
     * Builds {@link PeriodicWorkRequest}.
     */
    public static final class Builder {
        final Class<? extends ListenableWorker> workerClass;

        final long intervalMillis;

        Constraints constraints = new Constraints.Builder().build();

        public Builder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit repeatIntervalTimeUnit) {
            if (workerClass == null) {
                throw new NullPointerException("workerClass");
            }
            this.workerClass = workerClass;
            this.intervalMillis = Math.max(repeatIntervalTimeUnit.toMillis(repeatInterval), MIN_PERIODIC_INTERVAL_MILLIS);
        }

        public Builder setConstraints(Constraints constraints) {
            if (constraints == null) {
                throw new NullPointerException("constraints");
            }
            this.constraints = constraints;
            return this;
        }

        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(this);
        }
    }
}
