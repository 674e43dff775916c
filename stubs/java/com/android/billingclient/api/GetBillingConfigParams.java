// Stand-in for Play Billing's com.android.billingclient.api.GetBillingConfigParams (not served),
// written from its callers: carries nothing.
package com.android.billingclient.api;

public class GetBillingConfigParams {
    private GetBillingConfigParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        Builder() {
        }

        public GetBillingConfigParams build() {
            return new GetBillingConfigParams();
        }
    }
}
