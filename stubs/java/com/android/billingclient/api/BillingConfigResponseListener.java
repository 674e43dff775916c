// Stand-in for Play Billing's com.android.billingclient.api.BillingConfigResponseListener (not
// served), written from its callers.
package com.android.billingclient.api;

public interface BillingConfigResponseListener {
    void onBillingConfigResponse(BillingResult billingResult, BillingConfig billingConfig);
}
