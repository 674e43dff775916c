/*
 * Builds the edit wallet screen's item list. It loads the wallet for the view model's address,
 * keeps the wallet and its name on the view model, and queries the key, mnemonic and connection
 * count. It then appends a wallet card, followed by either a restriction warning or the action
 * rows. After that it fills the card with the wallet's data and publishes the list through
 * itemsState.
 */
package app.wallet.ui

import android.app.Application
import app.adapters.WalletCardItem
import app.common.ext.getDimension2
import app.common.ext.getTintedDrawable
import app.common.ext.getTintedDrawableNonNull
import app.common.ext.resolveThemeColor
import app.orders.ui.DividerItem
import io.lanrerex.android.R
import ui.cells.DangerStatusMessageCell
import ui.cells.StatusMessageCell
import ui.delegates.ActionListItem
import ui.delegates.DefaultNftFactory

// Loads the wallet for EditWalletViewModel and builds the wallet card and the
// action items of the edit screen.
class WalletScreenLoader(private val viewModel: EditWalletViewModel) {
  suspend fun load() {
    // If no wallet exists for the address, this returns before changing any state, so nothing is
    // published.
    val wallet = viewModel.walletsRepository.getWallet(viewModel.walletAddress) ?: return
    viewModel.currentWallet = wallet
    viewModel.pendingName = wallet.name
    val walletHasKey = viewModel.walletsRepository.hasPrivateKey(viewModel.walletAddress)
    val hasSeedPhrase = viewModel.walletsRepository.hasMnemonic(viewModel.walletAddress)
    // This is the same list object as viewModel.walletCards, so the addAll below is visible
    // through cardItems.
    val cardItems = viewModel.walletCards
    // A private or seed wallet counts as having a key even when hasPrivateKey reports no stored
    // key.
    val hasPrivateKey = walletHasKey || wallet.isPrivate || wallet.isSeed
    val phraseBackedUp = wallet.isPhraseBackedUp
    val ledger = wallet.isLedger
    val importAddress = wallet.isRestricted
    val connections = viewModel.wc2Repository.getConnectionsCount(viewModel.walletAddress)
    val items =
      buildList {
        val context = viewModel.getApplication<Application>()
        add(
          WalletCardItem.EMPTY.copy(
            backgroundColor = context.resolveThemeColor(R.attr.bg_main)
          )
        )
        // A restricted wallet gets only the card and a warning with a learn more button, and no
        // action rows.
        if (importAddress) {
          add(
            DangerStatusMessageCell(
              context.getText(R.string.text_restricted_import_address),
              StatusMessageCell.Button(
                id = 0,
                bottomText = context.getString(R.string.action_learn_more),
              ),
            )
          )
        }
        else {
          // If the phrase is not backed up, the DefaultNftFactory entry and a divider are placed
          // above the action rows.
          if (!phraseBackedUp) {
            add(DefaultNftFactory.INSTANCE)
            add(
              DividerItem(context.getDimension2(R.dimen.space_8).toInt())
            )
          }

          // Row ids name the action, not its position. The screen order is ids 0, 2, 1, 4, 3.
          add(
            ActionListItem(
              id = 0,
              title = context.getString(R.string.text_edit_wallet_option),
              iconDrawable =
                context.getTintedDrawable(
                  id = R.drawable.ic_edit_24,
                  tintColor = context.resolveThemeColor(R.attr.text_icons_gray_500),
                ),
              isArrowVisible = false,
            )
          )
          // The seed phrase row needs a stored mnemonic that has been backed up, and is hidden for
          // ledger wallets.
          if ((hasSeedPhrase && phraseBackedUp) && !ledger) {
            add(
              ActionListItem(
                id = 2,
                title = context.getString(R.string.text_view_seed_phrase),
                iconDrawable =
                  context.getTintedDrawableNonNull(
                    id = R.drawable.ic_passphrase_24,
                    tintColor = context.resolveThemeColor(R.attr.text_icons_gray_500),
                  ),
                isArrowVisible = false,
              )
            )
          }

          if (hasPrivateKey) {
            add(
              ActionListItem(
                id = 1,
                title = context.getString(R.string.text_view_private_key),
                iconDrawable =
                  context.getTintedDrawableNonNull(
                    id = R.drawable.ic_key_24,
                    tintColor = context.resolveThemeColor(R.attr.text_icons_gray_500),
                  ),
                isArrowVisible = false,
              )
            )
          }

          // A ledger wallet with no mnemonic gets this row but not the seed phrase row. A
          // backed-up, non-ledger mnemonic wallet gets both.
          if (ledger || (hasSeedPhrase && phraseBackedUp)) {
            add(
              ActionListItem(
                id = 4,
                title = context.getString(R.string.text_settings_add_hierarchy_derivation),
                iconDrawable =
                  context.getTintedDrawableNonNull(
                    id = R.drawable.ic_hd_wallet_24,
                    tintColor = context.resolveThemeColor(R.attr.text_icons_gray_500),
                  ),
                isArrowVisible = false,
              )
            )
          }

          // This row is always last. Its subtitle is the connection count as text, for example
          // "2", and it keeps the default arrow setting.
          add(
            ActionListItem(
              id = 3,
              title = context.getString(R.string.title_wc_connect),
              subtitle = "$connections",
              iconDrawable =
                context.getTintedDrawableNonNull(
                  id = R.drawable.ic_wallet_connect_24,
                  tintColor = context.resolveThemeColor(R.attr.text_icons_gray_500),
                ),
            )
          )
        }
      }
    viewModel.walletCards.addAll(items)
    // Finds the card by its type rather than assuming index 0. The result is -1 if no
    // WalletCardItem is present.
    val itemIndex = cardItems.indexOfFirst { it is WalletCardItem }
    if (itemIndex >= 0) {
      // Replaces the card in place with a copy carrying the wallet's name, cover and data.
      cardItems[itemIndex] =
        (cardItems[itemIndex] as WalletCardItem).copy(
          title = wallet.name,
          cover = wallet.cover,
          walletData = wallet,
        )
    }

    // Publishes the same list object that was changed above.
    viewModel.itemsState.value = cardItems
  }
}
