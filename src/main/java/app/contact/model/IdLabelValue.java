/*
 * Immutable record pairing a numeric id with a label and a value string, all set once in the
 * constructor.
 */
package app.contact.model;

public final class IdLabelValue {
    public final int id;
    public final String label;
    public final String value;

    public IdLabelValue(int id, String label, String value) {
        this.id = id;
        this.label = label;
        this.value = value;
    }
}
