/*
 * Stand-in for Firebase's event Publisher type.
 */
package com.google.firebase.events;

public interface Publisher {
}
