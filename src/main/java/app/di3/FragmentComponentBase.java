/*
 * Abstract base joining Hilt's view model factories entry point with the generated component
 * marker; it has no members.
 */
package app.di3;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
}
