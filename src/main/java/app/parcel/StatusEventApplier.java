package app.parcel;

/**
 * Partner of StatusEvent in ModelRegistry; its descriptor is built once, after INSTANCE.
 */
public final class StatusEventApplier implements mj.d_2 {

    public static final StatusEventApplier INSTANCE = new StatusEventApplier();

    // Builds the field descriptor for tag 1.
    static {
        cm.e_2.b(h0.l2_2.b(DataModel.class, new ProtobufTagAnnotation(1)));
    }


    @Override
    public final void a(Object value, Object context) {
        StatusEvent message = (StatusEvent) value;
        mj.e_2 encoderContext = (mj.e_2) context;
        throw new NullPointerException();
    }

}
