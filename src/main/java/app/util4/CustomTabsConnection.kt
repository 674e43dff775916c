package app.util4

import android.content.ComponentName
import android.os.RemoteException
import app.browser.tabs.l_2
import app.browser.tabs.q_2
import u.`q_2$a`
import app.browser.tabs.r_2

class CustomTabsConnection : q_2() {
  override fun a(
    name: ComponentName,
    connection: `q_2$a`
  ) {
    val session = connection.a
    // Warm-up runs before the callback is registered, and its failure does not stop registration.
    try {
      session.a0()
    } catch (e: RemoteException) {
      // a failed warm-up is ignored
    }

    // The session is published only when the callback registration succeeds; a false result or a
    // RemoteException leaves it null.
    val builder = BrowserLauncher.sessionFactory.value
    val callback = l_2(builder)
    BrowserLauncher.customTabsSession = try {
      when (session.M(callback)) {
        true -> r_2(
          session,
          callback,
          connection.b
        )
        false -> null
      }
    } catch (e: RemoteException) {
      null
    }
  }

  override fun onServiceDisconnected(name: ComponentName?) = Unit
}
