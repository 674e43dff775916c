/*
 * Provides a shared ObjectEncoder for RecordData values. Its static initializer builds the deepest
 * chain in this package: nine AnnotationMaps.of calls on DataModel, with protobuf tag 1 innermost
 * and ProtobufTags.nextTag getting 2 through 9 as the nesting unwinds outward. The outermost map
 * goes to MapSnapshots.snapshot.
 */
package app.parcel;

import app.orders.AnnotationMaps;
import collect.MapSnapshots;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class RecordEncoder implements ObjectEncoder {

    /**
     * Created before the static block runs, because static fields and blocks are initialized in
     * textual order.
     */
    public static final RecordEncoder INSTANCE = new RecordEncoder();

    static {
        // Protobuf field annotations; the built map is not kept.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        // Both arguments are cast from Object, so a value that is not a RecordData, or a context
        // of another type, throws ClassCastException here.
        RecordData recordData = (RecordData) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
