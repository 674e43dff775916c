package io.lanrerex.android

import io.lanrerex.android.AppUnderTest.waitUntil
import android.content.Intent
import android.os.Looper
import androidx.camera.lifecycle.ProcessCameraProvider
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di3.AppComponent
import app.di3.BaseApplication
import app.navigation3.SendDirection
import app.navigation3.ToReceive
import app.model2.WalletCover
import io.lanrerex.android.data.wallets.api.model.WalletData
import app.network.EthereumNetwork
import app.transaction.NonceResolver
import app.transaction.WalletTransactionSigner
import app.transaction.TransactionSigner
import app.transaction.TransferTransactionFactory
import app.transaction.UnsignedTransactionDataBuilder
import app.transaction3.TransactionEncoder
import crypto.signature.RecoverableSignature
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import send.SendAction
import wallet.core.jni.proto.Ethereum
import web3.TxAction
import io.lanrerex.android.feature.receive.impl.ReceiveRequestArguments
import io.lanrerex.android.feature.receive.impl.ReceiveRequestFragment
import io.lanrerex.android.presentation.ui.MainActivity
import io.lanrerex.android.presentation.ui.send.confirm.SendConfirmationData
import io.lanrerex.android.presentation.ui.send.main.SendFragment
import io.lanrerex.android.feature.picker.tokens.TokensPickerFragment
import android.content.ClipData
import android.content.ClipboardManager
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import app.common.ext.shortenAddress
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.lanrerex.android.presentation.ui.qrScanner.ScanQrCodeFragment
import io.lanrerex.android.presentation.ui.wallets.MainWalletsFragment
import java.io.File
import java.time.Duration

/** Receive (R2), the token picker (R4), send (R1) and the QR scanner (R3), from the launcher on. */
@RunWith(AppRunner::class)
class SendReceiveTest {

    private val component get() = (AppUnderTest.app as BaseApplication).generatedComponent() as AppComponent

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds; the app's IO work runs on its own threads. */
    /**
     * A user who imported the test seed: the first start stores the wallet count that picks the
     * home on the next, whose launch passes the passcode set-up that a first start with a wallet
     * asks for; the app opens on the wallets home.
     */
    private fun startWithWallet(funds: () -> Unit = {}): MainActivity {
        AppUnderTest.install()
        funds()
        AppUnderTest.launch()
        TestWallets.importSeed()
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        val main = AppUnderTest.launch() as MainActivity
        waitUntil("the wallets home, not ${main.navController.currentDestination?.label}") {
            main.navController.currentDestination?.id == R.id.walletsFragment
        }
        return main
    }

    /** The screen the nav graph shows now, once it is the one named. */
    private fun MainActivity.screen(className: String): Fragment {
        waitUntil("screen $className") {
            when (val destination = navController.currentDestination) {
                is FragmentNavigator.Destination -> destination.className == className
                is DialogFragmentNavigator.Destination -> destination.className == className
                else -> false
            }
        }
        val host = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        waitUntil("$className shown") { host.childFragmentManager.fragments.lastOrNull()?.javaClass?.name == className }
        return host.childFragmentManager.fragments.last()
    }

