/*
 * Click listener that ignores the clicked view and invokes j_3 on the given a_2 header each time.
 */
package ui.listeners

import android.view.View
import com.fentavio.peltedor.storylypresenter.storylyheader.a_2

class PeltedorCloseClickListener : View.OnClickListener {
    private val header: a_2

    constructor(header: a_2) {
        this.header = header
    }

    override fun onClick(view: View?) {
        this.header.j_3.invoke()
    }
}
