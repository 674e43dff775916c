// Stand-in for Play Billing's com.android.billingclient.api.BillingClientStateListener (not
// served), written from its callers.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
