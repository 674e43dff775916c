/*
 * Gives the layout inflater of the parent's context, so rows use its theme.
 */
package app.walletconnect2

import android.view.LayoutInflater
import android.view.ViewGroup

val WcConnectParentInflater: (parent: ViewGroup) -> LayoutInflater =
    { parent -> LayoutInflater.from(parent.context) }
