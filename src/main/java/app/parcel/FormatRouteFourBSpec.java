/*
 * Singleton FormatSpec tied to FormatRouteFourBInput, whose class initializer registers a nested
 * DataModel binding chain with SpecRegistry.
 */
package app.parcel;

import chain.ChainBuilder;
import encoding.FormatSpec;
import encoding.SpecWriter;
import registry.SpecRegistry;

public final class FormatRouteFourBSpec implements FormatSpec {
    public static final FormatRouteFourBSpec INSTANCE = new FormatRouteFourBSpec();

    static {
        // The innermost binding carries ProtobufTagAnnotation(1), and the wraps with 2, 3 and then
        // 4 are each bound again to DataModel; the outermost binding is the one registered, once,
        // at class initialization.
        SpecRegistry.register(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, PeltedorViewModel.wrap(ChainBuilder.bind(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        FormatRouteFourBInput formatRouteFourBInput = (FormatRouteFourBInput) obj;
        SpecWriter specWriter = (SpecWriter) obj2;
        throw null;
    }
}
