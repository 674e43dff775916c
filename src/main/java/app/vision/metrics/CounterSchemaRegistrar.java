/*
 * Shared-instance ProtoEncoder exposed as INSTANCE. When the class first initializes, its static
 * block registers with ConfigRegistry a one-entry map from RecordType.class to ProtoTag 1 wrapped
 * once by FieldTag.of with 2. encode takes a SchemaRecordE and an EncoderContext.
 */
package app.vision.metrics;

import app.vision.metrics.config.ConfigRegistry;
import app.vision.metrics.encoding.EncoderContext;
import app.vision.metrics.encoding.ProtoEncoder;

public final class CounterSchemaRegistrar implements ProtoEncoder {
    public static final CounterSchemaRegistrar INSTANCE = new CounterSchemaRegistrar();

    static {
        ConfigRegistry.register(MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, new ProtoTag(1)), 2)));
    }

    @Override
    public final void encode(Object record, Object encoderContext) {
        // A record of any other type fails here with ClassCastException.
        SchemaRecordE e = (SchemaRecordE) record;
        EncoderContext ctx = (EncoderContext) encoderContext;
        throw null;
    }
}
