/*
 * Stateless ObjectEncoder for SevenFieldEvent values, shared through INSTANCE. Loading the class
 * also registers a nested chain with EncodingRegistry.
 */
package app.parcel;

import encoding.EncodingRegistry;
import app.orders.l2_2;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class SevenFieldEventEncoder implements ObjectEncoder {
    public static final SevenFieldEventEncoder INSTANCE;
    static {
        SevenFieldEventEncoder sevenFieldEventEncoder = new SevenFieldEventEncoder();
        INSTANCE = sevenFieldEventEncoder;
        // Seven levels: ProtobufTagAnnotation(1) is innermost, and PeltedorViewModel.annotate
        // wraps it with 2 through 7 in order, each layer passed through l2_2.b with
        // DataModel.class; this runs once, when the class is first initialised.
        EncodingRegistry.register(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        SevenFieldEvent sevenFieldEvent = (SevenFieldEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
