/*
 * Provides a shared ObjectEncoder for ProfileData values. Its static initializer nests four
 * AnnotationMaps.of calls on DataModel: tag 1 is innermost, and each enclosing
 * ProtobufTags.nextTag gets the next number, 2, 3 and 4. The outermost map is handed to
 * MapSnapshots.snapshot.
 */
package app.parcel;

import app.orders.AnnotationMaps;
import collect.MapSnapshots;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ProfileEncoder implements ObjectEncoder {
    /**
     * Created before the static block runs, since static initializers execute in textual order.
     */
    public static final ProfileEncoder INSTANCE = new ProfileEncoder();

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
        ProfileData profileData = (ProfileData) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
