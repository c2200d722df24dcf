/*
 * Stand-in for Firebase's Qualified type: a type used as a dependency key. Two keys are equal when
 * they name the same class.
 */
package O1;

/**
 * A dependency key for a class.
 */
public final class q_2 {

    /** The class this key names. */
    public final Class type;

    private q_2(Class type) {
        this.type = type;
    }

    /** Returns the key of the given class. */
    public static q_2 a(Class cls) {
        if (cls == null) {
            throw new NullPointerException("cls");
        }
        return new q_2(cls);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof q_2 && type.equals(((q_2) other).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
