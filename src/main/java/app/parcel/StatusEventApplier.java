/*
 * Encoder singleton registered for StatusEvent. Class initialization creates INSTANCE, then builds
 * a single tag 1 descriptor.
 */
package app.parcel;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import collect.MapSnapshots;
import app.orders.AnnotationMaps;

public final class StatusEventApplier implements ObjectEncoder {

    public static final StatusEventApplier INSTANCE = new StatusEventApplier();

    // Builds the field descriptor for tag 1.
    static {
        // One level only: there is no withTag wrapping, and the snapshot result is not stored.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)));
    }


    @Override
    public final void encode(Object value, Object context) {
        // A value that is not a StatusEvent fails this cast with ClassCastException.
        StatusEvent message = (StatusEvent) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw new NullPointerException();
    }

}
