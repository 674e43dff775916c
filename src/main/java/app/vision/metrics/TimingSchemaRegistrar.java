/*
 * ProtoEncoder exposed as INSTANCE. Its static block registers with ConfigRegistry a
 * RecordType.class entry of ProtoTag 1 inside four FieldTag.of layers numbered 2 to 5, the same
 * shape TraceSchemaRegistrar registers. encode accepts SchemaRecordD records with an
 * EncoderContext.
 */
package app.vision.metrics;

import app.vision.metrics.config.ConfigRegistry;
import app.vision.metrics.encoding.EncoderContext;
import app.vision.metrics.encoding.ProtoEncoder;

public final class TimingSchemaRegistrar implements ProtoEncoder {
    public static final TimingSchemaRegistrar INSTANCE = new TimingSchemaRegistrar();

    static {
        ConfigRegistry.register(MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, new ProtoTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object record, Object encoderContext) {
        // A record of any other type fails here with ClassCastException.
        SchemaRecordD d = (SchemaRecordD) record;
        EncoderContext ctx = (EncoderContext) encoderContext;
        throw null;
    }
}
