// Stand-in for Play Billing's com.android.billingclient.api.BillingClient (not served), written
// from its callers. Billing is unavailable here: setup finishes with BILLING_UNAVAILABLE (3), so
// nothing is ever paid for and no billing config (country) is given.
package com.android.billingclient.api;

import android.content.Context;

public class BillingClient {
    private static final int BILLING_UNAVAILABLE = 3;

    private BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BILLING_UNAVAILABLE));
    }

    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
        listener.onBillingConfigResponse(new BillingResult(BILLING_UNAVAILABLE), null);
    }

    public static class Builder {
        Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