    private fun RecyclerView.page(position: Int): View {
        waitUntil("page $position") { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens receive from the wallets home as the quick action does, on the address page. */
    private fun openReceive(main: MainActivity): ReceiveRequestFragment {
        component.navEventSinkHolder.get().navigate(ToReceive(ReceiveRequestArguments(TestWallets.SEED_ADDRESS)))
        val receive = main.screen(ReceiveRequestFragment::class.java.name) as ReceiveRequestFragment
        waitUntil("the address QR") { receive.shareViewModel.state.value?.walletAddress == TestWallets.SEED_ADDRESS }
        return receive
    }

    /** The choice the share sheet hands back under "receiveShare". */
    private fun MainActivity.pickShareOption(id: Int) {
        supportFragmentManager.setFragmentResult("receiveShare", android.os.Bundle().apply { putInt("clicked_id", id) })
        idle()
    }

    private fun sharedIntent(): Intent {
        var chooser: Intent? = null
        waitUntil("a share") {
            chooser = AppUnderTest.opened()
            chooser?.action == Intent.ACTION_CHOOSER
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        return chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    }

    private companion object {
        const val WETH = "0xc02aaa39b223fe8d0a0e5c4f27ead9083c756cc2"
        const val KOBO = "0x5151515151515151515151515151515151515151"
        const val CONFIRM = "io.lanrerex.android.presentation.ui.send.confirm.SendConfirmationFragment"
        const val PAIRING = "wc:3c5fd9b1e2a4f6c8d0e2a4f6c8d0e2a4f6c8d0e2a4f6c8d0e2a4f6c8d0e2a4f6@2?relay-protocol=irn&symKey=9a8b7c6d5e4f3a2b1c0d9e8f7a6b5c4d3e2f1a0b9c8d7e6f5a4b3c2d1e0f9a8b"
        const val ERIN = "0x9965507D1a55bcC2695C58ba16FB37d819B0A4dc"
        const val FRANK = "0x976EA74026E726554dB657fA54763abd0C3a0aa9"
        const val SEED_WORDS = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
    }

    @Test
    fun receiveSharesAddressExplorerLinkAndQrImage() {
        val main = startWithWallet()
        openReceive(main)

        main.pickShareOption(2)
        assertEquals(TestWallets.SEED_ADDRESS, sharedIntent().getStringExtra(Intent.EXTRA_TEXT))

        main.pickShareOption(3)
        val link = sharedIntent().getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, link.startsWith("http") && link.endsWith("/address/${TestWallets.SEED_ADDRESS}"))

        main.pickShareOption(1)
        val image = sharedIntent()
        assertEquals("image/png", image.type)
        val png = java.io.File(java.io.File(AppUnderTest.app.cacheDir, "receive"), "qr.png")
        assertTrue(png.length() > 0)
    }

    @Test
    fun receiveLinkFromOutsideOpensTheAddressQr() {
        startWithWallet()
        val main = AppUnderTest.launch("lanrerex://receive?wallet=${TestWallets.SEED_ADDRESS}&chain_id=1") as MainActivity
        val receive = main.screen(ReceiveRequestFragment::class.java.name) as ReceiveRequestFragment
        waitUntil("the address QR") { receive.shareViewModel.state.value?.walletAddress == TestWallets.SEED_ADDRESS }
    }

    /**
     * The code of the QR [drawable] as a scanner reads it on screen: its bitmap through its paint's
     * colour filter (each channel times the multiply colour's, plus the add colour's), drawn
     * centred on the drawable's white backing.
     */
    private fun readQr(drawable: app.prilerix.QrCodeDrawable): String {
        val bitmap = drawable.qrBitmap!!
        val filter = drawable.bitmapPaint.colorFilter as android.graphics.LightingColorFilter?
        val size = minOf(drawable.bounds.width(), drawable.bounds.height())
        val offset = (size - bitmap.width) / 2
        val shown = IntArray(size * size) { Color.WHITE }
        for (x in 0 until bitmap.width) for (y in 0 until bitmap.height) {
            val p = bitmap.getPixel(x, y)
            fun channel(shift: Int): Int {
                val c = p shr shift and 0xff
                val lit = if (filter == null) c else minOf(255, c * (filter.colorMultiply shr shift and 0xff) / 255 + (filter.colorAdd shr shift and 0xff))
                return (lit * Color.alpha(p) + 255 * (255 - Color.alpha(p))) / 255
            }
            shown[(y + offset) * size + x + offset] = Color.rgb(channel(16), channel(8), channel(0))
        }
        val image = com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(com.google.zxing.RGBLuminanceSource(size, size, shown)))
        return com.google.zxing.qrcode.QRCodeReader().decode(image).text
    }

    /** R2 from the home's quick actions: Receive shows the wallet's address QR (which a scanner reads back), its colours and a payment request. */
    @Test
    fun receiveShowsAddressQrRequestLinkAndColours() {
        val main = startWithWallet()
        main.quickAction(R.string.action_tokens_receive)
        val receive = main.screen(ReceiveRequestFragment::class.java.name) as ReceiveRequestFragment
        val pager = receive.requireView().requireViewById<ViewPager2>(R.id.viewPager)
        val pages = pager.getChildAt(0) as RecyclerView

        // The address page: the QR of the wallet's address, drawn with the wallet's colours.
        waitUntil("the address QR") { receive.shareViewModel.state.value?.walletAddress == TestWallets.SEED_ADDRESS }
        // The page drawn as on screen: its background, the QR drawable, takes the page's size and makes the code.
        val page = pages.page(0)
        page.draw(android.graphics.Canvas(Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)))
        val code = (page.background as app.prilerix.CaptionedPrileRix).prileRix
        waitUntil({ "the QR drawn in ${code.bounds}" }) { code.qrBitmap != null }
        assertEquals(TestWallets.SEED_ADDRESS, readQr(code))
        val before = receive.shareViewModel.state.value!!.colors
        // Share and the toolbar's wallet chip read on the page's colours, as its address does.
        for (text in listOf(page.requireViewById<TextView>(R.id.shareButton), receive.requireView().requireViewById<TextView>(R.id.wallet_address))) {
            for (colour in before) assertTrue("%s %08X on %08X".format(text.text, text.currentTextColor, colour),
                ColorUtils.calculateContrast(text.currentTextColor, colour or 0xFF000000.toInt()) >= 4.5)
        }

        // The colour picker: another gradient is sent back and the page takes it.
        pages.page(0).requireViewById<View>(R.id.colorsButton).performClick()
        val sheet = main.screen("io.lanrerex.android.feature.receive.impl.color.GradientColorsBottomSheet")
        val colours = sheet.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the colour list") { (colours.adapter?.itemCount ?: 0) > 1 }
        val other = (0 until colours.adapter!!.itemCount).first { i ->
            colours.scrollToPosition(i); idle()
            colours.findViewHolderForAdapterPosition(i)?.itemView?.requireViewById<View>(R.id.checkImageView)?.scaleX == 0f
        }
        colours.findViewHolderForAdapterPosition(other)!!.itemView.performClick()
        // The sheet stays open over the page, which takes the colours at once; back closes it.
        waitUntil("the new colours") { receive.shareViewModel.state.value?.colors?.contentEquals(before) == false }
        (sheet as DialogFragment).requireDialog().onBackPressed()
        main.screen(ReceiveRequestFragment::class.java.name)

        // The request page: an amount of the page's token (at first the network's wrapped coin,
        // WETH on Ethereum) becomes an EIP-681 transfer link to this wallet, in the token's units.
        pager.currentItem = 1
        val request = pages.page(1)
        request.requireViewById<EditText>(R.id.amountEditText).setText("0.25")
        request.requireViewById<View>(R.id.shareButton).performClick()
        val qr = main.screen("io.lanrerex.android.feature.receive.impl.request.RequestQrBottomSheet")
        val link = qr.requireArguments().getParcelable<io.lanrerex.android.feature.receive.impl.request.RequestQrArguments>("args")!!.data
        assertEquals("ethereum:$WETH@1/transfer?address=${TestWallets.SEED_ADDRESS}&uint256=250000000000000000", link)
        // The sheet drawn as on screen leaves its QR (its background, 73% of its width) room above Share.
        val bottomSheet = (qr as DialogFragment).requireDialog().requireViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        waitUntil("the sheet laid out") { bottomSheet.width > 0 }
        bottomSheet.draw(android.graphics.Canvas(Bitmap.createBitmap(bottomSheet.width, bottomSheet.height, Bitmap.Config.ARGB_8888)))
        val square = (bottomSheet.background as app.prilerix.CaptionedPrileRix).prileRix.bounds
        val share = qr.requireView().requireViewById<View>(R.id.shareButton)
        val shareTop = IntArray(2).also { share.getLocationInWindow(it) }[1] - IntArray(2).also { bottomSheet.getLocationInWindow(it) }[1]
        assertTrue("QR $square in a ${bottomSheet.width}x${bottomSheet.height} sheet, Share at $shareTop",
            square.width() >= bottomSheet.width * 0.7 && square.bottom <= shareTop)
        // Share reads on the sheet's colours.
        for (colour in (qr as io.lanrerex.android.feature.receive.impl.request.RequestQrBottomSheet).currentColors!!) assertTrue("Share %08X on %08X".format((share as TextView).currentTextColor, colour),
            ColorUtils.calculateContrast(share.currentTextColor, colour or 0xFF000000.toInt()) >= 4.5)
    }

    @Test
    fun requestLinkReadsBackAsThePaymentAndABadAmountAsksForNone() {
        val main = startWithWallet()
        val receive = openReceive(main)
        val pager = receive.requireView().requireViewById<ViewPager2>(R.id.viewPager)
        val pages = pager.getChildAt(0) as RecyclerView
        pager.currentItem = 1
        val request = pages.page(1)
        val amount = request.requireViewById<EditText>(R.id.amountEditText)

        amount.setText("1.5")
        request.requireViewById<View>(R.id.shareButton).performClick()
        val qr = main.screen("io.lanrerex.android.feature.receive.impl.request.RequestQrBottomSheet")
        val link = qr.requireArguments().getParcelable<io.lanrerex.android.feature.receive.impl.request.RequestQrArguments>("args")!!.data
        // The sender's side reads the same link back: this wallet, chain 1, 1.5 of the token.
        val payment = kotlinx.coroutines.runBlocking {
            app.send.impl.PaymentQrUseCaseImpl(component.tokenQuery()).createPaymentRequest(link)
        }
        assertEquals(TestWallets.SEED_ADDRESS, payment.receiveAddress)
        assertEquals(1, payment.chainId)
        assertEquals(0, java.math.BigDecimal(payment.amount).compareTo(java.math.BigDecimal("1.5")))

        // A mistyped amount is not refused: the link asks for no amount.
        (qr as DialogFragment).requireDialog().onBackPressed()
        main.screen(ReceiveRequestFragment::class.java.name)
        amount.setText("1.2.3")
        request.requireViewById<View>(R.id.shareButton).performClick()
        val again = main.screen("io.lanrerex.android.feature.receive.impl.request.RequestQrBottomSheet")
        assertEquals("ethereum:$WETH@1/transfer?address=${TestWallets.SEED_ADDRESS}",
            again.requireArguments().getParcelable<io.lanrerex.android.feature.receive.impl.request.RequestQrArguments>("args")!!.data)
    }

