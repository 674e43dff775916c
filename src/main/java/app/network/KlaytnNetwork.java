/*
 * Represents one chain as a NetworkConfig subclass. A static instance is built from literal
 * arguments, and static fields provide the native token, fusion contract, gas-limit cut and block
 * tag that four overriding getters return. The references are final and shared by all callers.
 */
package app.network;

import io.lanrerex.android.R;
import io.lanrerex.android.data.blockchain.QuantityTag;
import io.lanrerex.android.data.blockchain.RawToken;
import io.lanrerex.android.data.blockchain.gas.GasFee;

import java.math.BigDecimal;

/**
 * Klaytn Network
 */
public final class KlaytnNetwork extends NetworkConfig {

    /**
     * Passes "v1.3" rather than the more common "v1.4". Swap is enabled but send is disabled, with
     * one confirmation.
     */
    public static final KlaytnNetwork instance = new KlaytnNetwork(
            8217, "Klaytn", R.drawable.logo_network_klaytn, R.color.network_klaytn, false,
            true, false, "v1.3", GasFee.GasFeeSpeed.STANDARD,
            "0xe4f05a66ec68b54a58b17c22107b02e0232cc817", "0xcee8faf64bb97a73bb51e115aa89c17ffa8dd167",
            "Klaytn Scope", "https://scope.klaytn.com", 1
    );

    /**
     * The icon link is keyed by the same hex string as contractAddress.
     */
    public static final RawToken nativeToken = new RawToken(
            "KLAY", "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", "Klaytn", 18, "https://tokens.1inch.io/0xe4f05a66ec68b54a58b17c22107b02e0232cc817.png"
    );
    /**
     * Same string as limitOrderAddress, with the boolean flag set to false.
     */
    public static final FusionConfig contractAddress = new FusionConfig(
            "0xe4f05a66ec68b54a58b17c22107b02e0232cc817", false
    );
    /**
     * Exact integer BigDecimal, scale 0.
     */
    public static final EstimatedGasLimitCut gasLimit = new EstimatedGasLimitCut(new BigDecimal(300000));
    /**
     * Returned by getQuantityTag instead of NetworkConfig's value.
     */
    public static final QuantityTag blockTag = QuantityTag.latest;

    /**
     * Forwards all arguments to NetworkConfig in declaration order.
     */
    public KlaytnNetwork(int chainId, String name, int logoResourceId, int colorResourceId,
                         boolean isTestnet, boolean isSwapAvailable, boolean isSendAvailable,
                         String lanreRexVersion, GasFee.GasFeeSpeed gasSpeed,
                         String limitOrderAddress, String routerAddress,
                         String explorerName, String explorerUrl, int transactionConfirmations) {
        super(chainId, name, logoResourceId, colorResourceId, isTestnet, isSwapAvailable, isSendAvailable,
                lanreRexVersion, gasSpeed, limitOrderAddress, routerAddress,
                explorerName, explorerUrl, transactionConfirmations);
    }

    /**
     * These getters read static fields lazily, so they return values set after instance was
     * constructed.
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
