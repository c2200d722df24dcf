/*
 * Stand-in for Firebase's Component declaration: its dependencies (Dependency) and the event types
 * it publishes.
 */
package com.google.firebase.components;

import java.util.Set;

public final class Component {
    public final Set dependencies;
    public final Set publishedEvents;

    public Component(Set dependencies, Set publishedEvents) {
        this.dependencies = dependencies;
        this.publishedEvents = publishedEvents;
    }
}
