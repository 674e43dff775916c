package app.assets.db;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.settings5.LoadAssetsShowingSettingsContinuation;

import app.settings5.SetAssetGroupOpenedStateContinuation;

import wallet.assets.AssetsViewSettingsEntity;

/**
 * Room DAO for per-wallet asset view settings; each method is a suspend-style call returning its
 * result through the given continuation.
 */
public interface AssetVisibilityDao {
    Object insertSettings(LoadAssetsShowingSettingsContinuation loadAssetsShowingSettingsContinuation);

    Object upsertWalletSettings(AssetsViewSettingsEntity assetsViewSettingsEntity, SetAssetGroupOpenedStateContinuation setAssetGroupOpenedStateContinuation);

    /**
     * Removes the settings rows for the wallet addresses in the list.
     */
    Object deleteAssets(List<String> list, ContinuationImpl continuationImpl);
}
