/*
 * Adapts one stored delegate to two callback interfaces. a treats the delegate as a Function1 and
 * invokes it with true when it is non-null. invoke treats it as a List and passes it to the given
 * state's u method.
 */
package app.media.bundle;

import java.util.List;

import pc.f2_2;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements x5.q_2.b_2, ie.s_2.a_2 {
    public final Object delegate;

    public CallbackAdapter(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(Object token) {
        Function1 callback = (Function1) this.delegate;
        final String json = (String) token;
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
    }

    @Override
    public final void invoke(Object state) {
        // A delegate that is not a List makes this cast throw ClassCastException.
        final List nodes = (List) this.delegate;
        ((f2_2.c_2) state).u(nodes);
    }
}
