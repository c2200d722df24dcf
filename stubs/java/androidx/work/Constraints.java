/*
 * Stand-in for WorkManager's Constraints and its Builder: the network a request needs. The
 * stand-in scheduler does not watch the network; a pull without one fails inside PushNotifier.
 */
package androidx.work;

public final class Constraints {
    public final NetworkType requiredNetworkType;

    Constraints(NetworkType requiredNetworkType) {
        this.requiredNetworkType = requiredNetworkType;
    }

    public static final class Builder {
        private NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;

        public Builder setRequiredNetworkType(NetworkType networkType) {
            this.requiredNetworkType = networkType;
            return this;
        }

        public Constraints build() {
            return new Constraints(requiredNetworkType);
        }
    }
}
