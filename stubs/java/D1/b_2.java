/*
 * Stand-in for Firebase's DependencyException: a component asked for what it did not declare.
 */
package D1;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
