/*
 * Stand-in for Firebase's Qualified: a class used as a dependency key, equal by class.
 */
package com.google.firebase.components;

public final class Qualified {
    public final Class type;

    private Qualified(Class type) {
        this.type = type;
    }

    public static Qualified unqualified(Class cls) {
        return new Qualified(cls);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Qualified && type.equals(((Qualified) other).type);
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
