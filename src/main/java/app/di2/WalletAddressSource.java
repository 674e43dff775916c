/*
 * Supplies analytics meta info from settings: the wallet address as name and the current network's
 * chain id, both read on each call rather than cached.
 */
package app.di2;

import app.settings3.AppSettingsRepository;

import network.info.AnalyticsMetaInfoProvider;

public final class WalletAddressSource implements AnalyticsMetaInfoProvider {
    public final AppSettingsRepository settings;

    public WalletAddressSource(AppSettingsRepository settings) {
        this.settings = settings;
    }

    @Override
    public final String getName() {
        return this.settings.walletAddress();
    }

    @Override
    public final int getChainId() {
        return this.settings.getNetwork().chainId;
    }
}
