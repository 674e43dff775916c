package io.lanrerex.android

import io.lanrerex.android.AppUnderTest.waitUntil
import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.SendDirection
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import io.lanrerex.android.feature.ralvavik.impl.sign.SignDataQrCodeBottomSheet
import io.lanrerex.android.presentation.ui.send.main.SendFragment
import io.lanrerex.android.presentation.ui.send.confirm.SendConfirmationFragment
import org.web3j.crypto.Sign
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.CRC32
import org.web3j.crypto.Bip32ECKeyPair
import org.web3j.crypto.MnemonicUtils
import android.bluetooth.BluetoothAdapter
import android.companion.CompanionDeviceManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.di3.AppComponent
import app.di3.BaseApplication
import app.domain.addwallet.FinishPersonalizeUseCaseImpl
import app.model2.WalletCover
import app.navigation3.ToReceive
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.feature.receive.impl.ReceiveRequestArguments
import io.lanrerex.android.presentation.ui.MainActivity
import io.lanrerex.android.presentation.ui.ledger.BluetoothCheckFragment
import ledger.LedgerSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import result.Result
import stubs.device.LedgerDeviceStandIn

/** A Ledger wallet's device over Bluetooth (H1) and the air-gapped QR hardware wallet (H2), from the launcher on. */
@RunWith(AppRunner::class)
class HardwareWalletTest {

    private val component get() = (AppUnderTest.app as BaseApplication).generatedComponent() as AppComponent

    private val device = LedgerDeviceStandIn(TestWallets.SEED)

    /**
     * A user whose Ledger wallet (its first account, paired with the device at [DEVICE]) is stored
     * as the add-Ledger steps store it: base 3, the device's Bluetooth address and the account's path.
     */
    private fun startWithLedgerWallet(): Pair<MainActivity, String> {
        AppUnderTest.install()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        AppUnderTest.launch()
        val address = device.address(PATH)
        runBlocking(Dispatchers.IO) {
            FinishPersonalizeUseCaseImpl(component.appSettingsHolder.get(), component.walletsHolder.get()).finishPersonalize(
                WalletData(
                    id = "ledger", base = 3, name = "Ledger", walletAddress = address, rootAddress = null,
                    derivationPath = PATH, shortenedAddress = address.take(6), cover = WalletCover(0, 0),
                    isRestricted = false, ledgerAddress = DEVICE,
                ),
            )
        }
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        val main = AppUnderTest.launch() as MainActivity
        waitUntil("the wallets home") { main.navController.currentDestination?.id == R.id.walletsFragment }
        return main to address
    }

    /**
     * H1: the receive screen of a Ledger wallet has the device show the address: the link to the
     * device opens over Bluetooth, the device state screen comes up while the device works and
     * closes when it is done; the device gave the wallet's own address, so receive stays.
     */
    @Test
    fun ledgerWalletsAddressIsShownOnTheDeviceFromReceive() {
        val (main, address) = startWithLedgerWallet()
        device.attach(DEVICE)
        val visited = mutableListOf<Int>()
        main.navController.addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        val states = component.ledgerStateHolder.get().states()

        component.navEventSinkHolder.get().navigate(ToReceive(ReceiveRequestArguments(address)))

        waitUntil("the device asked to show $address") { (states.value as? Result.Message)?.message == address }
        waitUntil("the device state screen opened and closed") {
            R.id.ledgerStateFragment in visited && main.navController.currentDestination?.id == R.id.receiveRequestFragment
        }
        assertTrue(visited.toString(), visited.indexOf(R.id.receiveRequestFragment) < visited.indexOf(R.id.ledgerStateFragment))
        assertEquals(R.id.receiveRequestFragment, main.navController.currentDestination?.id)
    }

    /**
     * H1: a send of 0.25 ETH from the Ledger wallet, through the send form and its confirmation, is
     * signed on the device over Bluetooth (the app hands it the unsigned transaction, the device
     * signs it) and broadcast: the submitted screen opens and the receiver gets the amount.
     */
    @Test
    fun ledgerWalletSignsASendOnTheDevice() {
        val (main, address) = startWithLedgerWallet()
        device.attach(DEVICE)
        val node = AppUnderTest.server.state()
        node.fundEth(1, address, BigInteger.TEN.pow(18))
        val before = node.ethBalance(1, TestWallets.KEY_ADDRESS)
        main.confirmASendOfAQuarter()
        waitUntil("the device signed and the node took it") { main.navController.currentDestination?.id == R.id.sendDalraNoFragment }
        assertEquals(before + BigInteger.TEN.pow(18) / BigInteger.valueOf(4), node.ethBalance(1, TestWallets.KEY_ADDRESS))
    }

