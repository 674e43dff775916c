/*
 * Single ValueEncoder instance for EtaRecord values. Class initialization creates INSTANCE and
 * then registers with FieldSpec a four-level ReadInBlogHandler chain: ProtoTag 1, wrapped by
 * TagWrapper with 2, 3 and then 4.
 */
package app.parcel;

import app.orders.PropertyChain;
import encoding.EncodingContext;
import encoding.ValueEncoder;
import schema.FieldSpec;

public final class SchemaEncoderG implements ValueEncoder {
    public static final SchemaEncoderG INSTANCE = new SchemaEncoderG();

    // Builds the descriptor chain for the encoded fields.
    static {
        FieldSpec.register(PropertyChain.append(ReadInBlogHandler.class, TagWrapper.wrap(PropertyChain.append(ReadInBlogHandler.class, TagWrapper.wrap(PropertyChain.append(ReadInBlogHandler.class, TagWrapper.wrap(PropertyChain.append(ReadInBlogHandler.class, new ProtoTag(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object output) {
        EtaRecord record = (EtaRecord) value;
        EncodingContext context = (EncodingContext) output;
        throw null;
    }
}
