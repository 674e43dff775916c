/*
 * Singleton FormatSpec tied to FormatRouteFourInput, whose class initializer registers a nested
 * DataModel binding chain with SpecRegistry.
 */
package app.parcel;

import chain.ChainBuilder;
import encoding.FormatSpec;
import encoding.SpecWriter;
import registry.SpecRegistry;

public final class FormatRouteFourSpec implements FormatSpec {
    public static final FormatRouteFourSpec INSTANCE = new FormatRouteFourSpec();

    static {
        // The innermost binding carries ProtobufTagAnnotation(1), and the wraps with 2 and then 3
        // are each bound again to DataModel; this runs once, at class initialization.
        SpecRegistry.register(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        FormatRouteFourInput formatRouteFourInput = (FormatRouteFourInput) obj;
        SpecWriter specWriter = (SpecWriter) obj2;
        throw null;
    }
}
