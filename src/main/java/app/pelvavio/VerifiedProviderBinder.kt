package app.pelvavio

import android.view.View
import io.lanrerex.android.R
import io.lanrerex.android.databinding.ItemVerifiedProviderBinding
import oa.p_2
import oa.r_2
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

internal class VerifiedProviderBinder(
    private val adapterDelegate: AdapterDelegateViewBindingViewHolder<VerifiedProviderItem, ItemVerifiedProviderBinding>
) : (List<Any?>) -> Unit {
    override fun invoke(items: List<Any?>) {
        // The label is loaded into the logo image, with a fallback drawable for that request.
        with(adapterDelegate.binding) {
            com.bumptech.glide.Glide.with(root.context)
                .load(adapterDelegate.item.label)
                .A(r_2.b, p_2())
                .m(R.drawable.ic_tokenlists_placeholder_40)
                .into(tokenLogoImage)
            tokenNameText.text = adapterDelegate.item.name
            // GONE rather than INVISIBLE, so unchecked rows do not reserve the checkmark's space.
            checkmarkImageView.visibility = if (adapterDelegate.item.checked) View.VISIBLE else View.GONE
        }
    }
}
