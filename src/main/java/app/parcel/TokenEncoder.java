package app.parcel;

import app.orders.AnnotationMaps;
import collect.MapSnapshots;

public final class TokenEncoder implements mj.d_2 {

    /**
     * Shared instance. Tags 1 to 3 are nested, innermost first. Any object other than TokenData
     * fails the cast.
     */
    public static final TokenEncoder INSTANCE = new TokenEncoder();

    static {
        // Protobuf field annotations; the built map is not kept.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override // mj.d_2
    public final void a(Object obj, Object obj2) {
        TokenData tokenData = (TokenData) obj;
        mj.e_2 context = (mj.e_2) obj2;
        throw null;
    }
}
