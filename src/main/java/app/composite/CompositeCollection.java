/*
 * Composite item that holds child items in an ArrayList, built from a list or from varargs.
 */
package app.composite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CompositeCollection implements CompositeItem {
  public final ArrayList items;

  public CompositeCollection(List<? extends CompositeItem> items) {
    this.items = new ArrayList<>(items);
  }

  public CompositeCollection(CompositeItem... item) {
    // The array is copied first, so the caller's array stays separate.
    items = kotlin.collections.CollectionsKt.arrayListOf(Arrays.copyOf(item, item.length));
  }

}
