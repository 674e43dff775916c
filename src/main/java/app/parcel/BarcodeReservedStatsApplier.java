package app.parcel;

/**
 * Partner of BarcodeReservedStats in ModelRegistry; its static block runs on first class use.
 */
public final class BarcodeReservedStatsApplier implements mj.d_2 {

    public static final BarcodeReservedStatsApplier INSTANCE = new BarcodeReservedStatsApplier();

    // Builds the nested field descriptors for tags 1 and 2.
    static {
        // INSTANCE is built before this block. Tag 1 sits innermost and withTag wraps it in tag 2;
        // the cm.e_2.b result is discarded.
        Class<DataModel> firstType = DataModel.class;
        cm.e_2.b(h0.l2_2.b(DataModel.class,
                ProtoTags.withTag(h0.l2_2.b(firstType, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override
    public final void a(Object value, Object context) {
        BarcodeReservedStats message = (BarcodeReservedStats) value;
        mj.e_2 encoderContext = (mj.e_2) context;
        throw new NullPointerException();
    }


}
