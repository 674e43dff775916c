/*
 * A single shared INSTANCE is exposed; the static block runs once at class initialisation.
 */
package app.parcel;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import maps.AnnotationMaps;
import properties.PropertyMaps;

// Encoder for ProtoMessageI; registers Protobuf tag 1
public final class ProtoEncoderI implements ValueEncoder {

    public static final ProtoEncoderI INSTANCE = new ProtoEncoderI();

    static {
        // Only one map is built here, holding ProtobufTagAnnotation(1), with no ProtobufTags.next
        // chaining.
        PropertyMaps.freeze(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoMessageI message = (ProtoMessageI) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
