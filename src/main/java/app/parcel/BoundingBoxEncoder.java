/*
 * Encodes a BoundingBox into an EncoderContext by adding five field keys, xMin, yMin, xMax, yMax
 * and confidenceScore, in that order. Each key carries a copied annotation map holding a
 * ProtobufTagAnnotation with tags 1 through 5 respectively. The keys are built once in static
 * initialisers and shared by every call through the single INSTANCE.
 */
package app.parcel;

import encoding.EncoderContext;
import encoding.FieldKey;
import encoding.ValueEncoder;
import java.io.IOException;
import maps.AnnotationMaps;
import runtime.MapCopies;

// Bounding box encoder with xMin, yMin, xMax, yMax, confidenceScore fields
public final class BoundingBoxEncoder implements ValueEncoder {

    public static final BoundingBoxEncoder INSTANCE = new BoundingBoxEncoder();

    /**
     * Tag 1; the other four descriptors follow the same pattern with tags 2 to 5, so the order of
     * adds below matches tag order.
     */
    public static final FieldKey xMinDescriptor =
            new FieldKey("xMin", MapCopies.copyOf(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(1))));

    public static final FieldKey yMinDescriptor =
            new FieldKey("yMin", MapCopies.copyOf(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(2))));

    public static final FieldKey xMaxDescriptor =
            new FieldKey("xMax", MapCopies.copyOf(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(3))));

    public static final FieldKey yMaxDescriptor =
            new FieldKey("yMax", MapCopies.copyOf(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(4))));

    public static final FieldKey confidenceScoreDescriptor =
            new FieldKey("confidenceScore", MapCopies.copyOf(AnnotationMaps.of(DataModel.class, new ProtobufTagAnnotation(5))));

    @Override
    public final void encode(Object object, Object obj2) throws IOException {
        BoundingBox box = (BoundingBox) object;
        EncoderContext encoderObj = (EncoderContext) obj2;

        // getClass() throws NullPointerException when box is null, so a null input fails before
        // any key is added to the context.
        box.getClass();
        encoderObj.add(xMinDescriptor, null);

        box.getClass();
        encoderObj.add(yMinDescriptor, null);

        box.getClass();
        encoderObj.add(xMaxDescriptor, null);

        box.getClass();
        encoderObj.add(yMaxDescriptor, null);

        box.getClass();
        encoderObj.add(confidenceScoreDescriptor, null);
    }
}
