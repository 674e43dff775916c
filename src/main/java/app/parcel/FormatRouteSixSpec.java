/*
 * Singleton FormatSpec tied to FormatRouteSixInput, whose class initializer registers a nested
 * DataModel binding chain with SpecRegistry.
 */
package app.parcel;

import chain.ChainBuilder;
import encoding.FormatSpec;
import encoding.SpecWriter;
import registry.SpecRegistry;

public final class FormatRouteSixSpec implements FormatSpec {
    public static final FormatRouteSixSpec INSTANCE = new FormatRouteSixSpec();

    static {
        // The innermost binding carries ProtobufTagAnnotation(1), and five wraps, numbered 2
        // through 6 from inside out, are each bound again to DataModel; the outermost binding is
        // registered once, at class initialization.
        SpecRegistry.register(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        FormatRouteSixInput formatRouteSixInput = (FormatRouteSixInput) obj;
        SpecWriter specWriter = (SpecWriter) obj2;
        throw null;
    }
}
