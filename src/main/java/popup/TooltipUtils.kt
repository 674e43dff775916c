/*
 * Shows a Material alert dialog, a message popup dropped below an anchor, a caller-supplied
 * overlay popup and an arrow tooltip. Each PopupWindow path measures its content first and copies
 * the measured size onto the window, so the content must be final before measuring. runOnDetach
 * ties each anchored popup's teardown to the anchor's lifecycle pausing or to its window
 * detaching.
 */
package popup

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.common.ext.getDimension2
import app.common.ext.getScreenHeight
import app.common.ext.getScreenWidth
import app.common.ext.getTintedDrawable
import app.common.ext.dpToPxInt
import app.common.ext.setMarginsFromResources
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.DialogPopupBinding
import kotlin.math.min

object TooltipUtils {

    /**
     * Uses the first lifecycle owner found while walking up the View parents; if there is none,
     * only the window-detach trigger is installed.
     */
    fun runOnDetach(view: View, onDetach: () -> Unit) {
        (generateSequence(view) { it.parent as? View }
            .mapNotNull { it.findViewTreeLifecycleOwner() }
            .firstOrNull()?.lifecycle?.let { q ->
                val cb = object : DefaultLifecycleObserver {
                    // Fires on the first pause only, then unregisters.
                    override fun onPause(owner: LifecycleOwner) {
                        onDetach()
                        q.removeObserver(this)
                    }
                }
                q.addObserver(cb)
            })
        // This listener is independent of the lifecycle observer, so if both a pause and a detach
        // happen the callback runs twice.
        view.viewTreeObserver.addOnWindowAttachListener(
            object : ViewTreeObserver.OnWindowAttachListener {
                override fun onWindowAttached() {

                }

                override fun onWindowDetached() {
                    onDetach()
                    view.viewTreeObserver.removeOnWindowAttachListener(this)
                }
            }
        )
    }


    fun showAlertDialog(context: Context, message: PopupDialogConfig) {
        val builder = MaterialAlertDialogBuilder(context)
            .setMessage(message.message)
        message.title?.apply { builder.setTitle(this) }
        // Labels map as named: subtitle labels the positive button (onPrimaryClick), buttonText
        // the neutral one (onSecondaryClick) and secondaryText the negative one (onDismiss); a
        // null label leaves that button out.
        message.subtitle?.let {
            builder.setPositiveButton(it) { _, _ ->
                message.onPrimaryClick?.invoke()
            }
        }
        message.buttonText?.let {
            builder.setNeutralButton(it) { _, _ ->
                message.onSecondaryClick?.invoke()
            }
        }
        message.secondaryText?.let {
            builder.setNegativeButton(it) { _, _ ->
                message.onDismiss?.invoke()
            }
        }
        builder.show()
    }


    fun showAnchoredPopup(message: MessageDialogRequest, onDismiss: () -> Unit): PopupWindow {
        val anchor = message.anchor
        val context = anchor.context
        val window = PopupWindow(context)
        // The throwaway FrameLayout supplies layout params without attaching the view anywhere.
        val dialogBinding = DialogPopupBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        val rootView = dialogBinding.root
        dialogBinding.titleText.text = message.title
        dialogBinding.messageText.text = message.message

        val positiveAction = message.positiveButton
        val negativeAction = message.negativeButton
        val neutralAction = message.neutralButton

        if (positiveAction != null) {
            dialogBinding.positiveButton.bindButton(window, positiveAction)
        } else {
            dialogBinding.positiveButton.isVisible = false
        }

        if (negativeAction != null) {
            dialogBinding.negativeButton.bindButton(window, negativeAction)
        } else {
            dialogBinding.negativeButton.isVisible = false
        }
        if (neutralAction != null) {
            dialogBinding.neutralButton.bindButton(window, neutralAction)
        } else {
            dialogBinding.neutralButton.isVisible = false
        }

        // The buttons are already hidden at this point; the bottom margin on the message stands in
        // for the missing button row.
        if (negativeAction == null && positiveAction == null && neutralAction == null) {
            dialogBinding.neutralButton.isVisible = false
            dialogBinding.positiveButton.isVisible = false
            dialogBinding.negativeButton.isVisible = false
            dialogBinding.messageText.setMarginsFromResources(
                bottom = R.dimen.space_8
            )
        }

        // The width is exact: the smaller of screen width minus space_32 and 300 dp. A 720 px
        // screen, a 64 px space_32 and 600 px for 300 dp give min(656, 600) = 600.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            min(
                context.getScreenWidth() - context.getDimension2(R.dimen.space_32)
                    .toInt(),
                context.dpToPxInt(300)
            ), View.MeasureSpec.EXACTLY
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        rootView.measure(widthSpec, heightSpec)
        window.setBackgroundDrawable(ColorDrawable(context.getColor(android.R.color.transparent)))

