/*
 * Singleton FormatSpec tied to FormatRouteEightInput, whose class initializer registers a nested
 * DataModel binding chain with SpecRegistry.
 */
package app.parcel;

import chain.ChainBuilder;
import encoding.FormatSpec;
import encoding.SpecWriter;
import registry.SpecRegistry;

public final class FormatRouteEightSpec implements FormatSpec {
    public static final FormatRouteEightSpec INSTANCE = new FormatRouteEightSpec();

    static {
        // The innermost binding carries ProtobufTagAnnotation(1), and each wrap, with 2, 4, 5 and
        // then 6, is bound again to DataModel; the registration runs once, at class
        // initialization.
        SpecRegistry.register(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 4)), 5)), 6)));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        FormatRouteEightInput formatRouteEightInput = (FormatRouteEightInput) obj;
        SpecWriter specWriter = (SpecWriter) obj2;
        throw null;
    }
}
