/*
 * Returns a ViewModel for the given string key.
 */
package app.navigation.args;

import androidx.lifecycle.ViewModel;


public interface ViewModelSource {

    ViewModel getViewModel(String str);
}
