/*
 * Encoder singleton registered for ScanDetails. Class initialization creates INSTANCE, then builds
 * a single tag 1 descriptor.
 */
package app.parcel;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import collect.MapSnapshots;
import app.orders.AnnotationMaps;

public final class ScanDetailsApplier implements ObjectEncoder {

    public static final ScanDetailsApplier INSTANCE = new ScanDetailsApplier();

    // Builds the field descriptor for tag 1.
    static {
        // One level only: there is no withTag wrapping, and the snapshot result is not stored.
        MapSnapshots.snapshot(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A value that is not a ScanDetails fails this cast with ClassCastException.
        ScanDetails message = (ScanDetails) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw new NullPointerException();
    }

}
