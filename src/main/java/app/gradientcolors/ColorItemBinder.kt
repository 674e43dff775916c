/*
 * Binds one gradient color row. With no payloads it does a full bind: it pushes the item's colors
 * into the gradient drawable and snaps the check mark's scale straight to shown or hidden. With
 * payloads it only animates the check mark for each SelectionChangePayload. The drawable is the
 * one already installed as the row's background, so a full bind recolors it in place instead of
 * replacing it.
 */
package app.gradientcolors

import android.view.animation.OvershootInterpolator
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.common.animation.animateScale
import app.common.ext.cancelAndAnimate
import app.payload.SelectionChangePayload
import io.lanrerex.android.core.graphics.drawable.MotionGradientDrawable
import io.lanrerex.android.feature.receive.impl.databinding.ItemReceiveColorBinding

class ColorItemBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<GradientColorItem, ItemReceiveColorBinding>,
    private val drawable: MotionGradientDrawable
) : Function1<List<Any?>, Unit> {
    override fun invoke(payloads: List<Any?>) {
        // Payload types other than SelectionChangePayload fall through the loop untouched, so such
        // an update changes nothing on screen.
        if (payloads.isNotEmpty()) {
            val binding: ItemReceiveColorBinding = holder.binding
            for (payload in payloads) {
                if (payload is SelectionChangePayload) {
                    // animate item selection change
                    binding.checkImageView.cancelAndAnimate()
                        .animateScale(if (payload.selected) 1F else 0F)
                        .setInterpolator(OvershootInterpolator())
                        .setDuration(150L)
                        .start()
                }
            }
        } else {
            drawable.setColors(holder.item.colors)
            // Scale 0 hides the check mark without touching its visibility, and it matches the end
            // state of the animated path.
            val scale = if (holder.item.selected) 1F else 0F
            holder.binding.checkImageView.scaleX = scale
            holder.binding.checkImageView.scaleY = scale
        }
    }
}
