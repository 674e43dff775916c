package io.lanrerex.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import io.lanrerex.android.presentation.ui.LaunchActivity
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo
import stubs.server.LocalServer

/**
 * The app as a user has it: installed with its signing certificate, its servers on this machine,
 * started from the launcher.
 */
object AppUnderTest {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    val server: LocalServer by lazy { LocalServer.start(0) }

    /** Installs the app signed with its certificate (build/app-cert.der), as an installed APK is. */
    fun install() {
        System.setProperty("lanrerex.server.url", server.baseUrl())
        val cert = Signature(File("build/app-cert.der").readBytes())
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.signatures = arrayOf(cert)
        info.signingInfo = Shadow.newInstanceOf(SigningInfo::class.java).also {
            Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf(cert))
        }
    }

    /** Starts LaunchActivity from its launcher intent and follows it to the activity it opens. */
    fun launch(): Activity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, LaunchActivity::class.java.name)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(launch).nextStartedActivity ?: return launch
        val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(cls, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Runs the main looper until [condition] holds; fails after ten seconds. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The texts shown in the activity's window, top to bottom. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}
