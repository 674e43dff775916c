/*
 * Annotation value implementing DataModel that carries one protobuf field tag. equals first
 * requires the other object to be a ProtobufTagAnnotation with the same tag. hashCode mixes the
 * tag with PriceImpactPopupData.DEFAULT's hash using fixed XOR constants, so equal tags give equal
 * hashes.
 */
package app.parcel;

// Protobuf field-tag annotation instance
public final class ProtobufTagAnnotation implements DataModel {

    public final int tag;

    public ProtobufTagAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class annotationType() {
        return DataModel.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufTagAnnotation)) {
            return false;
        }
        ProtobufTagAnnotation other = (ProtobufTagAnnotation) (DataModel) obj;
        return this.tag == other.tag
                && PriceImpactPopupData.DEFAULT.equals(PriceImpactPopupData.DEFAULT);
    }

    @Override
    public final int hashCode() {
        // For tag 1 the first term is 1 ^ 0xde0d66 = 0xde0d67; the second term is the same for
        // every instance.
        return (tag ^ 0xde0d66)
                + (PriceImpactPopupData.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag="
                + tag
                + "intEncoding="
                + PriceImpactPopupData.DEFAULT
                + ")";
    }
}
