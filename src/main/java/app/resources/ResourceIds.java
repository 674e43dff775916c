package app.resources;

public final class ResourceIds {
    // attribute resource ids
    public static final int[] NumberPicker = {
            2130969496
    };
}
