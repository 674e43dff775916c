package hdwallet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import derivation.DerivationPathHeader
import io.lanrerex.android.databinding.SkeletonItemWalletDerivedBinding

/** A placeholder row of the derived wallets while they are derived: nothing to bind. */
object SkeletonDelegate : (AdapterDelegateViewBindingViewHolder<DerivationPathHeader, SkeletonItemWalletDerivedBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<DerivationPathHeader, SkeletonItemWalletDerivedBinding>) = Unit
}

/** Claims the placeholder rows. */
class SkeletonListMatcher : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean = item is DerivationPathHeader
}

val SkeletonLayoutInflater: (ViewGroup) -> LayoutInflater = { parent -> LayoutInflater.from(parent.context) }