    /** From the wallets home: send, the receiver pasted, 0.25 of the coin, then confirm once the fee is shown. */
    private fun MainActivity.confirmASendOfAQuarter() {
        component.navEventSinkHolder.get().navigate(SendDirection(null))
        waitUntil("the send form") { (screen() as? SendFragment)?.viewModel?.assetFlow?.value?.symbol == "ETH" }
        val send = screen() as SendFragment
        AppUnderTest.app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", TestWallets.KEY_ADDRESS))
        send.requireView().requireViewById<View>(R.id.paste_button).performClick()
        waitUntil("the receiver") { send.viewModel.addressFlow.value?.address == TestWallets.KEY_ADDRESS }
        send.requireView().requireViewById<EditText>(R.id.amount_edit_text).setText("0.25")
        val sendButton = send.requireView().requireViewById<View>(R.id.send)
        waitUntil("the send button") { sendButton.isEnabled }
        sendButton.performClick()
        waitUntil("the confirmation") { navController.currentDestination?.id == R.id.sendConfirmationFragment && screen().view != null }
        val rows = screen().requireView().requireViewById<RecyclerView>(R.id.sendConfirmationRecyclerView)
        waitUntil("the fee row") {
            !rows.findViewHolderForAdapterPosition(4)?.itemView?.findViewById<TextView>(R.id.right_text_view)?.text.isNullOrEmpty()
        }
        screen().requireView().requireViewById<View>(R.id.sendConfirmationConfirmButton).performClick()
    }

