/*
 * Provides a shared ObjectEncoder for AccountData values. Its static initializer nests
 * AnnotationMaps.of calls on DataModel: the innermost call carries protobuf tag 1, and each
 * enclosing ProtobufTags.nextTag call gets the next number, 2 to 4. The outermost result goes to
 * MapSnapshots.snapshot.
 */
package app.parcel;

import app.orders.AnnotationMaps;
import collect.MapSnapshots;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class AccountEncoder implements ObjectEncoder {
    /**
     * Created before the static block below runs, because static initializers execute in textual
     * order.
     */
    public static final AccountEncoder INSTANCE = new AccountEncoder();

    static {
        // Protobuf field annotations; the built map is not kept.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        // Both arguments arrive as plain Objects and are cast, so an object of any other type
        // throws ClassCastException here.
        AccountData accountData = (AccountData) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
