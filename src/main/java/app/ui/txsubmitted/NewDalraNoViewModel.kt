/*
 * Builds the rows for a submitted transfer or swap screen from the NewDalraNoInfo stored under
 * "info" in the saved state. At construction, a job picks a builder by the info's subtype. Each
 * builder resolves its tokens through getTokenItem, and the finished list is posted to itemsData;
 * items is that same object, not a read-only view. If any token cannot be found, the whole list
 * becomes empty rather than partial. The browse action opens the stored hash on its network's
 * explorer.
 */
package app.ui.txsubmitted

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.common.ext.MathPrecision
import app.common.ext.shortenAddress
import app.drawable.HexagonPlaceholderDrawable
import app.network.NetworkConfig
import app.numberformat.NumberFormatter
import app.settings3.AppSettingsRepository
import app.tokenlist.TokenQuery
import wallets.WalletsRepository
import io.lanrerex.android.data.entities.tx.NewDalraNoInfo
import io.lanrerex.android.data.model.Image
import java.math.BigDecimal
import java.math.MathContext
import ui.cells.TokenValueCell
import ui.delegates.ItemDiffCallback
import ui.delegates.TransferableTokenItem
import ui.delegates.TransferableWalletItem
import app.util4.BrowserLauncher
import androidx.lifecycle.MutableLiveData

class NewDalraNoViewModel(
    val application: Application,
    val getTokenByAddressUseCase: TokenQuery,
    val appSettingsRepository: AppSettingsRepository,
    val walletsRepository: WalletsRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * A missing "info" entry makes construction throw, so the view model cannot exist without it.
     */
    val submittedInfo = savedStateHandle.get<NewDalraNoInfo>("info") ?: throw Exception("no arguments passed")

    val itemsData = MutableLiveData<List<Any>>()
    val items = itemsData

    init {
        launchJob {
            val adapterList = when (val info = submittedInfo) {
                is NewDalraNoInfo.Send -> buildSendItems(info)
                is NewDalraNoInfo.Swap -> buildSwapItems(info)
                else -> null
            }
            // A null result, from an unmatched info subtype or an unresolved token, becomes an
            // empty list; postValue lets the result be published from a background thread.
            itemsData.postValue(adapterList ?: emptyList())
        }
    }

    private suspend fun buildSendItems(q: NewDalraNoInfo.Send): List<Any>? {
        val items: MutableList<Any> = mutableListOf()
        val fromCell = getTokenItem(
            chainId = submittedInfo.chainId,
            tokenAddress = q.tokenAddress,
            tokenAmount = q.tokenAmount,
        ) ?: return null
        items += TransferableTokenItem(fromCell)
        items += ItemDiffCallback()
        val walletData = walletsRepository.getWalletOrNullAsync(q.receiverWalletAddress)

        // Falls back to the shortened receiver address when no wallet is stored for it.
        val title = walletData?.name ?: q.receiverWalletAddress.shortenAddress()
        // A placeholder drawable derived from the address is used only when there is no cover;
        // otherwise the cover is passed and image stays null.
        val image = when {
            walletData?.cover != null -> null
            else -> Image.ofDrawable(HexagonPlaceholderDrawable(q.receiverWalletAddress))
        }
        val wallet = TransferableWalletItem(title, walletData?.cover, image)
        items += wallet
        return items
    }

    private suspend fun buildSwapItems(q: NewDalraNoInfo.Swap): List<Any>? {
        val items: MutableList<Any> = mutableListOf()
        val fromCell = getTokenItem(
            chainId = submittedInfo.chainId,
            tokenAddress = q.fromTokenAddress,
            tokenAmount = q.fromAmount,
        ) ?: return null
        items += TransferableTokenItem(fromCell)
        items += ItemDiffCallback()
        // If the destination token fails to resolve, returning null also discards the source cell
        // already added.
        val toCell = getTokenItem(
            chainId = submittedInfo.chainId,
            tokenAddress = q.toTokenAddress,
            tokenAmount = q.toAmount,
        ) ?: return null
        items += TransferableTokenItem(toCell)
        return items
    }

    suspend fun getTokenItem(
        chainId: Int,
        tokenAddress: String,
        tokenAmount: String,
    ): TokenValueCell? {
        val token = getTokenByAddressUseCase.queryTokens(
            network = NetworkConfig.fromChainId(chainId),
            tokenAddress = tokenAddress,
        ) ?: return null
        // The amount string is shifted left by the token's decimals, so "1500000" with 6 decimals
        // gives 1.5, and at a price of 2 the fiat total is 3.0; a non-numeric string makes
        // BigDecimal throw.
        val amount = BigDecimal(tokenAmount)
        val tokenAmountValue = amount.movePointLeft(token.decimals)
        val total = amount.movePointLeft(token.decimals).multiply(token.priceInAppCurrency, MathContext.DECIMAL64)

        val cell = TokenValueCell(
            address = token.address,
            code = token.code,
            image = Image.ofUrl(token.imageUrl),
            amounts = TokenValueCell.ReadOnlyAmounts(
                amountStr = NumberFormatter.formatWithSuffix(tokenAmountValue, MathPrecision.MIDDLE, token.code),
                fiatAmountStr = NumberFormatter.formatAbbreviated(
                    total,
                    MathPrecision.MIDDLE,
                    appSettingsRepository.currency.symbol,
                ),
            ),
        )
        return cell
    }

    fun onCloseClicked() = navigateBack()

    /** Opens the transaction on its network's block explorer. */
    fun onBrowseClicked() {
        // Does nothing when the info carries no hash.
        val hash = submittedInfo.trxHash ?: return
        BrowserLauncher.openTransactionUrl(application, NetworkConfig.fromChainId(submittedInfo.chainId), hash)
    }
}
