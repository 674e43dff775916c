/*
 * Encodes one chain as a NetworkConfig subclass. The static instance stores the constructor
 * values, and static fields provide the native token, fusion contract, gas-limit cut and block tag
 * that four overriding getters return. These shared references are fixed once the class is loaded.
 */
package app.network;

import io.lanrerex.android.R;
import io.lanrerex.android.data.blockchain.QuantityTag;
import io.lanrerex.android.data.blockchain.RawToken;
import io.lanrerex.android.data.blockchain.gas.GasFee;

import java.math.BigDecimal;

/**
 * ZkSync Era Network
 */
public final class ZkSyncEraNetwork extends NetworkConfig {

    /**
     * Swap and send are both disabled, and one confirmation is requested. Same-typed positional
     * arguments must stay in constructor order.
     */
    public static final ZkSyncEraNetwork instance = new ZkSyncEraNetwork(
            324, "zkSync Era", R.drawable.logo_network_zksync, R.color.network_zksync, false,
            false, false, "v1.4", GasFee.GasFeeSpeed.STANDARD,
            "0x5aea5775959fbc2557cc8789bc1bf90a239d9a91", "0x3355df6d4c9c3035724fd0e3914de96a5a83aaf4",
            "zkSync Era Explorer", "https://era.zksync.network", 1
    );

    public static final RawToken nativeToken = new RawToken(
            "ETH", "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", "Ethereum", 18, "https://tokens.1inch.io/0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee.png"
    );
    /**
     * Same string as the limitOrderAddress given to instance.
     */
    public static final FusionConfig contractAddress = new FusionConfig("0x5aea5775959fbc2557cc8789bc1bf90a239d9a91", true);
    /**
     * Exact integer BigDecimal, the common 300000 value.
     */
    public static final EstimatedGasLimitCut gasLimit = new EstimatedGasLimitCut(new BigDecimal(300000));
    /**
     * getQuantityTag returns this in place of NetworkConfig's value.
     */
    public static final QuantityTag blockTag = QuantityTag.latest;

    /**
     * Hands every argument to NetworkConfig in order, unchanged.
     */
    public ZkSyncEraNetwork(int chainId, String name, int logoResourceId, int colorResourceId,
                            boolean isTestnet, boolean isSwapAvailable, boolean isSendAvailable,
                            String lanreRexVersion, GasFee.GasFeeSpeed gasSpeed,
                            String limitOrderAddress, String routerAddress,
                            String explorerName, String explorerUrl, int transactionConfirmations) {
        super(chainId, name, logoResourceId, colorResourceId, isTestnet, isSwapAvailable, isSendAvailable,
                lanreRexVersion, gasSpeed, limitOrderAddress, routerAddress,
                explorerName, explorerUrl, transactionConfirmations);
    }

    /**
     * Static fields are assigned after instance is built, and these getters read them lazily.
     */
    @Override
    public RawToken getNativeToken() {
        return nativeToken;
    }

    @Override
    public FusionConfig getFusionConfig() {
        return contractAddress;
    }

    @Override
    public EstimatedGasLimitCut getGasLimitCut() {
        return gasLimit;
    }

    @Override
    public QuantityTag getQuantityTag() {
        return blockTag;
    }

}
