/*
 * Returns an inflater from the parent's context, so views take that context's theme.
 */
package app.bottomactions

import android.view.LayoutInflater
import android.view.ViewGroup

object ExtendedLayoutInflater : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
