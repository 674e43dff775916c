/*
 * Stateless ObjectEncoder for ThreeFieldRecord values, shared through INSTANCE. Loading the class
 * also registers a nested chain with EncodingRegistry.
 */
package app.parcel;

import encoding.EncodingRegistry;
import app.orders.l2_2;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ThreeFieldRecordEncoder implements ObjectEncoder {
    public static final ThreeFieldRecordEncoder INSTANCE;
    static {
        ThreeFieldRecordEncoder threeFieldRecordEncoder = new ThreeFieldRecordEncoder();
        INSTANCE = threeFieldRecordEncoder;
        // Three levels: ProtobufTagAnnotation(1) innermost, then PeltedorViewModel.annotate with 2
        // and 3, each layer passed through l2_2.b with DataModel.class; this runs once.
        EncodingRegistry.register(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        ThreeFieldRecord threeFieldRecord = (ThreeFieldRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
