/*
 * A single shared INSTANCE is exposed; the static block runs once at class initialisation and
 * passes a three-level annotation-map chain to PropertyMaps.freeze.
 */
package app.parcel;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import maps.AnnotationMaps;
import properties.PropertyMaps;

// Encoder for ProtoMessageB; registers Protobuf tags 1 to 3
public final class ProtoEncoderB implements ValueEncoder {

    public static final ProtoEncoderB INSTANCE = new ProtoEncoderB();

    static {
        // The innermost map holds tag 1; the two ProtobufTags.next calls add tags 2 then 3.
        PropertyMaps.freeze(AnnotationMaps.of(DataModel.class,
                ProtobufTags.next(AnnotationMaps.of(DataModel.class,
                ProtobufTags.next(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoMessageB message = (ProtoMessageB) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
