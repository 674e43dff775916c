package app.wallet.db;


import app.data.entity.WalletEntity;


import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Wallet table access; the Flow methods re-emit whenever the table changes, and the rest are
 * one-shot suspend calls.
 */
public interface WalletEntityDao {
  Object getWalletCount(Continuation<? super Integer> continuation);

  Flow<Integer> observeWalletCount();

  Object hasWallet(String address, ContinuationImpl continuation);

  Flow<List<WalletEntity>> observeActiveWallets();

  Flow<Integer> observeDeletedWalletCount();

  /**
   * The flag comes after the continuation here, unlike the usual order.
   */
  Object updateTxPushEnabled(List walletAddresses, ContinuationImpl continuation, boolean txPushEnabled);

  Object getActiveWalletCount(Continuation<? super Integer> continuation);

  Flow<WalletEntity> observeWallet(String address);

  Object getDeletedWalletCount(Continuation<? super Integer> continuation);

  Object deleteByAddresses(ArrayList walletAddresses, Continuation continuation);

  Object getActiveWallets(ActiveWalletsContinuation continuation);

  Object updateWallet(WalletEntity walletEntity, UpdateWalletContinuation continuation);

  Object getDeletedWallets(DeletedWalletsContinuation continuation);

  Object getAllWallets(ContinuationImpl continuation);

  Object insertWalletEntity(WalletEntity walletEntity, Continuation<? super Unit> continuation);

  Flow<List<WalletEntity>> observeAllWallets();

  Object upsertWallets(ArrayList walletEntities, UpsertWalletsContinuation continuation);

  /**
   * Renumbers wallet index numbers between the two bounds to close gaps or make room.
   */
  Object shiftIndexNumbers(int startIndex, int endIndex, ShiftIndexContinuation continuation);

  Flow<Integer> observeActiveTxPushWalletCount();

  Object getWallet(String address, ContinuationImpl continuation);

  Object getCoverDrawableIndexes(CoverIndexesContinuation continuation);
}
