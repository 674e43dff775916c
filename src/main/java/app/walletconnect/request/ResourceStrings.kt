package app.walletconnect.request

import android.app.Application
import kotlin.jvm.internal.Intrinsics

object ResourceStrings {

    // Fails with the given expression texts when [name] or the looked-up string is null.
    fun getStringResource(name: String?, defType: String, application: Application, defaultValue: Int, defaultValueString: String): String {
        // m_2.g receives both the value and the text used in its failure message.
        Intrinsics.checkNotNullExpressionValue(name, defType)
        val string = application.getString(defaultValue)
        Intrinsics.checkNotNullExpressionValue(string, defaultValueString)
        return string
    }
}
