/*
 * Immutable pair of a label string and its value string.
 */
package newwallet;

public final class LabeledValue {
    public final String label;
    public final String value;

    public LabeledValue(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
