package splash;

/**
 * The settings server's address is kept encrypted in the splash. It is not decoded here: the
 * address comes from the "settings.server" setting, which points at the settings server on this
 * machine.
 */
public class UrlDecryptor {
    public static String decrypt(String encrypted) {
        return System.getProperty("settings.server", "http://localhost:18321/");
    }
}
