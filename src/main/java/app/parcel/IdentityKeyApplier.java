/*
 * Encoder singleton that ModelRegistry registers for IdentityKey. Static initialization runs in
 * text order, so INSTANCE is created first. The static block then builds a six-level nested
 * descriptor chain and discards the resulting snapshot.
 */
package app.parcel;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import collect.MapSnapshots;
import app.orders.AnnotationMaps;

public final class IdentityKeyApplier implements ObjectEncoder {

    public static final IdentityKeyApplier INSTANCE = new IdentityKeyApplier();

    // Builds the nested field descriptors for tags 1 through 6.
    static {
        Class<DataModel> firstType = DataModel.class;
        Class<DataModel> secondType = DataModel.class;
        Class<DataModel> thirdType = DataModel.class;
        Class<DataModel> fourthType = DataModel.class;
        Class<DataModel> fifthType = DataModel.class;
        // Read it inside out: tag 1 is innermost, and each withTag wraps the level below with the
        // next tag, up to 6. The five locals, all DataModel.class, feed levels one to five.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class,
                ProtoTags.withTag(AnnotationMaps.of(fifthType,
                ProtoTags.withTag(AnnotationMaps.of(fourthType,
                ProtoTags.withTag(AnnotationMaps.of(thirdType,
                ProtoTags.withTag(AnnotationMaps.of(secondType,
                ProtoTags.withTag(AnnotationMaps.of(firstType, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Both casts run first, so a value that is not an IdentityKey fails here with
        // ClassCastException.
        IdentityKey message = (IdentityKey) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw new NullPointerException();
    }

}
