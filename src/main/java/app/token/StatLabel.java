/*
 * Immutable pair of a name and a symbol string, fixed at construction.
 */
package app.token;

public final class StatLabel {
    public final String name;
    public final String symbol;

    public StatLabel(String name, String symbol) {
        this.name = name;
        this.symbol = symbol;
    }
}
