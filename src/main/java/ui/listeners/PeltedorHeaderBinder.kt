/*
 * Observable StoryGroup bound to an a_2 header that rebuilds the header's content view each time a
 * non-null group is assigned; assigning null leaves the current view in place. The container a is
 * hidden and emptied, a view is built according to the group type, stored in header.d, added as
 * the container's only child and then shown. MomentsDefault groups get a layout inflated here and
 * checked for nine required children, while Live and every other type go through b_2.a with d_2 or
 * a_3 respectively.
 */
package ui.listeners

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.delegate.ObservableProperty
import com.fentavio.peltedor.databinding.b_2
import com.fentavio.peltedor.databinding.f_2
import com.fentavio.peltedor.storylypresenter.storylyheader.a_2
import io.lanrerex.android.R
import kotlin.reflect.KProperty
import stories.StoryGroup
import stories.StoryGroupType
import app.databinding.StreamUtils

class PeltedorHeaderBinder(private val header: a_2) : ObservableProperty<StoryGroup?>(null) {
    override fun afterChange(property: KProperty<*>, oldValue: StoryGroup?, newValue: StoryGroup?) {
        val peltedorData: StoryGroup? = newValue
        if (peltedorData != null) {
            // Hidden first and shown again only at the end, so if building fails below, such as on
            // a missing child view, the container stays hidden and empty.
            header.a.setVisibility(View.GONE)
            header.a.removeAllViews()
            val headerView: a_2.c_2 = when (peltedorData.type) {
                StoryGroupType.MomentsDefault -> {
                    // Inflated without a parent and not attached; the header container adopts the
                    // root later through addView.
                    val inflate = LayoutInflater.from(header.a.context).inflate(R.layout.st_moments_header_view, null, false)
                    // Throws ClassCastException if the layout's root is not a RelativeLayout.
                    val relativeLayout = inflate as RelativeLayout
                    // The nullable cast lets a missing view come through as null for the check
                    // below, but a view of another type still throws ClassCastException.
                    val findViewByIdRecursive = StreamUtils.findViewByIdRecursive(relativeLayout, R.id.stm_close_button) as ImageView?
                    if (findViewByIdRecursive == null) {
                        // getResourceName yields the full package:type/entry name, so the message
                        // identifies exactly which required view is absent; the same check repeats
                        // for each of the nine children.
                        throw NullPointerException("Missing required view with ID: ".plus(relativeLayout.getResources().getResourceName(R.id.stm_close_button)))
                    }
                    val findViewByIdRecursive2 = StreamUtils.findViewByIdRecursive(relativeLayout, R.id.stm_header_linear_layout) as LinearLayout?
                    if (findViewByIdRecursive2 == null) {
                        throw NullPointerException("Missing required view with ID: ".plus(relativeLayout.getResources().getResourceName(R.id.stm_header_linear_layout)))
                    }
                    val findViewByIdRecursive3 = StreamUtils.findViewByIdRecursive(relativeLayout, R.id.stm_header_pager_view) as LinearLayout?
                    if (findViewByIdRecursive3 == null) {
                        throw NullPointerException("Missing required view with ID: ".plus(relativeLayout.getResources().getResourceName(R.id.stm_header_pager_view)))
                    }
                    val findViewByIdRecursive4 = StreamUtils.findViewByIdRecursive(relativeLayout, R.id.stm_icon_image_view) as FrameLayout?
                    if (findViewByIdRecursive4 == null) {
                        throw NullPointerException("Missing required view with ID: ".plus(relativeLayout.getResources().getResourceName(R.id.stm_icon_image_view)))
                    }
                    val findViewByIdRecursive5 = StreamUtils.findViewByIdRecursive(relativeLayout, R.id.stm_icon_title_container) as RelativeLayout?
                    if (findViewByIdRecursive5 == null) {
                        throw NullPointerException("Missing required view with ID: ".plus(relativeLayout.getResources().getResourceName(R.id.stm_icon_title_container)))
                    }
                    val findViewByIdRecursive6 = StreamUtils.findViewByIdRecursive(relativeLayout, R.id.stm_options_button) as ImageView?
                    if (findViewByIdRecursive6 == null) {
                        throw NullPointerException("Missing required view with ID: ".plus(relativeLayout.getResources().getResourceName(R.id.stm_options_button)))
                    }
                    val findViewByIdRecursive7 = StreamUtils.findViewByIdRecursive(relativeLayout, R.id.stm_passed_time_view) as TextView?
                    if (findViewByIdRecursive7 == null) {
                        throw NullPointerException("Missing required view with ID: ".plus(relativeLayout.getResources().getResourceName(R.id.stm_passed_time_view)))
                    }
                    val findViewByIdRecursive8 = StreamUtils.findViewByIdRecursive(relativeLayout, R.id.stm_title_linear_layout) as LinearLayout?
                    if (findViewByIdRecursive8 == null) {
                        throw NullPointerException("Missing required view with ID: ".plus(relativeLayout.getResources().getResourceName(R.id.stm_title_linear_layout)))
                    }
                    val findViewByIdRecursive9 = StreamUtils.findViewByIdRecursive(relativeLayout, R.id.stm_title_view) as TextView?
                    if (findViewByIdRecursive9 == null) {
                        throw NullPointerException("Missing required view with ID: ".plus(relativeLayout.getResources().getResourceName(R.id.stm_title_view)))
                    }
                    // Arguments are positional, root first and then the nine children in lookup
                    // order, so they must follow f_2's constructor parameter order.
                    header.e_2(f_2(relativeLayout, findViewByIdRecursive, findViewByIdRecursive2, findViewByIdRecursive3, findViewByIdRecursive4, findViewByIdRecursive5, findViewByIdRecursive6, findViewByIdRecursive7, findViewByIdRecursive8, findViewByIdRecursive9))
                }
                StoryGroupType.Live -> {
                    // Live and all other types build the same binding and differ only in whether
                    // d_2 or a_3 receives it.
                    val binding = b_2.a(LayoutInflater.from(header.a.context))
                    header.d_2(binding)
                }
                else -> {
                    val binding = b_2.a(LayoutInflater.from(header.a.context))
                    header.a_3(binding)
                }
            }
            header.d = headerView
            // The container was emptied above, so after this it holds exactly one child.
            header.a.addView(headerView.a.a.b())
            header.a.setVisibility(View.VISIBLE)
        }
    }
}
