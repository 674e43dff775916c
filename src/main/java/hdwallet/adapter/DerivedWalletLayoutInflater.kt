/*
 * Builds an inflater from the parent's context, so rows take its theme.
 */
package hdwallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

val DerivedWalletLayoutInflater: (ViewGroup) -> LayoutInflater =
    { parent -> LayoutInflater.from(parent.context) }
