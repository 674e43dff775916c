/*
 * Provides a shared ObjectEncoder for ResponseData values. Its static initializer nests DataModel
 * annotation maps: tag 1 is innermost, and each enclosing ProtobufTags.nextTag gets the next
 * number, 2 to 4. The outermost map goes to MapSnapshots.snapshot.
 */
package app.parcel;

import app.orders.AnnotationMaps;
import collect.MapSnapshots;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ResponseEncoder implements ObjectEncoder {
    /**
     * Created before the static block below runs, because static initializers execute in textual
     * order.
     */
    public static final ResponseEncoder INSTANCE = new ResponseEncoder();

    static {
        // Protobuf field annotations; the built map is not kept.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        // A value or context of another type fails these casts with ClassCastException.
        ResponseData responseData = (ResponseData) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
