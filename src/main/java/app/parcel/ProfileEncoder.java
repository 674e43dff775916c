package app.parcel;

import app.orders.AnnotationMaps;
import collect.MapSnapshots;

public final class ProfileEncoder implements mj.d_2 {
    /**
     * Shared instance. Tags 1 to 4 are nested, innermost first. The first argument must be
     * ProfileData, or the cast throws.
     */
    public static final ProfileEncoder INSTANCE = new ProfileEncoder();

    static {
        // Protobuf field annotations; the built map is not kept.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)));
    }

    @Override // mj.d_2
    public final void a(Object obj, Object obj2) {
        ProfileData profileData = (ProfileData) obj;
        mj.e_2 context = (mj.e_2) obj2;
        throw null;
    }
}
