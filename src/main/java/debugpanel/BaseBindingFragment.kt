package debugpanel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel
import javax.inject.Inject

/**
 * Base of the debug panel screen (DebugPanelFragment): the screen gives its view model and its
 * binding's inflater.
 */
abstract class BaseBindingFragment : Fragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    abstract fun provideViewModel(): BaseViewModel

    abstract fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
}