    /** The row of a list in [root] that shows [text] (not the field it was typed in), or null. */
    private fun rowShowing(root: View, text: String): View? {
        fun find(v: View): View? = when {
            v is TextView && v !is EditText && v.isShown && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var row = find(root) ?: return null
        while (row.parent !is RecyclerView) row = row.parent as? View ?: return null
        return row
    }

    /**
     * R2: the request QR's share button offers to save the image or share it; Save writes the
     * QR image to the device's pictures folder.
     */
    @Test
    fun theRequestQrImageIsSavedToThePictures() {
        val main = startWithWallet()
        val receive = openReceive(main)
        val pager = receive.requireView().requireViewById<ViewPager2>(R.id.viewPager)
        pager.currentItem = 1
        val request = (pager.getChildAt(0) as RecyclerView).page(1)
        request.requireViewById<EditText>(R.id.amountEditText).setText("0.75")
        request.requireViewById<View>(R.id.shareButton).performClick()
        val qr = main.screen("io.lanrerex.android.feature.receive.impl.request.RequestQrBottomSheet")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        qr.requireView().requireViewById<View>(R.id.shareButton).performClick()
        val options = main.screen("io.lanrerex.android.feature.bottom_actions.impl.BottomActionsDialog") as DialogFragment
        var save: View? = null
        waitUntil("the save option") {
            save = rowShowing(options.requireDialog().window!!.decorView, AppUnderTest.app.getString(R.string.save_image))
            save != null
        }
        save!!.performClick()
        val pictures = File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "ExampleWallet")
        waitUntil("the saved QR image") { pictures.listFiles()?.any { it.name.startsWith("qr_") && it.length() > 0 } == true }
    }

    /**
     * R1: an ENS name typed in the receiver picker's search is resolved by the server; its row
     * makes the name's address the send form's receiver.
     */
    @Test
    fun anEnsNameTypedInTheReceiverSearchFillsTheSendForm() {
        val main = startWithWallet()
        AppUnderTest.server.state().registerName("erin.eth", ERIN)
        openSend(main).requireView().requireViewById<View>(R.id.to_item).performClick()
        val picker = main.screen("io.lanrerex.android.addressbook.send.SendAddressBookFragment")
        picker.requireView().requireViewById<EditText>(R.id.search).setText("erin.eth")
        var row: View? = null
        waitUntil("the name's row") { row = rowShowing(picker.requireView(), "erin.eth"); row != null }
        row!!.performClick()
        val send = main.screen(SendFragment::class.java.name) as SendFragment
        waitUntil("the name's address as the receiver") { send.viewModel.addressFlow.value?.address.equals(ERIN, ignoreCase = true) }
    }

    /**
     * R1, a scanned receiver: the receiver picker's scan icon, tapped, opens the scanner, whose camera
     * frame holds an address's QR code; the read fills the picker's search, and its row makes the
     * address the send form's receiver.
     */
    @Test
    fun anAddressScannedFromTheReceiverPickerFillsTheSendForm() {
        val main = startWithWallet()
        openSend(main).requireView().requireViewById<View>(R.id.to_item).performClick()
        val picker = main.screen("io.lanrerex.android.addressbook.send.SendAddressBookFragment")
        shadowOf(AppUnderTest.app).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty(ProcessCameraProvider.FRAME_PROPERTY, AppUnderTest.picture(FRANK).path!!)
        try {
            tapTheEndIcon(main, picker.requireView().requireViewById(R.id.search))
            waitUntil("the scanner") { main.navController.currentDestination?.id == R.id.scanQrCodeFragment }
            // The scanner hands the read back after a short pause and closes.
            waitUntil("back on the receiver picker") {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                main.navController.currentDestination?.id == R.id.sendAddressBookFragment
            }
        } finally {
            System.clearProperty(ProcessCameraProvider.FRAME_PROPERTY)
        }
        val back = main.screen("io.lanrerex.android.addressbook.send.SendAddressBookFragment")
        val search = back.requireView().requireViewById<EditText>(R.id.search)
        waitUntil("the read in the search, not ${search.text}") { search.text.toString() == FRANK }
        var row: View? = null
        waitUntil({ "the address's row, not ${AppUnderTest.texts(main)}" }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            row = listOf(FRANK, FRANK.shortenAddress()).firstNotNullOfOrNull { rowShowing(back.requireView(), it) }
            row != null
        }
        row!!.performClick()
        val send = main.screen(SendFragment::class.java.name) as SendFragment
        waitUntil("the scanned receiver") { send.viewModel.addressFlow.value?.address.equals(FRANK, ignoreCase = true) }
    }

