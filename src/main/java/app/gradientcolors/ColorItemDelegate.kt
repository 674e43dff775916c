/*
 * Sets up each newly created color row once. It gives the row its own animated gradient drawable
 * and clips the background to a rounded outline. It attaches the tap listener and registers the
 * binder that later fills in colors and selection. The binder gets this same drawable, so each
 * bind updates the background already in place.
 */
package app.gradientcolors

import android.os.SystemClock
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.util4.RoundOutlineProvider
import io.lanrerex.android.core.graphics.drawable.MotionGradientDrawable
import io.lanrerex.android.feature.receive.impl.databinding.ItemReceiveColorBinding

internal class ColorItemDelegate(
    private val callback: SheetHolder
) : Function1<AdapterDelegateViewBindingViewHolder<GradientColorItem, ItemReceiveColorBinding>, Unit> {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<GradientColorItem, ItemReceiveColorBinding>) {
        // A new drawable is created on each call, so two holders never share one gradient.
        val colorDrawable: MotionGradientDrawable = MotionGradientDrawable()
        // resume the gradient animation from the current time
        with(colorDrawable) {
            if (!animating) {
                animating = true
                lastFrameTime = SystemClock.elapsedRealtime()
                invalidateSelf()
            }
        }
        holder.binding.backgroundView.apply {
            background = colorDrawable
            // Without clipToOutline the rounded outline would not clip the gradient drawn as the
            // background.
            clipToOutline = true
            outlineProvider = RoundOutlineProvider()
        }
        holder.binding.root.setOnClickListener(
            ColorItemClickListener(
                callback = callback,
                holder = holder
            )
        )
        holder.bind(
            ColorItemBinder(
                holder = holder,
                drawable = colorDrawable
            )
        )
    }
}
