/*
 * ProtoEncoder exposed as INSTANCE. Its static block runs when the class first initializes and
 * registers with ConfigRegistry a RecordType.class entry of ProtoTag 1 wrapped in four FieldTag.of
 * layers numbered 2 to 5. encode accepts records of the empty SchemaMarkerA type.
 */
package app.vision.metrics;

import app.vision.metrics.config.ConfigRegistry;
import app.vision.metrics.encoding.EncoderContext;
import app.vision.metrics.encoding.ProtoEncoder;

public final class TraceSchemaRegistrar implements ProtoEncoder {
    public static final TraceSchemaRegistrar INSTANCE = new TraceSchemaRegistrar();

    static {
        ConfigRegistry.register(MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, new ProtoTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object record, Object encoderContext) {
        SchemaMarkerA a = (SchemaMarkerA) record;
        EncoderContext ctx = (EncoderContext) encoderContext;
        throw null;
    }
}
