/*
 * Stand-in for Flutter's MethodCall under its shrunk name: the method name and its arguments.
 */
package E2;

import java.util.Map;

/**
 * One call on a method channel.
 */
public final class m_2 {
    /** The method name. */
    public final String a;

    /** The arguments, often a Map of named values. */
    public final Object b;

    public m_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    /**
     * The argument stored under key, or null when there are no arguments or no such key. Throws
     * ClassCastException when the arguments are not a map.
     */
    public Object a(String key) {
        if (this.b == null) {
            return null;
        }
        if (!(this.b instanceof Map)) {
            throw new ClassCastException("Arguments are not a map: " + this.b.getClass().getName());
        }
        return ((Map) this.b).get(key);
    }
}
