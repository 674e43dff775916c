/*
 * Provides a shared ObjectEncoder for HeaderData values. Its static initializer builds one
 * DataModel annotation map holding protobuf tag 1 and passes it straight to MapSnapshots.snapshot,
 * with no nextTag step.
 */
package app.parcel;

import app.orders.AnnotationMaps;
import collect.MapSnapshots;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class HeaderEncoder implements ObjectEncoder {
    public static final HeaderEncoder INSTANCE = new HeaderEncoder();

    static {
        // Protobuf field annotation; the built map is not kept.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        // The casts throw ClassCastException for objects of other types.
        HeaderData headerData = (HeaderData) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
