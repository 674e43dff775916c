package settings2;

import address.AddressType;

import j80.l_2;

/**
 * Adds no members of its own and only binds l_2 to String and AddressType.
 */
public interface CredentialsTypeUseCase extends l_2<String, AddressType> {}
