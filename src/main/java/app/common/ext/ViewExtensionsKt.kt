/*
 * Extension helpers for Views: fading and scaling between shown and hidden, walking a view tree,
 * storing several objects in a view's tag, loading images into a TextView through Glide, and
 * adjusting keyboard, margins and click listeners. Multi-key tag storage uses a SparseArray kept
 * in the view's tag. setTaggedObject writes it and getTaggedObject reads it. loadImage uses this
 * storage to remember its Glide target, so a later call can clear that target.
 */
package app.common.ext

import android.content.Context
import android.graphics.Rect
import android.util.Size
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.BaseInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import app.ui.fragment.ViewBlurAction
import app.util4.ThrottleGate
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image

@JvmField
val sharedInstance = ThrottleGate()

fun View.animateVisibility(
    visible: Boolean,
    useInvisible: Boolean = false,
    duration: Long = 150L,
    setInitialState: Boolean = true,
    cancelPending: Boolean = false,
    animateScale: Boolean = true,
    interpolator: BaseInterpolator? = null
) {
    // Returns early when the view is already in the target state, so repeated calls do not restart
    // the animation.
    if (useInvisible && visible == (visibility != View.INVISIBLE) || (!useInvisible && visible == (visibility == View.VISIBLE))) return

    if (cancelPending) animate().cancel()

    val endAlpha = if (visible) 1.0f else 0.0f
    val endScale = if (visible) 1.0f else 0.0f

    // Snaps alpha and scale to the opposite end so the animation runs the full range. If false,
    // the animation continues from the current values.
    if (setInitialState) {
        alpha = if (visible) 0.0f else 1.0f
        scaleX = if (visible) 0.0f else 1.0f
        scaleY = if (visible) 0.0f else 1.0f
    }

    val animator = animate()

    if (animateScale) {
        animator.scaleX(endScale);animator.scaleY(endScale)
    }

    // The listener receives the target visibility, the view and useInvisible.
    animator.alpha(endAlpha).setDuration(duration).setInterpolator(interpolator)
        .setListener(FadeAnimatorListener(null, visible, this, useInvisible, null)).start()
}

/**
 * Cancels any running animation and returns the view's animator, so the caller can start a new
 * chain.
 */
fun View.cancelAndAnimate(): ViewPropertyAnimator {
    animate().cancel()
    return animate()
}

/**
 * Depth-first walk: action runs on each view before its children.
 */
fun View.forEachView(action: ViewBlurAction) {
    action.invoke(this)
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).forEachView(action)
        }
    }
}

/**
 * Returns null when the tag is not a SparseArray or has no entry for the key.
 */
fun View.getTaggedObject(key: Int): Any? {
    return (tag as? SparseArray<*>)?.get(key)
}

fun View.hideKeyboard() {
    context.hideKeyboard(this)
}

fun ImageView.layoutInRect(rect: Rect) {
    layout(rect.left, rect.top, rect.right, rect.bottom)
}

fun TextView.loadImage(image: Image?, placeholder: Image?, overrideSize: Size?, callback: DrawableCallback) {
    // Falls back to placeholder when image is null or empty. If both are missing, the callback
    // gets null.
    val imageToLoad = if (image != null && !image.isEmpty()) image else placeholder
    if (imageToLoad == null) {
        callback.onImageReady(null)
        return
    }

    (getTaggedObject(R.id.image_load_target) as? Target<*>)?.let {
        // Clears the target stored by an earlier call, so that request stops and cannot deliver
        // its image to an old callback.
        Glide.with(this).clear(it)
    }

    when {
        imageToLoad.isDrawableRes() ->
            callback.onImageReady(context.getTintedDrawable(imageToLoad.drawableRes, imageToLoad.drawableTint))

        imageToLoad.isDrawable() -> callback.onImageReady(imageToLoad.drawable)

        imageToLoad.isRemote() -> {
            var request = Glide.with(this).load(imageToLoad.imageUrl)

            // A placeholder is applied only when it is a drawable or a drawable resource.
            if (placeholder != null) {
                request = when {
                    placeholder.isDrawable() -> request.placeholder(placeholder.drawable)
                    placeholder.isDrawableRes() -> request.placeholder(placeholder.drawableRes)
                    else -> request
                }
            }

            if (overrideSize != null) {
                request = request.override(overrideSize.width, overrideSize.height)
            }
            val glideTarget = DrawableCallbackTarget(callback, placeholder)

            request.into(glideTarget)

            // The target is stored so the next call on this view can clear it.
            setTaggedObject(R.id.image_load_target, glideTarget)
        }
    }
}

fun View.setTaggedObject(key: Int, value: Any?) {
    var sparseArray = tag as? SparseArray<Any?>
    // Any tag that is not a SparseArray is replaced.
    if (sparseArray == null) {
        sparseArray = SparseArray<Any?>()
        tag = sparseArray
    }
    sparseArray.put(key, value)
}

inline fun View.setThrottledClickListener(noinline clickListener: () -> Unit) {
    val listener = DebouncedClickListener(0L, clickListener)

    setOnClickListener(listener)
}

/**
 * crossinline is needed because the lambda is called from inside the OnClickListener rather than
 * directly.
 */
inline fun View.setClickListener(crossinline listener: () -> Unit) {
    val listener = View.OnClickListener { listener() }

    setOnClickListener(listener)
}

fun View.showKeyboard() {
    // Focus comes first because the input method attaches to the focused view.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.setMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    // Does nothing unless the layout params support margins. A null argument keeps the current
    // margin.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.leftMargin = left ?: params.leftMargin
    params.topMargin = top ?: params.topMargin
    params.rightMargin = right ?: params.rightMargin
    params.bottomMargin = bottom ?: params.bottomMargin
    // Assigning layoutParams back makes the view request a new layout so the change takes effect.
    layoutParams = params
}

fun View.setMarginEnd(marginEnd: Int?) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
        this.marginStart = this.marginStart
        this.topMargin = this.topMargin
        this.marginEnd = marginEnd ?: this.marginEnd
        this.bottomMargin = this.bottomMargin
        layoutParams = this
    }
}

/**
 * top and bottom are dimension resource ids. Left and right pass null to the same helper.
 */
fun TextView.setMarginsFromResources(top: Int? = null, bottom: Int? = null) {
    setMargins(
        left = getDimensionPixelSizeOrNull(context, null),
        top = getDimensionPixelSizeOrNull(context, top),
        right = getDimensionPixelSizeOrNull(context, null),
        bottom = getDimensionPixelSizeOrNull(context, bottom)
    )
}
