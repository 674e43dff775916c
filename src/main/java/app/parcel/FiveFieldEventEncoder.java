/*
 * Stateless ObjectEncoder for FiveFieldEvent values, shared through INSTANCE. Loading the class
 * also registers a nested chain with EncodingRegistry.
 */
package app.parcel;

import encoding.EncodingRegistry;
import app.orders.l2_2;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FiveFieldEventEncoder implements ObjectEncoder {
    public static final FiveFieldEventEncoder INSTANCE;
    static {
        FiveFieldEventEncoder fiveFieldEventEncoder = new FiveFieldEventEncoder();
        INSTANCE = fiveFieldEventEncoder;
        // Built inside out: ProtobufTagAnnotation(1) is innermost, and PeltedorViewModel.annotate
        // wraps it with 2, then 3, 4 and 5, each layer passed through l2_2.b with DataModel.class;
        // the static block runs once per class load.
        EncodingRegistry.register(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        FiveFieldEvent fiveFieldEvent = (FiveFieldEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
