/*
 * Stateless ObjectEncoder for SingleFieldRecord values, shared through INSTANCE. Loading the class
 * also registers an entry with EncodingRegistry.
 */
package app.parcel;

import encoding.EncodingRegistry;
import app.orders.l2_2;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class SingleFieldRecordEncoder implements ObjectEncoder {
    public static final SingleFieldRecordEncoder INSTANCE;
    static {
        SingleFieldRecordEncoder singleFieldRecordEncoder = new SingleFieldRecordEncoder();
        INSTANCE = singleFieldRecordEncoder;
        // A single level: ProtobufTagAnnotation(1) passed through l2_2.b with DataModel.class,
        // with no annotate wrapping.
        EncodingRegistry.register(l2_2.b(DataModel.class, new ProtobufTagAnnotation(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        SingleFieldRecord singleFieldRecord = (SingleFieldRecord) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
