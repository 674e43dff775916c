/*
 * Creates an al.a_2 for the component container. It first resolves MlKitContext, then, holding the
 * lock on f0_2's class, checks two property bits and passes an x_2 to f0_2.b. ResultBindingFactory
 * asks for a provider of the same al.a_2 type.
 */
package app.di.factories;

import of.f0_2;
import of.x_2;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;
import com.google.mlkit.common.sdkinternal.MlKitContext;

public final class LogFactory implements ComponentFactory {
    public static final LogFactory INSTANCE = new LogFactory();

    public LogFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        // The MlKitContext result is discarded; the call only makes it resolve before the locked
        // block runs.
        container.get(MlKitContext.class);
        // Locking the class object keeps concurrent create calls, and any other code locking on
        // f0_2.class, out of this block at the same time.
        synchronized (f0_2.class) {
            // bit 1 and bit 2 mark the two required properties as set
            byte setProperties = (byte) ((byte) 1 | 2);
            if (setProperties != 3) {
                StringBuilder builder = new StringBuilder();
                // Each clear bit appends its property name; for example, a value of 2 has bit 1
                // clear, so only " enableFirelog" is added.
                if ((setProperties & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((setProperties & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
            }
            f0_2.b(new x_2("common", true, 1));
        }
        return new al.a_2();
    }
}
