/*
 * Groups two providers. One opens the private "stryly-quiz-results" preferences, and the other
 * creates a vertical LinearLayout.
 */
package app.animation

import android.content.Context
import android.content.SharedPreferences
import android.widget.LinearLayout

internal class QuizWidgetProviders {

    class QuizPrefsProvider(private val context: Context) : Function0<SharedPreferences> {
        override fun invoke(): SharedPreferences {
            // Android returns the same preferences instance for the same name within a process.
            return context.getSharedPreferences("stryly-quiz-results",Context.MODE_PRIVATE)
        }
    }

    class LayoutProvider(private val context: Context) : Function0<LinearLayout> {

        override fun invoke(): LinearLayout {
            // Each call creates a new layout.
            return LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

        }
    }
}
