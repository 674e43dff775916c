/*
 * Exposes one shared INSTANCE; the static block runs once at class initialisation.
 */
package app.parcel;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import maps.AnnotationMaps;
import properties.PropertyMaps;

// Encoder for ProtoMessageK; registers Protobuf tag 1
public final class ProtoEncoderK implements ValueEncoder {

    public static final ProtoEncoderK INSTANCE = new ProtoEncoderK();

    static {
        // A single map holding ProtobufTagAnnotation(1) is built, with no ProtobufTags.next
        // chaining.
        PropertyMaps.freeze(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoMessageK message = (ProtoMessageK) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
