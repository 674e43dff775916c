package app.walletconnect.request

import android.app.Application
import kotlin.jvm.internal.m_2

object ResourceStrings {

    // Fails with the given expression texts when [name] or the looked-up string is null.
    fun getStringResource(name: String?, defType: String, application: Application, defaultValue: Int, defaultValueString: String): String {
        // m_2.g receives both the value and the text used in its failure message.
        m_2.g(name, defType)
        val string = application.getString(defaultValue)
        m_2.g(string, defaultValueString)
        return string
    }
}
