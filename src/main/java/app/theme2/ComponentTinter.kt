package app.theme2

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.materialswitch.MaterialSwitch

/**
 * Recognizes the components whose selector tints are reloaded on a theme change rather than
 * blended (tag target 4).
 */
class ComponentTinter {
    fun isSwitch(view: View): Boolean = view is MaterialSwitch || view is SwitchCompat
}
