/*
 * Stand-in for Firebase's Dependency: the qualified type a, its kind b (2 is a set) and its
 * injection c (0 direct, 1 provider, 2 deferred).
 */
package O1;

public final class i_2 {
    public final q_2 a;

    public final int b;

    public final int c;

    public i_2(q_2 qualified, int type, int injection) {
        this.a = qualified;
        this.b = type;
        this.c = injection;
    }
}
