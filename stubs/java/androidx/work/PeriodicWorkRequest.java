/*
 * Stand-in for WorkManager's PeriodicWorkRequest and its Builder: run a worker class again and
 * again, at least 15 minutes apart, with a random id and the class name as its tag.
 */
package androidx.work;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequest {
    public final UUID id = UUID.randomUUID();

    public final Class<? extends ListenableWorker> workerClass;

    public final long intervalMillis;

    public final Constraints constraints;

    public final Set<String> tags;

    PeriodicWorkRequest(Builder builder) {
        this.workerClass = builder.workerClass;
        this.intervalMillis = builder.intervalMillis;
        this.constraints = builder.constraints;
        // Tags are fixed to the class name alone; the library's Builder also adds any tags given
        // through addTag, which this stub lacks.
        this.tags = Collections.singleton(workerClass.getName());
    }

    public static final class Builder {
        final Class<? extends ListenableWorker> workerClass;
        final long intervalMillis;
        Constraints constraints = new Constraints.Builder().build();

        public Builder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit repeatIntervalTimeUnit) {
            this.workerClass = workerClass;
            this.intervalMillis = Math.max(repeatIntervalTimeUnit.toMillis(repeatInterval), 15 * 60 * 1000L);
        }

        public Builder setConstraints(Constraints constraints) {
            this.constraints = constraints;
            return this;
        }

        public PeriodicWorkRequest build() {
            return new PeriodicWorkRequest(this);
        }
    }
}
