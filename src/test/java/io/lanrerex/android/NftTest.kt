package io.lanrerex.android

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.widget.ImageView
import app.imageviewer.ImageViewerDialog
import app.history.HistoryRepository
import app.network.NetworkConfig
import app.nft.domain.NftItemMapper
import app.nft.domain.TransactionHistoryRepository
import app.send.NFTSendModel
import com.google.protobuf.ByteString
import io.lanrerex.android.data.history.api.model.HistoryListItem
import onramp.settings.FeatureToggle
import wallet.core.jni.proto.Ethereum
import io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsFragment
import io.lanrerex.android.feature.nft.impl.presentation.details.NftDetailsScreenState
import app.di3.AppComponent
import app.di3.BaseApplication
import io.lanrerex.android.AppUnderTest.waitUntil
import io.lanrerex.android.feature.picker.tokens.PickerState
import io.lanrerex.android.feature.picker.tokens.TokensPickerFragment
import io.lanrerex.android.presentation.ui.MainActivity
import app.navigation3.SendDirection
import io.lanrerex.android.presentation.ui.send.main.SendFragment
import java.math.BigInteger
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A wallet's NFTs, from the launcher on, as the local node's ERC-721 owners say. */
@RunWith(AppRunner::class)
class NftTest {

    private val component get() = (AppUnderTest.app as BaseApplication).generatedComponent() as AppComponent

    /**
     * A user of the test seed whose app has the NFT toggle on (the toggle config stored as the
     * config fetch stores it), on the wallets home.
     */
    private fun startWithWallet(nftsOn: Boolean): MainActivity {
        AppUnderTest.server.state().fundEth(1, TestWallets.SEED_ADDRESS, BigInteger.TEN.pow(17))
        AppUnderTest.launch()
        TestWallets.importSeed()
        waitUntil("the active wallets count") { component.walletsHolder.get().getActiveWalletsCount() == 1 }
        if (nftsOn) runBlocking { component.featureTogglesHolder.get().saveJson("""{"toggles":[{"name":"nft","enabled":true,"variant":null}]}""") }
        val main = AppUnderTest.launch() as MainActivity
        waitUntil("the wallets home") { main.navController.currentDestination?.id == R.id.walletsFragment }
        return main
    }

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

    /** Send from the home, then a tap on the form's token: the token picker. */
    private fun MainActivity.openTokenPicker(): TokensPickerFragment {
        component.navEventSinkHolder.get().navigate(SendDirection(null))
        val send = screen(SendFragment::class.java.name) as SendFragment
        waitUntil("the form's coin") { send.viewModel.assetFlow.value?.symbol == "ETH" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        send.requireView().requireViewById<View>(R.id.code_text).performClick()
        return screen(TokensPickerFragment::class.java.name) as TokensPickerFragment
    }

    private fun View.descendants(): List<View> =
        if (this is android.view.ViewGroup) (0 until childCount).flatMap { listOf(getChildAt(it)) + getChildAt(it).descendants() } else emptyList()

    /** The picker's tabs once it shows its content: their kinds ("nft" for the NFT tab). */
    private fun TokensPickerFragment.tabs(): List<String>? =
        (viewModel.pickerState.value as? PickerState.ContentState)?.tabs?.map { it.tabType }

    /** The NFT cells of the picker's shown page, laid out: collection and item name of each. */
    private fun TokensPickerFragment.nftCells(): List<Pair<String, String>> {
        val pager = requireView().requireViewById<ViewPager2>(R.id.token_list)
        val page = (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)
            ?.itemView?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView) ?: return emptyList()
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
        page.layout(0, 0, 1080, page.measuredHeight)
        return page.descendants().filter { it.id == R.id.tokenNameText }.map { it.parent as View }
            .map { it.findViewById<TextView>(R.id.collectionNameText).text.toString() to it.findViewById<TextView>(R.id.tokenNameText).text.toString() }
    }

    /** The state has an NFT tab and the pager holds its page (the pager's pages are diffed on another thread). */
    private fun TokensPickerFragment.nftTabShown(): Boolean =
        tabs()?.indexOf("nft")?.let { it >= 0 && requireView().requireViewById<ViewPager2>(R.id.token_list).adapter!!.itemCount > it } == true

