/*
 * Stateless ObjectEncoder for SixFieldEvent values, shared through INSTANCE. Loading the class
 * also registers a nested chain with EncodingRegistry.
 */
package app.parcel;

import encoding.EncodingRegistry;
import app.orders.l2_2;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class SixFieldEventEncoder implements ObjectEncoder {
    public static final SixFieldEventEncoder INSTANCE;
    static {
        SixFieldEventEncoder sixFieldEventEncoder = new SixFieldEventEncoder();
        INSTANCE = sixFieldEventEncoder;
        // Six levels: ProtobufTagAnnotation(1) innermost, then PeltedorViewModel.annotate with 2,
        // 3, 4, 5 and 6, each layer passed through l2_2.b with DataModel.class; this runs once per
        // class load.
        EncodingRegistry.register(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        SixFieldEvent sixFieldEvent = (SixFieldEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
