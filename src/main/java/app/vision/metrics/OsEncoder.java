/*
 * Registers one single-level Extractor.mapOf map, holding FieldNumber 1 under RecordType, with
 * ConfigRegistry when the class is initialized; encode expects a ProtoMessageK value.
 */
package app.vision.metrics;

import config.ConfigRegistry;
import encoding.EncoderContext;
import encoding.ProtoEncoder;

public final class OsEncoder implements ProtoEncoder {
    public static final OsEncoder INSTANCE = new OsEncoder();

    static {
        ConfigRegistry.register(Extractor.mapOf(RecordType.class, new FieldNumber(1)));
    }

    @Override
    public final void encode(Object value, Object target) {
        ProtoMessageK protoMessageK = (ProtoMessageK) value;
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}
