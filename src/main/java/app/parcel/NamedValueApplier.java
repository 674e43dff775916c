package app.parcel;

/**
 * Partner of NamedValue in ModelRegistry; its static block runs on first class use.
 */
public final class NamedValueApplier implements mj.d_2 {

    public static final NamedValueApplier INSTANCE = new NamedValueApplier();

    // Builds the nested field descriptors for tags 1 through 3.
    static {
        // INSTANCE exists before this block. Tag 1 is innermost, tag 2 wraps it, and the outer
        // DataModel layer carries 3.
        Class<DataModel> firstType = DataModel.class;
        Class<DataModel> secondType = DataModel.class;
        cm.e_2.b(h0.l2_2.b(DataModel.class,
                ProtoTags.withTag(h0.l2_2.b(secondType,
                ProtoTags.withTag(h0.l2_2.b(firstType, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object context) {
        NamedValue message = (NamedValue) value;
        mj.e_2 encoderContext = (mj.e_2) context;
        throw new NullPointerException();
    }

}
