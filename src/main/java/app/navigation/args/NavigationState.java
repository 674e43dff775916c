/*
 * Mutable navigation bookkeeping: a back-stack builder, lastIndex starting at -1, and three flags
 * all starting false.
 */
package app.navigation.args;

public final class NavigationState {
    public final Options.Builder backStack = new Options.Builder();
    public int lastIndex = -1;
    public boolean isReady = false;
    public boolean isPopping = false;
    public boolean isRestoring = false;
}
