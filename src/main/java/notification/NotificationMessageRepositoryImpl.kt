/*
 * Turns an incoming push data map into a shown notification. handleMessage checks the global
 * notifications setting, resolves the push type, and dispatches on it: transaction pushes go
 * through the payload mapper, and generic text and picture pushes are gated by the MESSAGES tab
 * setting. firebase_compose pushes are shown without a tab check. Every shown notification is
 * built by createUiModel and handed to notificationRepository.showNotification.
 */
package notification

import app.common.ext.shortenAddress
import app.log2.AppLogger
import app.settings3.NotificationsSettingsRepository
import app.settings4.TabType
import app.util4.CrashReporter
import androidx.work.WorkManager

internal class NotificationMessageRepositoryImpl(
	private val notificationsSettingsRepository: NotificationsSettingsRepository,
	private val notificationRepository: NotificationRepository,
	workManager: WorkManager,
	private val transactionDataSource: NotificationV2PayloadMapper,
) : NotificationMessageRepository {

	override suspend fun handleMessage(data: Map<String, String>) {
		if (notificationsSettingsRepository.getAreNotificationsEnabled().not()) {
			AppLogger.logInfo("user disabled notifications")
			return
		}
		// "type" wins over "category": {"type":"a","category":"tx"} resolves to "a", while
		// {"category":"tx"} resolves to "tx".
		val type = data["type"] ?: data["category"]
		if (type == null) {
			// Each entry prints as a pair and entries are joined with ", ", so {title=Hi, body=Yo}
			// logs as "(title, Hi), (body, Yo)".
			CrashReporter.logError("No category or type specified " + data.map { it.toPair() }.joinToString())
			return
		}
		when (type) {
			"wc-generic-push" -> {
				// (The WalletConnect session check that also guarded this is absent; the branch has no
				// effect either way.)
				if (notificationsSettingsRepository.getNotificationSetting(TabType.WC).isActive()) {
					// the payload is read, but no notification is shown for this push
					val address = data["wallet-address"] ?: return
					val connectionId = data["connection-id"] ?: return
				}
			}
			"tx" -> {
				showTransactionNotification(data)
			}
			"generic-text-push", "generic-picture-push" -> {
				if (notificationsSettingsRepository.getNotificationSetting(TabType.MESSAGES).isActive()) {
					// Only the style differs between the two types; image_url is passed for both.
					val picture = type == "generic-picture-push"
					val details = data["body"]?.let {
						// The id is the body's hashCode, so two pushes with the same body text get
						// the same notificationId.
						createUiModel(
							title = data["title"],
							text = it,
							notificationId = it.hashCode(),
							channel = NotificationChannel.DEFAULT,
							analyticsPushType = type,
							image = data["image_url"],
							isBigPictureStyle = picture,
						)
					}
					// details is null only when the "body" key is missing.
					if (details == null) {
						CrashReporter.logError("malformed payload for $type")
					} else {
						notificationRepository.showNotification(details)
					}
				}
			}
			"firebase_compose" -> {
				// A missing body drops the push silently here, and every such push uses the fixed
				// id 0.
				data["body"]?.let {
					createUiModel(
						title = data["title"],
						text = it,
						notificationId = 0,
						channel = NotificationChannel.DEFAULT,
						analyticsPushType = "firebase_compose",
						image = data["image_url"],
						deeplink = data["action_deeplink"],
					)
				}?.let {
					notificationRepository.showNotification(it)
				}
			}
			else -> {
				AppLogger.logInfo("Push with category: $type not supported yet!")
			}
		}
	}

	private suspend fun showTransactionNotification(data: Map<String, String>) {
		// A null from the mapper ends the call with nothing shown and nothing logged here.
		val payload = transactionDataSource.mapFromPayload(data) ?: return
		// The subscribed address serves both as the group id and, shortened, as the displayed
		// address; a null address leaves both null.
		val updateId = payload.subscribedAddress

		val details = createUiModel(
			title = payload.title,
			text = payload.message,
			notificationId = payload.txHash.hashCode(),
			channel = NotificationChannel.TX,
			updateId = updateId,
			analyticsPushType = "tx",
			deeplink = payload.actionLink,
			additionalText = payload.networkCode,
			subscribedAddress = updateId?.shortenAddress(),
		)
		notificationRepository.showNotification(details)

	}

	/**
	 * updateId becomes the model's groupId, and isBackgroundOnly is always false. Priority,
	 * contentIntent and progress are left at the model's defaults.
	 */
	private fun createUiModel(
		title: String?,
		text: String,
		notificationId: Int,
		channel: NotificationChannel,
		updateId: String? = null,
		analyticsPushType: String,
		analyticsPushTxType: String? = null,
		image: String? = null,
		isBigPictureStyle: Boolean = false,
		deeplink: String? = null,
		additionalText: String? = null,
		subscribedAddress: String? = null
	) = NotificationUiModel(
		messageData = NotificationUiModel.MessageData(
			title = title,
			text = text,
			additionalText = additionalText,
			image = image,
			subscribedAddress = subscribedAddress
		),
		notificationId = notificationId,
		channel = channel,
		groupId = updateId,
		analyticsPushType = analyticsPushType,
		analyticsPushTxType = analyticsPushTxType,
		deeplink = deeplink,
		isBigPictureStyle = isBigPictureStyle,
		isBackgroundOnly = false,
	)
}
