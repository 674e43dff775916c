/*
 * Singleton FormatSpec tied to FormatRouteNineBInput, whose class initializer registers a nested
 * DataModel binding chain with SpecRegistry.
 */
package app.parcel;

import chain.ChainBuilder;
import encoding.FormatSpec;
import encoding.SpecWriter;
import registry.SpecRegistry;

public final class FormatRouteNineBSpec implements FormatSpec {
    public static final FormatRouteNineBSpec INSTANCE = new FormatRouteNineBSpec();

    static {
        // Unlike its neighbours, the innermost binding carries ProtobufTagAnnotation(3), and the
        // wraps with 4 and then 5 are each bound again to DataModel; this runs once, at class
        // initialization.
        SpecRegistry.register(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, new ProtobufTagAnnotation(3)), 4)), 5)));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        FormatRouteNineBInput formatRouteNineBInput = (FormatRouteNineBInput) obj;
        SpecWriter specWriter = (SpecWriter) obj2;
        throw null;
    }
}
