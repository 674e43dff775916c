package io.lanrerex.android.feature.nft.impl.presentation.details;

/**
 * Generated component interface that injects the NFT details fragment's fields (the method
 * FragmentInjectorImpl overrides).
 */
public interface NftDetailsFragmentInjector {

    void injectNftDetailsFragment(NftDetailsFragment nftDetailsFragment);

}
