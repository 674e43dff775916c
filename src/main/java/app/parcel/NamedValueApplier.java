/*
 * Encoder singleton registered for NamedValue. Class initialization creates INSTANCE, then builds
 * a three-level descriptor chain whose snapshot is discarded.
 */
package app.parcel;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import collect.MapSnapshots;
import app.orders.AnnotationMaps;

public final class NamedValueApplier implements ObjectEncoder {

    public static final NamedValueApplier INSTANCE = new NamedValueApplier();

    // Builds the nested field descriptors for tags 1 through 3.
    static {
        Class<DataModel> firstType = DataModel.class;
        Class<DataModel> secondType = DataModel.class;
        // Inside out: tag 1 goes on firstType and is wrapped as tag 2. That goes under secondType
        // and is wrapped as tag 3, with DataModel.class outermost.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class,
                ProtoTags.withTag(AnnotationMaps.of(secondType,
                ProtoTags.withTag(AnnotationMaps.of(firstType, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A value that is not a NamedValue fails this cast with ClassCastException.
        NamedValue message = (NamedValue) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw new NullPointerException();
    }

}
