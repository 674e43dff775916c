package confirmdelete

import android.view.View
import androidx.fragment.app.DialogFragment

/** The cancel button of a question dialog: closes the dialog. */
class CancelClickListener(private val dialog: DialogFragment) : View.OnClickListener {

    override fun onClick(view: View) = dialog.dismiss()
}
