/*
 * Marker interface with no members that composite children implement.
 */
package app.composite;

public interface CompositeItem {
}
