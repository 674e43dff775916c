package purchases

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Listener the billing client is built with when only its configuration is read; purchase updates
 * are not used there and are ignored.
 */
class PurchasesListener : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<*>?) = Unit
}
