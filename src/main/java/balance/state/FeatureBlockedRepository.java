package balance.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Whether features are blocked in the user's country (GetFeatureBlockedRepositoryImpl), and the load of its country code.
 */
public interface FeatureBlockedRepository {
    boolean hasError();

    boolean isEmpty();

    boolean isLoading();

    boolean isStale();

    Object loadCountryCode(Continuation<? super Unit> continuation);
}
