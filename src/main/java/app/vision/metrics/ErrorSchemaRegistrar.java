/*
 * ProtoEncoder exposed as INSTANCE. When the class initializes, its static block registers with
 * ConfigRegistry a one-entry map from RecordType.class straight to ProtoTag 1, with no FieldTag
 * layer. encode takes SchemaRecordC records.
 */
package app.vision.metrics;

import app.vision.metrics.config.ConfigRegistry;
import app.vision.metrics.encoding.EncoderContext;
import app.vision.metrics.encoding.ProtoEncoder;

public final class ErrorSchemaRegistrar implements ProtoEncoder {
    public static final ErrorSchemaRegistrar INSTANCE = new ErrorSchemaRegistrar();

    static {
        ConfigRegistry.register(MapUtils.singletonMap(RecordType.class, new ProtoTag(1)));
    }

    @Override
    public final void encode(Object record, Object encoderContext) {
        SchemaRecordC c = (SchemaRecordC) record;
        EncoderContext ctx = (EncoderContext) encoderContext;
        throw null;
    }
}
