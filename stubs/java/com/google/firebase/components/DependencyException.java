/*
 * Stand-in for Firebase's DependencyException: a component asked for what it did not declare.
 */
package com.google.firebase.components;

public class DependencyException extends RuntimeException {
    public DependencyException(String message) {
        super(message);
    }
}
