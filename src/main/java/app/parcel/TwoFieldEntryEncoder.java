/*
 * Stateless ObjectEncoder for TwoFieldEntry values, shared through INSTANCE. Loading the class
 * also registers a nested chain with EncodingRegistry.
 */
package app.parcel;

import encoding.EncodingRegistry;
import app.orders.l2_2;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class TwoFieldEntryEncoder implements ObjectEncoder {
    public static final TwoFieldEntryEncoder INSTANCE;
    static {
        TwoFieldEntryEncoder twoFieldEntryEncoder = new TwoFieldEntryEncoder();
        INSTANCE = twoFieldEntryEncoder;
        // Two levels: ProtobufTagAnnotation(1) inside, PeltedorViewModel.annotate with 2 outside,
        // each passed through l2_2.b with DataModel.class.
        EncodingRegistry.register(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        TwoFieldEntry twoFieldEntry = (TwoFieldEntry) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
