package app.wallet.dao;

import a80.d_2;

import app.diff.FetchMode;
import app.model3.HistorySort;
import app.model3.NetworkInfo2;
import app.model3.NftApiItem;
import app.model3.NftAsset;
import app.network.NetworkConfig;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import v70.c0_2;

/**
 * Suspend-style data access for wallet records; each Object-returning method takes a continuation
 * and yields its result asynchronously.
 */
public interface WalletRecordDao {
  Object deleteByIds(List ids, DeleteByIdsContinuation continuation);

  long getCountByKey(String key);

  /**
   * Emits a new count whenever the stored records for these addresses change.
   */
  Flow<Integer> observeCount(List<String> addresses);

  Object updateGasSettings(NetworkConfig network, String address, long id, float fee, d_2<? super c0_2> continuation);

  Object getNftAssets(NetworkConfig network, String chainId, String address, d_2<? super List<NftAsset>> continuation);

  Object getNftItem(String contractAddress, long tokenId, d_2<? super NftApiItem> continuation);

  Object updateGasCount(NetworkConfig network, String address, long id, int count, d_2<? super c0_2> continuation);

  Object getNetworkInfos(NetworkConfig network, String address, HistorySort historyFiltersAndSort, d_2<? super List<NetworkInfo2>> continuation);

  Object isNetworkSupported(NetworkConfig network, d_2<? super Boolean> continuation);

  /**
   * Like getNftAssets, but the fetch mode and sort options pick which assets come back.
   */
  Object getNftAssetsByMode(NetworkConfig network, String chainId, FetchMode mode, HistorySort historyFiltersAndSort, d_2<? super List<NftAsset>> continuation);
}