    /** A finger's tap on the middle of [field]'s end icon, sent through the window: it lands on the icon only where the icon shows on top. */
    private fun tapTheEndIcon(main: MainActivity, field: TextView) {
        val icon = field.compoundDrawablesRelative[2]
        assertTrue("the end icon drawn", icon != null && field.isShown)
        val at = IntArray(2).also { field.getLocationInWindow(it) }
        val x = at[0] + field.width - field.paddingEnd - icon!!.bounds.width() / 2f
        val y = at[1] + field.height / 2f
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(time, time, action, x, y, 0)
            main.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    private val network get() = EthereumNetwork.instance

    /** Only a Ledger wallet would need the encoder; these wallets sign with their own keys. */
    private val noLedger = object : TransactionEncoder {
        override fun encode(transaction: Ethereum.SigningInput.Builder, signature: RecoverableSignature?) =
            throw AssertionError("no Ledger wallet here")
    }

    /**
     * A coin transfer as the app's send steps make it: the transfer, the unsigned input with the
     * fetched fee and the node's nonce, signed with the sending wallet's key; returns the raw hex.
     */
    private fun signTransfer(from: String, to: String, amount: BigInteger): String {
        TestWallets.refreshGasPrices(network)
        return runBlocking(Dispatchers.IO) {
            val fee = component.pridaVoHolder.get().getFees(network).first()
            val transfer = TransferTransactionFactory().build(to, amount, true, null)
            val input = UnsignedTransactionDataBuilder(NonceResolver(component.web3Holder.get(), component.historyHolder.get()))
                .build(transfer, from, network, to, fee, "21000", null, SendAction.SEND, TxAction.BROADCAST)
            val signer = TransactionSigner(component.walletsHolder.get(), noLedger, component.ledgerHolder.get())
            WalletTransactionSigner(signer, from, input).sign()
        }
    }

    /**
     * A coin transfer built, nonce-numbered and signed by the app's own send steps with the
     * wallet's key reaches the local node, whose balances change by the amount and the fee.
     */
    @Test
    fun aTransferTheWalletSignsChangesBalancesOnTheNode() {
        startWithWallet()
        val node = AppUnderTest.server.state()
        val oneEth = BigInteger.TEN.pow(18)
        node.fundEth(1, TestWallets.SEED_ADDRESS, oneEth)
        val senderBefore = node.ethBalance(1, TestWallets.SEED_ADDRESS)
        val receiverBefore = node.ethBalance(1, TestWallets.KEY_ADDRESS)
        val web3 = component.web3Holder.get()
        val amount = oneEth.divide(BigInteger.TEN)
        fun send() = runBlocking(Dispatchers.IO) {
            web3.sendTransaction(network, TxAction.BROADCAST, signTransfer(TestWallets.SEED_ADDRESS, TestWallets.KEY_ADDRESS, amount))
        }
        val nonces = NonceResolver(web3, component.historyHolder.get())
        fun nonce() = runBlocking(Dispatchers.IO) { nonces.resolveNonce(network, TxAction.BROADCAST, TestWallets.SEED_ADDRESS) }
        val firstNonce = nonce()

        val hash = send()
        assertTrue(hash, hash!!.startsWith("0x"))
        assertEquals(receiverBefore + amount, node.ethBalance(1, TestWallets.KEY_ADDRESS))
        // The sender pays the amount and a fee on top.
        val spent = senderBefore - node.ethBalance(1, TestWallets.SEED_ADDRESS)
        assertTrue("spent $spent", spent > amount)

        // The next transfer takes the node's next nonce, so the node accepts it as well.
        assertEquals(firstNonce + 1, nonce())
        assertTrue(send() != hash)
        assertEquals(receiverBefore + amount + amount, node.ethBalance(1, TestWallets.KEY_ADDRESS))
    }

    /** A watched wallet holds no key: signing from it fails before anything reaches the node. */
    @Test
    fun aWatchedWalletCannotSignATransfer() {
        startWithWallet()
        val watched = "0x3C44CdDdB6a900fa2b585dd299e03d12FA4293BC"
        // Watched as adding a wallet by address saves it: base 2, no key.
        runBlocking(Dispatchers.IO) {
            component.walletsHolder.get().saveWallet(
                WalletData(
                    id = "watched", base = 2, name = "Watched", walletAddress = watched, rootAddress = null,
                    shortenedAddress = watched.take(6), cover = WalletCover(0, 0), isRestricted = false,
                ),
            )
        }
        val node = AppUnderTest.server.state()
        node.fundEth(1, watched, BigInteger.TEN.pow(18))
        val error = runCatching { signTransfer(watched, TestWallets.SEED_ADDRESS, BigInteger.ONE) }.exceptionOrNull()
        assertTrue("$error", error?.message?.startsWith("no private key") == true)
        assertEquals(BigInteger.TEN.pow(18), node.ethBalance(1, watched))
    }

    /** Opens send from the wallets home as its quick action does. */
    private fun openSend(main: MainActivity, directions: androidx.navigation.NavDirections = SendDirection(null), symbol: String = "ETH"): SendFragment {
        component.navEventSinkHolder.get().navigate(directions)
        val send = main.screen(SendFragment::class.java.name) as SendFragment
        waitUntil("the token $symbol") { send.viewModel.assetFlow.value?.symbol == symbol }
        return send
    }

    /** Opens send as a user does from the wallets home: the bottom bar's middle item, then Send in the quick actions. */
    private fun openSendFromTheHome(main: MainActivity): SendFragment {
        main.quickAction(R.string.action_tokens_send)
        val send = main.screen(SendFragment::class.java.name) as SendFragment
        waitUntil("the token ETH") { send.viewModel.assetFlow.value?.symbol == "ETH" }
        return send
    }

    /** Taps the bottom bar's middle item on the wallets home, then the quick action titled [titleRes]. */
    private fun MainActivity.quickAction(titleRes: Int) {
        val main = this
        // The bar's items share the app's 350 ms click throttle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        main.screen(MainWalletsFragment::class.java.name).requireView().requireViewById<View>(R.id.bottom_nav_item_actions).performClick()
        val sheet = main.screen("io.lanrerex.android.presentation.ui.bottom_navigation.quick_actions.BottomQuickActionsDialog")
        val title = main.getString(titleRes)
        fun View.all(): List<View> = listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
        var row: View? = null
        waitUntil("the Send action") {
            row = sheet.view?.all()?.firstOrNull { it.id == R.id.title && (it as TextView).text == title }
            row != null
        }
        while (!row!!.hasOnClickListeners()) row = row!!.parent as View
        row!!.performClick()
    }

    private val SendFragment.amountField get() = requireView().requireViewById<EditText>(R.id.amount_edit_text)
    private val SendFragment.sendButton get() = requireView().requireViewById<TextView>(R.id.send)

    /**
     * R1 from the home's quick actions to the end: the coin of the selected network, a receiver pasted from the clipboard, an
     * amount typed; the confirmation shows sender, receiver, amount and fee, and confirming signs
     * and broadcasts the transfer: the receiver gets the amount on the node and the submitted
     * screen shows it with the transaction's hash.
     */
    @Test
    fun sendPastedAddressAndTypedAmountGoesToTheConfirmation() {
        val main = startWithWallet()
        val node = AppUnderTest.server.state()
        node.fundEth(1, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(18))
        val receiverBefore = node.ethBalance(1, TestWallets.KEY_ADDRESS)
        val send = openSendFromTheHome(main)
        val clipboard = AppUnderTest.app.getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("", TestWallets.KEY_ADDRESS))
        send.requireView().requireViewById<View>(R.id.paste_button).performClick()
        waitUntil("the receiver") { send.viewModel.addressFlow.value?.address == TestWallets.KEY_ADDRESS }
        send.amountField.setText("0.25")
        waitUntil("the send button") { send.sendButton.isEnabled }
        send.sendButton.performClick()
        waitUntil("the confirmation") { main.navController.currentDestination?.id == R.id.sendConfirmationFragment }
        val data = main.navController.currentBackStackEntry!!.arguments!!.getParcelable<SendConfirmationData>("data")!!
        assertEquals(TestWallets.SEED_ADDRESS, data.sender.walletAddress)
        assertEquals(TestWallets.KEY_ADDRESS, data.receiver.address)
        assertEquals(BigDecimal("0.25"), data.amount)
        assertEquals("ETH", data.asset.symbol)

        val confirm = main.screen(CONFIRM)
        val rows = confirm.requireView().requireViewById<RecyclerView>(R.id.sendConfirmationRecyclerView)
        fun row(i: Int) = rows.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.right_text_view)?.text?.toString()
        waitUntil("the fee row") { !row(4).isNullOrEmpty() }
        assertEquals(TestWallets.KEY_ADDRESS.take(6), row(1)!!.take(6))
        assertTrue(row(2), row(2)!!.startsWith("0.25") && row(2)!!.endsWith("ETH"))
        // Throttled as the bar's item tapped to open the send form.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        confirm.requireView().requireViewById<View>(R.id.sendConfirmationConfirmButton).performClick()

