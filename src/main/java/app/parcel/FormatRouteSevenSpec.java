/*
 * Singleton FormatSpec tied to EmptyHolderF, whose class initializer registers a nested DataModel
 * binding chain with SpecRegistry.
 */
package app.parcel;

import chain.ChainBuilder;
import encoding.FormatSpec;
import encoding.SpecWriter;
import registry.SpecRegistry;

public final class FormatRouteSevenSpec implements FormatSpec {
    public static final FormatRouteSevenSpec INSTANCE = new FormatRouteSevenSpec();

    static {
        // The innermost binding carries ProtobufTagAnnotation(1), and the wraps with 2, 3 and then
        // 4 are each bound again to DataModel; the outermost binding is registered once, at class
        // initialization.
        SpecRegistry.register(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        EmptyHolderF emptyHolderF = (EmptyHolderF) obj;
        SpecWriter specWriter = (SpecWriter) obj2;
        throw null;
    }
}
