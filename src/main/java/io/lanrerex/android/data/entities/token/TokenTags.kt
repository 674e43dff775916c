package io.lanrerex.android.data.entities.token

import android.content.Context

/** The title of a token group tab; null for no tag and for the native token's group. */
fun Context.getTagTitle(tag: String?): String? = tag?.let { TokenGroupUtils.getGroupTitle(this, it) }

/** The staked 1inch token (st1INCH), which token lists keep out of their balances and provider images. */
fun TokenModel.is1inchStakingToken(): Boolean = code.equals("st1INCH", ignoreCase = true)
