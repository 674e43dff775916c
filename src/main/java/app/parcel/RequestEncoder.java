package app.parcel;

import app.orders.AnnotationMaps;
import collect.MapSnapshots;

public final class RequestEncoder implements mj.d_2 {
    /**
     * Shared instance with a single field, tagged 1. Its first argument is cast to RequestData.
     */
    public static final RequestEncoder INSTANCE = new RequestEncoder();

    static {
        // Protobuf field annotation; the built map is not kept.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)));
    }

    @Override // mj.d_2
    public final void a(Object obj, Object obj2) {
        RequestData requestData = (RequestData) obj;
        mj.e_2 context = (mj.e_2) obj2;
        throw null;
    }
}
