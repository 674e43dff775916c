package app.parcel;

/**
 * Mutable holder of optional settings: five strings, an AccountRef, three Boolean flags and two
 * Integer numbers, each of which can be null.
 */
public final class ConfigBuilder {
    public String firstText;
    public String secondText;
    public String fourthText;
    public String thirdText;
    public AccountRef accountRef;
    public String fifthText;
    public Boolean firstFlag;
    public Boolean secondFlag;
    public Boolean thirdFlag;
    public Integer firstNumber;
    public Integer secondNumber;
}
