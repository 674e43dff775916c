/*
 * Gives an inflater built from the parent's context, so it uses that theme.
 */
package app.bottomactions

import android.view.LayoutInflater
import android.view.ViewGroup

object TitleLayoutInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
