/*
 * Passes each loading change reported by a VideoPlayerLayout directly into the loading state of
 * the view model reached through the held NftDetailsFragment, without filtering.
 */
package io.lanrerex.android.feature.nft.impl.presentation.details;

import app.ui.util.VideoPlayerLayout;

public final class NftDetailsListener implements VideoPlayerLayout.LoadingListener {
    public final NftDetailsFragment fragment;

    @Override // app.ui.util.VideoPlayerLayout.LoadingListener
    public final void onLoadingChanged(boolean loading) {
        this.fragment.getViewModel().loadingState.setLoading(loading);
    }

    public NftDetailsListener(NftDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
