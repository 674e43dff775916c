/*
 * Builds the device-connect screen. The subtitle embeds a link phrase that is recoloured, bolded
 * and preceded by a 20dp tinted icon. The scan button forwards taps to the view model. Fragment
 * results are also routed to that view model, registered in onCreate before onViewCreated runs.
 */
package io.lanrerex.android.feature.ralvavik.impl.connect

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import app.ralvavik.connect.HiltConnectRalvaVikFragment
import ralvavik.ConnectRalvaVikViewModel
import io.lanrerex.android.R
import io.lanrerex.android.feature.ralvavik.impl.databinding.FragmentConnectRalvaVikBinding
import spannable.setSpans
import spans.TypefaceSpan
import app.util4.FontWeight
import app.common.ext.dpToPxInt
import app.common.ext.getTintedDrawable
import app.common.ext.getTypeface
import app.common.ext.listenForFragmentResult
import app.common.ext.resolveThemeColor
import app.common.ext.setClickListener

class ConnectRalvaVikFragment : HiltConnectRalvaVikFragment<FragmentConnectRalvaVikBinding, ConnectRalvaVikViewModel>() {

    override val viewModel by viewModels<ConnectRalvaVikViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentConnectRalvaVikBinding =
        FragmentConnectRalvaVikBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results posted under this request key are handed to the view model as the listener, so
        // it can react without the fragment parsing them.
        listenForFragmentResult("1inchWalletRequest", viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The space is part of link itself, so after formatting it sits inside the sentence and
        // falls within every span range computed from linkStart.
        val link = " ${requireContext().getString(R.string.text_tap_link)}"
        val linkText = requireContext().getString(R.string.text_tap_link_button_on_device, link)
        val linkSpannable = SpannableStringBuilder(linkText).apply {
            // The sentence must contain link; indexOf takes the first match, so an identical
            // earlier phrase would receive the styling instead.
            val linkStart = indexOf(link)
            val color = requireContext().resolveThemeColor(R.attr.text_icons_main)
            val typeface = requireContext().getTypeface(FontWeight.BOLD)
            // Colour and bold cover [linkStart, linkStart + link.length), space included; for a
            // five-character link plus its space, six characters.
            setSpans(
                listOf(ForegroundColorSpan(color), TypefaceSpan(typeface)),
                linkStart,
                linkStart + link.length,
            )
            // The `!!` makes a null from getTintedDrawable crash here rather than leave the subtitle
            // without its icon.
            val linkLabel = requireContext().getTintedDrawable(
                R.drawable.ic_link_hw_24,
                requireContext().resolveThemeColor(R.attr.text_icons_main),
            )!!
            // Converts 20dp to whole pixels for a square bitmap, for example 40 by 40 at density
            // 2.
            val size = requireContext().dpToPxInt(20)
            // The icon replaces the leading space of the link text
            linkLabel.toBitmap(width = size, height = size).let { bitmap ->
                setSpan(
                    ImageSpan(requireContext(), bitmap, DynamicDrawableSpan.ALIGN_BASELINE),
                    linkStart,
                    linkStart + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.subtitleText.text = linkSpannable

        // A method reference, so the view model handles the click.
        binding.scanButton.setClickListener(viewModel::onScanClicked)
    }
}
