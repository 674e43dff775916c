// Stand-in for Play Billing's com.android.billingclient.api.PurchasesUpdatedListener (not
// served), written from its callers. No purchase is ever reported, so purchases stay a list of
// unknown type here.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<?> purchases);
}
