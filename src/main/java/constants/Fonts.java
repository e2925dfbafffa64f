/*
 * Holds the asset paths of the bundled font files, all under fonts/, as string constants.
 */
package constants;

/**
 * Font asset paths.
 */
public class Fonts {
    public static final String RUBIK_REGULAR = "fonts/Rubik-Regular.ttf";
    public static final String RUBIK_MEDIUM = "fonts/Rubik-Medium.ttf";
    public static final String DROID_KUFI_REGULAR = "fonts/NotoKufiArabic-Regular.ttf";
}
