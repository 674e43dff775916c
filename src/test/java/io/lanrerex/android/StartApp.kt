package io.lanrerex.android

import android.graphics.Bitmap
import android.graphics.Canvas
import app.walletconnect.request.WalletConnectRepositoryImpl
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import stubs.server.Relay

/**
 * The README's start command (`mvn test -Dtest=StartApp`): starts the app from its launcher
 * intent, prints the texts of the screen it reaches and saves the screen as target/screen.png.
 * The app's WalletConnect relay is the local one (stubs/server Relay), as in the tests.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        /** Before the app's start: its onCreate brings WalletConnect up on the relay it is given. */
        @JvmStatic @BeforeClass
        fun startRelay() {
            System.setProperty(WalletConnectRepositoryImpl.RELAY_URL_PROPERTY, Relay.start().url())
        }
    }

    @Test
    fun start() {
        AppUnderTest.install()
        val activity = AppUnderTest.launch()
        println("== ${activity.javaClass.simpleName}")
        AppUnderTest.texts(activity).forEach { println(it) }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== saved target/screen.png")
    }
}
