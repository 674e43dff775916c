package io.lanrerex.android

import app.common.ext.shortenAddress
import app.di3.AppComponent
import app.di3.BaseApplication
import app.domain.addwallet.FinishPersonalizeUseCaseImpl
import app.model2.WalletCover
import app.network.NetworkConfig
import app.wallets.TempWalletSaver
import credentials.AddressType
import io.lanrerex.android.data.wallets.api.model.WalletData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Wallets for tests, added the way the import screen adds them: the credentials are kept for the
 * new wallet (TempWalletSaver, the import's save step), then the personalized wallet is stored and
 * selected (FinishPersonalizeUseCaseImpl, the personalize screen's last step). Call after
 * AppUnderTest.install(); before AppUnderTest.launch() the app starts on the wallets home.
 */
object TestWallets {
    /** A 12-word BIP39 phrase; its first Ethereum account is [SEED_ADDRESS]. */
    const val SEED = "test test test test test test test test test test test junk"
    const val SEED_ADDRESS = "0xf39Fd6e51aad88F6F4ce6aB8827279cffFb92266"

    /** A private key (the same phrase's second account); its address is [KEY_ADDRESS]. */
    const val KEY = "59c6995e998f97a5a0044966f0945389dc9e86dae88c7a8412f4603b6b78690d"
    const val KEY_ADDRESS = "0x70997970C51812dc3A010C7d01b50e0d17dc79C8"

    val component: AppComponent get() = (AppUnderTest.app as BaseApplication).generatedComponent() as AppComponent

    /**
     * Stores the node's gas prices for [network] as the app's poller does. At its start the app seeds
     * every network's prices from its bundled files (on a background job, for chains with none
     * stored), and a refresh stored between that job's read and its insert was overwritten by the
     * bundled prices: the seed is waited for first.
     */
    fun refreshGasPrices(network: NetworkConfig) {
        val dao = component.databaseHolder.get().getPridaVoDao()
        val chains = NetworkConfig.networks.map { it.chainId }
        AppUnderTest.waitUntil("the bundled gas prices") { runBlocking(Dispatchers.IO) { dao.getAllPridaVo() }.containsAll(chains) }
        runBlocking(Dispatchers.IO) { component.pridaVoHolder.get().refresh(network) }
    }

    /** Imports a wallet from a seed phrase; returns it as stored. */
    fun importSeed(words: String = SEED, name: String = "Seed wallet"): WalletData = add(words, AddressType.MNEMONIC, name)

    /** Imports a wallet from a hex private key; returns it as stored. */
    fun importKey(key: String = KEY, name: String = "Key wallet"): WalletData = add(key, AddressType.PRIVATE_KEY, name)

    /** Adds a watch-only wallet for an address; returns it as stored. */
    fun watch(address: String, name: String = "Watched wallet"): WalletData = add(address, AddressType.ETHEREUM_ADDRESS, name, base = 2)

    private fun add(credentials: String, type: AddressType, name: String, base: Int = 0): WalletData = runBlocking {
        val wallets = component.walletsHolder.get()
        val address = TempWalletSaver(wallets).resolveAddress(credentials, type)
        val covers = component.walletCoversHolder.get()
        val background = covers.getCoverDrawableRes(0)
        val cover = WalletCover(background, covers.getSmallCoverDrawable(0), covers.getAlternateDrawable(background))
        val data = WalletData(
            id = WalletData.generateId(),
            base = base,
            name = name,
            walletAddress = address,
            rootAddress = null,
            shortenedAddress = address.shortenAddress(),
            cover = cover,
            isRestricted = false,
        )
        FinishPersonalizeUseCaseImpl(component.appSettingsHolder.get(), wallets).finishPersonalize(data)
        wallets.getWallet(address)!!
    }
}
