/*
 * Binds one chain to a NetworkConfig subclass. The static instance is made from literal
 * constructor arguments, and static fields provide the native token, fusion contract, gas-limit
 * cut and block tag. The four getters return those fields, so all callers share one set of objects
 * that never changes after class loading.
 */
package app.network;

import io.lanrerex.android.R;
import io.lanrerex.android.data.blockchain.QuantityTag;
import io.lanrerex.android.data.blockchain.RawToken;
import io.lanrerex.android.data.blockchain.gas.GasFee;

import java.math.BigDecimal;

/**
 * Base Network
 */
public final class BaseNetwork extends NetworkConfig {

    /**
     * Swap and send are enabled, and one confirmation is requested. Argument order must match the
     * constructor, because same-typed neighbours are not checked.
     */
    public static final BaseNetwork instance = new BaseNetwork(
            8453, "Base", R.drawable.logo_network_base, R.color.network_base, false,
            true, true, "v1.4", GasFee.GasFeeSpeed.STANDARD,
            "0xd34ea7278e6bd48defe656bbe263aef11101469c", "0x7f5373ae26c3e8ffc4c77b7255df7ec1a9af52a6",
            "Base Explorer", "https://basescan.org", 1
    );

    public static final RawToken nativeToken = new RawToken(
            "ETH", "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", "Ether", 18, "https://tokens.1inch.io/0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee.png"
    );
    /**
     * This address differs from the limitOrderAddress given to instance. OptimismNetwork uses the
     * same string for its fusion contract.
     */
    public static final FusionConfig contractAddress = new FusionConfig(
            "0x4200000000000000000000000000000000000006", true
    );
    /**
     * Exact whole-number BigDecimal with scale 0.
     */
    public static final EstimatedGasLimitCut gasLimit = new EstimatedGasLimitCut(new BigDecimal(300000));
    /**
     * Returned by getQuantityTag in place of NetworkConfig's value.
     */
    public static final QuantityTag blockTag = QuantityTag.latest;

    /**
     * Hands all arguments to NetworkConfig unchanged and in order.
     */
    public BaseNetwork(int chainId, String name, int logoResourceId, int colorResourceId,
                       boolean isTestnet, boolean isSwapAvailable, boolean isSendAvailable,
                       String lanreRexVersion, GasFee.GasFeeSpeed gasSpeed,
                       String limitOrderAddress, String routerAddress,
                       String explorerName, String explorerUrl, int transactionConfirmations) {
        super(chainId, name, logoResourceId, colorResourceId, isTestnet, isSwapAvailable, isSendAvailable,
                lanreRexVersion, gasSpeed, limitOrderAddress, routerAddress,
                explorerName, explorerUrl, transactionConfirmations);
    }

    /**
     * Static fields below instance are assigned after it is built. These getters read them lazily,
     * so they return the assigned objects.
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
