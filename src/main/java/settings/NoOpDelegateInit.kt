package settings

import androidx.viewbinding.ViewBinding
import xl.a_2

/**
 * Leaves the holder unchanged: no click listener and no binder.
 */
object NoOpDelegateInit : (a_2<Any, ViewBinding>) -> Unit {
    override fun invoke(holder: a_2<Any, ViewBinding>) {}
}
