/*
 * Runs the main wallets screen. On creation it refreshes the wallets and watches address-book
 * events, and on each resume it may show a seed-phrase reminder or start a Drive restore. Results
 * from other screens come back through onFragmentResult, keyed by request string. Scanner results
 * are routed by their parsed type to the send, WalletConnect, browser or payment-request flows.
 * Every send target first passes through navigateToSendIfAllowed, which checks the flags of the
 * current wallet.
 */
package app.wallets.main

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.drive.DriveBackupRestoreUseCase
import onramp.settings.LedgerState
import app.security.SecurityFeature
import app.base.BaseViewModel
import app.data.PendingActionStore
import app.navigation3.Directions
import app.navigation3.SendDirection
import app.navigation3.ToAddWalletOptions
import app.navigation3.ToFullScreenWebViewDirections
import app.navigation3.ToWeb3BrowserDirections
import app.network.UnsupportedNetworkException
import javax.inject.Provider
import app.transactions2.AddressBookRepository
import app.domain.addwallet.ShowSeedPhraseReminderUseCase
import io.lanrerex.android.data.wallets.api.model.WalletData
import app.send2.PaymentRequestService
import app.settings3.AppSettingsRepository
import app.wallet.usecase.DeleteWalletUseCaseImpl
import wallets.WalletsRepository
import io.lanrerex.android.R
import io.lanrerex.android.analytics.AnalyticsEvent
import io.lanrerex.android.analytics.AnalyticsTracker
import io.lanrerex.android.data.entities.ScanQrParserType
import io.lanrerex.android.presentation.qrScanner.ScannerWarningMessage
import io.lanrerex.android.presentation.ui.send.main.SendFragmentParams
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import popup.PopupMessageConfig

/**
 * addressBookRepository is used only in init and is not kept as a field. baanxToggle is a
 * Provider, so it is read only when the banner button is clicked.
 */
