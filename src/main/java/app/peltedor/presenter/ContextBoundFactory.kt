/*
 * Each call returns a new MomentsReportStatusPrefs built on the same stored Context.
 */
package app.peltedor.presenter

import android.content.Context
import app.prefs.MomentsReportStatusPrefs

internal class ContextBoundFactory(
    private val context: Context
) : kotlin.jvm.functions.Function0<MomentsReportStatusPrefs> {

    override fun invoke(): MomentsReportStatusPrefs {
        return MomentsReportStatusPrefs(context)
    }
}
