/*
 * Stand-in for Firebase's component Provider: supplies a value.
 */
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
