/*
 * Encoder singleton registered for OutputSummary. Class initialization creates INSTANCE, then
 * builds a three-level descriptor chain and drops the snapshot.
 */
package app.parcel;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import collect.MapSnapshots;
import app.orders.AnnotationMaps;

public final class OutputSummarySerializer implements ObjectEncoder {

    public static final OutputSummarySerializer INSTANCE = new OutputSummarySerializer();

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
        // A value that is not an OutputSummary fails this cast with ClassCastException.
        OutputSummary message = (OutputSummary) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw new NullPointerException();
    }

}
