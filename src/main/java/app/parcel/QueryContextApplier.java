/*
 * Encoder singleton registered for QueryContext. Initializing it creates INSTANCE, then builds a
 * two-level descriptor chain and drops the snapshot.
 */
package app.parcel;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import collect.MapSnapshots;
import app.orders.AnnotationMaps;

public final class QueryContextApplier implements ObjectEncoder {

    public static final QueryContextApplier INSTANCE = new QueryContextApplier();

    // Builds the nested field descriptors for tags 1 and 2.
    static {
        Class<DataModel> firstType = DataModel.class;
        // Tag 1 on firstType is wrapped by withTag as tag 2, then by an outer of call on
        // DataModel.class.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class,
                ProtoTags.withTag(AnnotationMaps.of(firstType, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A value that is not a QueryContext fails this cast with ClassCastException.
        QueryContext message = (QueryContext) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw new NullPointerException();
    }

}
