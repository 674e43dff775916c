package app.data;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import onramp.settings.FeatureToggle;

/**
 * Progress flag storage; saveProgress suspends until the id is stored.
 */
public interface ProgressStore {
    FeatureToggle<?> getProgressFlow(FeatureToggle.FeatureToggleKey featureToggleKey);

    MutableStateFlow getProgressState();

    Object saveProgress(String id, Continuation<? super Unit> continuation);
}
