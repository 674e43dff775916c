package app.history.list

import activity.ActivityCell
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import app.common.ext.setImage
import app.history.filter.HistoryLabelUtils
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import io.lanrerex.android.R
import io.lanrerex.android.data.history.api.model.HistoryListItem
import io.lanrerex.android.design.BlurTextView
import io.lanrerex.android.feature.history.impl.databinding.ActivityCellBinding

/**
 * The history list's transaction row: the cell's images (a view with no image is hidden), its left and
 * right label columns (title, subtitle, then column entries, each under the one before) and its
 * badges. A tap hands the row to [onClick].
 */
fun activityCellDelegate(onClick: (ActivityCell) -> Unit) =
    adapterDelegateViewBinding<ActivityCell, Any, ActivityCellBinding>(
        { inflater, parent -> ActivityCellBinding.inflate(inflater, parent, false) },
    ) {
        // Label views are made once per holder and reused by later binds.
        val leftLabels = mutableListOf<BlurTextView>()
        val rightLabels = mutableListOf<BlurTextView>()
        binding.root.setOnClickListener { onClick(item) }
        bind {
            val layout = binding.rootView
            val set = ConstraintSet().apply { clone(layout) }
            bindColumn(layout, set, leftLabels, item.leftColumnLabels, Gravity.START)
            bindColumn(layout, set, rightLabels, item.rightColumnLabels, Gravity.END)
            set.applyTo(layout)
            HistoryLabelUtils.bindBadges(binding, item)
            binding.frontContentImageView.isVisible = binding.frontContentImageView.setImage(item.contentImage1, item.contentPlaceholder1)
            binding.backContentImageView.isVisible = binding.backContentImageView.setImage(item.contentImage2, item.contentPlaceholder2)
            binding.networkImageView.isVisible = binding.networkImageView.setImage(item.networkImage)
        }
    }

private fun bindColumn(
    layout: ConstraintLayout,
    set: ConstraintSet,
    cache: MutableList<BlurTextView>,
    labels: List<HistoryListItem.Content.Label>,
    gravity: Int,
) {
    var above: BlurTextView? = null
    labels.forEachIndexed { index, label ->
        val view = HistoryLabelUtils.getOrCreateLabelView(layout, set, cache, label, index, gravity) ?: return@forEachIndexed
        view.text = label.text
        view.visibility = View.VISIBLE
        HistoryLabelUtils.setTextStyle(view, label.style)
        set.constrainWidth(view.id, ConstraintSet.WRAP_CONTENT)
        // The start column (title, address), after the images, wraps within half the row, clear of the end column's amounts.
        if (gravity == Gravity.START) view.maxWidth = layout.resources.displayMetrics.widthPixels / 2
        set.constrainHeight(view.id, ConstraintSet.WRAP_CONTENT)
        // The start column starts after the row's front image (the images lie at the row's start).
        if (gravity == Gravity.START) {
            set.connect(view.id, ConstraintSet.START, R.id.frontContentImageView, ConstraintSet.END, layout.resources.getDimensionPixelSize(R.dimen.space_12))
        } else {
            set.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }
        val top = above
        if (top == null) {
            set.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        } else {
            set.connect(view.id, ConstraintSet.TOP, top.id, ConstraintSet.BOTTOM)
        }
        above = view
    }
    // Views left from a longer earlier row stay cached but hidden.
    for (index in labels.size until cache.size) {
        cache[index].visibility = View.GONE
    }
}
