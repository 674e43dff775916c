package io.lanrerex.android

import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.NavController
import app.contact.model.Contact
import app.contact.model.ContactAddress
import app.contact.model.IdLabelValue
import app.navigation3.ToAddressBookDirections
import io.lanrerex.android.addressbook.book.AddressBookFragment
import io.lanrerex.android.presentation.ui.MainActivity
import io.lanrerex.android.addressbook.book.ContactFragment
import io.lanrerex.android.addressbook.create.EditContactFragment
import io.lanrerex.android.addressbook.create.EnsProceedFragment
import io.lanrerex.android.addressbook.delete.DeleteAddressWarningFragment
import io.lanrerex.android.addressbook.delete.DeleteContactWarningFragment
import io.lanrerex.android.addressbook.picker.AvatarPickerFragment
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import app.ui.adapter.DelegatingAdapter
import contacts.ui.UIEditableAddressListItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The address book, from the launcher on. */
@RunWith(AppRunner::class)
class AddressBookTest {

    private val component get() = TestWallets.component

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds; the app's IO work runs on its own threads. */
    private fun waitUntil(what: String, within: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + within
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

    /** A new contact saved through the address book repository, as the edit screen's save of a new one does. */
    private fun addContact(name: String, vararg addresses: String) = runBlocking {
        component.addressBookHolder.get().updateAll(
            Contact(name, "", IdLabelValue(0, null, null)),
            addresses.mapIndexedTo(ArrayList()) { i, address -> ContactAddress("Address ${i + 1}", address) },
        )
    }

    private fun screen(main: MainActivity): Fragment =
        main.supportFragmentManager.fragments.single().childFragmentManager.fragments.last()

    /** The row of a list that shows the text, clicked as a user taps it. */
    private fun tapRow(root: View, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var row = find(root) ?: throw AssertionError("no \"$text\" shown")
        while ((row.parent as View) !is RecyclerView) row = row.parent as View
        row.performClick()
        idle()
    }

    /** Opens the address book, then the contact's screen by tapping its row. */
    private fun openContact(main: MainActivity, name: String): ContactFragment {
        openAddressBook(main)
        waitUntil("$name listed") { name in AppUnderTest.texts(main) }
        tapRow(main.window.decorView, name)
        main.navController.waitFor(R.id.contactFragment)
        return screen(main) as ContactFragment
    }

    /** Opens the options menu of the contact's first address and taps one of its entries. */
    private fun addressMenu(contact: ContactFragment, entry: String) {
        waitUntil("the contact's addresses") { contact.binding.pager.childCount > 0 }
        contact.binding.pager.getChildAt(0).findViewById<View>(R.id.options).performClick()
        waitUntil("the options menu") { shadowOf(AppUnderTest.app).latestPopupWindow?.isShowing == true }
        tapRow(shadowOf(AppUnderTest.app).latestPopupWindow!!.contentView, entry)
    }

    /** Opens the address book as the settings tab's row does. */
    private fun openAddressBook(main: MainActivity): AddressBookFragment {
        main.navController.navigate(ToAddressBookDirections(null))
        main.navController.waitFor(R.id.address_book)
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
        // The typed name reaches the editor's contact through its state collector: a save tapped
        // before that saves (or refuses) the old name.
        waitUntil("the typed name kept") { editor.viewModel.contact.value?.contactName == name }
        return editor
    }

    private fun contactNames() = runBlocking {
        component.addressBookHolder.get().getSummary().first().map { it.contact.contactName }
    }

    private fun addressesOf(name: String) = runBlocking {
        component.addressBookHolder.get().getSummary().first().single { it.contact.contactName == name }.addresses.map { it.address }
    }

    /** The warning sheet shown over the screen: a dialog of the nav host, in its own window. */
    private inline fun <reified T : Fragment> sheet(main: MainActivity): T {
        waitUntil("the ${T::class.simpleName} shown") {
            main.supportFragmentManager.fragments.single().childFragmentManager.fragments.any { it is T && it.view != null }
        }
        return main.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun b2AddAContact() {
        val main = startWithWallet()
        newContact(main, "Carol", ALICE).binding.save.performClick()
        waitUntil("Carol saved") { "Carol" in contactNames() }
        // The saved contact is listed in the address book the editor returns to.
        main.navController.waitFor(R.id.address_book)
        waitUntil("Carol listed") { "Carol" in AppUnderTest.texts(main) }
    }

    @Test
    fun b2AnEnsNameTypedAsTheAddressIsResolvedByTheServer() {
        val main = startWithWallet()
        AppUnderTest.server.state().registerName("carol.eth", ALICE)
        openAddressBook(main).binding.addContact.performClick()
        main.navController.waitFor(R.id.editContactFragment)
        waitUntil("the contact editor") { screen(main) is EditContactFragment }
        val editor = screen(main) as EditContactFragment
        waitUntil("the address row") { editor.binding.addresses.findViewById<View>(R.id.edt_address) != null }
        editor.binding.addresses.findViewById<TextView>(R.id.edt_address).setText("carol.eth")
        // The name is looked up on the server, which offers its address on the proceed screen.
        main.navController.waitFor(R.id.ensProceedFragment)
        waitUntil("the proceed screen") { (screen(main) as? EnsProceedFragment)?.view != null }
        val proceed = screen(main) as EnsProceedFragment
        assertEquals("carol.eth", proceed.binding.ens.text.toString())
        assertEquals(ALICE.lowercase(), proceed.binding.address.text.toString().filterNot { it.isWhitespace() }.lowercase())
        proceed.binding.proceed.performClick()
        // Proceeding puts the resolved address in the row, named by the ENS name; the contact is saved with it.
        main.navController.waitFor(R.id.editContactFragment)
        waitUntil("the resolved address in the row") {
            editor.viewModel.addressesSummary.value.orEmpty().any {
                it is UIEditableAddressListItem && it.address.equals(ALICE, ignoreCase = true) && it.name == "carol.eth"
            }
        }
        editor.binding.edtName.setText("Carol")
        waitUntil("the typed name kept") { editor.viewModel.contact.value?.contactName == "Carol" }
        editor.binding.save.performClick()
        waitUntil("Carol saved with the address") {
            "Carol" in contactNames() && addressesOf("Carol").any { it.equals(ALICE, ignoreCase = true) }
        }
    }

    /**
     * B2 avatar: editing a contact, the picker offers the picture of its address's ENS name beside
     * the default avatar (checked); the one picked there is saved.
     */
    @Test
    fun b2TheAvatarPickerOffersTheAddressesEnsPicture() {
        val main = startWithWallet()
        // An address that no other test types: the server keeps its names for the whole run.
        AppUnderTest.server.state().registerName("dave.eth", DAVE, "https://avatars.example/dave.png")
        addContact("Dave", DAVE)
        openContact(main, "Dave").binding.editContact.performClick()
        main.navController.waitFor(R.id.editContactFragment)
        waitUntil("the contact editor") { (screen(main) as? EditContactFragment)?.viewModel?.addressesSummary?.value.orEmpty().any { it is UIEditableAddressListItem } }
        val editor = screen(main) as EditContactFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        editor.binding.btnEdit.performClick()
        val picker = sheet<AvatarPickerFragment>(main).requireView()
        val list = picker.findViewById<RecyclerView>(R.id.avatar_list)
        // Two placeholder rows show until the avatars are looked up.
        waitUntil("the avatars") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list.childCount == 2 && (0..1).all { list.getChildAt(it).findViewById<View>(R.id.checkbox) != null }
        }
        val checked = { row: Int -> list.getChildAt(row).findViewById<View>(R.id.checkbox).visibility == View.VISIBLE }
        assertEquals(listOf(false, true), listOf(checked(0), checked(1)))
        list.getChildAt(0).performClick()
        waitUntil("the picture checked instead") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            checked(0) && !checked(1)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        picker.findViewById<View>(R.id.done).performClick()
        main.navController.waitFor(R.id.editContactFragment)
        waitUntil("the picked avatar") { editor.viewModel.contact.value?.avatar?.id == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        editor.binding.save.performClick()
        waitUntil("Dave saved with the picture") {
            val dave = runBlocking { component.addressBookHolder.get().getSummary().first() }.single { it.contact.contactName == "Dave" }
            dave.contact.avatar.label.equals(DAVE, ignoreCase = true)
        }
    }

    @Test
    fun b2ABlankNameOrABadAddressIsRefused() {
        val main = startWithWallet()
        val editor = newContact(main, " ", ALICE)
        editor.binding.save.performClick()
        waitUntil("the name error") { editor.binding.edtName.error != null }
        assertTrue(contactNames().isEmpty())
        assertEquals(R.id.editContactFragment, main.navController.currentDestination?.id)
        // A named contact whose address fails its checksum (one letter's case changed) is not saved either.
        val bad = "0xDe0B295669a9FD93d5F28D9Ec85E40f4cb697BAe"
        // Each typed value reaches the editor's state before the next one is typed.
        editor.binding.addresses.findViewById<TextView>(R.id.edt_address).setText(bad)
        waitUntil("the address kept") {
            editor.viewModel.addressesSummary.value.orEmpty().any { (it as? UIEditableAddressListItem)?.address == bad }
        }
        editor.binding.edtName.setText("Alice")
        waitUntil("the name kept") { editor.viewModel.contact.value?.contactName == "Alice" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        editor.binding.save.performClick()
        repeat(25) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        assertTrue(contactNames().isEmpty())
        assertEquals(R.id.editContactFragment, main.navController.currentDestination?.id)
    }

    /**
     * B2: a row bound with its error forced shows the error, even when its address is too short
     * for the check made while typing (which clears the error of such an address).
     */
    @Test
    fun b2AnAddressRowFlaggedWithAnErrorShowsIt() {
        val main = startWithWallet()
        openAddressBook(main).binding.addContact.performClick()
        main.navController.waitFor(R.id.editContactFragment)
        waitUntil("the contact editor") { screen(main) is EditContactFragment }
        val editor = screen(main) as EditContactFragment
        waitUntil("the address row") { editor.binding.addresses.findViewById<View>(R.id.edt_address) != null }
        val adapter = editor.binding.addresses.adapter as DelegatingAdapter
        adapter.items = adapter.items.map { if (it is UIEditableAddressListItem) it.copy(address = "0x1234", forceShowError = true) else it }
        val field = editor.binding.addresses.findViewById<TextView>(R.id.edt_address)
        waitUntil("the flagged row bound") { field.text.toString() == "0x1234" }
        assertNotNull(field.error)
    }

    @Test
    fun b1BrowseAndSearchContacts() {
        val main = startWithWallet()
        addContact("Alice", ALICE)
        addContact("Bob", BOB)
        val book = openAddressBook(main)
        waitUntil("both contacts listed") { AppUnderTest.texts(main).containsAll(listOf("Alice", "Bob")) }

        // A search by name keeps only the matching contact.
        book.binding.search.setText("ali")
        waitUntil("only Alice listed") { AppUnderTest.texts(main).let { "Alice" in it && "Bob" !in it } }

        // A search matching nobody shows the nothing-found row instead of contacts.
        book.binding.search.setText("zzz")
        waitUntil("no contact listed") { AppUnderTest.texts(main).none { it == "Alice" || it == "Bob" } }
    }

    @Test
    fun b4ContactAddressQr() {
        val main = startWithWallet()
        addContact("Alice", ALICE)
        val contact = openContact(main, "Alice")
        addressMenu(contact, AppUnderTest.app.getString(R.string.action_show_qr))
        main.navController.waitFor(R.id.contactQrFragment)
    }

    @Test
    fun b2EditAContact() {
        val main = startWithWallet()
        addContact("Alice", ALICE)
        openContact(main, "Alice").binding.editContact.performClick()
        main.navController.waitFor(R.id.editContactFragment)
        waitUntil("the contact editor") { screen(main) is EditContactFragment }
        val editor = screen(main) as EditContactFragment
        // The editor opens on the stored contact.
        waitUntil("the stored name shown") { editor.binding.edtName.text.toString() == "Alice" }
        editor.binding.edtName.setText("Alicia")
        // The typed name reaches the contact through the editor's state collector, on its own thread.
        waitUntil("the typed name kept") { editor.viewModel.contact.value?.contactName == "Alicia" }
        // The app's buttons share a 350 ms click throttle on the main looper's clock: the edit
        // button's tap must not swallow this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        editor.binding.save.performClick()
        // The contact row is updated before its addresses are replaced: wait for both as they end
        // (an address list read in between was once empty).
        waitUntil("the contact renamed") { contactNames() == listOf("Alicia") && addressesOf("Alicia") == listOf(ALICE) }
        // The contact's screen shows the new name at once, as the delete's test sees its address go.
        main.navController.waitFor(R.id.contactFragment)
        waitUntil("Alicia shown", within = 2_000) { AppUnderTest.texts(main).let { "Alicia" in it && "Alice" !in it } }
    }

    @Test
    fun b3DeleteOneAddress() {
        val main = startWithWallet()
        addContact("Alice", ALICE, BOB)
        val contact = openContact(main, "Alice")
        // The editor opened and left first: its screen listens for the same deletions while open.
        contact.binding.editContact.performClick()
        main.navController.waitFor(R.id.editContactFragment)
        main.onBackPressedDispatcher.onBackPressed()
        main.navController.waitFor(R.id.contactFragment)
        addressMenu(contact, AppUnderTest.app.getString(R.string.action_delete))
        main.navController.waitFor(R.id.deleteAddressWarningFragment)
        sheet<DeleteAddressWarningFragment>(main).requireView().findViewById<View>(R.id.delete).performClick()
        // Only the first address goes; the contact stays with the other one.
        waitUntil("the first address deleted") { addressesOf("Alice") == listOf(BOB) }
        main.navController.waitFor(R.id.contactFragment)
        // The contact's screen drops it at once, not at the app's next write of anything else (gas
        // prices every 10 s): its list shows only the other address.
        waitUntil("only Address 2 listed", within = 2_000) { AppUnderTest.texts(main).let { "Address 2" in it && "Address 1" !in it } }
    }

    @Test
    fun b3DeleteAContact() {
        val main = startWithWallet()
        addContact("Alice", ALICE)
        addContact("Bob", BOB)
        openContact(main, "Alice").binding.editContact.performClick()
        main.navController.waitFor(R.id.editContactFragment)
        waitUntil("the contact editor") { screen(main) is EditContactFragment }
        (screen(main) as EditContactFragment).binding.delete.performClick()
        main.navController.waitFor(R.id.deleteContactWarningFragment)
        sheet<DeleteContactWarningFragment>(main).requireView().findViewById<View>(R.id.delete).performClick()
        waitUntil("Alice deleted") { contactNames() == listOf("Bob") }
        // Back on the address book, which lists only Bob.
        main.navController.waitFor(R.id.address_book)
        waitUntil("only Bob listed") { AppUnderTest.texts(main).let { "Bob" in it && "Alice" !in it } }
    }

    /**
     * B5: the send screen's receiver row opens the address book picker; the contact tapped there
     * offers its two addresses, and the one picked goes back to the send screen as its receiver.
     */
    @Test
    fun b5PickTheReceiverOfAPaymentFromTheAddressBook() {
        val main = startWithWallet()
        addContact("Alice", ALICE, BOB)
        component.navEventSinkHolder.get().navigate(app.navigation3.SendDirection(null))
        main.navController.waitFor(R.id.sendFragment)
        waitUntil("the send screen") { screen(main).view?.findViewById<View>(R.id.to_item) != null }
        // What the address book hands back under the send screen's request key.
        var picked: String? = null
        main.supportFragmentManager.setFragmentResultListener("receiver", main) { _, result ->
            picked = result.getParcelable<io.lanrerex.android.domain.send.api.model.AddressSendModel>("receiver")?.address
        }
        screen(main).requireView().findViewById<View>(R.id.to_item).performClick()
        main.navController.waitFor(R.id.sendAddressBookFragment)
        waitUntil("Alice listed") { "Alice" in AppUnderTest.texts(main) }
        tapRow(main.window.decorView, "Alice")
        main.navController.waitFor(R.id.addressContactPickerFragment)
        // The sheet of the contact's addresses offers both, by their names.
        val choice = { screen(main).view?.takeIf { v -> listOf("Address 1", "Address 2").all { AppUnderTest.hasText(v, it) } } }
        waitUntil("both addresses offered") { choice() != null }
        tapRow(choice()!!, "Address 2")
        main.navController.waitFor(R.id.sendFragment)
        waitUntil("the picked receiver") { picked != null }
        assertEquals(BOB, picked)
    }

    companion object {
        const val WALLET = "0x52908400098527886E0F7030069857D2E4169EE7"
        const val ALICE = "0xde0B295669a9FD93d5F28D9Ec85E40f4cb697BAe"
        const val DAVE = "0x2222222222222222222222222222222222222222"
        const val BOB = "0x8617E340B3D01FA5F11F306F4090FD50E238070D"
    }
}
