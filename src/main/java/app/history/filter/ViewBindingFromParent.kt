package app.history.filter

import android.view.LayoutInflater
import android.view.ViewGroup

// Function to obtain a LayoutInflater from a parent ViewGroup.
private object ViewBindingFromParent : Function1<ViewGroup, LayoutInflater> {
    /**
     * Takes the inflater from the parent's context so the item uses the parent's theme.
     */
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
