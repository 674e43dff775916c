package app.pelvavio

import io.lanrerex.android.databinding.ItemVerifiedProviderBinding

internal object VerifiedProviderAdapterDelegate : (xl.a_2<VerifiedProviderItem, ItemVerifiedProviderBinding>) -> Unit {
    override fun invoke(viewHolder: xl.a_2<VerifiedProviderItem, ItemVerifiedProviderBinding>) {
        // A new binder is registered for each view holder and reads that holder's own binding and
        // item.
        viewHolder.w(VerifiedProviderBinder(viewHolder))
    }
}
