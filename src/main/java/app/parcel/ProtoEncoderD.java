/*
 * One shared INSTANCE serves all callers. The static block runs once at class initialisation and
 * passes a seven-level annotation-map chain to PropertyMaps.freeze.
 */
package app.parcel;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import maps.AnnotationMaps;
import properties.PropertyMaps;

// Encoder for ProtoMessageD; registers Protobuf tags 1 to 7
public final class ProtoEncoderD implements ValueEncoder {

    public static final ProtoEncoderD INSTANCE = new ProtoEncoderD();

    static {
        // Read from the inside out: the innermost map holds ProtobufTagAnnotation(1), and each
        // enclosing ProtobufTags.next call receives the map so far and the next tag, 2 through 7.
        PropertyMaps.freeze(AnnotationMaps.of(DataModel.class,
                ProtobufTags.next(AnnotationMaps.of(DataModel.class,
                ProtobufTags.next(AnnotationMaps.of(DataModel.class,
                ProtobufTags.next(AnnotationMaps.of(DataModel.class,
                ProtobufTags.next(AnnotationMaps.of(DataModel.class,
                ProtobufTags.next(AnnotationMaps.of(DataModel.class,
                ProtobufTags.next(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoMessageD message = (ProtoMessageD) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
