/*
 * When given a new SearchItem value, rebuilds the child content of the Holder's holder view group.
 * The group is hidden first. A null value leaves its children in place, while a non-null value
 * empties it. The story type is then read from the Holder's item, not from the new value. Only
 * LongVideo builds content: a center view is inflated, its two seek texts are required, and the
 * resulting binding becomes currentBinding with its root added to the group.
 */
package ui.holder

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.layout.SearchItem
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.databinding.d_2
import io.lanrerex.android.R
import kotlin.reflect.KProperty
import app.delegate.a_2

class HolderBinding(private val holder: Holder) : a_2<SearchItem?>(null) {
    override fun a(oldValue: SearchItem?, newValue: SearchItem?, property: KProperty<*>) {
        this.holder.holder.visibility = View.GONE

        if (newValue != null) {
            val receiver = this.holder.holder
            receiver.removeAllViews()

            var stBinding: Holder.Binding? = null

            val item = this.holder.item
            var storyType: StoryType? = null
            if (item != null) storyType = item.type

            if (storyType != null) {
                when (storyType) {
                    StoryType.LongVideo -> {
                        val context = receiver.context
                        // Inflated with a null root, so the layout's own params are not applied;
                        // addView below attaches it with the group's defaults.
                        val view = LayoutInflater.from(receiver.context).inflate(R.layout.st_long_video_center_view, null, false)
                        val seekBackwardText: TextView? =
                            ViewBindings.findChildViewById(
                                view,
                                R.id.st_seek_backward_text
                            )
                        // A missing seek text throws a NullPointerException that gives the
                        // resource name of the missing id.
                        if (seekBackwardText != null) {
                            val seekForwardText: TextView? =
                                ViewBindings.findChildViewById(
                                    view,
                                    R.id.st_seek_forward_text
                                )
                            if (seekForwardText != null) {
                                // Assumes the layout's root is a RelativeLayout; any other root
                                // throws ClassCastException.
                                val viewBinding = (view as RelativeLayout)
                                    .let { d_2(it, seekBackwardText, seekForwardText) }
                                stBinding = holder.Binding(context, viewBinding)
                            } else {
                                throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(
                                        R.id.st_seek_forward_text
                                    )
                                )
                            }
                        } else {
                            throw NullPointerException(
                                "Missing required view with ID: " + view.resources.getResourceName(
                                    R.id.st_seek_backward_text
                                )
                            )
                        }
                    }
                    else -> {}
                }
            }
            // For other story types stBinding stays null, so the group stays empty and
            // currentBinding keeps its previous value.
            if (stBinding != null) {
                this.holder.currentBinding = stBinding
                receiver.addView(stBinding.root)
            }
        }
    }
}
