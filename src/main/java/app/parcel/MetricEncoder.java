/*
 * Provides a shared ObjectEncoder for MetricData values. Its static initializer nests DataModel
 * annotation maps: tag 1 is innermost, and ProtobufTags.nextTag gets 2 and then 3 on the way out.
 * The outermost map goes to MapSnapshots.snapshot.
 */
package app.parcel;

import app.orders.AnnotationMaps;
import collect.MapSnapshots;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class MetricEncoder implements ObjectEncoder {
    public static final MetricEncoder INSTANCE = new MetricEncoder();

    static {
        // Protobuf field annotations; the built map is not kept.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class,
                ProtobufTags.nextTag(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override // ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        // A value or context of another type fails these casts with ClassCastException.
        MetricData metricData = (MetricData) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
