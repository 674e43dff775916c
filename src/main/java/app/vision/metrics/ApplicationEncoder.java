/*
 * Registers one nested structure with ConfigRegistry when the class is initialized:
 * Extractor.mapOf maps keyed on RecordType, with FieldNumber 1 innermost, wrapped by
 * FieldTag.withTag numbers 2 and then 3. INSTANCE is the shared encoder.
 */
package app.vision.metrics;

import config.ConfigRegistry;
import encoding.EncoderContext;
import encoding.ProtoEncoder;

public final class ApplicationEncoder implements ProtoEncoder {
    public static final ApplicationEncoder INSTANCE = new ApplicationEncoder();

    static {
        Class<RecordType> key = RecordType.class;
        Class<RecordType> key2 = RecordType.class;
        ConfigRegistry.register(Extractor.mapOf(RecordType.class, FieldTag.withTag(Extractor.mapOf(key2, FieldTag.withTag(Extractor.mapOf(key, new FieldNumber(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // Any non-null value of another type throws ClassCastException here.
        MarkerA markerA = (MarkerA) value;
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}
