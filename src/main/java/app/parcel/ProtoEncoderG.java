/*
 * One shared INSTANCE serves all callers. The static block runs once at class initialisation and
 * passes a five-level annotation-map chain to PropertyMaps.freeze.
 */
package app.parcel;

import encoding.EncoderContext;
import encoding.ValueEncoder;
import maps.AnnotationMaps;
import properties.PropertyMaps;

// Encoder for ProtoMessageG; registers Protobuf tags 1 to 5
public final class ProtoEncoderG implements ValueEncoder {

    public static final ProtoEncoderG INSTANCE = new ProtoEncoderG();

    static {
        // Read from the inside out: the innermost map holds ProtobufTagAnnotation(1), and each of
        // the four ProtobufTags.next calls adds the next tag, 2 through 5.
        PropertyMaps.freeze(AnnotationMaps.of(DataModel.class,
                ProtobufTags.next(AnnotationMaps.of(DataModel.class,
                ProtobufTags.next(AnnotationMaps.of(DataModel.class,
                ProtobufTags.next(AnnotationMaps.of(DataModel.class,
                ProtobufTags.next(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) {
        ProtoMessageG message = (ProtoMessageG) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
