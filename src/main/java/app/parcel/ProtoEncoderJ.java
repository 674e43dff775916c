/*
 * Exposes one shared INSTANCE; its static block runs once at class initialisation and gives
 * PropertyMaps.freeze a two-level annotation-map chain.
 */
package app.parcel;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import maps.AnnotationMaps;
import properties.PropertyMaps;

// Encoder for ProtoMessageJ; registers Protobuf tags 1 to 2
public final class ProtoEncoderJ implements ValueEncoder {

    public static final ProtoEncoderJ INSTANCE = new ProtoEncoderJ();

    static {
        // The inner map holds tag 1, and the single ProtobufTags.next call adds tag 2.
        PropertyMaps.freeze(AnnotationMaps.of(DataModel.class,
                ProtobufTags.next(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoMessageJ message = (ProtoMessageJ) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
