/*
 * Null-or-empty string checks; hasChars negates isNullOrEmpty, so whitespace-only text counts as
 * having chars.
 */
package launcher.mcpe.manager.helpers;

public class StringHelper {
    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public static boolean hasChars(String string) {
        return !isNullOrEmpty(string);
    }
}
