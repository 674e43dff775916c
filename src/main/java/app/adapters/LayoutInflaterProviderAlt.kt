/*
 * Gives a LayoutInflater from the parent's context, so rows inflate with the parent's theme and
 * resources.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

object LayoutInflaterProviderAlt : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
