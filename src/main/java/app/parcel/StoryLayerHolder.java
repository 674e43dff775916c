/*
 * Stateless ObjectEncoder for StoryLayer values, shared through INSTANCE. Loading the class also
 * registers a nested chain with EncodingRegistry.
 */
package app.parcel;

import encoding.EncodingRegistry;
import app.orders.l2_2;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class StoryLayerHolder implements ObjectEncoder {
    public static final StoryLayerHolder INSTANCE;
    static {
        StoryLayerHolder storyLayerHolder = new StoryLayerHolder();
        INSTANCE = storyLayerHolder;
        // The deepest chain in the package, eight levels: ProtobufTagAnnotation(1) innermost, and
        // PeltedorViewModel.annotate adds 2 through 8 in turn, each layer passed through l2_2.b
        // with DataModel.class; this runs once per class load.
        EncodingRegistry.register(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, PeltedorViewModel.annotate(l2_2.b(DataModel.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        StoryLayer storyLayer = (StoryLayer) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        throw null;
    }
}
