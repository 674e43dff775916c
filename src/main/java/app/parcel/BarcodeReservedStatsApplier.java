package app.parcel;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import collect.MapSnapshots;
import app.orders.AnnotationMaps;

/**
 * Partner of BarcodeReservedStats in ModelRegistry; its static block runs on first class use.
 */
public final class BarcodeReservedStatsApplier implements ObjectEncoder {

    public static final BarcodeReservedStatsApplier INSTANCE = new BarcodeReservedStatsApplier();

    // Builds the nested field descriptors for tags 1 and 2.
    static {
        // INSTANCE is built before this block. Tag 1 sits innermost and withTag wraps it in tag 2;
        // the MapSnapshots.snapshot result is discarded.
        Class<DataModel> firstType = DataModel.class;
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class,
                ProtoTags.withTag(AnnotationMaps.of(firstType, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        BarcodeReservedStats message = (BarcodeReservedStats) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw new NullPointerException();
    }


}
