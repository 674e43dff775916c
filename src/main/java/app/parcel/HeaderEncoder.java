package app.parcel;

import app.orders.AnnotationMaps;
import collect.MapSnapshots;

/**
 * Shared instance with a single field, tagged 1. Its first argument is cast to HeaderData.
 */
public final class HeaderEncoder implements mj.d_2 {
    public static final HeaderEncoder INSTANCE = new HeaderEncoder();

    static {
        // Protobuf field annotation; the built map is not kept.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)));
    }

    @Override // mj.d_2
    public final void a(Object obj, Object obj2) {
        HeaderData headerData = (HeaderData) obj;
        mj.e_2 context = (mj.e_2) obj2;
        throw null;
    }
}
