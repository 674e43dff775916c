/*
 * An item exposing a title and a subtitle as strings.
 */
package app.data;

public interface TitledEntry {
    String getSubtitle();

    String getTitle();
}
