/*
 * Supplies, on each get call, a transport named FIREBASE_ML_SDK from the wrapped factory, using
 * "json" encoding and EventTransformer.INSTANCE as its transformer.
 */
package app.parcel;

import inject.ModelType;
import runtime.TransportRuntimeFactory;
import transport.Encoding;
import transport.TransportFactory;

// ModelType producing the transport for "FIREBASE_ML_SDK"
public final class TransportFactoryProvider implements ModelType {

    public final TransportFactory transport;

    /**
     * Only the factory is stored; get() caches nothing, so each call goes back to the factory.
     */
    public TransportFactoryProvider(TransportRuntimeFactory transport) {
        this.transport = transport;
    }

    @Override
    public final Object get() {
        Encoding encoding = new Encoding("json");
        EventTransformer transformer = EventTransformer.INSTANCE;
        return transport.getTransport("FIREBASE_ML_SDK", encoding, transformer);
    }
}
