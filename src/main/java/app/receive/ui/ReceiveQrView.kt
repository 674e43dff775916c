/*
 * Holds the QR page of the receive list. A CaptionedPrileRix set as the page background shows the
 * wallet address as its content and as a two-line caption, and a colors button mirrors the same
 * colors. A full bind applies a CoverState at once. A partial bind reads CoverState's payload list
 * and either fades colors over 300 ms through ColorTransitionListener or sets them directly.
 * Attach and detach switch the gradient animation on and off, and window insets keep the share
 * button above the system bars.
 */
package app.receive.ui

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnAttach
import app.common.ext.setMargins
import app.prilerix.CaptionedPrileRix
import app.ui.adapter.BindingViewHolder
import io.lanrerex.android.feature.receive.impl.databinding.PageReceiveBinding

class ReceiveQrView(parent: ViewGroup, private val callback: QrActions) :
    BindingViewHolder<Any, PageReceiveBinding>(
        PageReceiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ),
    View.OnClickListener
{
    // Only one color transition runs at a time; a new ColorsHolder payload cancels the previous
    // animator before starting its own.
    private var colorAnimator: ValueAnimator? = null
    // The share button's bottom margin from the inflated layout. It is read once so that each
    // insets pass adds the bar inset to this base, not to a margin that already holds an inset.
    private val bottomMargin: Int

    val prileRix = CaptionedPrileRix(context, true)

    init {
        bottomMargin = (binding.shareButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        with(binding) {
            ViewCompat.setOnApplyWindowInsetsListener(root, this@ReceiveQrView)
            // request insets now, or once the view gets attached
            root.doOnAttach { ViewCompat.requestApplyInsets(it) }
            root.background = prileRix
            shareButton.setOnClickListener(this@ReceiveQrView)
            colorsButton.setOnClickListener(this@ReceiveQrView)
        }
    }

    private fun setAddressText(address: String) {
        prileRix.setContent(address)
        val captionBuilder = StringBuilder(address)
        // Splits at the middle, so an odd length gives a shorter first line: 43 characters become
        // 21 and 22.
        val insertAt = address.length / 2
        captionBuilder.insert(insertAt, '\n')
        // set the address as a caption
        prileRix.caption = captionBuilder.toString()
        prileRix.layoutContents()
    }

    override fun bindItem(item: Any) {
        item as CoverState
        this.item = item
        val colors = item.colors
        prileRix.setColors(colors)
        binding.colorsButton.setColors(colors)
        setAddressText(item.walletAddress)
    }

    override fun onPartialBind(payload: Any) {
        if (payload is List<*>) {
            payload.forEach {
                if (it is ColorsHolder) {
                    // Copied so the start colors stay fixed for the whole transition, even if the
                    // drawable's array changes.
                    val from = prileRix.gradient.colors.copyOf()
                    // A fade runs only when the color count matches and the first current color is
                    // nonzero; otherwise the new colors are applied at once.
                    if (from.size == it.colors.size && from[0] != 0) {
                        val result = IntArray(from.size)
                        colorAnimator?.cancel()
                        colorAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                            addUpdateListener(
                                ColorTransitionListener(result, from, it.colors, this@ReceiveQrView)
                            )
                            duration = 300
                            start()
                        }
                    } else {
                        prileRix.setColors(it.colors)
                        binding.colorsButton.setColors(it.colors)
                    }
                } else if (it is WalletAddressHolder) {
                    setAddressText(it.address)
                }
            }
        }
    }

    override fun onAttached() {
        with(prileRix.gradient) {
            // Guarded so that a repeated attach leaves a running animation untouched.
            if (!animating) {
                animating = true
                lastFrameTime = SystemClock.elapsedRealtime()
                invalidateSelf()
            }
        }
    }

    override fun onDetached() {
        with(prileRix.gradient) {
            if (animating) {
                animating = false
                lastFrameTime = SystemClock.elapsedRealtime()
                invalidateSelf()
            }
        }
    }

    override fun onClick(v: View) {
        with(binding) {
            when (v) {
                shareButton -> callback.onShareClicked()
                colorsButton -> callback.onColorsClicked()
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // system bars insets
        val barsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val shareButton = binding.shareButton
        // Example: a 48 px bar inset over a 24 px layout margin gives 72 px on every pass, because
        // the base never includes an earlier inset.
        shareButton.setMargins(bottom = barsInsets.bottom + bottomMargin)
        return insets
    }

    interface QrActions {
        fun onShareClicked()
        fun onColorsClicked()
    }
}
