package app.parcel;

/**
 * Partner of OutputSummary in ModelRegistry; its static block runs when INSTANCE is first read.
 */
public final class OutputSummarySerializer implements mj.d_2 {

    public static final OutputSummarySerializer INSTANCE = new OutputSummarySerializer();

    // Builds the nested field descriptors for tags 1 through 3.
    static {
        // Static initialisers run in source order, so INSTANCE already exists here. Tag 1 sits
        // innermost and each withTag wraps the previous result, so the outer layer carries 3.
        Class<DataModel> firstType = DataModel.class;
        Class<DataModel> secondType = DataModel.class;
        cm.e_2.b(h0.l2_2.b(DataModel.class,
                ProtoTags.withTag(h0.l2_2.b(secondType,
                ProtoTags.withTag(h0.l2_2.b(firstType, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object context) {
        OutputSummary message = (OutputSummary) value;
        mj.e_2 encoderContext = (mj.e_2) context;
        throw new NullPointerException();
    }

}
