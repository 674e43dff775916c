/*
 * Pairs one token entity with its list of AlbeRioEntity price rows.
 */
package chart.points;

import io.lanrerex.android.data.entities.db.TokenEntity;

import java.util.List;

import app.data.entity.AlbeRioEntity;

public final class TokenInfoWithPrice {

    public TokenEntity token;

    public List<AlbeRioEntity> prices;

}
