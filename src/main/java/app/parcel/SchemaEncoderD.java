/*
 * Single ValueEncoder instance for DeltaRecord values. On class initialization FieldSpec receives
 * one ReadInBlogHandler entry carrying ProtoTag 1, with no TagWrapper layer.
 */
package app.parcel;

import app.orders.PropertyChain;
import encoding.EncodingContext;
import encoding.ValueEncoder;
import schema.FieldSpec;

public final class SchemaEncoderD implements ValueEncoder {
    public static final SchemaEncoderD INSTANCE = new SchemaEncoderD();

    // Builds the descriptor chain for the encoded field.
    static {
        FieldSpec.register(PropertyChain.append(ReadInBlogHandler.class, new ProtoTag(1)));
    }

    @Override
    public final void encode(Object value, Object output) {
        DeltaRecord record = (DeltaRecord) value;
        EncodingContext context = (EncodingContext) output;
        throw null;
    }
}
