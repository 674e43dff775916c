/*
 * Provides a shared ObjectEncoder for PayloadData values. Its static initializer wraps the tag-1
 * DataModel annotation map in one ProtobufTags.nextTag call with 2, builds the outer map and
 * passes it to MapSnapshots.snapshot.
 */
package app.parcel;

import app.orders.AnnotationMaps;
import collect.MapSnapshots;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class PayloadEncoder implements ObjectEncoder {

    public static final PayloadEncoder INSTANCE = new PayloadEncoder();

    static {
        // Protobuf field annotations; the built map is not kept.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        // The casts throw ClassCastException when either argument has another type.
        PayloadData payloadData = (PayloadData) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
