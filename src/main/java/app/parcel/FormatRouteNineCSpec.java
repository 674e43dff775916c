/*
 * Singleton FormatSpec tied to FormatRouteNineCInput, whose class initializer registers the
 * deepest DataModel binding chain in this package with SpecRegistry.
 */
package app.parcel;

import chain.ChainBuilder;
import encoding.FormatSpec;
import encoding.SpecWriter;
import registry.SpecRegistry;

public final class FormatRouteNineCSpec implements FormatSpec {
    public static final FormatRouteNineCSpec INSTANCE = new FormatRouteNineCSpec();

    static {
        // The innermost binding carries ProtobufTagAnnotation(1), and seven wraps, numbered 2
        // through 8 from inside out, are each bound again to DataModel; the outermost binding is
        // registered once, when the class is first initialized.
        SpecRegistry.register(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        FormatRouteNineCInput formatRouteNineCInput = (FormatRouteNineCInput) obj;
        SpecWriter specWriter = (SpecWriter) obj2;
        throw null;
    }
}
