/*
 * Stand-in for WorkManager's Constraints and its Builder: the conditions a work request was
 * enqueued with (here only the network type that PushNotifier.schedulePull sets). The stand-in
 * scheduler records them with the item but does not watch the network; a pull without network
 * fails inside PushNotifier and shows nothing.
 */
package androidx.work;

/**
 * Conditions attached to a work request.
 */
public final class Constraints {
    public final NetworkType requiredNetworkType;

    Constraints(NetworkType requiredNetworkType) {
        this.requiredNetworkType = requiredNetworkType;
    }

    /**
     * Builds {@link Constraints}; nothing is required until set.
     */
    public static final class Builder {
        private NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;

        public Builder() {
        }

        public Builder setRequiredNetworkType(NetworkType networkType) {
            if (networkType == null) {
                throw new NullPointerException("networkType");
            }
            this.requiredNetworkType = networkType;
            return this;
        }

        public Constraints build() {
            return new Constraints(requiredNetworkType);
        }
    }
}