        window.height = rootView.measuredHeight
        window.width = rootView.measuredWidth
        window.contentView = rootView
        window.isFocusable = true
        window.isOutsideTouchable = true
        window.isClippingEnabled = false //allows it to be drawn outside of screen

        // Fires on any dismissal, including outside taps and the anchor-detach path.
        window.setOnDismissListener(onDismiss)
        runOnDetach(anchor) { window.dismiss() }
        window.showAsDropDown(anchor)
        return window
    }

    fun showOverlayPopup(message: BasePopup) {
        val anchor = message.anchorView
        val context = anchor.context
        val window = PopupWindow(context)
        val rootView =
            message.contentView
        // Runs before measuring, so any content changes it makes count toward the window size.
        message.callback?.invoke(window, rootView)

        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            context.dpToPxInt(300),
            View.MeasureSpec.AT_MOST
        )
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(context.getScreenHeight(), View.MeasureSpec.AT_MOST)

        rootView.measure(widthSpec, heightSpec)
        window.setBackgroundDrawable(
            context.getTintedDrawable(
                R.drawable.bkg_rounded_16,
                message.backgroundColor
            )
        )

        window.elevation = context.getDimension2(R.dimen.space_2)
        window.contentView = rootView
        window.isFocusable = true
        window.isOutsideTouchable = true
        window.isClippingEnabled = false //allows it to be drawn outside of screen
        window.width = rootView.measuredWidth
        window.height = rootView.measuredHeight

        runOnDetach(anchor) { window.dismiss() }

        val isRtl = rootView.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)


        // END, or START under RTL, aligns the right edges: a 600 px window under a 100 px anchor
        // gets -500, or -516 if the anchor touches the screen's right edge and space_8 is 16 px.
        // CENTER gives (100 - 600) / 2 = -250, and other gravities keep the left edges aligned.
        val offsetX = if ((isRtl && message.gravity == Gravity.START) ||
            (message.gravity == Gravity.END)
        ) {
            val endMargin = if (location[0] + anchor.width == context.getScreenWidth()) {
                context.getDimension2(R.dimen.space_8).toInt()
            } else {
                0
            }
            -window.width + anchor.width - endMargin
        } else if (message.gravity == Gravity.CENTER) {
            (-window.width + anchor.width) / 2
        } else 0
        window.showAsDropDown(
            anchor,
            offsetX,
            0,
        )
    }


    /**
     * The click passes the window to the action, so closing the popup is the action's job; a null
     * onClick does nothing.
     */
    private fun MaterialButton.bindButton(
        window: PopupWindow,
        action: ButtonActions.ButtonAction
    ) {
        isVisible = true
        text = action.text
        setOnClickListener {
            action.onClick?.invoke(window)
        }
    }

    /**
     * Sizes the content twice, picks above or below by free space, then places the popup so its
     * arrow meets the anchor's center.
     */
    internal fun showTooltip(view: View, anchor: View): TooltipPopup {
        val popup = TooltipPopup(view)
        val padding = Rect()
        val bkg = popup.drawable
        bkg.getPadding(padding)
        popup.contentView.background = bkg
        val context = popup.contentView.context

        popup.contentView.minimumWidth =
            context.getDimension2(R.dimen.space_32).toInt()
        val horizontalSpacingPx =
            context.getDimension2(R.dimen.space_8).toInt()


        val rect = IntArray(2)
        anchor.getLocationOnScreen(rect)
        val cutoutRect = Rect(rect[0], rect[1], anchor.width + rect[0], rect[1] + anchor.height)

        // Decided from the content's measured height at the final width limit, unbounded in height
        popup.contentView.measure(
            View.MeasureSpec.makeMeasureSpec(
                minOf(
                    context.getScreenWidth(),
                    context.getDimension2(R.dimen.tooltip_max_width).toInt()
                ) - (horizontalSpacingPx * 2),
                View.MeasureSpec.AT_MOST
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Below wins only if the space under the anchor exceeds the natural height: a 2000 px
        // screen, an anchor bottom at 1500 and 400 px of content give 500 > 400, so the tooltip
        // goes below.
        val bottomHalf = (context.getScreenHeight() - (cutoutRect.bottom)) >
                (popup.contentView.measuredHeight)
        bkg.pointsDown = bottomHalf

        // The second pass keeps the width cap but limits height to the space on the chosen side,
        // so tall content is cut to fit.
        popup.contentView.measure(
            View.MeasureSpec.makeMeasureSpec(
                minOf(
                    context.getScreenWidth(),
                    context.getDimension2(R.dimen.tooltip_max_width).toInt()
                ) - (horizontalSpacingPx * 2),
                View.MeasureSpec.AT_MOST
            ),
            View.MeasureSpec.makeMeasureSpec(
                if (bottomHalf) {
                    context.getScreenHeight() - cutoutRect.bottom
                } else {
                    cutoutRect.top
                }, View.MeasureSpec.AT_MOST
            )
        )
        // Centers the padded width on the anchor's center, clamped to the screen with half of each
        // side's padding allowed to overhang. An anchor center of 100, a width of 400 and a
        // padding.left of 20 give 100 - 210 = -110, clamped to -10.
        val interp =
            (cutoutRect.centerX() - (popup.contentView.measuredWidth + padding.left) / 2).coerceIn(
                -padding.left / 2,
                (context.getScreenWidth() - (popup.contentView.measuredWidth + padding.left)) + (padding.right / 2)
            )
        val offsetY = context.getDimension2(R.dimen.space_4).toInt()

        val offsetX = interp
        // Above the anchor, a top of 800, a height of 300, top and bottom padding of 20 and an
        // offsetY of 10 put the window top at 800 - 260 - 10 = 530.
        val targetY = if (bottomHalf) {
            (cutoutRect.bottom + offsetY) - padding.top
        } else {
            cutoutRect.top - ((popup.contentView.measuredHeight - padding.bottom) - padding.top) - offsetY
        }
        // The arrow's x is relative to the popup's left edge; it and pointsDown must be set before
        // renderBitmap.
        bkg.arrowOffset = cutoutRect.centerX() - offsetX.toFloat()
        bkg.renderBitmap()
        popup.contentView.alpha = 0f
        // The pivot sits at the arrow's x on the top edge.
        popup.contentView.pivotX = cutoutRect.exactCenterX() - offsetX
        popup.contentView.pivotY = 0f
        (popup).animate(true)
        // NO_GRAVITY makes offsetX and targetY absolute screen coordinates.
        popup.showAtLocation(
            anchor,
            Gravity.NO_GRAVITY,
            offsetX,
            targetY
        )
        // Calls animate(false) on detach instead of dismissing the window directly.
        runOnDetach(anchor) { popup.animate(false) }
        return popup
    }

}
