/*
 * Singleton FormatSpec tied to FormatRouteSixCInput, whose class initializer registers a single
 * DataModel binding with SpecRegistry.
 */
package app.parcel;

import chain.ChainBuilder;
import encoding.FormatSpec;
import encoding.SpecWriter;
import registry.SpecRegistry;

public final class FormatRouteSixCSpec implements FormatSpec {
    public static final FormatRouteSixCSpec INSTANCE = new FormatRouteSixCSpec();

    static {
        // Only one level here: DataModel bound with ProtobufTagAnnotation(1), with no wrap around
        // it.
        SpecRegistry.register(ChainBuilder.bind(DataModel.class, new ProtobufTagAnnotation(1)));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        FormatRouteSixCInput formatRouteSixCInput = (FormatRouteSixCInput) obj;
        SpecWriter specWriter = (SpecWriter) obj2;
        throw null;
    }
}
