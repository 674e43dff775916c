/*
 * Immutable base model with an id, a count and four text fields that subclasses pass to a
 * constructor.
 */
package ui.cells;

public abstract class ItemModel {
    public final int id;
    public final int count;
    public final String title;
    public final String label;
    public final String description;
    public final String subtitle;

    /**
     * The short form leaves description and subtitle null, so getDescription and getSubtitle
     * return null for such items.
     */
    public ItemModel(int id, int count, String title, String label) {
        this(id, count, title, label, null, null);
    }

    public int getId() {
        return this.id;
    }

    public int getCount() {
        return this.count;
    }

    public String getLabel() {
        return this.label;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getDescription() {
        return this.description;
    }

    public ItemModel(int id, int count, String title, String label, String description, String subtitle) {
        this.id = id;
        this.count = count;
        this.title = title;
        this.label = label;
        this.description = description;
        this.subtitle = subtitle;
    }
}
