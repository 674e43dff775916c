/*
 * Sets up a full-screen dialog whose window draws under the system bars and hands window insets to
 * a subclass hook. setContentView puts an InsetsListener on the content view and requests insets
 * now or once the view attaches, so applyInsets runs only after content is set. onStart then
 * stretches the window to match the parent and turns off its enter and exit animations.
 */
package app.imageviewer

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.common.ext.findActivity
import app.theme2.AppCompatLayoutInflater
import app.theme2.ThemedInflaterFactory

open class BaseDialog(context: Context, @StyleRes themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Builds an inflater on the hosting activity with a ThemedInflaterFactory over the activity's
     * AppCompat delegate. The context must resolve to an AppCompatActivity, or the cast throws.
     */
    fun createInflater(): AppCompatLayoutInflater {
        val activity = context.findActivity() as AppCompatActivity

        val inflater = AppCompatLayoutInflater(activity)

        inflater.factory2 = ThemedInflaterFactory(activity.delegate, inflater)

        return inflater
    }

    override fun onStart() {
        super.onStart()

        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // The content lies under the system bars and takes their insets itself (applyInsets).
            WindowCompat.setDecorFitsSystemWindows(this, false)

            setLayout(MATCH_PARENT, MATCH_PARENT)

            // This takes a style: the platform's empty animation style, with no enter or exit
            // animation.
            setWindowAnimations(android.R.style.Animation)
        }
    }

    override fun setContentView(view: View) {
        super.setContentView(view)

        val insetsListener = InsetsListener(this)

        ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener)

        // Insets are requested right away only when the view already has a window; otherwise
        // AttachListener asks once the view attaches.
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view)
        } else {
            view.addOnAttachStateChangeListener(AttachListener(view))
        }
    }

    // Subclasses that receive insets override this
    open fun applyInsets(insets: WindowInsetsCompat) {
        throw NullPointerException()
    }

    class AttachListener(private val target: View) : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(view: View) {
            // Removes itself first, so the request runs on the first attach only.
            target.removeOnAttachStateChangeListener(this)

            ViewCompat.requestApplyInsets(view)
        }

        override fun onViewDetachedFromWindow(view: View) {
        }
    }
}
