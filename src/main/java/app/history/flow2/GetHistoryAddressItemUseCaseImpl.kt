package app.history.flow2

import addressbook2.AddressBookDao
import app.model2.WalletCover
import io.lanrerex.android.data.model.Image
import ui.address.CellImage
import ui.cells.AddressFullCell
import wallets.WalletsRepository

/**
 * Names an address the history shows: one of the user's wallets (its name and cover) or an
 * address book entry (its name); null name when it is neither.
 */
class GetHistoryAddressItemUseCaseImpl(
    private val walletsRepository: WalletsRepository,
    private val addressBookDao: AddressBookDao,
) : GetHistoryAddressItemUseCase {

    override suspend fun getAddressCell(title: String, address: String, asDomain: Boolean): AddressFullCell {
        val named = getWalletNameImage(address)
        return AddressFullCell(
            title = title,
            name = named.name.takeIf { asDomain },
            address = address,
            image = CellImage(image = named.contactImage, walletCover = named.walletCover),
            isClickable = true,
        )
    }

    suspend fun getWalletNameImage(address: String): WalletNameImage {
        val wallet = walletsRepository.getWalletOrNullAsync(address)
        if (wallet != null) {
            return WalletNameImage(name = wallet.name, walletCover = wallet.cover, contactImage = null)
        }
        val contactAddress = addressBookDao.findByAddress(address)
        return WalletNameImage(name = contactAddress?.addressName, walletCover = null, contactImage = null)
    }

    class WalletNameImage(
        val name: String?,
        val walletCover: WalletCover?,
        val contactImage: Image?,
    )
}
