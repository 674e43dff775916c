/*
 * Provides a shared ObjectEncoder for SessionData values. Its static initializer builds DataModel
 * annotation maps for protobuf tags 1 to 3: the tag-1 map is innermost, and ProtobufTags.nextTag
 * gets 2 and then 3. The outer result goes to MapSnapshots.snapshot.
 */
package app.parcel;

import app.orders.AnnotationMaps;
import collect.MapSnapshots;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class SessionEncoder implements ObjectEncoder {
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    static {
        // Protobuf field annotations; the built map is not kept.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        // The casts throw ClassCastException when either argument has an unexpected type.
        SessionData sessionData = (SessionData) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
