package io.lanrerex.android

import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.navigation3.ToAddressBookDirections
import io.lanrerex.android.addressbook.book.AddressBookFragment
import io.lanrerex.android.presentation.ui.MainActivity
import io.lanrerex.android.addressbook.create.EditContactFragment
import org.junit.Assert.assertTrue
import contacts.ui.UIEditableAddressListItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** P10: the address book, from the launcher on. */
@RunWith(AppRunner::class)
class AddressBookTest {

    private val component get() = TestWallets.component

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds; the app's IO work runs on its own threads. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // The looper's clock moves with the wait, so delayed work (a search's debounce) runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private fun NavController.waitFor(id: Int) = waitUntil("destination ${AppUnderTest.app.resources.getResourceName(id)}") {
        currentDestination?.id == id
    }

    /** A user with a watched wallet, on the wallets home. */
    private fun startWithWallet(): MainActivity {
        AppUnderTest.install()
        AppUnderTest.launch()
        TestWallets.watch(WALLET)
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        return AppUnderTest.launch() as MainActivity
    }

    private fun screen(main: MainActivity): Fragment =
        main.supportFragmentManager.fragments.single().childFragmentManager.fragments.last()

    /** Opens the address book as the settings tab's row does. */
    private fun openAddressBook(main: MainActivity): AddressBookFragment {
        main.navController.navigate(ToAddressBookDirections(null))
        main.navController.waitFor(R.id.addressBookFragment)
        waitUntil("the address book screen") { screen(main) is AddressBookFragment }
        return screen(main) as AddressBookFragment
    }

    /** Opens the new-contact editor from the address book's add button; types a name and an address. */
    private fun newContact(main: MainActivity, name: String, address: String): EditContactFragment {
        openAddressBook(main).binding.addContact.performClick()
        main.navController.waitFor(R.id.editContactFragment)
        waitUntil("the contact editor") { screen(main) is EditContactFragment }
        val editor = screen(main) as EditContactFragment
        waitUntil("the address row") { editor.binding.addresses.findViewById<View>(R.id.edt_address) != null }
        editor.binding.addresses.findViewById<TextView>(R.id.edt_address).setText(address)
        waitUntil("the typed address kept") {
            editor.viewModel.addressesSummary.value.orEmpty().any { (it as? UIEditableAddressListItem)?.address == address }
        }
        editor.binding.edtName.setText(name)
        idle()
        return editor
    }

    private fun contactNames() = runBlocking {
        component.addressBookHolder.get().getSummary().first().map { it.contact.contactName }
    }

    @Test
    fun b2AddAContact() {
        val main = startWithWallet()
        newContact(main, "Carol", ALICE).binding.save.performClick()
        waitUntil("Carol saved") { "Carol" in contactNames() }
        // The saved contact is listed in the address book the editor returns to.
        main.navController.waitFor(R.id.addressBookFragment)
        waitUntil("Carol listed") { "Carol" in AppUnderTest.texts(main) }
    }

    @Test
    fun b2ABlankNameIsRefused() {
        val main = startWithWallet()
        val editor = newContact(main, " ", ALICE)
        editor.binding.save.performClick()
        waitUntil("the name error") { editor.binding.edtName.error != null }
        assertTrue(contactNames().isEmpty())
        assertEquals(R.id.editContactFragment, main.navController.currentDestination?.id)
    }

    companion object {
        const val WALLET = "0x52908400098527886E0F7030069857D2E4169EE7"
        const val ALICE = "0xde0B295669a9FD93d5F28D9Ec85E40f4cb697BAe"
    }
}
