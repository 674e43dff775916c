/*
 * Singleton FormatSpec tied to FormatRouteSixBInput, whose class initializer registers a deeply
 * nested DataModel binding chain with SpecRegistry.
 */
package app.parcel;

import chain.ChainBuilder;
import encoding.FormatSpec;
import encoding.SpecWriter;
import registry.SpecRegistry;

public final class FormatRouteSixBSpec implements FormatSpec {
    public static final FormatRouteSixBSpec INSTANCE = new FormatRouteSixBSpec();

    static {
        // The innermost binding carries ProtobufTagAnnotation(1), and six wraps, numbered 2
        // through 7 from inside out, are each bound again to DataModel; the outermost binding is
        // registered once, when the class is first initialized.
        SpecRegistry.register(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        FormatRouteSixBInput formatRouteSixBInput = (FormatRouteSixBInput) obj;
        SpecWriter specWriter = (SpecWriter) obj2;
        throw null;
    }
}
