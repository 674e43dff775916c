package app.util4

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

class CustomTabsConnection : CustomTabsServiceConnection() {
  override fun onCustomTabsServiceConnected(
    name: ComponentName,
    client: CustomTabsClient
  ) {
    // Warm-up runs before the callback is registered, and its failure does not stop registration.
    client.warmup(0)

    // The session is published only when the callback registration succeeds; a failed
    // registration leaves it null.
    val callback = BrowserLauncher.sessionFactory.value
    BrowserLauncher.customTabsSession = client.newSession(callback)
  }

  override fun onServiceDisconnected(name: ComponentName?) = Unit
}
