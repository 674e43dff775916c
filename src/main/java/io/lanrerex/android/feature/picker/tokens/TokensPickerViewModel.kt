/*
 * Drives the token picker: it picks one PickerDelegate by params.type, exposes that delegate's
 * state as LiveData and its navigation events, and forwards tab and search input to it through
 * Filter. As the adapter's AlroNixCallback, it sends token cell taps through the delegate's
 * runAction. The block given to runAction stores the picked token, returns the address, chain id
 * and name under params.requestId, and then navigates back. NFT taps return only the NFT id.
 */
package io.lanrerex.android.feature.picker.tokens

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import app.base.BaseViewModel
import ui.cells.TokenCell
import kotlinx.coroutines.Dispatchers
import alronix.PickerDelegate
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.entities.db.TokenEntity
import io.lanrerex.android.data.entities.token.TokenModel
import app.viewmodel.delegates.TokensPickerInitializer
import javax.inject.Provider
import ui.delegates.NftItem
import token.repo.TokenRepository
import app.settings3.AppSettingsRepository

class TokensPickerViewModel(
    savedStateHandle: SavedStateHandle,
    sendDelegate: Provider<out PickerDelegate>,
    swapDelegate: Provider<out PickerDelegate>,
    addTokensDelegate: Provider<out PickerDelegate>,
    historyDelegate: Provider<out PickerDelegate>,
    appSettingsRepository: AppSettingsRepository,
    tokensRepository: TokenRepository,
    analytics: AnalyticsTracker
) : BaseViewModel(), TokensAdapter.AlroNixCallback {

    private val appSettings = appSettingsRepository
    private val tokensRepository = tokensRepository
    val analytics = analytics

    /**
     * A missing "args" entry makes construction fail; the message lists the keys that the
     * SavedStateHandle does hold.
     */
    val params = savedStateHandle.get<AlroNixParams>("args")
        ?: throw Exception("invalid args " + savedStateHandle.keys())

    /**
     * Only the matching Provider is asked for an instance; "receive" shares the swap delegate, and
     * any other type throws.
     */
    val pickerDelegate: PickerDelegate = when (params.type) {
        "send" -> sendDelegate.get()
        "swap" -> swapDelegate.get()
        "history" -> historyDelegate.get()
        "receive" -> swapDelegate.get()
        "add_custom" -> addTokensDelegate.get()
        else -> throw IllegalArgumentException("Unknown picker type: ${params.type}")
    }

    /** The tab and the search text, as the screen sets them. */
    val filter = Filter()

    val pickerState = pickerDelegate.pickerStateFlow.asLiveData()

    /** Emits when the search is to be cleared and the app bar expanded. */
    val clearEvent = pickerDelegate.navigationEvents

    init {
        launchJob { TokensPickerInitializer(this@TokensPickerViewModel).run() }
    }

    inner class Filter {
        fun selectTab(position: Int) = pickerDelegate.selectTab(position)

        fun search(query: String) = pickerDelegate.setSearchQuery(query)
    }

    fun onBackPressed() = navigateBack()

    override fun hasNetworkState(): Boolean {
        navigateBack()
        return true
    }

    fun onTokenSelected(token: TokenModel?, address: String?, name: String?, chainId: Int) {
        val pickedToken = token
        // Analytics run in their own job on the main dispatcher, with no ordering against the job
        // below.
        launchJob(context = Dispatchers.Main) {
            SendTokenSelectedAnalytics(this@TokensPickerViewModel, pickedToken).sendAnalytics()
        }
        launchJob {
            // With no TokenModel nothing is stored, but a result is still sent with a null
            // pickedTokenInfo.
            if (pickedToken != null) {
                // The token is stored under the chainId argument, the chain id of the picked
                // cell.
                val currentChainId = chainId

                val token = TokenEntity(
                    pickedToken.address, currentChainId, pickedToken.name, pickedToken.code, pickedToken.decimals, pickedToken.eip2612,
                    pickedToken.imageUrl, pickedToken.tags?.toList(), TokenModel.TokenType.toEntityType(pickedToken.type), pickedToken.providerNames)
                // This is called before the result is sent, within the same job.
                tokensRepository.updateToken(token, false)
            }
            // The result carries address, chainId, tokenName and pickedTokenInfo; a null address
            // or name is put as null.
            val result = Bundle()
            result.putString("address", address)
            result.putInt("chainId", chainId)
            result.putString("tokenName", name)
            result.putParcelable("pickedTokenInfo", pickedToken)
            sendResult(params.requestId, result)
            navigateBack()
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        pickerDelegate.onRequestResult(requestKey, result)
    }

    override fun onNftSelected(item: NftItem) {
        // This uses the same requestId as token results, but the Bundle holds only the nft_id key.
        val result = Bundle()
        result.putLong("nft_id", item.id)
        sendResult(params.requestId, result)
        navigateBack()
    }

    override fun onAddTokenRequested() {
        pickerDelegate.navigateToTokenSelection()
    }

    override fun onTokenClicked(token: TokenCell) {
        launchJob {
            // runAction decides whether the block runs; the block maps the cell's fields onto
            // onTokenSelected.
            pickerDelegate.runAction(token) {
                // customData that is not a TokenModel becomes null, so the token is returned
                // without being stored.
                val pickedToken = (token.customData as? TokenModel)
                val name = token.name.toString()
                onTokenSelected(pickedToken, token.address, name, token.chainId)
            }
        }
    }
}
