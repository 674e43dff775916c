/*
 * Stateless ObjectEncoder for SixFieldRecord values, shared through INSTANCE. Loading the class
 * also registers a nested chain with EncodingRegistry.
 */
package app.parcel;

import encoding.EncodingRegistry;
import app.orders.l2_2;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class SixFieldRecordEncoder implements ObjectEncoder {
    public static final SixFieldRecordEncoder INSTANCE;
    static {
        SixFieldRecordEncoder sixFieldRecordEncoder = new SixFieldRecordEncoder();
        INSTANCE = sixFieldRecordEncoder;
        // Six levels: ProtobufTagAnnotation(1) innermost, then PeltedorViewModel.annotate with 2,
        // 3, 4, 5 and 6 outward, each layer passed through l2_2.b with DataModel.class; this runs
        // once, at class initialisation.
        EncodingRegistry.register(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        SixFieldRecord sixFieldRecord = (SixFieldRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
