/*
 * Supplies a LayoutInflater built from the parent view's context, through the shared FACTORY
 * instance.
 */
package app.passcode

import android.view.LayoutInflater
import android.view.ViewGroup

class ParentViewBindingFactory : (ViewGroup) -> LayoutInflater {
    override fun invoke(viewGroup: ViewGroup): LayoutInflater {
        return LayoutInflater.from(viewGroup.context)
    }

    companion object {
        val FACTORY = ParentViewBindingFactory()
    }
}
