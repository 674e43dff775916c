package settings2;

/**
 * Declares no members, so implementing it places no obligations on a class.
 */
public interface AvatarLookupSource {}
