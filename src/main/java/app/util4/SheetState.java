package app.util4;

/**
 * Each state is a singleton, so identity comparison is enough.
 */
public abstract class SheetState {
    public static final class HiddenState extends SheetState {
        public static final HiddenState INSTANCE = new HiddenState();
    }

    public static final class CollapsedState extends SheetState {
        public static final CollapsedState INSTANCE = new CollapsedState();
    }

    public static final class ExpandedState extends SheetState {
        public static final ExpandedState INSTANCE = new ExpandedState();
    }

}
