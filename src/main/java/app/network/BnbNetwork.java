/*
 * Holds one chain's NetworkConfig as a static instance plus static fields for its native token,
 * fusion contract, gas-limit cut, a staking-token address string and a block tag. Five overriding
 * getters return those fields, so all callers share the same immutable references once class
 * loading finishes.
 */
package app.network;

import io.lanrerex.android.R;
import io.lanrerex.android.data.blockchain.QuantityTag;
import io.lanrerex.android.data.blockchain.RawToken;
import io.lanrerex.android.data.blockchain.gas.GasFee;

import java.math.BigDecimal;

/**
 * BNB Chain Network
 */
public final class BnbNetwork extends NetworkConfig {

    /**
     * Swap is off while send is on, and three confirmations are requested. The routerAddress
     * string is the same one EthereumNetwork passes.
     */
    public static final BnbNetwork instance = new BnbNetwork(
            56, "BNB Chain", R.drawable.logo_network_binance, R.color.network_bnb, false,
            false, true, "v1.4", GasFee.GasFeeSpeed.STANDARD,
            "0xdaf66c0b7e8e2fc76b15b07ad25ee58e04a66796", "0x111111111117dc0aa78b770fa6a738034120c302",
            "BscScan", "https://bscscan.com", 3
    );

    /**
     * The icon link is keyed by the contractAddress hex string rather than by this token's address
     * argument.
     */
    public static final RawToken nativeToken = new RawToken(
            "BNB", "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", "BNB", 18, "https://tokens.1inch.io/0xbb4cdb9cbd36b01bd1cbaebf2de08d9173bc095c.png"
    );
    /**
     * Unlike several other networks, this differs from the limitOrderAddress given to instance.
     */
    public static final FusionConfig contractAddress = new FusionConfig(
            "0xbb4cdb9cbd36b01bd1cbaebf2de08d9173bc095c", true
    );
    /**
     * Exact integer BigDecimal, the common 300000 value.
     */
    public static final EstimatedGasLimitCut gasLimit = new EstimatedGasLimitCut(new BigDecimal(300000));
    /**
     * This string is returned by getStakingTokenAddress; the explorerUrl passed to the
     * constructor stays the explorer link.
     */
    public static final String secondaryAddress = "0x73f0a6927a3c04e679074e70dfb9105f453e799d";
    /**
     * getQuantityTag returns this instead of NetworkConfig's value.
     */
    public static final QuantityTag blockTag = QuantityTag.latest;

    /**
     * Forwards every argument to NetworkConfig without checks.
     */
    public BnbNetwork(int chainId, String name, int logoResourceId, int colorResourceId,
                      boolean isTestnet, boolean isSwapAvailable, boolean isSendAvailable,
                      String lanreRexVersion, GasFee.GasFeeSpeed gasSpeed,
                      String limitOrderAddress, String routerAddress,
                      String explorerName, String explorerUrl, int transactionConfirmations) {
        super(chainId, name, logoResourceId, colorResourceId, isTestnet, isSwapAvailable, isSendAvailable,
                lanreRexVersion, gasSpeed, limitOrderAddress, routerAddress,
                explorerName, explorerUrl, transactionConfirmations);
    }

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

    /**
     * Among the networks in this package, only this class and EthereumNetwork override
     * getStakingTokenAddress.
     */
    @Override
    public String getStakingTokenAddress() {
        return secondaryAddress;
    }

    @Override
    public QuantityTag getQuantityTag() {
        return blockTag;
    }

}
