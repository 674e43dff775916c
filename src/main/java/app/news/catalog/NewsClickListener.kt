package app.news.catalog

import android.view.View
import xl.a_2

class NewsClickListener(
    private val delegate: a_2<out StringHolder, *>,
    private val onNewsClicked: (StringHolder) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The item is read when clicked, not when the listener is made, so rebinding needs no new
        // listener.
        onNewsClicked(delegate.x())
    }
}
