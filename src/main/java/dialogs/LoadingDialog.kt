package dialogs

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import androidx.annotation.StyleRes

/**
 * The loading dialog of a screen's long jobs: a progress spinner in the given dialog style.
 */
class LoadingDialog(context: Context, @StyleRes themeResId: Int) : Dialog(context, themeResId) {
    init {
        setContentView(ProgressBar(context))
    }
}
