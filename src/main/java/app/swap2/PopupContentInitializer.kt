/*
 * Fills a popup's title and two bullet lines, then wires its read-in-blog button through
 * PopupClickListener kind 0, so a click dismisses the popup and opens the price impact article.
 */
package app.swap2

import android.text.SpannableString
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import io.lanrerex.android.R

class PopupContentInitializer(
    private val title: String,
    private val bulletPoint1: SpannableString,
    private val bulletPoint2: String,
    private val popupOwner: SwapViewModel
) : Function2<PopupWindow, View, Unit> {

    override fun invoke(popup: PopupWindow, root: View) {
        root.findViewById<TextView>(R.id.text).text = title
        root.findViewById<TextView>(R.id.bullet_point_1).text = bulletPoint1
        root.findViewById<TextView>(R.id.bullet_point_2).text = bulletPoint2
        root.findViewById<TextView>(R.id.read_in_blog_butt)
            .setOnClickListener(PopupClickListener(0, popup, popupOwner))
        // Relayout so the popup measures the newly set text.
        root.requestLayout()
    }
}
