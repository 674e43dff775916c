package app.parcel;

import app.orders.AnnotationMaps;
import collect.MapSnapshots;

public final class AccountEncoder implements mj.d_2 {
    public static final AccountEncoder INSTANCE = new AccountEncoder();

    static {
        // Protobuf field annotations; the built map is not kept.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)));
    }

    @Override // mj.d_2
    public final void a(Object obj, Object obj2) {
        // The cast throws ClassCastException for anything other than AccountData. Fields use tags
        // 1 to 4.
        AccountData accountData = (AccountData) obj;
        mj.e_2 context = (mj.e_2) obj2;
        throw null;
    }
}
