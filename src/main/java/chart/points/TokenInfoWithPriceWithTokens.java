/*
 * Pairs a token balance with its list of token and price groups.
 */
package chart.points;

import app.data.entity.TokenBalanceEntity;

import java.util.List;

public final class TokenInfoWithPriceWithTokens {

    public TokenBalanceEntity token;

    public List<TokenInfoWithPrice> prices;

}
