package app.settings6;

import kotlin.coroutines.Continuation;

import java.io.Serializable;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import ui.listing.ImageTitleItem;

import kotlin.Unit;

/**
 * User settings and account storage; the Continuation methods are suspend-style, and countFlow
 * emits updates.
 */
public interface UserSettingsStore {
    Flow<Integer> countFlow();

    Object isEnabled(String userId, Continuation<? super Boolean> continuation);

    void clear();

    Serializable loadAll(Continuation continuation);

    Object listAccounts(Continuation<? super List<ImageTitleItem>> continuation);

    Object loadAccount(String tokenAddress, Continuation<? super ImageTitleItem> continuation);

    Object loadSettings(String coinId, Continuation<? super Unit> continuation);

    Serializable setEnabled(String userId, Continuation continuation);

    Object saveAccount(String slug, String profileImage, String title, Continuation<? super Unit> continuation);

    Object findAccount(String userId, Continuation<? super ImageTitleItem> continuation);
}
