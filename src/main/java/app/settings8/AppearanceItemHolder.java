/*
 * Wraps a list of appearance items, storing the passed raw list as given.
 */
package app.settings8;

import java.util.ArrayList;
import java.util.List;

public final class AppearanceItemHolder {

    public final List<AppearanceItem> items;

    public AppearanceItemHolder(ArrayList items) {
        this.items = items;
    }
}
