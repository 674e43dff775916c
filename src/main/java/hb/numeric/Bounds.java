/*
 * Abstract JsonParser base. Its static initializer builds BigDecimal values from the BigInteger
 * forms of the int and long minimum and maximum.
 */
package hb.numeric;

import com.fasterxml.jackson.core.JsonParser;

import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class Bounds extends JsonParser {

    static {
        BigInteger intMinBi = BigInteger.valueOf(Integer.MIN_VALUE);
        BigInteger intMaxBi = BigInteger.valueOf(Integer.MAX_VALUE);
        BigInteger longMinBi = BigInteger.valueOf(Long.MIN_VALUE);
        BigInteger longMaxBi = BigInteger.valueOf(Long.MAX_VALUE);
        new BigDecimal(longMinBi);
        new BigDecimal(longMaxBi);
        new BigDecimal(intMinBi);
        new BigDecimal(intMaxBi);
    }
}