    /**
     * The account key of [TestWallets.SEED] at m/44'/60'/0' as an air-gapped wallet shows it: a
     * crypto-hdkey UR (CBOR: key data, chain code, origin path and master fingerprint) in
     * bytewords with its CRC-32, upper case as a QR code carries it; and the master fingerprint.
     */
    private fun deviceKeyQr(): Pair<String, Int> {
        val master = Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(TestWallets.SEED, ""))
        val h = Bip32ECKeyPair.HARDENED_BIT
        val fingerprint = Bip32ECKeyPair.deriveKeyPair(master, intArrayOf(44 or h)).parentFingerprint
        val account = Bip32ECKeyPair.deriveKeyPair(master, intArrayOf(44 or h, 60 or h, 0 or h))
        val cbor = ByteArrayOutputStream()
        fun head(major: Int, v: Long) = cbor.head(major, v)
        fun bytes(b: ByteArray) = cbor.bytes(b)
        head(5, 3)
        head(0, 3); bytes(account.publicKeyPoint.getEncoded(true))
        head(0, 4); bytes(account.chainCode)
        head(0, 6); head(6, 304); head(5, 2)
        head(0, 1); head(4, 6); for (i in listOf(44L, 60L, 0L)) { head(0, i); cbor.write(0xf5) }
        head(0, 2); head(0, fingerprint.toLong() and 0xffffffffL)
        return ur("CRYPTO-HDKEY", cbor.toByteArray()) to fingerprint
    }

    private fun ByteArrayOutputStream.head(major: Int, v: Long) = when {
        v < 24 -> write(major shl 5 or v.toInt())
        v < 0x100 -> { write(major shl 5 or 24); write(v.toInt()) }
        v < 0x10000 -> { write(major shl 5 or 25); write((v shr 8).toInt()); write(v.toInt() and 0xff) }
        else -> { write(major shl 5 or 26); for (k in 3 downTo 0) write((v shr (8 * k)).toInt() and 0xff) }
    }

    private fun ByteArrayOutputStream.bytes(b: ByteArray) { head(2, b.size.toLong()); write(b) }

    /** A single-part UR of [type] as a QR code carries it: the CBOR body and its CRC-32 in minimal bytewords, upper case. */
    private fun ur(type: String, body: ByteArray): String {
        val crc = CRC32().apply { update(body) }.value
        val all = body + ByteArray(4) { (crc shr (24 - 8 * it)).toByte() }
        val words = all.joinToString("") { b -> BYTEWORDS.substring(4 * (b.toInt() and 0xff), 4 * (b.toInt() and 0xff) + 4).let { "${it[0]}${it[3]}" } }
        return "UR:$type/${words.uppercase()}"
    }

    /** The CBOR body of a UR read from a QR code (its CRC-32 dropped), as maps, lists, byte arrays and numbers; tags are dropped. */
    private fun readUr(text: String): Any {
        val words = text.substringAfter('/').lowercase().chunked(2).map { w -> (0 until 256).first { BYTEWORDS[4 * it] == w[0] && BYTEWORDS[4 * it + 3] == w[1] }.toByte() }
        val b = words.toByteArray().let { it.copyOf(it.size - 4) }
        var i = 0
        fun head(): Pair<Int, Long> {
            val ib = b[i++].toInt() and 0xff
            val ai = ib and 31
            var v = ai.toLong()
            if (ai >= 24) { v = 0; repeat(1 shl (ai - 24)) { v = v shl 8 or (b[i++].toLong() and 0xff) } }
            return (ib shr 5) to v
        }
        fun item(): Any {
            val (major, v) = head()
            return when (major) {
                2 -> b.copyOfRange(i, i + v.toInt()).also { i += v.toInt() }
                4 -> List(v.toInt()) { item() }
                5 -> (0 until v).associate { item() to item() }
                6 -> item()
                else -> v
            }
        }
        return item()
    }

    /**
     * H2: "I already have a wallet", the air-gapped hardware wallet's option, then its scan button:
     * the scanner reads the device's key QR (picked as a picture), and the wallet it names (the
     * account's first address) is personalized and stored as a hardware wallet with the device's
     * master fingerprint, which its sign requests carry.
     */
    @Test
    fun airGappedWalletIsAddedFromItsKeyQr() {
        AppUnderTest.install()
        val main = AppUnderTest.launch() as MainActivity
        main.findViewById<View>(R.id.add_existing_button).performClick()
        waitUntil("the add-wallet options") { main.navController.currentDestination?.id == R.id.addWalletOptionsDialog }
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        fun all(v: View): List<View> = if (v is TextView && v.text.toString() == "Import hardware wallet") listOf(v)
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList()
        // The Ledger's row (title and subtitle) comes first, the QR wallet's last.
        fun option() = host.childFragmentManager.fragments.lastOrNull()?.view?.let(::all)?.takeIf { it.size == 3 }?.last()
        waitUntil("the QR hardware wallet option") { option() != null }
        var row = option()!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        waitUntil("the connect screen") { main.navController.currentDestination?.id == R.id.connectRalvaVikFragment }

        shadowOf(AppUnderTest.app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.screen().requireView().requireViewById<View>(R.id.scanButton).performClick()
        waitUntil("the scanner") { main.screen() is ScanQrCodeFragment }
        val (qr, fingerprint) = deviceKeyQr()
        main.pickPicture(qr)

        // The scanner hands its result on after a short delay() on the main looper's clock.
        waitUntil("the personalize screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            main.navController.currentDestination?.id == R.id.createPersonalizeWalletFragment && main.screen().view != null
        }
        main.screen().requireView().findViewById<View>(R.id.personalize_done_button).performClick()
        val wallets = component.walletsHolder.get()
        waitUntil("the stored wallet") { wallets.getActiveWalletsCount() == 1 }
        val stored = runBlocking { wallets.getWallets() }.single()
        assertEquals(TestWallets.SEED_ADDRESS, stored.walletAddress)
        assertEquals(4, stored.base)
        assertEquals(fingerprint, stored.hwFingerprint)
    }

    /** On the scanner: its gallery button, then a picture of [qr] picked in the chooser. */
    private fun MainActivity.pickPicture(qr: String) {
        AppUnderTest.pickFromGallery(this, screen(), AppUnderTest.picture(qr, 400))
    }

    /** A user whose air-gapped wallet (the seed's first account) is stored as its key QR adds it, on the wallets home; returns its fingerprint. */
    private fun startWithQrWallet(): Pair<MainActivity, Int> {
        AppUnderTest.install()
        AppUnderTest.launch()
        val (_, fingerprint) = deviceKeyQr()
        val address = TestWallets.SEED_ADDRESS
        runBlocking(Dispatchers.IO) {
            FinishPersonalizeUseCaseImpl(component.appSettingsHolder.get(), component.walletsHolder.get()).finishPersonalize(
                WalletData(
                    id = "qr", base = 4, name = "QR wallet", walletAddress = address, rootAddress = null,
                    shortenedAddress = address.take(6), cover = WalletCover(0, 0), isRestricted = false, hwFingerprint = fingerprint,
                ),
            )
        }
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        val main = AppUnderTest.launch() as MainActivity
        waitUntil("the wallets home") { main.navController.currentDestination?.id == R.id.walletsFragment }
        AppUnderTest.server.state().fundEth(1, address, BigInteger.TEN.pow(18))
        return main to fingerprint
    }

    /** The sign request sheet once its QR is drawn, and the request read from that QR. */
    private fun MainActivity.shownSignRequest(): Pair<SignDataQrCodeBottomSheet, Map<*, *>> {
        waitUntil("the sign request QR") {
            ((screen() as? SignDataQrCodeBottomSheet)?.view?.findViewById<ImageView>(R.id.qrCodeImageView)?.drawable as? BitmapDrawable) != null
        }
        val sheet = screen() as SignDataQrCodeBottomSheet
        val bitmap = (sheet.requireView().requireViewById<ImageView>(R.id.qrCodeImageView).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val shown = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        assertTrue(shown, shown.startsWith("UR:ETH-SIGN-REQUEST/"))
        return sheet to readUr(shown) as Map<*, *>
    }

    /**
     * The device's answer to [request]: the transaction's keccak hash signed with the account key at
     * [path] of [TestWallets.SEED], as an eth-signature UR with the request's id.
     */
    private fun signatureQr(request: Map<*, *>, path: IntArray): String {
        val signData = request[2L] as ByteArray
        val key = Bip32ECKeyPair.deriveKeyPair(Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(TestWallets.SEED, "")), path)
        val signed = Sign.signMessage(signData, key, true)
        val recovery = signed.v[0] - 27
        val v = if (signData[0] in 0..0x7f) recovery else 1 * 2 + 35 + recovery
        val answer = ByteArrayOutputStream().apply {
            head(5, 2)
            head(0, 1); head(6, 37); bytes(request[1L] as ByteArray)
            head(0, 2); bytes(signed.r + signed.s + byteArrayOf(v.toByte()))
        }
        return ur("ETH-SIGNATURE", answer.toByteArray())
    }

    /**
     * H2 sign by QR both ways: a send from the air-gapped wallet shows its sign request as a QR
     * (the transaction to sign, the wallet's fingerprint and address); the device (here the test)
     * reads it, signs the transaction with the account's key and shows its signature QR, which the
     * sheet's button has the scanner read: the transfer is broadcast and the receiver gets it.
     */
    @Test
    fun airGappedWalletSignsASendByQrBothWays() {
        val (main, fingerprint) = startWithQrWallet()
        val node = AppUnderTest.server.state()
        val before = node.ethBalance(1, TestWallets.KEY_ADDRESS)
        main.confirmASendOfAQuarter()

        val (sheet, request) = main.shownSignRequest()
        assertEquals(1L, request[4L])
        assertEquals(fingerprint.toLong() and 0xffffffffL, (request[5L] as Map<*, *>)[2L])
        assertEquals(TestWallets.SEED_ADDRESS.lowercase(), "0x" + (request[6L] as ByteArray).toHex())
        sheet.requireView().requireViewById<View>(R.id.signButton).performClick()
        waitUntil("the scanner") { main.screen() is ScanQrCodeFragment }
        main.pickPicture(signatureQr(request, ACCOUNT))

        waitUntil("the submitted send") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            main.navController.currentDestination?.id == R.id.sendDalraNoFragment
        }
        assertEquals(before + BigInteger.TEN.pow(18) / BigInteger.valueOf(4), node.ethBalance(1, TestWallets.KEY_ADDRESS))
    }

    /**
     * H2's mistakes: Reject closes the sign request back to the confirmation; a signature QR made
     * by another key of the device (the seed's second account) names another sender, which the
     * node refuses: the confirmation stays and says so, and no coin moves.
     */
    @Test
    fun aRejectedRequestOrASignatureByAnotherKeySendsNothing() {
        val (main, _) = startWithQrWallet()
        val node = AppUnderTest.server.state()
        val before = node.ethBalance(1, TestWallets.SEED_ADDRESS)
        main.confirmASendOfAQuarter()
        val (sheet, _) = main.shownSignRequest()
        sheet.requireView().requireViewById<View>(R.id.rejectButton).performClick()
        waitUntil("back on the confirmation") { main.navController.currentDestination?.id == R.id.sendConfirmationFragment }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val confirm = main.screen() as SendConfirmationFragment
        confirm.requireView().requireViewById<View>(R.id.sendConfirmationConfirmButton).performClick()
        val (again, request) = main.shownSignRequest()
        again.requireView().requireViewById<View>(R.id.signButton).performClick()
        waitUntil("the scanner") { main.screen() is ScanQrCodeFragment }
        main.pickPicture(signatureQr(request, ACCOUNT.copyOf().also { it[4] = 1 }))

        waitUntil("the error") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (confirm.viewModel.backupMessageEventsView.value as? popup.PopupMessageConfig)?.message == main.getString(R.string.swap_confirm_error)
        }
        assertEquals(R.id.sendConfirmationFragment, main.navController.currentDestination?.id)
        assertEquals(before, node.ethBalance(1, TestWallets.SEED_ADDRESS))
    }

    private fun ByteArray.toHex() = joinToString("") { "%02x".format(it) }

    /** From the launcher, "I already have a wallet", then the hardware wallet option. */
    private fun openHardwareWalletOption(): Pair<MainActivity, BluetoothCheckFragment> {
        shadowOf(AppUnderTest.app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val main = AppUnderTest.launch() as MainActivity
        main.findViewById<View>(R.id.add_existing_button).performClick()
        waitUntil("the add-wallet options") { main.navController.currentDestination?.id == R.id.addWalletOptionsDialog }
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "Import hardware wallet") v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        fun option() = host.childFragmentManager.fragments.lastOrNull()?.view?.let(::find)
        waitUntil("the hardware wallet option") { option() != null }
        var row = option()!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        waitUntil("the Bluetooth check") { main.navController.currentDestination?.id == R.id.bluetoothCheckFragment }
        waitUntil("its view") { host.childFragmentManager.fragments.lastOrNull() is BluetoothCheckFragment }
        return main to host.childFragmentManager.fragments.last() as BluetoothCheckFragment
    }

    /**
     * H1: with the permissions given and Bluetooth on, the check asks to pair a Ledger: the pair
     * button starts the system's companion pairing for devices of the Ledger service, whose chooser
     * the app then opens.
     */
    @Test
    fun hardwareWalletOptionAsksToPairALedger() {
        AppUnderTest.install()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val (main, check) = openHardwareWalletOption()
        val companion = check.binding.requestCompanionLayout
        waitUntil("the pairing panel") { companion.root.visibility == View.VISIBLE }
        assertEquals(View.GONE, check.binding.noBluetoothAccessLayout.root.visibility)

        companion.showCompanion.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val manager = shadowOf(main.getSystemService(Context.COMPANION_DEVICE_SERVICE) as CompanionDeviceManager)
        val filter = manager.lastAssociationRequest!!.deviceFilters.single() as android.companion.BluetoothLeDeviceFilter
        assertEquals(LedgerSession.LEDGE_DEVICE_SERVICE_UUID, filter.scanFilter!!.serviceUuid!!.uuid)
        val chooser = android.app.PendingIntent.getActivity(main, 0, Intent(), android.app.PendingIntent.FLAG_IMMUTABLE).intentSender
        manager.lastAssociationCallback!!.onAssociationPending(chooser)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(chooser, shadowOf(main).lastIntentSenderRequest!!.intentSender)
    }

    /**
     * H1 connect and pick accounts: the Ledger picked in the pairing chooser opens the derivation of
     * its accounts, read from the device over Bluetooth; the first is picked, then created: it is
     * stored as a Ledger wallet (base 3) with the device's Bluetooth address and its path.
     */
    @Test
    fun aPairedLedgersAccountIsPickedAndStored() {
        AppUnderTest.install()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val (main, check) = openHardwareWalletOption()
        device.attach(DEVICE)
        waitUntil("the pairing panel") { check.binding.requestCompanionLayout.root.visibility == View.VISIBLE }
        check.binding.requestCompanionLayout.showCompanion.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val manager = shadowOf(main.getSystemService(Context.COMPANION_DEVICE_SERVICE) as CompanionDeviceManager)
        manager.lastAssociationCallback!!.onAssociationPending(
            android.app.PendingIntent.getActivity(main, 0, Intent(), android.app.PendingIntent.FLAG_IMMUTABLE).intentSender,
        )
        shadowOf(Looper.getMainLooper()).idle()
        val ledger = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(DEVICE)
        shadowOf(ledger).setName("Nano X")
        val picked = Intent().putExtra(CompanionDeviceManager.EXTRA_DEVICE, android.bluetooth.le.ScanResult(ledger, null, 0, 0))
        main.activityResultRegistry.dispatchResult(shadowOf(main).lastIntentSenderRequest!!.requestCode, Activity.RESULT_OK, picked)

        fun derived() = ((main.screen().view?.findViewById<RecyclerView>(R.id.wallets_list)?.adapter as? app.ui.list.BaseListAdapter<*>)?.items.orEmpty())
            .filterIsInstance<io.lanrerex.android.presentation.model.DerivedWalletModel>()
        val first = device.address("m/44'/60'/0'/0/0")
        waitUntil("the device's accounts") {
            main.navController.currentDestination?.id == R.id.derivationFragment && derived().size == 4 && derived()[0].address.equals(first, true)
        }
        val address = derived()[0].address
        val list = main.screen().requireView().requireViewById<RecyclerView>(R.id.wallets_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.getChildAt(0).performClick()
        waitUntil("the first account picked") { derived()[0].isSelected }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        main.screen().requireView().requireViewById<View>(R.id.continue_btn).performClick()
        waitUntil("the accounts to name") { main.screen().view?.findViewById<View>(R.id.create_btn) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        main.screen().requireView().requireViewById<View>(R.id.create_btn).performClick()
        waitUntil("the success screen") { main.navController.currentDestination?.id == R.id.successCreatedWalletFragment }
        val stored = component.walletsHolder.get().getWallet(address)!!
        assertEquals(3, stored.base)
        assertEquals(DEVICE, stored.ledgerAddress)
        assertEquals("m/44'/60'/0'/0/0", stored.derivationPath)
    }

    /** H1: with Bluetooth off the check asks the system to turn it on; a refusal shows the Bluetooth-off panel. */
    @Test
    fun bluetoothOffIsAskedForAndARefusalShowsItsPanel() {
        AppUnderTest.install()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val (main, check) = openHardwareWalletOption()
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitUntil("the request to turn Bluetooth on") {
            request = shadowOf(main).nextStartedActivityForResult
            request?.intent?.action == BluetoothAdapter.ACTION_REQUEST_ENABLE
        }
        main.activityResultRegistry.dispatchResult(request!!.requestCode, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        val panel = check.binding.noBluetoothAccessLayout
        assertEquals(View.VISIBLE, panel.root.visibility)
        assertEquals(main.getString(R.string.text_bluetooth_bluetooth_disabled), panel.descriptionNoBluetoothAccess.text.toString())
        assertEquals(View.GONE, check.binding.requestCompanionLayout.root.visibility)
    }

    private companion object {
        const val DEVICE = "AA:BB:CC:DD:EE:01"
        const val PATH = "m/44'/60'/0'/0/0"
        val ACCOUNT = intArrayOf(44 or Bip32ECKeyPair.HARDENED_BIT, 60 or Bip32ECKeyPair.HARDENED_BIT, 0 or Bip32ECKeyPair.HARDENED_BIT, 0, 0)
        const val BYTEWORDS = "ableacidalsoapexaquaarchatomauntawayaxisbackbaldbarnbeltbetabiasbluebodybragbrewbulbbuzz" +
            "calmcashcatschefcityclawcodecolacookcostcruxcurlcuspcyandarkdatadaysdelidicedietdoordown" +
            "drawdropdrumdulldutyeacheasyechoedgeepicevenexamexiteyesfactfairfernfigsfilmfishfizzflap" +
            "flewfluxfoxyfreefrogfuelfundgalagamegeargemsgiftgirlglowgoodgraygrimgurugushgyrohalfhang" +
            "hardhawkheathelphighhillholyhopehornhutsicedideaidleinchinkyintoirisironitemjadejazzjoin" +
            "joltjowljudojugsjumpjunkjurykeepkenokeptkeyskickkilnkingkitekiwiknoblamblavalazyleaflegs" +
            "liarlimplionlistlogoloudloveluaulucklungmainmanymathmazememomenumeowmildmintmissmonknailnavy" +
            "neednewsnextnoonnotenumbobeyoboeomitonyxopenovalowlspaidpartpeckplaypluspoempoolposepuff" +
            "pumapurrquadquizraceramprealredorichroadrockroofrubyruinrunsrustsafesagascarsetssilkskew" +
            "slotsoapsolosongstubsurfswantacotasktaxitenttiedtimetinytoiltombtoystriptunatwinuglyundo" +
            "uniturgeuservastveryvetovialvibeviewvisavoidvowswallwandwarmwaspwavewaxywebswhatwhenwhiz" +
            "wolfworkyankyawnyellyogayurtzapszerozestzinczonezoom"
    }

    /** The current destination's fragment. */
    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments.last()
}
