package app.wallet.dao;


import app.diff.FetchMode;
import app.model3.HistorySort;
import app.model3.NetworkInfo2;
import app.model3.NftApiItem;
import app.model3.NftAsset;
import app.network.NetworkConfig;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;


/**
 * Suspend-style data access for wallet records; each Object-returning method takes a continuation
 * and yields its result asynchronously.
 */
public interface WalletRecordDao {
  Object deleteByIds(List<String> ids, Continuation<? super Unit> continuation);

  long getCountByKey(String key);

  /**
   * Emits a new count whenever the stored records for these addresses change.
   */
  Flow<Integer> observeCount(List<String> addresses);

  Object updateGasSettings(NetworkConfig network, String address, long id, float fee, Continuation<? super Unit> continuation);

  Object getNftAssets(NetworkConfig network, String chainId, String address, Continuation<? super List<NftAsset>> continuation);

  Object getNftItem(String contractAddress, long tokenId, Continuation<? super NftApiItem> continuation);

  Object updateGasCount(NetworkConfig network, String address, long id, int count, Continuation<? super Unit> continuation);

  Object getNetworkInfos(NetworkConfig network, String address, HistorySort historyFiltersAndSort, Continuation<? super List<NetworkInfo2>> continuation);

  Object isNetworkSupported(NetworkConfig network, Continuation<? super Boolean> continuation);

  /**
   * Like getNftAssets, but the fetch mode and sort options pick which assets come back.
   */
  Object getNftAssetsByMode(NetworkConfig network, String chainId, FetchMode mode, HistorySort historyFiltersAndSort, Continuation<? super List<NftAsset>> continuation);
}