class MainWalletsViewModel(
	internal val application: Application,
	internal val analytics: AnalyticsTracker,
	addressBookRepository: AddressBookRepository,
	private val appSettingsRepository: AppSettingsRepository,
	private val showSeedPhraseReminderUseCase: ShowSeedPhraseReminderUseCase,
	private val driveBackupRestoreUseCase: DriveBackupRestoreUseCase,
	private val settingsBadgesRepository: PendingActionStore,
	private val paymentQRUseCase: PaymentRequestService,
	private val walletsRepository: WalletsRepository,
	private val sendHelper: DeleteWalletUseCaseImpl,
	private val baanxToggle: Provider<LedgerState>,
) : BaseViewModel() {

	/**
	 * The refresh runs in its own job, so the address-book watch below starts at once instead of
	 * waiting for it.
	 */
	init {
		launchJob {
			walletsRepository.refreshWallets()
		}
		// Only true events pass the filter, and debounce(500) then waits for 500 ms of quiet. For
		// example, three true events 100 ms apart give one emission 500 ms after the last one. The
		// collection lives in viewModelScope.
		BooleanFilterFlow(addressBookRepository.events())
			.debounce(500)
			.onEach {
				// Each settled burst posts one "contact created" popup.
				launchJob { contactCreated() }
			}
			.launchIn(viewModelScope)
	}

	/**
	 * The wallet the app currently shows, or null when none is selected.
	 */
	private suspend fun currentWalletData(): WalletData? =
		appSettingsRepository.currentWalletAddress?.let { walletsRepository.getWalletOrNullAsync(it) }

	/**
	 * Does nothing when there is no current wallet. The public-only check comes first, so a wallet
	 * with both flags shows the read-only error. A wallet with neither flag navigates.
	 */
	private suspend fun navigateToSendIfAllowed(sendDirection: SendDirection) {
		currentWalletData()?.let { wallet ->
			val errorText = when {
				wallet.isPublicOnly -> R.string.error_send_readonly
				wallet.isRestricted -> R.string.error_send_restricted
				else -> null
			}
			when (errorText) {
				null -> navigate(sendDirection)
				else -> postMessage(PopupMessageConfig(message = application.getString(errorText)))
			}
		}
	}

	/**
	 * Opens the scanner for what the home screen handles: an address to send to, a WalletConnect
	 * pairing, a link or a payment request. The result comes back in onFragmentResult.
	 */
	fun onScanQrClicked() {
		// This request key must match the "main_fragment_scanner_request" branch in
		// onFragmentResult, or the scan result is never handled.
		navigate(
			Directions.scanQr(
				request = "main_fragment_scanner_request",
				chainId = appSettingsRepository.network.chainId,
				supportedTypes = arrayOf(
					ScanQrParserType.ETHEREUM_ADDRESS,
					ScanQrParserType.WALLET_CONNECT,
					ScanQrParserType.LINK,
					ScanQrParserType.EIP_681,
				),
				presentingScreen = AnalyticsEvent.Screen.Main,
				warningMessages = ScannerWarningMessage.CONNECT_WARNINGS,
			)
		)
	}

	/**
	 * The badge is checked synchronously on every resume, so the restore is launched again on each
	 * resume for as long as the badge stays set.
	 */
	override fun onPostResume() {
		launchJob {
			showSeedPhraseReminderUseCase()?.let {
				navigate(ToBackupReminderDirections(it))
			}
		}
		// Run the Drive backup restore use case while the not-enough-space badge is set.
		if (settingsBadgesRepository.hasPendingAction(SecurityFeature.BACKUP_NOT_ENOUGH_SPACE)) {
			launchJob {
				driveBackupRestoreUseCase.restore()
			}
		}
	}

	override fun onFragmentResult(requestKey: String, result: Bundle) {
		when (requestKey) {
			"baanx_showcase_request_code" -> {
				// Only the main button result acts; any other value, or a missing key, is ignored.
				when (result.getString("button_clicked")) {
					"main_button_result" -> {
						analytics.track(AnalyticsEvent.BaanxBannerClickedEvent)
						// The click is always tracked, but navigation happens only when the
						// provider yields state with a banner URL; a null anywhere in the chain
						// skips it.
						baanxToggle.get()?.baanxData?.url?.let {
							val title = application.getString(R.string.title_baanx_banner_title)
							navigate(ToFullScreenWebViewDirections(it, title, true))
						}
					}
				}
			}
			"main_fragment_scanner_request" -> {
				// Both keys are expected with exactly these types; otherwise the casts throw.
				val qrScanCode = result.get("qr_result") as String
				val qrResultType = result.get("qr_result_type") as ScanQrParserType

				when (qrResultType) {
					ScanQrParserType.ETHEREUM_ADDRESS -> launchJob {
						navigateToSendIfAllowed(SendDirection(SendFragmentParams(qrScanCode)))
					}
					// Here only the restricted flag blocks the pairing. With no current wallet,
					// nothing happens.
					ScanQrParserType.WALLET_CONNECT -> launchJob {
						currentWalletData()?.let { wallet ->
							if (wallet.isRestricted) {
								postMessage(PopupMessageConfig(message = application.getString(R.string.error_wc_restricted)))
							} else {
								navigate(ToWalletConnectDirections(qrScanCode))
							}
						}
					}
					ScanQrParserType.LINK -> {
						// A parse failure becomes null, and a null url fails the host check. The
						// comparison is exact, so a subdomain of that host is ignored as well.
						val url: Uri? = try {
							Uri.parse(qrScanCode)
						} catch (_: Exception) {
							null
						}
						if (url?.host == "app.exchange.example") {
							// Only links to the app's own host are opened, others are ignored
							navigate(
								ToWeb3BrowserDirections(
									qrScanCode,
									false,
									false,
									true
								)
							)
						}
					}
					ScanQrParserType.EIP_681 -> {
						launchJob {
							// Any failure posts a message; getOrNull then skips navigation.
							kotlin.runCatching { paymentQRUseCase.createPaymentRequest(qrScanCode) }
								.onFailure {
									// An unsupported network gets a fixed localized message. Other
									// failures show their own message, falling back to toString
									// when it is null.
									when (it) {
										is UnsupportedNetworkException -> {
											postMessage(
												PopupMessageConfig(message = application.getString(R.string.error_unsupported_network))
											)
										}
										else -> {
											postMessage(
												PopupMessageConfig(message = it.localizedMessage ?: it.toString())
											)
										}
									}
								}
								.getOrNull()?.let {
									// The created payment request goes through the same read-only
									// and restricted checks as a scanned address.
									navigateToSendIfAllowed(SendDirection(SendFragmentParams(it)))
								}
						}
					}
					else -> {
						// do nothing
					}
				}
			}
			"backPressed" -> {
				// A "backPressed" result opens the add-wallet options, passing true.
				navigate(
					ToAddWalletOptions(true)
				)
			}
		}
	}
}
