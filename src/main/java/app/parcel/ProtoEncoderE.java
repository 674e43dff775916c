/*
 * A single shared INSTANCE is exposed. The static block runs once at class initialisation and
 * passes a four-level annotation-map chain to PropertyMaps.freeze.
 */
package app.parcel;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import maps.AnnotationMaps;
import properties.PropertyMaps;

// Encoder for ProtoMessageE; registers Protobuf tags 1 to 4
public final class ProtoEncoderE implements ValueEncoder {

    public static final ProtoEncoderE INSTANCE = new ProtoEncoderE();

    static {
        // The innermost map holds tag 1; the three ProtobufTags.next calls, read outward, add tags
        // 2, 3 and 4.
        PropertyMaps.freeze(AnnotationMaps.of(DataModel.class,
                ProtobufTags.next(AnnotationMaps.of(DataModel.class,
                ProtobufTags.next(AnnotationMaps.of(DataModel.class,
                ProtobufTags.next(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoMessageE message = (ProtoMessageE) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
