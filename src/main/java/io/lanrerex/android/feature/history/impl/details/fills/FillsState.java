/*
 * Three states for a fills list. Loading and empty are shared singletons, so identity checks work
 * on them, while loaded holds the given list as is, without copying it.
 */
package io.lanrerex.android.feature.history.impl.details.fills;

import java.util.List;

public interface FillsState {

    final class FillsLoading implements FillsState {
        public static final FillsLoading INSTANCE = new FillsLoading();
    }

    final class FillsEmpty implements FillsState {
        public static final FillsEmpty INSTANCE = new FillsEmpty();
    }

    final class FillsLoaded implements FillsState {
        public final List<Object> items;

        public FillsLoaded(List<? extends Object> items) {
            this.items = (List<Object>) items;
        }
    }
}
