/*
 * Supplies a LayoutInflater taken from the parent ViewGroup's context, for inflating rows.
 */
package app.web3.bookmark

import android.view.LayoutInflater
import android.view.ViewGroup

object SectionBindingFactory : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater =
        LayoutInflater.from(parent.context)
}
