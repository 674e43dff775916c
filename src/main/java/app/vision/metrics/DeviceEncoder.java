/*
 * Registers one nested structure with ConfigRegistry when the class is initialized: an
 * Extractor.mapOf map keyed on RecordType holding FieldNumber 1, wrapped by FieldTag.withTag
 * number 2.
 */
package app.vision.metrics;

import config.ConfigRegistry;
import encoding.EncoderContext;
import encoding.ProtoEncoder;

public final class DeviceEncoder implements ProtoEncoder {
    public static final DeviceEncoder INSTANCE = new DeviceEncoder();

    static {
        Class<RecordType> key = RecordType.class;
        ConfigRegistry.register(Extractor.mapOf(RecordType.class, FieldTag.withTag(Extractor.mapOf(key, new FieldNumber(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object target) {
        // Any non-null value of another type throws ClassCastException here.
        ProtoMessageH protoMessageH = (ProtoMessageH) value;
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}
