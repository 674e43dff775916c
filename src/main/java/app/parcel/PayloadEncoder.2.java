package app.parcel;

import app.orders.AnnotationMaps;
import collect.MapSnapshots;

public final class PayloadEncoder implements mj.d_2 {

    /**
     * Shared instance. Tags 1 and 2 are nested, innermost first. The first argument must be
     * PayloadData.
     */
    public static final PayloadEncoder INSTANCE = new PayloadEncoder();

    static {
        // Protobuf field annotations; the built map is not kept.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override // mj.d_2
    public final void a(Object obj, Object obj2) {
        PayloadData payloadData = (PayloadData) obj;
        mj.e_2 context = (mj.e_2) obj2;
        throw null;
    }
}
