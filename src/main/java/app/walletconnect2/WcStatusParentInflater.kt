/*
 * Gives the layout inflater of the parent's context, so status rows use its theme.
 */
package app.walletconnect2

import android.view.LayoutInflater
import android.view.ViewGroup

val WcStatusParentInflater: (parent: ViewGroup) -> LayoutInflater =
    { parent -> LayoutInflater.from(parent.context) }
