package app.portfolio4;

import app.data.entity.AlbeRioEntity;
import app.network.NetworkConfig;


import currency.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;


/**
 * Suspend-style repository: the methods taking a Continuation return either their result or a
 * suspension marker, so the declared Object or Serializable return type is not the value itself.
 */
public interface PortfolioRepository {

  /**
   * Emits the balance of one address on one chain, expressed in the given currency, as it changes.
   */
  Flow<BigDecimal> observeBalance(String address,
                                  int chainId,
                                  Currency currency);

  /**
   * Emits the stored token price rows for a single chain.
   */
  Flow<List<AlbeRioEntity>> observeItems(int chainId);

  Flow<List<AlbeRioEntity>> observeAll();

  /**
   * Fetches the current market price for a given network configuration.
   *
   * @param networkConfig The network configuration.
   * @param continuation  Receives the price.
   */
  Object fetchPrice(NetworkConfig networkConfig,
                    Continuation<? super BigDecimal> continuation);

  /**
   * Refreshes the stored items of the given addresses on one chain, priced in the given currency.
   */
  Object updateItems(int chainId,
                     Currency currency,
                     List<String> addresses,
                     Continuation<? super Unit> continuation);

  /**
   * Keys of assignments are chain ids and values are address lists.
   */
  Object saveAssignments(Currency currency,
                         Map<Integer, ? extends List<String>> assignments,
                         Continuation<? super Unit> continuation);

  Object deleteAssignments(Currency currency,
                           Map<Integer, ? extends List<String>> assignments,
                           Continuation<? super Unit> continuation);

  Serializable loadBalances(int chainId,
                            List tokens,
                            Continuation continuation);

  Serializable syncItems(int chainId,
                         Currency currency,
                         List addresses,
                         Continuation continuation);

  Object refresh(Continuation<? super Unit> continuation);
}
