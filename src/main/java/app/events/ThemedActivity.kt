/*
 * Base activity that answers layout-inflater requests with one cached AppCompatLayoutInflater
 * whose factory2 is a ThemedInflaterFactory. It attaches the application's theme controller on
 * creation and again on every configuration change.
 */
package app.events

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.navigation3.LanreRexApp
import app.theme2.ThemedInflaterFactory
import app.theme2.AppCompatLayoutInflater

open class ThemedActivity : AppCompatActivity() {
    private var inflater: AppCompatLayoutInflater? = null
    lateinit var appThemeController: EventSource

    @Suppress("ReturnCount")
    override fun getSystemService(name: String): Any? {
        if (name == Context.LAYOUT_INFLATER_SERVICE) {
            if (inflater == null) {
                // Built lazily from the base context's inflater on the first request, then reused
                // for every later request in this activity.
                inflater = AppCompatLayoutInflater(LayoutInflater.from(baseContext), this).also {
                    it.factory2 = ThemedInflaterFactory(delegate, it)
                }
            }

            return inflater
        }

        return super.getSystemService(name)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        appThemeController.attach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The controller is assigned and attached before super.onCreate, so the theme is applied
        // before the superclass and any subclass inflate content. The lateinit field is unset
        // until this runs.
        appThemeController = (application as LanreRexApp).networkStatusMonitor
        appThemeController.attach(this)

        super.onCreate(savedInstanceState)
    }
}
