/*
 * Stateless ObjectEncoder for TwoFieldEvent values, shared through INSTANCE. Loading the class
 * also registers a nested chain with EncodingRegistry.
 */
package app.parcel;

import encoding.EncodingRegistry;
import app.orders.l2_2;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class TwoFieldEventEncoder implements ObjectEncoder {
    public static final TwoFieldEventEncoder INSTANCE;
    static {
        TwoFieldEventEncoder twoFieldEventEncoder = new TwoFieldEventEncoder();
        INSTANCE = twoFieldEventEncoder;
        // Two levels: ProtobufTagAnnotation(1) inside, PeltedorViewModel.annotate with 2 outside,
        // each passed through l2_2.b with DataModel.class.
        EncodingRegistry.register(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        TwoFieldEvent twoFieldEvent = (TwoFieldEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
