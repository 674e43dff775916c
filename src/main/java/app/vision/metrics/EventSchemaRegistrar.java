/*
 * ProtoEncoder exposed as INSTANCE. Its static block, run once at class initialization, registers
 * with ConfigRegistry a map from RecordType.class to ProtoTag 1 wrapped twice by FieldTag.of, with
 * 2 inside and 3 outside. encode accepts SchemaMarkerE records.
 */
package app.vision.metrics;

import app.vision.metrics.config.ConfigRegistry;
import app.vision.metrics.encoding.EncoderContext;
import app.vision.metrics.encoding.ProtoEncoder;

public final class EventSchemaRegistrar implements ProtoEncoder {
    public static final EventSchemaRegistrar INSTANCE = new EventSchemaRegistrar();

    static {
        ConfigRegistry.register(MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, new ProtoTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object record, Object encoderContext) {
        SchemaMarkerE e = (SchemaMarkerE) record;
        EncoderContext ctx = (EncoderContext) encoderContext;
        throw null;
    }
}