    /** The items of the picker's NFT page as its state holds them. */
    private fun TokensPickerFragment.nftPage(): List<Any>? =
        (viewModel.pickerState.value as? PickerState.ContentState)?.let { it.pages.getOrNull(it.tabs.indexOfFirst { t -> t.tabType == "nft" }) }

    /**
     * T3: the send picker's NFT tab lists the NFTs that the wallet owns on the node (the NFT API
     * answers from the node's owners), with their collection and name, and none of another owner.
     */
    @Test
    fun t3ThePickersNftTabListsTheWalletsNfts() {
        AppUnderTest.install()
        val node = AppUnderTest.server.state()
        node.mintNft(1, PUNKS, "Lanre Punks", "lanre-punks", BigInteger.ONE, "Punk #1", null, TestWallets.SEED_ADDRESS)
        node.mintNft(1, PUNKS, "Lanre Punks", "lanre-punks", BigInteger.TWO, "Punk #2", null, OTHER)
        node.mintNft(1, PUNKS, "Lanre Punks", "lanre-punks", BigInteger.valueOf(7), "Punk #7", null, TestWallets.SEED_ADDRESS)
        val picker = startWithWallet(nftsOn = true).openTokenPicker()
        waitUntil("the NFT tab, not ${picker.tabs()}") { picker.nftTabShown() }
        // A swipe to the NFT page.
        picker.requireView().requireViewById<ViewPager2>(R.id.token_list).currentItem = picker.tabs()!!.indexOf("nft")
        // A frame of the looper's clock each time: the pager lays out its new page on a frame callback.
        waitUntil("the wallet's NFTs, not ${picker.nftCells()} (page ${picker.nftPage()})") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            picker.nftCells().count { it.first == "Lanre Punks" } == 2
        }
        assertEquals(setOf("Lanre Punks" to "Punk #1", "Lanre Punks" to "Punk #7"), picker.nftCells().filter { it.first == "Lanre Punks" }.toSet())
    }

    /** With the NFT toggle off (no toggle config), the picker has no NFT tab although the wallet owns one. */
    @Test
    fun t3NoNftTabWhileTheNftToggleIsOff() {
        AppUnderTest.install()
        AppUnderTest.server.state().mintNft(1, APES, "Lanre Apes", "lanre-apes", BigInteger.valueOf(11), "Ape #11", null, TestWallets.SEED_ADDRESS)
        val picker = startWithWallet(nftsOn = false).openTokenPicker()
        waitUntil("the token tab, not ${picker.viewModel.pickerState.value}") { picker.tabs()?.isNotEmpty() == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(picker.tabs().toString(), picker.tabs()!!.contains("nft"))
        assertEquals(emptyList<Pair<String, String>>(), picker.nftCells())
    }

    /**
     * T3 send: an NFT tapped on the send picker's NFT tab becomes the form's asset (one, whole); to
     * a pasted receiver, through the confirmation, the wallet signs its transfer and the node
     * gives the token to the receiver.
     */
    @Test
    fun t3AnNftPickedOnTheNftTabIsSentToTheReceiver() {
        AppUnderTest.install()
        val node = AppUnderTest.server.state()
        node.mintNft(1, GEMS, "Lanre Gems", "lanre-gems", BigInteger.valueOf(9), "Gem #9", null, TestWallets.SEED_ADDRESS)
        val main = startWithWallet(nftsOn = true)
        val picker = main.openTokenPicker()
        waitUntil("the NFT tab, not ${picker.tabs()}") { picker.nftTabShown() }
        picker.requireView().requireViewById<ViewPager2>(R.id.token_list).currentItem = picker.tabs()!!.indexOf("nft")
        waitUntil("the NFT, not ${picker.nftCells()}") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            "Lanre Gems" to "Gem #9" in picker.nftCells()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val pager = picker.requireView().requireViewById<ViewPager2>(R.id.token_list)
        // The page may lay out again after the idle: its cell is looked up once laid out.
        fun gem() = pager.descendants().filterIsInstance<RecyclerView>().filter { it.id == R.id.recyclerView }
            .flatMap { it.laidOut().descendants() }.firstOrNull { it.id == R.id.tokenNameText && (it as TextView).text.toString() == "Gem #9" }
        waitUntil("the NFT's cell") { gem() != null }
        var cell: View = gem()!!
        while (!cell.hasOnClickListeners()) cell = cell.parent as View
        cell.performClick()

        val send = main.screen(SendFragment::class.java.name) as SendFragment
        waitUntil("the NFT on the form, not ${send.viewModel.assetFlow.value}") { (send.viewModel.assetFlow.value as? NFTSendModel)?.nft?.tokenId == "9" }
        val clipboard = AppUnderTest.app.getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("", TestWallets.KEY_ADDRESS))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        send.requireView().requireViewById<View>(R.id.paste_button).performClick()
        waitUntil("the receiver") { send.viewModel.addressFlow.value?.address == TestWallets.KEY_ADDRESS }
        val button = send.requireView().requireViewById<TextView>(R.id.send)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitUntil("the send button") { button.isEnabled }
        button.performClick()
        waitUntil("the confirmation") { main.navController.currentDestination?.id == R.id.sendConfirmationFragment }
        val confirm = main.screen("io.lanrerex.android.presentation.ui.send.confirm.SendConfirmationFragment")
        val rows = confirm.requireView().requireViewById<RecyclerView>(R.id.sendConfirmationRecyclerView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitUntil("the fee row") {
            !rows.findViewHolderForAdapterPosition(4)?.itemView?.findViewById<TextView>(R.id.right_text_view)?.text.isNullOrEmpty()
        }
        confirm.requireView().requireViewById<View>(R.id.sendConfirmationConfirmButton).performClick()
        main.screen("io.lanrerex.android.presentation.ui.send.submitted.SendDalraNoFragment")
        assertEquals(TestWallets.KEY_ADDRESS.lowercase(), node.nftOwner(1, GEMS, BigInteger.valueOf(9)))
    }

    /**
     * T3 send: while the wallet's transfer of an NFT is pending, the picker's NFT source (as the
     * picker builds it) leaves that NFT out and keeps the wallet's other NFTs, one of another
     * collection with the same token id too.
     */
    @Test
    fun t3AnNftWhoseTransferIsPendingIsLeftOutOfThePickersNftsAndNoOther() {
        AppUnderTest.install()
        val node = AppUnderTest.server.state()
        node.mintNft(1, RINGS, "Lanre Rings", "lanre-rings", BigInteger.valueOf(4), "Ring #4", null, TestWallets.SEED_ADDRESS)
        node.mintNft(1, COINS, "Lanre Coins", "lanre-coins", BigInteger.valueOf(4), "Coin #4", null, TestWallets.SEED_ADDRESS)
        startWithWallet(nftsOn = true)
        // The transfer of Ring #4 as the send confirmation builds it: the token id in as few bytes as it takes.
        val transfer = Ethereum.SigningInput.newBuilder().setToAddress(RINGS).setTransaction(
            Ethereum.Transaction.newBuilder().mergeErc721Transfer(
                Ethereum.Transaction.ERC721Transfer.newBuilder().setFrom(TestWallets.SEED_ADDRESS).setTo(OTHER)
                    .setTokenId(ByteString.copyFrom(BigInteger.valueOf(4).toByteArray())).build(),
            ).build(),
        ).build().toByteArray()
        val history = object : HistoryRepository by component.historyHolder.get() {
            override suspend fun fetchPendingItems(address: String, chainId: Int?) = listOf(
                HistoryListItem(null, "0x01", address, 0L, transfer, 1, 0L, 0, 0, false, false, emptyList(), null,
                    HistoryListItem.Content(), null, null, null, null),
            )
        }
        val source = TransactionHistoryRepository(component.nftHolder.get(), component.appSettingsHolder.get(), history,
            component.assetsSettingsHolder.get(), NftItemMapper(AppUnderTest.app),
            component.featureTogglesHolder.get().getToggle(FeatureToggle.FeatureToggleKey.NFT_TOGGLE))
        val names = runBlocking { source.getNfts(NetworkConfig.fromChainId(1), TestWallets.SEED_ADDRESS) }.map { it.itemName }
        assertEquals(listOf("Coin #4"), names.filter { it == "Ring #4" || it == "Coin #4" })
    }

    /** The home's screen (the nav host's shown fragment). */
    private fun MainActivity.home(): Fragment =
        supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!.childFragmentManager.fragments.last()

    /** The titles of the home's asset tabs, in the header strip's order. */
    private fun MainActivity.homeTabs(): List<String> =
        ((home().view?.findViewById<RecyclerView>(R.id.assetsCategoriesRecyclerView)?.adapter as? app.ui.adapter.DelegatingAdapter)
            ?.items ?: emptyList()).map { (it as app.picker.tabs.TabHeaderItem).title }

    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    /**
     * T3 list and details: the home gets an NFT tab for the wallet's NFTs (the NFT API answers from
     * the node's owners); a tap on the tab shows their cells, a tap on a cell opens its details: the
     * item's name, picture and attributes as the local server gives them.
     */
    /**
     * From the launcher: the home gets an NFT tab for the wallet's NFTs (the NFT API answers from
     * the node's owners); a tap on the tab shows their cells, a tap on the cell named [name] opens
     * its details, shown once its name is.
     */
    private fun openDetailsFromTheHomesNftTab(name: String): NftDetailsFragment {
        val main = startWithWallet(nftsOn = true)
        val nfts = main.getString(R.string.title_group_adapter_item_nfts)
        waitUntil("the home's NFT tab, not ${main.homeTabs()}") { nfts in main.homeTabs() }

        // A tap on the tab shows its page: the wallet's NFT cells.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val index = main.homeTabs().indexOf(nfts)
        val header = main.home().requireView().requireViewById<RecyclerView>(R.id.assetsCategoriesRecyclerView)
        header.scrollToPosition(index)
        waitUntil("the NFT tab's header") { header.laidOut().findViewHolderForAdapterPosition(index) != null }
        header.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        val pager = main.home().requireView().requireViewById<ViewPager2>(R.id.assetsViewPager)
        waitUntil("the NFT page") { pager.currentItem == index }
        fun nftCell() = pager.descendants().filterIsInstance<RecyclerView>().filter { it.id == R.id.recyclerView }
            .flatMap { it.laidOut().descendants() }.firstOrNull { it.id == R.id.tokenNameText && (it as TextView).text.toString() == name }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        waitUntil("the NFT's cell") { nftCell() != null }
        var cell: View = nftCell()!!
        while (!cell.hasOnClickListeners()) cell = cell.parent as View
        cell.performClick()

        val details = main.screen(NftDetailsFragment::class.java.name) as NftDetailsFragment
        waitUntil("the NFT's name, not ${details.viewModel.stateLiveData.value}") {
            details.binding().itemName.text.toString() == name
        }
        return details
    }

    /**
     * T3 list and details: a tap on an NFT of the home's NFT tab opens its details: the item's
     * name, picture and attributes as the local server gives them; its Transfer button opens the
     * send form with it.
     */
    @Test
    fun t3AnNftOnTheHomesNftTabOpensItsDetailsWithItsNameImageAndAttributes() {
        AppUnderTest.install()
        val node = AppUnderTest.server.state()
        node.mintNft(1, ORBS, "Lanre Orbs", "lanre-orbs", BigInteger.valueOf(3), "Orb #3", ORB_IMAGE, TestWallets.SEED_ADDRESS)
        node.setNftTrait(1, ORBS, BigInteger.valueOf(3), "Colour", "Amber")
        node.setNftTrait(1, ORBS, BigInteger.valueOf(3), "Size", "Large")
        val details = openDetailsFromTheHomesNftTab("Orb #3")
        val traits = details.binding().traits
        assertEquals(listOf("Colour\nAmber", "Size\nLarge"), (0 until traits.childCount).map { (traits.getChildAt(it) as TextView).text.toString() })
        val state = details.viewModel.stateLiveData.value as NftDetailsScreenState.Loaded
        assertEquals(ORB_IMAGE, state.itemImage.imageUrl)
        assertEquals(true, details.contentView is ImageView)

        // Transfer opens the send form with this NFT.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        details.binding().transferButton.performClick()
        val send = (details.requireActivity() as MainActivity).screen(SendFragment::class.java.name) as SendFragment
        waitUntil("the NFT on the form, not ${send.viewModel.assetFlow.value}") { (send.viewModel.assetFlow.value as? NFTSendModel)?.nft?.tokenId == "3" }
    }

    /**
     * T3 media viewer: a tap on the picture of an NFT's details shows it full screen (the viewer
     * over the screen, the picture in it, the close button once it has grown); back closes it and
     * the details' picture shows again.
     */
    @Test
    fun t3ATapOnAnNftsPictureShowsItFullScreenAndBackClosesIt() {
        AppUnderTest.install()
        AppUnderTest.server.state().mintNft(1, STARS, "Lanre Stars", "lanre-stars", BigInteger.valueOf(5), "Star #5", STAR_IMAGE, TestWallets.SEED_ADDRESS)
        val details = openDetailsFromTheHomesNftTab("Star #5")
        val picture = details.contentView as ImageView
        waitUntil("the NFT's picture") { picture.drawable != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        picture.performClick()

        waitUntil("the viewer") { (ShadowDialog.getLatestDialog() as? ImageViewerDialog)?.isShowing == true }
        val viewer = ShadowDialog.getLatestDialog() as ImageViewerDialog
        assertSame(viewer, details.activeDialog)
        assertEquals(STAR_IMAGE, viewer.image.imageUrl)
        waitUntil({ "the picture full screen, not shown ${viewer.imageView.isShown}, visibility ${viewer.imageView.visibility}, " +
            "drawable ${viewer.imageView.drawable}, close ${viewer.closeView.visibility}" }) {
            viewer.imageView.isShown && viewer.imageView.drawable != null && viewer.closeView.visibility == View.VISIBLE
        }

        viewer.onBackPressed()
        waitUntil("the viewer closed") { !viewer.isShowing && details.activeDialog == null }
        assertEquals(View.VISIBLE, picture.visibility)
    }

    /**
     * T3 media viewer: the viewer's window takes a window animation style that has no enter or
     * exit animation (the viewer animates its picture itself).
     */
    @Test
    fun t3TheNftViewersWindowHasNoWindowAnimation() {
        AppUnderTest.install()
        AppUnderTest.server.state().mintNft(1, MOONS, "Lanre Moons", "lanre-moons", BigInteger.valueOf(6), "Moon #6", STAR_IMAGE, TestWallets.SEED_ADDRESS)
        val picture = openDetailsFromTheHomesNftTab("Moon #6").contentView as ImageView
        waitUntil("the NFT's picture") { picture.drawable != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        picture.performClick()
        waitUntil("the viewer") { (ShadowDialog.getLatestDialog() as? ImageViewerDialog)?.isShowing == true }
        val viewer = ShadowDialog.getLatestDialog() as ImageViewerDialog
        val style = viewer.window!!.attributes.windowAnimations
        assertEquals("style", viewer.context.resources.getResourceTypeName(style))
        val animations = viewer.context.obtainStyledAttributes(style, intArrayOf(android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation))
        assertEquals(listOf(0, 0), listOf(animations.getResourceId(0, 0), animations.getResourceId(1, 0)))
    }

    private companion object {
        /** ERC-721 contracts of this file alone (the seed wallet's NFTs of other collections may be listed too: one server per JVM). */
        const val PUNKS = "0x4e4e000000000000000000000000000000000721"
        const val APES = "0x4e4e000000000000000000000000000000000722"
        const val GEMS = "0x4e4e000000000000000000000000000000000723"
        const val ORBS = "0x4e4e000000000000000000000000000000000724"
        const val ORB_IMAGE = "https://nft.api.example/orbs/3.png"
        const val STARS = "0x4e4e000000000000000000000000000000000725"
        /** A picture held in its URL (4x2 pixels), as on-chain NFTs give theirs: it loads with no network. */
        const val STAR_IMAGE = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAQAAAACCAIAAADwyuo0AAAAEElEQVR4nGM4Y2wMRwzIHACBMgmRGdaeqwAAAABJRU5ErkJggg=="
        const val RINGS = "0x4e4e000000000000000000000000000000000726"
        const val COINS = "0x4e4e000000000000000000000000000000000727"
        const val MOONS = "0x4e4e000000000000000000000000000000000728"
        const val OTHER = "0x4e4e00000000000000000000000000000000b0b0"
    }
}
