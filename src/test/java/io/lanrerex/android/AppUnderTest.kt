package io.lanrerex.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.content.pm.SigningInfo
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.lanrerex.android.design.customViews.TextInputView
import io.lanrerex.android.presentation.ui.LaunchActivity
import io.lanrerex.android.presentation.ui.MainActivity
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowSigningInfo
import org.robolectric.util.ReflectionHelpers
import stubs.server.LocalServer

/**
 * The app as a user has it: installed with its signing certificate, its servers on this machine,
 * started from the launcher.
 */
object AppUnderTest {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    val server: LocalServer by lazy { LocalServer.start(0) }

    /** The passcode the user sets when the app asks for one at its start (see [launch]). */
    const val PASSCODE = "135790"

    /** Whether this test's user set [PASSCODE] at a start, and so types it again at the next. */
    private var passcodeSet = false

    /** The MainActivity of this test's last start, which a link tapped while it runs comes back to. */
    private var main: ActivityController<MainActivity>? = null

    /** Installs the app signed with its certificate (build/app-cert.der), as an installed APK is. */
    fun install() {
        passcodeSet = false
        main = null
        Activities.track(app)
        // FileProvider keeps its paths per authority in a static map, which outlives a test in
        // Robolectric: the next test's app has another data directory, whose files it would refuse.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // The snackbars' queue is a static singleton as well: a bar an earlier test left showing
        // would hold this test's bars back until its dismissal, which may never come.
        val bars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        val queue = bars.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        listOf("currentSnackbar", "nextSnackbar").forEach { bars.getDeclaredField(it).apply { isAccessible = true }.set(queue, null) }
        System.setProperty("lanrerex.server.url", server.baseUrl())
        val cert = Signature(File("build/app-cert.der").readBytes())
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.signatures = arrayOf(cert)
        info.signingInfo = Shadow.newInstanceOf(SigningInfo::class.java).also {
            Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf(cert))
        }
    }

    /**
     * Starts LaunchActivity from its launcher intent (or, given a [deeplink], as a push or a link
     * does, with its action_deeplink extra) and follows it to the activity it opens.
     *
     * The app asks for a passcode (set-up when a wallet exists and none is set, else unlock) only
     * once a second has gone by since the device booted (MainActivityPasscodeViewModel.updateState,
     * at each start). Robolectric's clock starts at 0.1 s and moves 15 ms with every frame drawn,
     * so that second used to pass at a start or not depending on how many frames came before. A
     * device has been on for longer: the clock is set past it first, so the check lands at every
     * start. A set-up asked for at a start is done as the user does (PASSCODE typed twice, the
     * biometrics offer skipped, which leads to the wallets home), and the next starts are unlocked
     * with it; an unlock for a passcode the test set itself is left to the test.
     *
     * The last start's MainActivity leaves the screen for LaunchActivity (paused and stopped). A
     * link goes back to it, as to the single task the manifest gives it: it gets the link as a new
     * intent and comes back.
     */
    fun launch(deeplink: String? = null): Activity {
        val uptime = SystemClock.elapsedRealtime()
        if (uptime < BOOTED_MS) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BOOTED_MS - uptime))
        val launcher = if (deeplink == null) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, LaunchActivity::class.java.name)
        } else {
            Intent(app, LaunchActivity::class.java).putExtra("action_deeplink", deeplink)
        }
        val last = main?.takeIf { !it.get().isFinishing && !it.get().isDestroyed }
        last?.pause()?.stop()
        val running = last?.takeIf { deeplink != null }
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric keeps one queue of started activities: a link the app opened earlier (a
        // browser intent, no component) may still wait in it before LaunchActivity's start.
        var next = shadowOf(launch).nextStartedActivity
        while (next != null && next.component == null) next = shadowOf(launch).nextStartedActivity
        next ?: return launch
        val activity = if (running != null && next.component!!.className == MainActivity::class.java.name) {
            running.newIntent(next).restart().resume().get()
        } else {
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            Robolectric.buildActivity(cls, next).setup().also { if (it.get() is MainActivity) main = it as ActivityController<MainActivity> }.get()
        }
        shadowOf(Looper.getMainLooper()).idle()
        if (activity is MainActivity) passcode(activity)
        return activity
    }

    /**
     * Types [PASSCODE] where the app asks for it at a start: twice to set it up (then the offer of
     * biometrics, which a device with them gets, is skipped), once to unlock.
     */
    private fun passcode(main: MainActivity) {
        val nav = main.navController
        val screens = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager
        // The destination's own fragment, once it is shown and resumed.
        fun shown(): Fragment? = screens.primaryNavigationFragment?.takeIf {
            it.isResumed && (nav.currentDestination as? FragmentNavigator.Destination)?.className == it.javaClass.name
        }
        fun screen(): View {
            waitUntil("the passcode screen") { shown() != null }
            return shown()!!.requireView()
        }
        fun type() {
            screen().findViewById<TextInputView>(R.id.passCodeSetupTextInput).setText(PASSCODE)
            // The screens go on after a short delay() on the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        when (nav.currentDestination?.id) {
            R.id.passCodeSetupFragment -> {
                repeat(2) { type() }
                passcodeSet = true
                waitUntil("the passcode set") { nav.currentDestination?.id != R.id.passCodeSetupFragment }
                if (nav.currentDestination?.id == R.id.biometricSetupFragment) screen().findViewById<View>(R.id.biometricSetupSkip).performClick()
            }
            R.id.passCodeUnlockFragment -> if (passcodeSet) type() else return
            else -> return
        }
        val asking = setOf(R.id.passCodeSetupFragment, R.id.biometricSetupFragment, R.id.passCodeUnlockFragment)
        // A link may open a dialog (the wallet picker) over the first screen.
        waitUntil("the start past the passcode") {
            nav.currentDestination?.id !in asking && (shown() != null || nav.currentDestination is DialogFragmentNavigator.Destination)
        }
        // The app's buttons share a 350 ms click throttle on the main looper's clock: the last tap
        // here must not swallow the test's first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** Runs the main looper until [condition] holds; fails after thirty seconds (of wall clock: a loaded machine). */
    fun waitUntil(what: String, condition: () -> Boolean) = waitUntil({ what }, condition)

    /** As [waitUntil], with a message built at the timeout, so that it tells the state then. */
    fun waitUntil(what: () -> String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for ${what()}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        snap(what())
    }

    private var snaps = 0

    /**
     * With -Dlanrerex.snaps=DIR (and -Drobolectric.graphicsMode=NATIVE), each wait that holds
     * saves the windows on screen, dialogs over the activity, as DIR/<n>-<what>.png: the screens
     * a test reaches, to look at by eye.
     */
    private fun snap(what: String) {
        val dir = File(System.getProperty("lanrerex.snaps") ?: return).apply { mkdirs() }
        val windows = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").filter { it.isShown && it.width > 0 }
        val bitmap = Bitmap.createBitmap(windows.maxOfOrNull { it.width } ?: return, windows.maxOf { it.height }, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in windows) {
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            if (window !== windows.first()) canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        val test = Thread.currentThread().stackTrace.lastOrNull { it.className.endsWith("Test") }?.let { "${it.className.substringAfterLast('.')}.${it.methodName}-" }
        val name = "%03d-%s%s.png".format(++snaps, test ?: "", what.replace(Regex("[^A-Za-z0-9]+"), "_").take(50))
        File(dir, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The next activity that the app started, past the notification permission requests that the
     * home makes at each creation of its view (whenever the home's view comes back).
     */
    fun opened(): Intent? {
        var next = shadowOf(app).nextStartedActivity
        while (next?.action == "android.content.pm.action.REQUEST_PERMISSIONS") next = shadowOf(app).nextStartedActivity
        return next
    }

    /**
     * A picture file of [text] as a QR code [size] pixels wide (or a blank picture for null), as
     * the gallery hands it to the scanner.
     */
    fun picture(text: String?, size: Int = 300): Uri {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        text?.let {
            val matrix = QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size, size)
            for (x in 0 until size) for (y in 0 until size) if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
        }
        val file = File(app.cacheDir, "picked.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * Taps the gallery button of the [scanner] on screen in [main], waits for the image chooser
     * (a GET_CONTENT request) and answers it with [picture].
     */
    fun pickFromGallery(main: Activity, scanner: Fragment, picture: Uri) {
        scanner.requireView().requireViewById<View>(R.id.select_from_gallery_button).performClick()
        var request: ShadowActivity.IntentForResult? = null
        waitUntil("the image picker") {
            request = shadowOf(main).nextStartedActivityForResult
            request?.intent?.action == Intent.ACTION_CHOOSER
        }
        check(request!!.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action == Intent.ACTION_GET_CONTENT)
        shadowOf(main).receiveResult(request!!.intent, Activity.RESULT_OK, Intent().setData(picture))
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

    /** A second after boot, with room for the frames of a start. */
    private const val BOOTED_MS = 2_000L

    fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }

    /** The list laid out as on a tall screen, and its row (or a card) that shows [text]. */
    fun row(recycler: RecyclerView, text: String): View {
        // Looked up once laid out with it: the list may lay out again after an idle.
        AppUnderTest.waitUntil("the row $text") { rowOrNull(recycler, text) != null }
        return rowOrNull(recycler, text)!!
    }

    /** The list laid out as on a tall screen, and its row that shows [text], if any. */
    fun rowOrNull(recycler: RecyclerView, text: String): View? {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
        recycler.layout(0, 0, 1080, recycler.measuredHeight)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }.singleOrNull { hasText(it, text) }
    }
}
