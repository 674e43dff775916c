/*
 * Single ValueEncoder instance for IotaRecord values. When the class initializes, FieldSpec
 * receives a two-level ReadInBlogHandler chain: ProtoTag 1 wrapped once by TagWrapper with 2.
 */
package app.parcel;

import app.orders.PropertyChain;
import encoding.EncodingContext;
import encoding.ValueEncoder;
import schema.FieldSpec;

public final class SchemaEncoderI implements ValueEncoder {
    public static final SchemaEncoderI INSTANCE = new SchemaEncoderI();

    // Builds the descriptor chain for the encoded fields.
    static {
        FieldSpec.register(PropertyChain.append(ReadInBlogHandler.class, TagWrapper.wrap(PropertyChain.append(ReadInBlogHandler.class, new ProtoTag(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object output) {
        IotaRecord record = (IotaRecord) value;
        EncodingContext context = (EncodingContext) output;
        throw null;
    }
}
