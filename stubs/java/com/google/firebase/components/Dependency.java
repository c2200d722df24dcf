/*
 * Stand-in for Firebase's Dependency: the qualified type anInterface, its type (2 is a set) and
 * its injection (0 direct, 1 provider, 2 deferred).
 */
package com.google.firebase.components;

public final class Dependency {
    public final Qualified anInterface;
    public final int type;
    public final int injection;

    public Dependency(Qualified anInterface, int type, int injection) {
        this.anInterface = anInterface;
        this.type = type;
        this.injection = injection;
    }
}
