/*
 * Singleton FormatSpec tied to FormatRouteEightBInput, whose class initializer registers a
 * DataModel binding chain with SpecRegistry.
 */
package app.parcel;

import chain.ChainBuilder;
import encoding.FormatSpec;
import encoding.SpecWriter;
import registry.SpecRegistry;

public final class FormatRouteEightBSpec implements FormatSpec {
    public static final FormatRouteEightBSpec INSTANCE = new FormatRouteEightBSpec();

    static {
        // DataModel is bound with ProtobufTagAnnotation(1), then wrapped with 2 and bound again;
        // this runs once, when the class initializes.
        SpecRegistry.register(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        FormatRouteEightBInput formatRouteEightBInput = (FormatRouteEightBInput) obj;
        SpecWriter specWriter = (SpecWriter) obj2;
        throw null;
    }
}