        val submitted = main.screen("io.lanrerex.android.presentation.ui.send.submitted.SendDalraNoFragment")
        assertEquals(receiverBefore + BigInteger.TEN.pow(18) / BigInteger.valueOf(4), node.ethBalance(1, TestWallets.KEY_ADDRESS))
        val params = submitted.requireArguments().getParcelable<io.lanrerex.android.presentation.ui.send.submitted.SendDalraNoParams>("params")!!
        assertTrue(params.hash, params.hash.startsWith("0x"))
        assertEquals(params.amount, submitted.requireView().requireViewById<TextView>(R.id.token_amount).text.toString())
        // Closing the submitted screen goes back to the wallets home.
        submitted.requireView().requireViewById<View>(R.id.close).performClick()
        waitUntil("the wallets home") { main.navController.currentDestination?.id == R.id.walletsFragment }
    }

    /** A transaction the local node holds, by its hash. */
    private fun nodeTransaction(chainId: Int, hash: String): com.fasterxml.jackson.databind.JsonNode {
        val http = java.net.URL("${AppUnderTest.server.baseUrl()}/web3.wallet.example/$chainId").openConnection() as java.net.HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write("""{"jsonrpc":"2.0","id":1,"method":"eth_getTransactionByHash","params":["$hash"]}""".toByteArray()) }
        return com.fasterxml.jackson.databind.ObjectMapper().readTree(http.inputStream).get("result")
    }

    /**
     * R1's fee: the form's fee opens the fee settings; the fastest fee picked there becomes the
     * form's fee and the one the confirmed transfer offers the node.
     */
    @Test
    fun theFeePickedInTheFeeSettingsIsTheOneTheTransferOffers() {
        val main = startWithWallet()
        val node = AppUnderTest.server.state()
        node.fundEth(1, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(18))
        val send = openSend(main)
        val fee = { send.viewModel.feeFlow.value?.fee1Text }
        waitUntil("the default fee") { fee() != null }
        val defaultFee = fee()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        send.requireView().requireViewById<View>(R.id.tx_fee_view).performClick()
        val settings = main.screen("io.lanrerex.android.presentation.ui.send.settings.SendSettingsDialogFragment") as DialogFragment
        val sheet = settings.requireView()
        // The node's tiers: tip = n x 0.75 gwei, max fee = 2 x base fee (20 gwei) + tip; instant is n = 4.
        waitUntil("the tiers") { sheet.findViewById<TextView>(R.id.instant_value)?.text?.toString() == "43" }
        sheet.requireViewById<View>(R.id.instant).performClick()
        waitUntil("instant checked") { sheet.requireViewById<android.widget.CheckBox>(R.id.instant_checkbox).isChecked }
        settings.requireDialog().onBackPressed()
        main.screen(SendFragment::class.java.name)
        waitUntil("the instant fee on the form, not ${fee()}") { fee() != defaultFee && fee()!!.startsWith("0.000903") }

        runBlocking { send.viewModel.checkReceiveAddress(TestWallets.KEY_ADDRESS) }
        send.amountField.setText("0.01")
        waitUntil("the send button") { send.sendButton.isEnabled }
        send.sendButton.performClick()
        val confirm = main.screen(CONFIRM)
        val rows = confirm.requireView().requireViewById<RecyclerView>(R.id.sendConfirmationRecyclerView)
        fun feeRow() = rows.findViewHolderForAdapterPosition(4)?.itemView?.findViewById<TextView>(R.id.right_text_view)?.text?.toString()
        waitUntil("the confirmation's fee") { !feeRow().isNullOrEmpty() }
        confirm.requireView().requireViewById<View>(R.id.sendConfirmationConfirmButton).performClick()
        val submitted = main.screen("io.lanrerex.android.presentation.ui.send.submitted.SendDalraNoFragment")
        val hash = submitted.requireArguments().getParcelable<io.lanrerex.android.presentation.ui.send.submitted.SendDalraNoParams>("params")!!.hash
        val tx = nodeTransaction(1, hash)
        assertEquals(BigInteger.valueOf(43).multiply(BigInteger.TEN.pow(9)), org.web3j.utils.Numeric.toBigInt(tx.get("maxFeePerGas").asText()))
    }

    /**
     * The whole balance as the amount passes the form (it is not more than the balance), but the
     * node refuses a transfer that leaves nothing for the fee: the confirmation stays, says so and
     * can be tried again; no coin moves.
     */
    @Test
    fun aTransferLeavingNothingForTheFeeStaysOnTheConfirmationWithAnError() {
        val main = startWithWallet()
        val node = AppUnderTest.server.state()
        node.fundEth(1, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(17))
        val all = BigDecimal(node.ethBalance(1, TestWallets.SEED_ADDRESS), 18)
        val send = openSend(main)
        waitUntil("the node's balance") { send.viewModel.assetFlow.value?.balance?.compareTo(all) == 0 }
        send.viewModel.applyAddressModel(null)
        runBlocking { send.viewModel.checkReceiveAddress(TestWallets.KEY_ADDRESS) }
        send.amountField.setText(all.toPlainString())
        waitUntil("the send button") { send.sendButton.isEnabled }
        send.sendButton.performClick()

        val confirm = main.screen(CONFIRM) as io.lanrerex.android.presentation.ui.send.confirm.SendConfirmationFragment
        val rows = confirm.requireView().requireViewById<RecyclerView>(R.id.sendConfirmationRecyclerView)
        waitUntil("the fee row") {
            !rows.findViewHolderForAdapterPosition(4)?.itemView?.findViewById<TextView>(R.id.right_text_view)?.text.isNullOrEmpty()
        }
        val button = confirm.requireView().requireViewById<View>(R.id.sendConfirmationConfirmButton)
        button.performClick()
        waitUntil("the error") {
            (confirm.viewModel.backupMessageEventsView.value as? popup.PopupMessageConfig)?.message == main.getString(R.string.swap_confirm_error)
        }
        waitUntil("the button back on") { button.isEnabled }
        assertEquals(R.id.sendConfirmationFragment, main.navController.currentDestination?.id)
        assertEquals(all, BigDecimal(node.ethBalance(1, TestWallets.SEED_ADDRESS), 18))
    }

    /** Confirms on the confirmation screen once its fee is shown; returns the submitted screen. */
    private fun MainActivity.confirmSend(): Fragment {
        val confirm = screen(CONFIRM)
        val rows = confirm.requireView().requireViewById<RecyclerView>(R.id.sendConfirmationRecyclerView)
        waitUntil("the fee row") {
            !rows.findViewHolderForAdapterPosition(4)?.itemView?.findViewById<TextView>(R.id.right_text_view)?.text.isNullOrEmpty()
        }
        confirm.requireView().requireViewById<View>(R.id.sendConfirmationConfirmButton).performClick()
        return screen("io.lanrerex.android.presentation.ui.send.submitted.SendDalraNoFragment")
    }

    /**
     * R1 with a token: a send for 1.5 WETH (deployed on the node) to a receiver, as a token's send
     * action opens it, goes through the confirmation as an ERC-20 transfer to the token's
     * contract; the receiver's token balance on the node grows by the amount.
     */
    @Test
    fun sendATokenMovesItOnTheNode() {
        val main = startWithWallet()
        val node = AppUnderTest.server.state()
        node.addToken(1, WETH, "WETH", "Wrapped Ether", 18, BigDecimal.ONE)
        node.fundEth(1, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(17))
        node.fundToken(1, WETH, TestWallets.SEED_ADDRESS, BigInteger.TWO * BigInteger.TEN.pow(18))
        val before = node.tokenBalance(1, WETH, TestWallets.KEY_ADDRESS)
        val amount = BigInteger.valueOf(15) * BigInteger.TEN.pow(17)
        val params = io.lanrerex.android.presentation.ui.send.main.SendFragmentParams(
            chainId = 1, assetAddress = WETH, receiverAddress = TestWallets.KEY_ADDRESS, amountWei = amount,
        )
        val send = openSend(main, SendDirection(params), "WETH")
        waitUntil("the send button") { send.sendButton.isEnabled }
        send.sendButton.performClick()
        main.confirmSend()
        assertEquals(before + amount, node.tokenBalance(1, WETH, TestWallets.KEY_ADDRESS))
    }

    /**
     * A user of the test seed holding 2 WETH and 3 KOB (tokens the server lists, at $1) and some
     * ether: the app's token list and the stored balances hold them before the picker reads them once.
     */
    private fun startWithWeth(): MainActivity {
        AppUnderTest.install()
        val node = AppUnderTest.server.state()
        node.addToken(1, WETH, "WETH", "Wrapped Ether", 18, BigDecimal.ONE)
        node.addToken(1, KOBO, "KOB", "Kobo", 18, BigDecimal.ONE)
        node.fundEth(1, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(17))
        node.fundToken(1, WETH, TestWallets.SEED_ADDRESS, BigInteger.TWO * BigInteger.TEN.pow(18))
        node.fundToken(1, KOBO, TestWallets.SEED_ADDRESS, BigInteger.valueOf(3) * BigInteger.TEN.pow(18))
        AppUnderTest.launch()
        TestWallets.importSeed()
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        waitUntil("WETH in the app's token list") {
            runBlocking(Dispatchers.IO) { component.tokensHolder.get().getTokens().any { it.shortName == "WETH" } }
        }
        val main = AppUnderTest.launch() as MainActivity
        waitUntil("the wallets home") { main.navController.currentDestination?.id == R.id.walletsFragment }
        val network = component.appSettingsHolder.get().network
        waitUntil("the WETH and KOB balances stored") {
            runBlocking(Dispatchers.IO) {
                component.tokenBalancesHolder.get().observeTokenBalance(network, TestWallets.SEED_ADDRESS).first().orEmpty()
                    .count { (it.tokenAddress.equals(WETH, true) || it.tokenAddress.equals(KOBO, true)) && it.balance != "0" } == 2
            }
        }
        return main
    }

    /** Taps the send form's token, as a user does to change it; the token picker opens. */
    private fun MainActivity.openTokenPicker(send: SendFragment): TokensPickerFragment {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        send.requireView().requireViewById<View>(R.id.code_text).performClick()
        return screen(TokensPickerFragment::class.java.name) as TokensPickerFragment
    }

    /** The texts of the picker's shown page: token rows' names, or the placeholder's title. */
    private fun TokensPickerFragment.pageTexts(): List<String> {
        val pager = requireView().requireViewById<ViewPager2>(R.id.token_list)
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView ?: return emptyList()
        val rows = page.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until rows.childCount).map { rows.getChildAt(it) }.mapNotNull { row ->
            (row.findViewById<TextView>(R.id.token_name) ?: row as? TextView)?.text?.toString()
                ?: (row as? io.lanrerex.android.design.PlaceholderView)?.title?.toString()
        }
    }

    /**
     * R4: the send form's token opens the token picker, which lists the wallet's tokens that hold
     * a balance on the network; the one tapped comes back to the form as its token.
     */
    @Test
    fun theTokenPickerListsTheWalletsTokensAndTheOneTappedIsSent() {
        val main = startWithWeth()
        val send = openSend(main)
        val picker = main.openTokenPicker(send)
        waitUntil("WETH listed, not ${picker.pageTexts()}") { "Wrapped Ether" in picker.pageTexts() }
        // The loading skeleton goes once the rows show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals("the skeleton's visibility", View.GONE, picker.requireView().requireViewById<View>(R.id.shimmer_view).visibility)
        val pager = picker.requireView().requireViewById<ViewPager2>(R.id.token_list)
        val rows = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        val weth = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.token_name)?.text?.toString() == "Wrapped Ether" }
        weth.performClick()
        val form = main.screen(SendFragment::class.java.name) as SendFragment
        waitUntil("the form's token WETH, not ${form.viewModel.assetFlow.value?.symbol}") { form.viewModel.assetFlow.value?.symbol == "WETH" }
    }

    /**
     * The picker's search narrows the list to the tokens whose name or code holds it, and the rows
     * follow each new search (one match for another); nothing found says so.
     */
    @Test
    fun thePickersSearchNarrowsTheTokensAndTellsWhenNoneMatch() {
        val main = startWithWeth()
        val picker = main.openTokenPicker(openSend(main))
        waitUntil("WETH listed, not ${picker.pageTexts()}") { "Wrapped Ether" in picker.pageTexts() }
        val search = picker.requireView().requireViewById<EditText>(R.id.search_input)
        search.setText("wet")
        waitUntil("only WETH, not ${picker.pageTexts()}") { picker.pageTexts() == listOf("Wrapped Ether") }
        search.setText("KOB")
        waitUntil("only KOB, not ${picker.pageTexts()}") { picker.pageTexts() == listOf("Kobo") }
        search.setText("zzz")
        val nothing = main.getString(R.string.text_token_picker_no_assets_found_description, app.network.NetworkConfig.fromChainId(1).name)
        waitUntil("nothing found, not ${picker.pageTexts()}") { picker.pageTexts() == listOf(nothing) }
    }

    /**
     * R4: the picker's network opens the network picker; another network picked there lists that
     * network's tokens (Polygon's coin, named "Polygon" by the local server's token list), and the
     * one tapped makes the form send on that network.
     */
    @Test
    fun thePickersNetworkListsAnotherNetworksTokens() {
        val coin = BigInteger.TEN.pow(18)
        val main = startWithWallet { AppUnderTest.server.state().fundEth(137, TestWallets.SEED_ADDRESS, coin) }
        try {
            val polygon = app.network.NetworkConfig.chains.first { it.chainId == 137 }
            // The home of all networks stores each network's balances; the picker lists those.
            waitUntil("the Polygon balance stored") {
                runBlocking(Dispatchers.IO) {
                    component.tokenBalancesHolder.get().observeTokenBalance(polygon, TestWallets.SEED_ADDRESS).first().orEmpty()
                        .any { it.balance != "0" }
                }
            }
            val picker = main.openTokenPicker(openSend(main))
            waitUntil("the picker loaded") { picker.pageTexts().isNotEmpty() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            picker.requireView().requireViewById<View>(R.id.toolbar).findViewById<View>(R.id.network_layout).performClick()
            val networks = main.screen("io.lanrerex.android.presentation.ui.evbeLix.EvbeLixDialog").requireView() as RecyclerView
            var row: View? = null
            waitUntil("the Polygon row") {
                row = (0 until networks.childCount).map { networks.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.item_network_select_name)?.text == polygon.name }
                row != null
            }
            row!!.performClick()
            val back = main.screen(TokensPickerFragment::class.java.name) as TokensPickerFragment
            waitUntil("Polygon's coin listed") { "Polygon" in back.pageTexts() }
            assertEquals(137, component.appSettingsHolder.get().network.chainId)
            val pager = back.requireView().requireViewById<ViewPager2>(R.id.token_list)
            val rows = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
            (0 until rows.childCount).map { rows.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.token_name)?.text?.toString() == "Polygon" }
                .performClick()
            val form = main.screen(SendFragment::class.java.name) as SendFragment
            waitUntil("the form's token MATIC on Polygon") {
                form.viewModel.assetFlow.value?.let { it.symbol == "MATIC" && it.chainId == 137 } == true
            }
        } finally {
            // The one local server serves every test class: its Polygon coin goes back.
            AppUnderTest.server.state().fundEth(137, TestWallets.SEED_ADDRESS, coin.negate())
        }
    }

    /**
     * A harmless slip: a receiver that is no address nor a known name is shown as such and the
     * form does not go on; nor does an amount of zero to a good receiver.
     */
    @Test
    fun aReceiverThatIsNoAddressOrAZeroAmountKeepsTheSendOff() {
        val main = startWithWallet()
        AppUnderTest.server.state().fundEth(1, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(17))
        val send = openSend(main)
        waitUntil("a balance") { send.viewModel.assetFlow.value!!.balance.signum() > 0 }
        val clipboard = AppUnderTest.app.getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("", "0x12345 not an address"))
        send.requireView().requireViewById<View>(R.id.paste_button).performClick()
        waitUntil("the receiver refused") { send.viewModel.addressFlow.value?.receiverType == warning.WarningType.INVALID }
        waitUntil("the receiver's error line") {
            send.requireView().requireViewById<TextView>(R.id.to_second_text).text.toString() == main.getString(R.string.error_import_wallet_no_private_or_seed)
        }
        send.amountField.setText("0.01")
        idle()
        assertFalse(send.sendButton.isEnabled)
        send.sendButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(R.id.sendFragment, main.navController.currentDestination?.id)

        // A good receiver, then zero as the amount: still off; a real amount turns it on.
        runBlocking { send.viewModel.checkReceiveAddress(TestWallets.KEY_ADDRESS) }
        send.amountField.setText("0")
        idle()
        assertFalse(send.sendButton.isEnabled)
        send.amountField.setText("0.01")
        waitUntil("the send button") { send.sendButton.isEnabled }
    }

    /** More than the balance is refused: the button says so and stays off. */
    @Test
    fun sendRefusesMoreThanTheBalance() {
        val main = startWithWallet()
        val send = openSend(main)
        send.viewModel.applyAddressModel(null)
        runBlocking { send.viewModel.checkReceiveAddress(TestWallets.KEY_ADDRESS) }
        val balance = send.viewModel.assetFlow.value!!.balance
        send.amountField.setText((balance + BigDecimal.ONE).toPlainString())
        waitUntil("the refusal") { send.sendButton.text == main.getString(R.string.swa_btn_insufficient_balance) }
        assertFalse(send.sendButton.isEnabled)
    }

    /** S4's send link from outside the app opens the send form with the link's receiver filled in. */
    @Test
    fun sendLinkFromOutsideOpensTheFormWithItsReceiver() {
        startWithWallet()
        val main = AppUnderTest.launch("lanrerex://send?to=${TestWallets.KEY_ADDRESS}") as MainActivity
        val send = main.screen(SendFragment::class.java.name) as SendFragment
        waitUntil("the link's receiver") { send.viewModel.addressFlow.value?.address == TestWallets.KEY_ADDRESS }
        waitUntil("the receiver row") { send.requireView().requireViewById<TextView>(R.id.to_second_text).text.isNotEmpty() }
    }

    /**
     * R1, a contact as receiver: a contact saved with a checksummed address, whose lowercase form is
     * pasted as the receiver, is still that contact's: the receiver row names the contact's address.
     */
    @Test
    fun aContactsAddressPastedInLowercaseIsShownByItsName() {
        val main = startWithWallet()
        runBlocking(Dispatchers.IO) {
            component.addressBookHolder.get().updateAll(
                app.contact.model.Contact("Frank", "", app.contact.model.IdLabelValue(0, null, null)),
                arrayListOf(app.contact.model.ContactAddress("Frank's wallet", FRANK)),
            )
        }
        val send = openSend(main)
        AppUnderTest.app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", FRANK.lowercase()))
        send.requireView().requireViewById<View>(R.id.paste_button).performClick()
        waitUntil("the receiver") { send.viewModel.addressFlow.value?.receiverType == warning.WarningType.BENIGN }
        val title = send.requireView().requireViewById<TextView>(R.id.to_title)
        waitUntil("the receiver row") { title.text.toString() != main.getString(R.string.text_send_to, "") }
        assertEquals("the lowercase paste of contact Frank's address", main.getString(R.string.text_send_to, "Frank's wallet"), title.text.toString())
        assertEquals("Frank", send.viewModel.addressFlow.value!!.contactName)
    }

    /** The home's scan button opens the scanner; its gallery button opens the image picker, which answers with [picture]. */
    private fun scanFromTheHome(main: MainActivity, picture: Uri): ScanQrCodeFragment {
        shadowOf(AppUnderTest.app).grantPermissions(Manifest.permission.CAMERA)
        // Taps within a moment of the last one are dropped (one debounce for the whole app).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.screen(MainWalletsFragment::class.java.name).requireView().requireViewById<View>(R.id.action_button).performClick()
        val scanner = main.screen(ScanQrCodeFragment::class.java.name) as ScanQrCodeFragment
        AppUnderTest.pickFromGallery(main, scanner, picture)
        idle()
        return scanner
    }

    /**
     * The home's scan button opens the scanner, whose camera (the stand-in) shows the picture file
     * the setting names: a QR code of [text]. Waits until the read leads to [destination].
     */
    private fun scanTheCameraFrameFromTheHome(main: MainActivity, text: String, destination: Int) {
        System.setProperty(ProcessCameraProvider.FRAME_PROPERTY, AppUnderTest.picture(text).path!!)
        try {
            shadowOf(AppUnderTest.app).grantPermissions(Manifest.permission.CAMERA)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            main.screen(MainWalletsFragment::class.java.name).requireView().requireViewById<View>(R.id.action_button).performClick()
            // The scanner hands the read on after a short pause.
            waitUntil("the screen the read leads to") {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                main.navController.currentDestination?.id == destination
            }
        } finally {
            System.clearProperty(ProcessCameraProvider.FRAME_PROPERTY)
        }
    }

    /** R3: the camera's frame of an address's QR code, read by the scanner opened from the home, fills the send form's receiver. */
    @Test
    fun aCameraFrameOfAnAddressFillsTheSendForm() {
        val main = startWithWallet()
        scanTheCameraFrameFromTheHome(main, TestWallets.KEY_ADDRESS, R.id.sendFragment)
        val send = main.screen(SendFragment::class.java.name) as SendFragment
        waitUntil("the scanned receiver") { send.viewModel.addressFlow.value?.address == TestWallets.KEY_ADDRESS }
    }

    /** R3: a WalletConnect pairing link in the camera's frame opens the connection approval screen with that link. */
    @Test
    fun aCameraFrameOfAPairingLinkOpensTheConnectionApproval() {
        val main = startWithWallet()
        scanTheCameraFrameFromTheHome(main, PAIRING, R.id.wcAlleNixFragment)
        val approval = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments.last()
        assertEquals(PAIRING, approval.requireArguments().getString("wcString"))
    }

    /** R3: a restricted wallet does not open a scanned pairing link: the home tells so and stays. */
    @Test
    fun aRestrictedWalletIsToldItCannotConnectAScannedPairingLink() {
        val main = startWithWallet()
        val wallets = component.walletsHolder.get()
        runBlocking(Dispatchers.IO) {
            wallets.saveWallet(wallets.getWalletOrNullAsync(TestWallets.SEED_ADDRESS)!!.copy(isRestricted = true))
        }
        val home = main.screen(MainWalletsFragment::class.java.name)
        val homeModel = androidx.lifecycle.ViewModelProvider(home)[app.wallets.main.MainWalletsViewModel::class.java]
        scanFromTheHome(main, AppUnderTest.picture(PAIRING))
        waitUntil("the restricted message") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (homeModel.backupMessageEventsView.value as? popup.PopupMessageConfig)?.message == main.getString(R.string.error_wc_restricted)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.walletsFragment, main.navController.currentDestination?.id)
    }

    /**
     * R3: the home's scanner takes addresses, links and pairing links; a private key or seed words
     * (which only the wallet import's scanner takes) are read and dropped, and the scanner stays
     * open and reads the next code.
     */
    @Test
    fun aKeyOrSeedWordsReadFromTheHomeAreDroppedAndTheScannerReadsOn() {
        val main = startWithWallet()
        fun picture(text: String, name: String): Uri {
            val file = File(AppUnderTest.picture(text).path!!)
            return Uri.fromFile(file.copyTo(File(file.parentFile, name), overwrite = true))
        }
        val scanner = scanFromTheHome(main, picture(TestWallets.KEY, "key.png"))
        fun staysOnTheScanner() {
            // The picked picture is decoded off the main thread: give it time to be read and handed on.
            val end = System.currentTimeMillis() + 1_500
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
                assertEquals(R.id.scanQrCodeFragment, main.navController.currentDestination?.id)
            }
        }
        staysOnTheScanner()
        AppUnderTest.pickFromGallery(main, scanner, picture(SEED_WORDS, "seed.png"))
        staysOnTheScanner()
        AppUnderTest.pickFromGallery(main, scanner, AppUnderTest.picture(TestWallets.KEY_ADDRESS))
        waitUntil("the send form") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            main.navController.currentDestination?.id == R.id.sendFragment
        }
    }

    /** R3: a scanned payment link (a token transfer) opens the send form with its token, receiver and amount. */
    @Test
    fun aScannedPaymentLinkFillsTokenReceiverAndAmount() {
        val main = startWithWallet()
        AppUnderTest.server.state().addToken(1, WETH, "WETH", "Wrapped Ether", 18, BigDecimal.ONE)
        scanFromTheHome(main, AppUnderTest.picture("ethereum:$WETH@1/transfer?address=${TestWallets.KEY_ADDRESS}&uint256=250000000000000000"))
        waitUntil("the send form") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            main.navController.currentDestination?.id == R.id.sendFragment
        }
        val send = main.screen(SendFragment::class.java.name) as SendFragment
        waitUntil("the link's token") { send.viewModel.assetFlow.value?.symbol == "WETH" }
        waitUntil("the link's receiver") { send.viewModel.addressFlow.value?.address == TestWallets.KEY_ADDRESS }
        waitUntil("the link's amount") { send.viewModel.getCurrentAmount()?.compareTo(BigDecimal("0.25")) == 0 }
    }

    /** R3: a scanned coin link (as the app's own ETH request writes it) opens the send form on the wallet's coin, with its balance. */
    @Test
    fun aScannedCoinLinkOpensTheFormOnTheWalletsCoin() {
        val main = startWithWallet { AppUnderTest.server.state().fundEth(1, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(18)) }
        scanFromTheHome(main, AppUnderTest.picture("ethereum:${TestWallets.KEY_ADDRESS}@1?value=3.5e17"))
        waitUntil("the send form") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            main.navController.currentDestination?.id == R.id.sendFragment
        }
        val send = main.screen(SendFragment::class.java.name) as SendFragment
        waitUntil("the link's amount") { send.viewModel.getCurrentAmount()?.compareTo(BigDecimal("0.35")) == 0 }
        waitUntil("the coin, not ${send.viewModel.assetFlow.value?.address}") {
            send.viewModel.assetFlow.value?.address == EthereumNetwork.instance.nativeToken.address
        }
        waitUntil("the send button") { send.sendButton.isEnabled }
    }

    /**
     * R3: a scanned web link opens the dApp browser only when it is the app's own site (and over
     * https); a link elsewhere closes the scanner and opens nothing.
     */
    @Test
    fun aScannedLinkOpensTheBrowserOnlyForTheAppsOwnSite() {
        val main = startWithWallet()
        scanFromTheHome(main, AppUnderTest.picture("https://elsewhere.example/swap"))
        waitUntil("the scanner closed") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            main.navController.currentDestination?.id == R.id.walletsFragment
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.walletsFragment, main.navController.currentDestination?.id)

        scanFromTheHome(main, AppUnderTest.picture("http://app.exchange.example/swap"))
        waitUntil("the dApp browser") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            main.navController.currentDestination?.id == R.id.web3BrowserFragment
        }
        assertEquals("https://app.exchange.example/swap", main.navController.currentBackStackEntry!!.arguments!!.getString("uri"))
    }

    /** R3: a picture without a QR code is told and leaves the scanner open. */
    @Test
    fun aPictureWithoutACodeIsToldAndTheScannerStays() {
        val main = startWithWallet()
        scanFromTheHome(main, AppUnderTest.picture(null))
        waitUntil("the no-code message") {
            ShadowToast.getTextOfLatestToast() == AppUnderTest.app.getString(R.string.error_qr_scanner_sorry_dude_i_see_no_qr_on_your_pic)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.scanQrCodeFragment, main.navController.currentDestination?.id)
    }
}
