package util;

public final class ConsentState {
    /** Whether privacy options must be offered; set from the consent SDK's answer. */
    public static boolean required;
}
