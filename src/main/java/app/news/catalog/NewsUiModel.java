package app.news.catalog;

/**
 * Base of the small and wide news items; the value is the news URL.
 */
public abstract class NewsUiModel {
    /**
     * Set once in the constructor and may be null.
     */
    public final String value;

    public NewsUiModel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
