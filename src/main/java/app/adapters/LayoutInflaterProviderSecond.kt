/*
 * Creates a LayoutInflater from the given parent's context, so rows are inflated with that
 * context's theme.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

object LayoutInflaterProviderSecond : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
