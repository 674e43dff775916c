package app.parcel;

/**
 * Partner of IdentityKey in ModelRegistry; its static block runs once, on first class use, after
 * INSTANCE is built.
 */
public final class IdentityKeyApplier implements mj.d_2 {

    public static final IdentityKeyApplier INSTANCE = new IdentityKeyApplier();

    // Builds the nested field descriptors for tags 1 through 6.
    static {
        // All five inner layers use DataModel. Tag 1 is innermost and each withTag adds the next
        // number outward, so the sixth wrap, over DataModel.class, carries 6.
        Class<DataModel> firstType = DataModel.class;
        Class<DataModel> secondType = DataModel.class;
        Class<DataModel> thirdType = DataModel.class;
        Class<DataModel> fourthType = DataModel.class;
        Class<DataModel> fifthType = DataModel.class;
        cm.e_2.b(h0.l2_2.b(DataModel.class,
                ProtoTags.withTag(h0.l2_2.b(fifthType,
                ProtoTags.withTag(h0.l2_2.b(fourthType,
                ProtoTags.withTag(h0.l2_2.b(thirdType,
                ProtoTags.withTag(h0.l2_2.b(secondType,
                ProtoTags.withTag(h0.l2_2.b(firstType, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void a(Object value, Object context) {
        IdentityKey message = (IdentityKey) value;
        mj.e_2 encoderContext = (mj.e_2) context;
        throw new NullPointerException();
    }

}
