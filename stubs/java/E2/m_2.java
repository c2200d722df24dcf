/*
 * Stand-in for Flutter's MethodCall under its shrunk name: method a, arguments b.
 */
package E2;

import java.util.Map;

public final class m_2 {
    public final String a;

    public final Object b;

    public m_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    /** The argument under key; null without arguments. */
    public Object a(String key) {
        return b == null ? null : ((Map) b).get(key);
    }
}
