/*
 * Exposes one shared INSTANCE; its static block runs once at class initialisation and gives
 * PropertyMaps.freeze a three-level annotation-map chain.
 */
package app.parcel;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import maps.AnnotationMaps;
import properties.PropertyMaps;

// Encoder for ProtoMessageF; registers Protobuf tags 1 to 3
public final class ProtoEncoderF implements ValueEncoder {

    public static final ProtoEncoderF INSTANCE = new ProtoEncoderF();

    static {
        // The innermost map holds tag 1; the two enclosing ProtobufTags.next calls add tags 2 then
        // 3.
        PropertyMaps.freeze(AnnotationMaps.of(DataModel.class,
                ProtobufTags.next(AnnotationMaps.of(DataModel.class,
                ProtobufTags.next(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoMessageF message = (ProtoMessageF) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
