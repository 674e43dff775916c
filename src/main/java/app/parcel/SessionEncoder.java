package app.parcel;

import app.orders.AnnotationMaps;
import collect.MapSnapshots;

/**
 * Shared instance. The static block nests tag annotations 1 to 3, innermost first. A new field
 * needs another level.
 */
public final class SessionEncoder implements mj.d_2 {
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    static {
        // Protobuf field annotations; the built map is not kept.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override // mj.d_2
    public final void a(Object obj, Object obj2) {
        SessionData sessionData = (SessionData) obj;
        mj.e_2 context = (mj.e_2) obj2;
        throw null;
    }
}
