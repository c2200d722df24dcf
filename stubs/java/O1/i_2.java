/*
 * Stand-in for Firebase's Dependency: what a component needs, as which kind of value (type: 2 is a
 * set) and how it is handed over (injection: 0 directly, 1 through a provider, 2 deferred).
 */
package O1;

/**
 * One declared dependency.
 */
public final class i_2 {

    /** The qualified type needed. */
    public final q_2 a;

    /** The kind of value: 2 is a set, anything else a single value. */
    public final int b;

    /** How it is injected: 0 directly, 1 as a provider, 2 deferred. */
    public final int c;

    public i_2(q_2 qualified, int type, int injection) {
        if (qualified == null) {
            throw new NullPointerException("Null dependency anInterface.");
        }
        this.a = qualified;
        this.b = type;
        this.c = injection;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof i_2)) {
            return false;
        }
        i_2 that = (i_2) other;
        return a.equals(that.a) && b == that.b && c == that.c;
    }

    @Override
    public int hashCode() {
        return (a.hashCode() * 31 + b) * 31 + c;
    }
}
