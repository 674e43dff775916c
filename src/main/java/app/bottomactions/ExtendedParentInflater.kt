/*
 * Gets a LayoutInflater from the parent's context for extended action cells.
 */
package app.bottomactions

import android.view.LayoutInflater
import android.view.ViewGroup

object ExtendedParentInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)
}
