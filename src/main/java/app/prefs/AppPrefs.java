package app.prefs;

/**
 * App-wide settings held in memory; the rating answer and the language choice are saved in the
 * "MyPrefs3" preferences as "IsRated" and "LanguageSelect".
 */
public final class AppPrefs {
    public static int isRated;
    public static int languageSelect;
}
