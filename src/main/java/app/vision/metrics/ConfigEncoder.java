/*
 * Builds an eleven-level nested structure and a one-level map in the static initializer, and
 * registers only the one-level map (FieldNumber 12 under RecordType) with ConfigRegistry. INSTANCE
 * is the shared encoder.
 */
package app.vision.metrics;

import config.ConfigRegistry;
import encoding.EncoderContext;
import encoding.ProtoEncoder;
import java.util.Collections;
import java.util.HashMap;

public final class ConfigEncoder implements ProtoEncoder {
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    static {
        Class<RecordType> key = RecordType.class;
        Class<RecordType> key2 = RecordType.class;
        Class<RecordType> key3 = RecordType.class;
        Class<RecordType> key4 = RecordType.class;
        Class<RecordType> key5 = RecordType.class;
        Class<RecordType> key6 = RecordType.class;
        Class<RecordType> key7 = RecordType.class;
        Class<RecordType> key8 = RecordType.class;
        Class<RecordType> key9 = RecordType.class;
        Class<RecordType> key10 = RecordType.class;
        // Read from the inside out: the innermost map holds FieldNumber 1 under RecordType, and
        // each enclosing Extractor.mapOf layer wraps the previous one with FieldTag.withTag
        // numbers 2 through 11.
        HashMap map = Extractor.mapOf(RecordType.class, FieldTag.withTag(Extractor.mapOf(key10, FieldTag.withTag(Extractor.mapOf(key9, FieldTag.withTag(Extractor.mapOf(key8, FieldTag.withTag(Extractor.mapOf(key7, FieldTag.withTag(Extractor.mapOf(key6, FieldTag.withTag(Extractor.mapOf(key5, FieldTag.withTag(Extractor.mapOf(key4, FieldTag.withTag(Extractor.mapOf(key3, FieldTag.withTag(Extractor.mapOf(key2, FieldTag.withTag(Extractor.mapOf(key, new FieldNumber(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11));
        Collections.unmodifiableMap(new HashMap<>(map));
        ConfigRegistry.register(Extractor.mapOf(RecordType.class, new FieldNumber(12)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // Any non-null value of another type throws ClassCastException here.
        ProtoMessageI protoMessageI = (ProtoMessageI) value;
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}
