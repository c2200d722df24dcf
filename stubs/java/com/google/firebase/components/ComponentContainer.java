/*
 * Stand-in for Firebase's ComponentContainer: a component's dependencies, by class or qualified
 * type, directly, as a set, or through providers.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Set;

public interface ComponentContainer {
    Object get(Class cls);

    Set setOf(Qualified qualified);

    Object get(Qualified qualified);

    /** A provider of the set. */
    Provider setOfProvider(Qualified qualified);

    Provider getProvider(Qualified qualified);

    Provider getProvider(Class cls);
}
