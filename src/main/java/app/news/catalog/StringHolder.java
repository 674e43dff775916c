package app.news.catalog;

/**
 * Holds a string value.
 */
public abstract class StringHolder {
    /**
     * Set once in the constructor and may be null.
     */
    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
