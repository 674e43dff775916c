/*
 * Registers one seven-level nested structure with ConfigRegistry when the class is initialized.
 * INSTANCE is the shared encoder, and encode expects a ProtoMessageJ value and an EncoderContext
 * target.
 */
package app.vision.metrics;

import config.ConfigRegistry;
import encoding.EncoderContext;
import encoding.ProtoEncoder;

public final class GlobalMetricsEncoder implements ProtoEncoder {
    public static final GlobalMetricsEncoder INSTANCE = new GlobalMetricsEncoder();

    static {
        Class<RecordType> key = RecordType.class;
        Class<RecordType> key2 = RecordType.class;
        Class<RecordType> key3 = RecordType.class;
        Class<RecordType> key4 = RecordType.class;
        Class<RecordType> key5 = RecordType.class;
        Class<RecordType> key6 = RecordType.class;
        // Read from the inside out: the innermost map holds FieldNumber 1 under RecordType, and
        // each enclosing Extractor.mapOf layer wraps the previous one with FieldTag.withTag
        // numbers 2 through 7.
        ConfigRegistry.register(Extractor.mapOf(RecordType.class, FieldTag.withTag(Extractor.mapOf(key6, FieldTag.withTag(Extractor.mapOf(key5, FieldTag.withTag(Extractor.mapOf(key4, FieldTag.withTag(Extractor.mapOf(key3, FieldTag.withTag(Extractor.mapOf(key2, FieldTag.withTag(Extractor.mapOf(key, new FieldNumber(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // Any non-null value of another type throws ClassCastException here.
        ProtoMessageJ protoMessageJ = (ProtoMessageJ) value;
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}
