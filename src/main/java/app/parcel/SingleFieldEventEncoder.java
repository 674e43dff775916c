/*
 * Stateless ObjectEncoder for SingleFieldEvent values, shared through INSTANCE. Loading the class
 * also registers an entry with EncodingRegistry.
 */
package app.parcel;

import encoding.EncodingRegistry;
import app.orders.l2_2;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class SingleFieldEventEncoder implements ObjectEncoder {
    public static final SingleFieldEventEncoder INSTANCE;
    static {
        SingleFieldEventEncoder singleFieldEventEncoder = new SingleFieldEventEncoder();
        INSTANCE = singleFieldEventEncoder;
        // A single level: ProtobufTagAnnotation(1) passed through l2_2.b with DataModel.class,
        // with no annotate wrapping.
        EncodingRegistry.register(l2_2.b(DataModel.class, new ProtobufTagAnnotation(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        SingleFieldEvent singleFieldEvent = (SingleFieldEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
