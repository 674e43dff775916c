package io.lanrerex.android

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import java.lang.reflect.Method
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycle
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubs.device.AndroidKeyStoreStandIn

/**
 * Robolectric's runner with the device's key store in place (stubs/device) before the
 * Application starts: its encrypted settings need it. Each test ends as the user leaves the app
 * ([AppLifecycle]).
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    companion object {
        init {
            AndroidKeyStoreStandIn.install()
        }
    }

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = AppLifecycle::class.java
}

/**
 * After each test the activities it started are paused, stopped and destroyed, and the main
 * looper runs what that leaves, as when the user leaves the app. The app's bus (FlowBus) is a
 * static flow without a buffer that outlives the test's Application, and an emit waits until every
 * collector has taken the event: screens left open kept collecting into the next tests, and one
 * whose next step sat on the main looper when Robolectric cleared it between tests would hold up
 * every later emit. Destroyed, the screens' view models end their collectors.
 */
class AppLifecycle : DefaultTestLifecycle() {
    override fun afterTest(method: Method) {
        Activities.closeAll()
        super.afterTest(method)
    }
}

/** The activities of the running test, with the lifecycle state each is in. */
object Activities : Application.ActivityLifecycleCallbacks {
    private val live = mutableListOf<Activity>()
    private val started = mutableSetOf<Activity>()
    private val resumed = mutableSetOf<Activity>()

    fun track(app: Application) {
        app.unregisterActivityLifecycleCallbacks(this)
        app.registerActivityLifecycleCallbacks(this)
    }

    fun closeAll() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        for (activity in live.reversed()) {
            runCatching {
                if (activity in resumed) instrumentation.callActivityOnPause(activity)
                if (activity in started) {
                    ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performStop",
                        ClassParameter.from(Boolean::class.javaPrimitiveType, true), ClassParameter.from(String::class.java, "test end"))
                }
                if (activity in live) instrumentation.callActivityOnDestroy(activity)
            }.onFailure { println("closing ${activity.javaClass.simpleName} at the test's end: $it") }
        }
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        live.clear()
        started.clear()
        resumed.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { live += activity }
    override fun onActivityStarted(activity: Activity) { started += activity }
    override fun onActivityResumed(activity: Activity) { resumed += activity }
    override fun onActivityPaused(activity: Activity) { resumed -= activity }
    override fun onActivityStopped(activity: Activity) { started -= activity }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) { live -= activity }
}
