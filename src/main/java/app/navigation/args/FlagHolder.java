/*
 * Mutable holder for one boolean, false until a caller sets it.
 */
package app.navigation.args;

public final class FlagHolder {
    public boolean enabled;
}
