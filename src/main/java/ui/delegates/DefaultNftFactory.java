/*
 * Stateless singleton with no members, reached through INSTANCE.
 */
package ui.delegates;

public final class DefaultNftFactory {
    public static final DefaultNftFactory INSTANCE = new DefaultNftFactory();
}
