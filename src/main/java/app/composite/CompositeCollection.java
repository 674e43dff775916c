package app.composite;

import androidx.datastore.preferences.protobuf.f1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import collections.ListUtils;

/**
 * Composite node whose children are held in a mutable list owned by this instance.
 */
public final class CompositeCollection implements CompositeItem {
  public final ArrayList items;

  public CompositeCollection(List<? extends CompositeItem> items) {
    // Copies into a new list, so later changes to the argument do not reach this collection.
    this.items = ListUtils.toArrayList(items);
  }

  public CompositeCollection(CompositeItem... item) {
    // The varargs array is copied before conversion, so the caller's array is not shared.
    items = f1_2.f(Arrays.copyOf(item, item.length));
  }

}
