/*
 * Gets a LayoutInflater from a ViewGroup's own context, and appends four strings in order to a
 * PresetsQueryHolder.
 */
package app.view2

import ac0.PresetsQueryHolder
import android.view.LayoutInflater
import android.view.ViewGroup

fun ViewGroup.inflaterFrom(): LayoutInflater {
    return LayoutInflater.from(this.context)
}

fun PresetsQueryHolder.addStrings(first: String, second: String, third: String, fourth: String) {
    append(first)
    append(second)
    append(third)
    append(fourth)
}
