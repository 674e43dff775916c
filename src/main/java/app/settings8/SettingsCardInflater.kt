/*
 * Returns a LayoutInflater built from the parent view's context, through one shared instance.
 */
package app.settings8

import android.view.LayoutInflater
import android.view.ViewGroup

internal class SettingsCardInflater private constructor() : (ViewGroup) -> LayoutInflater {
    companion object {
        @JvmField
        val instance = SettingsCardInflater()
    }

    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
