/*
 * Adapts a plain callback to View.OnClickListener, ignoring which view was clicked.
 */
package app.tokendetails

import android.view.View

class ShowMoreClickListener(
    private val clickListener: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) = clickListener.invoke()
}
