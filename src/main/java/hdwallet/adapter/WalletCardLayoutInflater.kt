/*
 * Builds an inflater from the parent's context, so cards take its theme.
 */
package hdwallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

val WalletCardLayoutInflater = { parent: ViewGroup ->
    LayoutInflater.from(parent.context)
}
