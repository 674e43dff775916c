package app.navigation.args;

import androidx.lifecycle.c2_2;

/**
 * Returns the view model stored under the given key.
 */
public interface ViewModelSource {

    c2_2 getViewModel(String str);
}
