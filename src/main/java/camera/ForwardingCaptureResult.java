/*
 * Adapts a u_2 to q_2 by forwarding the timestamp, a() and b() to the wrapped object, while c()
 * returns a constant 0.
 */
package camera;

import app.tasks2.q0_2;

import app.orders.k2_2;
import app.orders.u_2;

public final class ForwardingCaptureResult implements q0_2 {
    public final u_2 delegate;

    public ForwardingCaptureResult(u_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public long getTimestamp() {
        return delegate.getTimestamp();
    }

    @Override
    public int c() {
        return 0;
    }

    @Override
    public void a(i0.i_2.a_2 optionsBuilder) {
        delegate.a(optionsBuilder);
    }

    @Override
    public k2_2 b() {
        return delegate.b();
    }
}
