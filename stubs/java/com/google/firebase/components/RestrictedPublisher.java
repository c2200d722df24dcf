/*
 * Stand-in for the event Publisher that Firebase's restricted container hands to a component that
 * declares events.
 */
package com.google.firebase.components;

import com.google.firebase.events.Publisher;

public final class RestrictedPublisher implements Publisher {
}
