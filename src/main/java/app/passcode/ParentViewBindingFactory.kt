package app.passcode

import android.view.LayoutInflater
import android.view.ViewGroup
import app.inflation.from

/**
 * Produces a LayoutInflater from the context of the given parent view.
 */
class ParentViewBindingFactory : (ViewGroup) -> LayoutInflater {
    override fun invoke(viewGroup: ViewGroup): LayoutInflater {
        return from(viewGroup, "parent", "from(parent.context)")
    }

    companion object {
        val FACTORY = ParentViewBindingFactory()
    }
}
