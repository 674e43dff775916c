package app.util4

/**
 * Each state is a singleton, so identity comparison is enough.
 */
sealed class SheetState {
    object HiddenState : SheetState()

    object CollapsedState : SheetState()

    object ExpandedState : SheetState()
}
