/*
 * A Kotlin one-argument function that maps a string to an AddressType.
 */
package settings2;

import credentials.AddressType;
import kotlin.jvm.functions.Function1;


public interface CredentialsTypeUseCase extends Function1<String, AddressType> {}
