/*
 * Recolors a view tree in two passes. collectTintTargets records, for each theme tag on a view,
 * its current color and the color the new theme resolves. applyTint then writes the blend between
 * them for a fraction, and RecolorListener calls it for every target on each frame. Tags are a
 * SparseIntArray under R.id.theme_tag_key that maps a tint type key to an attribute id.
 */
package app.theme2

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.navigation.NavigationBarView
import io.lanrerex.android.R
import app.util4.TintColorFilter
import app.common.ext.getTaggedObject
import app.common.ext.resolveThemeColor
import androidx.core.graphics.ColorUtils

class ViewTreeTinter {

    var animator: ValueAnimator? = null
    val staticAttrs = StaticAttrs()
    val attrTinter = ThemeAttrTinter()
    val componentTinter = ComponentTinter()

    /**
     * Works depth first, collecting children before the view itself. The context passed in
     * resolves the end colors, so it must carry the target theme, and collection must happen
     * before views change.
     */
    fun collectTintTargets(view: View, context: ThemedContext, targets: ArrayList<TintTarget>) {
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val child = view.getChildAt(i)
                // Leaves are only visited when they carry theme tags or animate themselves.
                if (child !is ViewGroup &&
                    child.getTaggedObject(R.id.theme_tag_key) == null &&
                    child !is ProgressTintable &&
                    child.background !is ProgressTintable
                ) {
                    continue
                }
                collectTintTargets(child, context, targets)
            }
        }
        if (view is ProgressTintable || view.background is ProgressTintable) {
            targets.add(TintTarget(view))
        }
        if (view.getTaggedObject(R.id.theme_tag_key) != null) {
            val tags = getThemeTags(view)
            val size = tags.size()
            for (i in 0 until size) {
                val key = tags.keyAt(i)
                val attr = tags.valueAt(i)
                // Key 8 has no single end color: its tag value is loaded below as a color state
                // list resource instead of being resolved as a theme color.
                val toColor = if (key == 8) 0 else context.resolveThemeColor(attr)
                val target = when (key) {
                    // Start colors fall back to 0 when the view has no matching color source.
                    // applyTint treats a 0 start as the end color, so such targets jump straight
                    // to the new color.
                    0 -> TintTarget(view, 0, (view.background as? ColorDrawable)?.color ?: 0, toColor)
                    1 -> TintTarget(view, 1, view.backgroundTintList?.defaultColor ?: 0, toColor)
                    2 -> TintTarget(view, 2, (view as? CardView)?.cardBackgroundColor?.defaultColor ?: 0, toColor)
                    3 -> TintTarget(view, 3, (view as? MaterialCardView)?.rippleColor?.defaultColor ?: 0, toColor)
                    4 -> TintTarget(view, 4)
                    5 -> {
                        // continue skips only this tag when the view is not the kind the key
                        // needs; other tags on the same view are still collected.
                        val imageView = view as? ImageView ?: continue
                        TintTarget(view, 5, (imageView.colorFilter as? TintColorFilter)?.color ?: 0, toColor)
                    }
                    6 -> {
                        val cardView = view as? MaterialCardView ?: continue
                        TintTarget(view, 6, cardView.strokeColor, toColor)
                    }
                    7 -> {
                        val textView = view as? TextView ?: continue
                        TintTarget(view, 7, textView.currentTextColor, toColor)
                    }
                    8 -> {
                        val textView = view as? TextView ?: continue
                        val toColors: ColorStateList = context.getColorStateList(attr)
                        TintTarget(view, 8, fromColors = textView.textColors, toColors = toColors)
                    }
                    else -> null
                }
                if (target != null) {
                    targets.add(target)
                }
            }
        }
    }

    /**
     * Runs once per target per frame. It first forwards the fraction to any ProgressTintable view
     * or background, then blends the start color (color) toward the end color (defaultColor).
     */
    fun applyTint(target: TintTarget, fraction: Float) {
        val view = target.view
        (view as? ProgressTintable)?.setProgress(fraction)
        (view.background as? ProgressTintable)?.setProgress(fraction)
        val toColor = target.defaultColor
        val fromColor = target.color
        // Example: start 0xFF000000, end 0xFFFFFFFF and fraction 0.5 give 0xFF7F7F7F, since each
        // channel's 127.5 is truncated to 127. With start 0 and end 0xFF112233, every frame gives
        // 0xFF112233.
        val color = ColorUtils.blendARGB(if (fromColor == 0) toColor else fromColor, toColor, fraction)
        when (target.type) {
            0 -> view.setBackgroundColor(color)
            1 -> view.backgroundTintList = ColorStateList.valueOf(color)
            2 -> (view as? CardView)?.setCardBackgroundColor(color)
            3 -> (view as? MaterialCardView)?.setRippleColor(ColorStateList.valueOf(color))
            4 -> {
                // Selector-based tints are reloaded from resources at fraction 0 and at fraction 1.
                if (view is NavigationBarView && (fraction == 0.0f || fraction == 1.0f)) {
                    view.setItemIconTintList(view.context.getColorStateList(R.color.bottom_navigation_item))
                }
                if (view is MaterialSwitch && (fraction == 0.0f || fraction == 1.0f)) {
                    view.setTrackTintList(view.context.getColorStateList(R.color.switch_thumb))
                }
            }
            5 -> (view as? ImageView)?.setColorFilter(TintColorFilter(color))
            6 -> (view as? MaterialCardView)?.setStrokeColor(color)
            7 -> (view as? TextView)?.setTextColor(color)
            8 -> {
                val textView = view as? TextView ?: return
                // Blends every state color of the text color list through its private arrays.
                val fromColors = target.fromColors
                // If any of mStateSpecs or mColors cannot be read, the text jumps straight to the
                // end list.
                val stateSpecs = fromColors?.let { readField(it, "mStateSpecs") as Array<IntArray>? }
                val startColors = fromColors?.let { readField(it, "mColors") as IntArray? }
                val toColors = target.toColors
                val endColors = toColors?.let { readField(it, "mColors") as IntArray? }
                if (stateSpecs != null && startColors != null && endColors != null) {
                    // A new list each frame: the view's list may be the resources' shared one, which is
                    // also the target list. Assumes the target list has as many entries as the start list.
                    textView.setTextColor(ColorStateList(stateSpecs, IntArray(startColors.size) {
                        ColorUtils.blendARGB(startColors[it], endColors[it], fraction)
                    }))
                } else {
                    textView.setTextColor(toColors)
                }
            }
        }
    }

    /**
     * Reads a private field by reflection; null when the field is missing or not readable.
     */
    private fun readField(target: Any, name: String): Any? = try {
        // getDeclaredField looks only at the object's exact class, so an instance of a
        // ColorStateList subclass yields null here.
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)
    } catch (e: Exception) {
        null
    }

    /**
     * One tint to animate. type is the tag key, color is the start and defaultColor the end, and
     * fromColors and toColors are set only for key 8.
     */
    class TintTarget(
        val view: View,
        val type: Int = 0,
        val color: Int = 0,
        val defaultColor: Int = 0,
        val fromColors: ColorStateList? = null,
        val toColors: ColorStateList? = null
    )

    companion object {

        @JvmStatic
        fun parseThemeAttrId(attrs: AttributeSet, ns: String, name: String): Int {
            val attrValue = attrs.getAttributeValue(ns, name)
            var id = 0
            if (attrValue != null && attrValue.startsWith("?")) {
                id = Integer.parseInt(attrValue.replace("?", ""))
            }
            return id
        }

        @JvmStatic
        fun getThemeTags(view: View): SparseIntArray =
            view.getTaggedObject(R.id.theme_tag_key) as? SparseIntArray
                ?: SparseIntArray()
    }
}
