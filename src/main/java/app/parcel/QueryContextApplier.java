package app.parcel;

/**
 * Partner of QueryContext in ModelRegistry; its static block runs on first class use.
 */
public final class QueryContextApplier implements mj.d_2 {

    public static final QueryContextApplier INSTANCE = new QueryContextApplier();

    // Builds the nested field descriptors for tags 1 and 2.
    static {
        // INSTANCE exists before this block runs. Tag 1 is innermost and tag 2 wraps it; the
        // result is discarded.
        Class<DataModel> firstType = DataModel.class;
        cm.e_2.b(h0.l2_2.b(DataModel.class,
                ProtoTags.withTag(h0.l2_2.b(firstType, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override
    public final void a(Object value, Object context) {
        QueryContext message = (QueryContext) value;
        mj.e_2 encoderContext = (mj.e_2) context;
        throw new NullPointerException();
    }

}
