/*
 * ProtoEncoder exposed as INSTANCE. Its static block registers with ConfigRegistry a map from
 * RecordType.class to the deepest nesting among these registrars: ProtoTag 1 wrapped by
 * FieldTag.of six times, numbered 2 innermost up to 7 outermost. encode accepts SchemaRecordB
 * records with an EncoderContext.
 */
package app.vision.metrics;

import app.vision.metrics.config.ConfigRegistry;
import app.vision.metrics.encoding.EncoderContext;
import app.vision.metrics.encoding.ProtoEncoder;

public final class SessionSchemaRegistrar implements ProtoEncoder {
    public static final SessionSchemaRegistrar INSTANCE = new SessionSchemaRegistrar();

    static {
        ConfigRegistry.register(MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, FieldTag.of(
                MapUtils.singletonMap(RecordType.class, new ProtoTag(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object record, Object encoderContext) {
        // A record of any other type fails here with ClassCastException.
        SchemaRecordB b = (SchemaRecordB) record;
        EncoderContext ctx = (EncoderContext) encoderContext;
        throw null;
    }
}
