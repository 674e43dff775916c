// Stand-in for Play Billing's com.android.billingclient.api.BillingConfig (not served), written
// from its callers: the country of the billing account.
package com.android.billingclient.api;

public class BillingConfig {
    private final String countryCode;

    BillingConfig(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
