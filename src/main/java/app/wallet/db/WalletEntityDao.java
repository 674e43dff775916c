package app.wallet.db;

import a80.d_2;

import app.data.entity.WalletEntity;

import c80.c_2;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import v70.c0_2;

/**
 * Wallet table access; the Flow methods re-emit whenever the table changes, and the rest are
 * one-shot suspend calls.
 */
public interface WalletEntityDao {
  Object getWalletCount(d_2<? super Integer> continuation);

  Flow<Integer> observeWalletCount();

  Object hasWallet(String address, c_2 continuation);

  Flow<List<WalletEntity>> observeActiveWallets();

  Flow<Integer> observeDeletedWalletCount();

  /**
   * The flag comes after the continuation here, unlike the usual order.
   */
  Object updateTxPushEnabled(List walletAddresses, c_2 continuation, boolean txPushEnabled);

  Object getActiveWalletCount(d_2<? super Integer> continuation);

  Flow<WalletEntity> observeWallet(String address);

  Object getDeletedWalletCount(d_2<? super Integer> continuation);

  Object deleteByAddresses(ArrayList walletAddresses, d_2 continuation);

  Object getActiveWallets(ActiveWalletsContinuation continuation);

  Object updateWallet(WalletEntity walletEntity, UpdateWalletContinuation continuation);

  Object getDeletedWallets(DeletedWalletsContinuation continuation);

  Object getAllWallets(c_2 continuation);

  Object insertWalletEntity(WalletEntity walletEntity, d_2<? super c0_2> continuation);

  Flow<List<WalletEntity>> observeAllWallets();

  Object upsertWallets(ArrayList walletEntities, UpsertWalletsContinuation continuation);

  /**
   * Renumbers wallet index numbers between the two bounds to close gaps or make room.
   */
  Object shiftIndexNumbers(int startIndex, int endIndex, ShiftIndexContinuation continuation);

  Flow<Integer> observeActiveTxPushWalletCount();

  Object getWallet(String address, c_2 continuation);

  Object getCoverDrawableIndexes(CoverIndexesContinuation continuation);
}
