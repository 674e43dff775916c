package app.util4;

/**
 * Holds width and height values.
 */
public final class Dimensions {
    public final int height;
    public final int width;

    /**
     * Arguments are taken as width first and height second, which is the reverse of the field
     * order.
     */
    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
