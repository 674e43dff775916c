/*
 * Supplies a LayoutInflater built from the parent ViewGroup's context, so inflated rows use that
 * context.
 */
package app.wallet.add

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentBindingFactory : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
