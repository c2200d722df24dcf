/*
 * Stand-in for Firebase's DependencyException: thrown when a component asks for something it did
 * not declare.
 */
package D1;

/**
 * An undeclared or unavailable dependency.
 */
public class b_2 extends RuntimeException {

    public b_2(String message) {
        super(message);
    }
}
