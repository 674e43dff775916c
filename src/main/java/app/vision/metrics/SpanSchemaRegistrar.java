/*
 * ProtoEncoder exposed as INSTANCE. Its static block registers with ConfigRegistry a
 * RecordType.class entry holding ProtoTag 1 inside two FieldTag.of layers, 2 then 3. This is the
 * same shape EventSchemaRegistrar registers. encode takes SchemaRecordA records.
 */
package app.vision.metrics;

import app.vision.metrics.config.ConfigRegistry;
import app.vision.metrics.encoding.EncoderContext;
import app.vision.metrics.encoding.ProtoEncoder;

public final class SpanSchemaRegistrar implements ProtoEncoder {
    public static final SpanSchemaRegistrar INSTANCE = new SpanSchemaRegistrar();

    static {
        ConfigRegistry.register(MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, new ProtoTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object record, Object encoderContext) {
        SchemaRecordA a = (SchemaRecordA) record;
        EncoderContext ctx = (EncoderContext) encoderContext;
        throw null;
    }
}
