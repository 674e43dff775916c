/*
 * Pairs a ViewModel class with a function that builds that model from a KeyedStore.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.navigation.fragment.a_2$e;
import kotlin.jvm.functions.Function1;


/**
 * Factory of a KeyedStore typed ViewModel
 */
public final class ViewModelFactory<T extends ViewModel> {
    public final Class<T> modelClass;
    public final Function1<KeyedStore, T> creator;

    public ViewModelFactory(Class modelClass, a_2$e creator) {
        this.modelClass = modelClass;
        // Unchecked cast: creator must implement Function1 at runtime, or construction fails with
        // ClassCastException.
        this.creator = (Function1<KeyedStore, T>) (Function1) creator;
    }
}
