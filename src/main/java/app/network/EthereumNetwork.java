/*
 * Defines one chain's NetworkConfig. A static instance carries the constructor values, and static
 * fields carry the native token, fusion contract, gas-limit cut, a staking-token address and a
 * block tag. Five getters return those fields, so every caller shares the same objects once class
 * loading completes.
 */
package app.network;

import io.lanrerex.android.R;
import io.lanrerex.android.data.blockchain.QuantityTag;
import io.lanrerex.android.data.blockchain.RawToken;
import io.lanrerex.android.data.blockchain.gas.GasFee;

import java.math.BigDecimal;

/**
 * Ethereum Network config
 */
public final class EthereumNetwork extends NetworkConfig {

    /**
     * The only network in this package that passes GasFeeSpeed.FAST, and it requests 12
     * confirmations. Swap and send are both enabled.
     */
    public static final EthereumNetwork instance = new EthereumNetwork(
            1, "Ethereum", R.drawable.logo_network_ethereum, R.color.network_eth, true,
            true, true, "v1.4", GasFee.GasFeeSpeed.FAST,
            "0x0ef1b8a0e726fc3948e15b23993015eb1627f210", "0x111111111117dc0aa78b770fa6a738034120c302",
            "Etherscan", "https://etherscan.io", 12
    );

    /**
     * Assigned after instance has already been constructed, because static initialisers run in
     * declaration order.
     */
    public static final RawToken nativeToken = new RawToken(
            "ETH", "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee", "Ether", 18, "https://tokens.1inch.io/0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee.png"
    );
    /**
     * A different address from the limitOrderAddress passed to instance.
     */
    public static final FusionConfig contractAddress = new FusionConfig(
            "0xc02aaa39b223fe8d0a0e5c4f27ead9083c756cc2", true
    );
    /**
     * Exact integer BigDecimal with scale 0.
     */
    public static final EstimatedGasLimitCut gasLimit = new EstimatedGasLimitCut(new BigDecimal(300000));
    /**
     * Held as a plain string, not a RawToken. No token metadata travels with it.
     */
    public static final String secondaryAddress = "0xa0446d8804611944f1b527ecd37d7dcbe442caba";
    public static final QuantityTag blockTag = QuantityTag.latest;

    /**
     * Passes all fourteen arguments unchanged to NetworkConfig.
     */
    public EthereumNetwork(int chainId, String name, int logoResourceId, int colorResourceId,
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
     * The network's staking token is secondaryAddress.
     */
    @Override
    public String getStakingTokenAddress() {
        return secondaryAddress;
    }

    /**
     * Returns the block tag declared above, replacing NetworkConfig's value.
     */
    @Override
    public QuantityTag getQuantityTag() {
        return blockTag;
    }
}
