/*
 * Helpers that bind a history cell's labels and badges while reusing views cached per cell instead
 * of creating new ones on every bind. Label views are created lazily into a cache list owned by
 * the caller and added to the ConstraintLayout. Their constraints are cleared from the
 * ConstraintSet so the caller can apply them again, and removeExtraLabelViews then trims the cache
 * to the current label count. Badge views are cached in a list tagged on the root view and
 * referenced through the Flow helper in badge order. Two setters map string keys onto ellipsizing
 * and text appearance.
 */
package app.history.filter

import androidx.core.view.ViewCompat
import activity.ActivityCell
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.common.ext.capitalize
import app.common.ext.getDimension2 as getDimension
import app.common.ext.getTaggedObject
import app.common.ext.getTintedDrawable
import app.common.ext.getTypeface
import app.common.ext.resolveThemeColor
import app.common.ext.setTaggedObject
import app.util4.FontWeight
import io.lanrerex.android.R
import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.design.BlurTextView
import io.lanrerex.android.feature.history.impl.databinding.ActivityCellBinding

object HistoryLabelUtils {

    fun getOrCreateLabelView(
        layout: ConstraintLayout,
        set: ConstraintSet,
        caches: MutableList<BlurTextView>,
        label: HistoryListItem.Content.Label?,
        index: Int,
        gravity: Int,
    ): BlurTextView? {

        // The cache is indexed by label position. A new view is created only when this slot is
        // empty and a label exists, and since it is appended, index is expected to equal
        // caches.size at that point so that list positions match label positions.
        var labelView = caches.getOrNull(index)

        if (labelView == null && label != null) {
            labelView = BlurTextView(layout.context, null).apply {
                compoundDrawablePadding = layout.context.getDimension(R.dimen.space_4).toInt()
                id = ViewCompat.generateViewId()
                this.gravity = gravity
                TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(layout.context.resolveThemeColor(R.attr.text_icons_main)))
                layout.addView(this)

                caches.add(this)

                // The tag is the side prefix plus the index, so START with index 2 gives
                // historyListLabelLeft2; any gravity other than START counts as right.
                tag = when (gravity) {
                    Gravity.START -> "historyListLabelLeft"
                    else -> "historyListLabelRight"
                } + index
            }
        }

        // New and reused views alike have their constraints cleared, so the caller can rebuild
        // them for this bind without stale connections left from a previous item. The result is
        // null when the slot is empty and label is null.
        if (labelView != null) {
            set.clear(labelView.id)
        }

        return labelView
    }

    fun removeExtraLabelViews(
        layout: ConstraintLayout,
        set: ConstraintSet,
        caches: MutableList<BlurTextView>,
        labels: List<HistoryListItem.Content>,
    ) {
        if (caches.size > labels.size) {

            // Walks from the end downward so that each removeAt leaves the lower indices
            // unchanged; with 5 cached views and 3 labels it removes index 4 and then index 3.
            val range = caches.size - 1 downTo labels.size

            range.forEach { index ->
                val extraView = caches[index]
                set.clear(extraView.id)
                layout.removeView(extraView)

                caches.removeAt(index)
            }
        }
    }

    /**
     * Detaches every cached badge view, then attaches one view per badge, creating new views only
     * when the cache is shorter than the badge list. Surplus cached views stay in the list but
     * remain detached.
     */
    fun bindBadges(binding: ActivityCellBinding, activityCell: ActivityCell) = with(binding) {
        val context = binding.root.context

        val badgeHorizontalPadding: Int = context.getDimension(R.dimen.space_8).toInt()
        val badgeVerticalPadding: Int = context.getDimension(R.dimen.space_4).toInt()

        val root = binding.rootView
        // Badge views are cached on the root view so they can be reused across binds
        val views = root.getTaggedObject(R.id.tag_item_history_badge_views) as? MutableList<TextView> ?: mutableListOf()
        // Storing the list again does nothing for an existing list and registers a newly created
        // one for later binds.
        root.setTaggedObject(R.id.tag_item_history_badge_views, views)

        val flow = binding.badgesFlow
        flow.isVisible = activityCell.badges.isNotEmpty()

        // Views are removed before being added again, because adding a view that still has a
        // parent throws.
        for (idx in views.indices.reversed()) {
            val view = views[idx]
            flow.removeView(view)
            root.removeView(view)
        }


        with(activityCell.badges) {
            if (isNotEmpty()) {
                // Collects the view ids in badge order; the Flow lays out its referenced views in
                // that order.
                val ids = IntArray(size)
                forEachIndexed { idx, badge ->
                    val view = views.getOrNull(idx) ?: TextView(context).apply {
                        id = ViewCompat.generateViewId()
                        background = context.getTintedDrawable(R.drawable.bkg_rounded_8, null)
                        setPadding(
                            badgeHorizontalPadding,
                            badgeVerticalPadding,
                            badgeHorizontalPadding,
                            badgeVerticalPadding,
                        )
                        setTextAppearance(R.style.TextAppearance_LanreRex_Caption_Regular)
                        typeface = context.getTypeface(FontWeight.MEDIUM)

                        // Appending puts the new view at position idx, because the loop creates a
                        // view only when views holds exactly idx entries at that point.
                        views.add(this)
                    }

                    root.addView(view)

                    view.backgroundTintList = ColorStateList.valueOf(context.resolveThemeColor(badge.backgroundColor))
                    view.setTextColor(context.resolveThemeColor(badge.textColor))
                    view.text = activityCell.badges[idx].text.capitalize()

                    ids[idx] = view.id
                }

                // Only the views for the current badges are referenced, and any extra cached views
                // stay detached.
                flow.setReferencedIds(ids)
            }
        }
    }

    /**
     * Any key other than the three truncation keys removes ellipsizing and lifts the line limit,
     * so the text wraps freely.
     */
    fun setTruncation(view: BlurTextView, truncation: String) = when (truncation) {
        "truncating-head" -> {
            view.ellipsize = TextUtils.TruncateAt.START
            view.maxLines = 1
        }
        "truncating-tail" -> {
            view.ellipsize = TextUtils.TruncateAt.END
            view.maxLines = 1
        }
        "truncating-middle" -> {
            view.ellipsize = TextUtils.TruncateAt.MIDDLE
            view.maxLines = 1
        }
        else -> {
            view.ellipsize = null
            view.maxLines = Int.MAX_VALUE
        }
    }

    /**
     * The appearance is applied before the colour because a text appearance can set a colour of
     * its own, and the explicit colour must win. A key not listed here leaves the current
     * appearance and colour untouched.
     */
    fun setTextStyle(view: BlurTextView, style: String) {
        when (style) {
            "grey" -> {
                view.setTextAppearance(R.style.TextAppearance_LanreRex_Body_Regular)
                view.setTextColor(view.context.resolveThemeColor(R.attr.text_icons_gray_500))
            }

            "small-gray" -> {
                view.setTextAppearance(R.style.TextAppearance_LanreRex_Footnote_Regular)
                view.setTextColor(view.context.resolveThemeColor(R.attr.text_icons_gray_500))
            }
            "green" -> {
                view.setTextAppearance(R.style.TextAppearance_LanreRex_Body_Bold)
                view.setTextColor(view.context.resolveThemeColor(R.attr.text_icons_approve))
            }
            "black" -> {
                view.setTextAppearance(R.style.TextAppearance_LanreRex_Body_Regular)
                view.setTextColor(view.context.resolveThemeColor(R.attr.text_icons_main))
            }
        }
    }

}
