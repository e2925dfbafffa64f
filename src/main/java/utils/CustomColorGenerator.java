/*
 * Holds fixed lists of ARGB color ints and picks one from a list at random, by an object's hash,
 * or by a wrapped integer index. Each public static palette is built once through create when the
 * class loads, and the instance methods only read the list given at construction. The index
 * methods differ only in the number they wrap at, so each one suits palettes with at least that
 * many entries.
 */
package utils;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

// custom holder for colors , we can provide it with a list of colors
public class CustomColorGenerator {

      /**
       * Twenty entries, so getColor(Object) spreads hashes over twenty slots.
       */
      public static CustomColorGenerator MATERIAL = create(Arrays.asList(
                    0xFFF44336,
                    0xFFE91E63,
                    0xFF9C27B0,
                    0xFF673AB7,
                    0xFF3F51B5,
                    0xFF2196F3,
                    0xFF03A9F4,
                    0xFF00BCD4,
                    0xFF009688,
                    0xFF4CAF50,
                    0xFF8BC34A,
                    0xFFCDDC39,
                    0xFFFFEB3B,
                    0xFFF9CE1D,
                    0xFFFF9800,
                    0xFFFF5722,
                    0xFF9E9E9E,
                    0xFF607D8B,
                    0xFF795548,
                    0xFF000000));

      /**
       * Seven entries, which matches the wrap at 7 in getColor(Integer): indexes 0 to 6 each map
       * to their own entry, and 7 maps back to the first.
       */
      public static CustomColorGenerator CHART_COLOR = create(Arrays.asList(
                    0xFFF8F8F8,
                    0xFFF1F1F1,
                    0xFFEAEAEA,
                    0xFFE3E3E3,
                    0xFFDCDCDC,
                    0xFFD5D5D5,
                    0xFFCECECE));

      // Red
      public static CustomColorGenerator DASHBOARD_FUNCTION_RED_COLOR = create(Arrays.asList(
                    0xFFFB8B68,
                    0xFFFB8B68,
                    0xFFFB8B68,
                    0xFFFB8B68,
                    0xFFFB8B68));

      // Orange
      public static CustomColorGenerator DASHBOARD_FUNCTION_ORANGE_COLOR = create(Arrays.asList(
                    0xFFF19543,
                    0xFFF19543,
                    0xFFF19543,
                    0xFFF19543,
                    0xFFF19543));

      // Green
      public static CustomColorGenerator DASHBOARD_FUNCTION_GREEN_COLOR = create(Arrays.asList(
                    0xFF5ABEA9,
                    0xFF5ABEA9,
                    0xFF5ABEA9,
                    0xFF5ABEA9,
                    0xFF5ABEA9));

      //Side navigation
      public static CustomColorGenerator DASHBOARD_FUNCTION_LEFT_NAVIGATION_COLOR = create(Arrays.asList(
                    0xFFAEBCD7,
                    0xFFF37D7D,
                    0xFF8AD2D1,
                    0xFFD8BEA3,
                    0xFFB4C49D,
                    0xFF28B6F6,
                    0xFFFFA827,
                    0xFFCF93D9,
                    0xFF8BC24A,
                    0xFFEF6392,
                    0xFFB388FE,
                    0xFF62B766,
                    0xFF01BFA5,
                    0xFF90A4AD));


      public static CustomColorGenerator create(List<Integer> colorList) {
            return new CustomColorGenerator(colorList);
      }

      /**
       * The list is kept as passed, not copied. Every lookup takes an index modulo some count, so
       * an empty list makes each of them throw.
       */
      private final List<Integer> mColors;
      private final Random mRandom;

      private CustomColorGenerator(List<Integer> colorList) {
            mColors = colorList;
            // Seeded from the clock, so the random sequence differs from run to run.
            mRandom = new Random(System.currentTimeMillis());
      }

      /**
       * @return a random color from this generator
       */
      public int getRandomColor() {
            return mColors.get(mRandom.nextInt(mColors.size()));
      }

      /**
       * @param key The key used to generate the color
       * @return A color from the list which is associated the key
       * This will always return the same color for the given key
       */
      public int getColor(Object key) {
            // Example: a key whose hashCode is -45, with a 20-entry palette, gives abs 45, and 45
            // % 20 = 5, so the sixth color. Equal keys always land on the same entry.
            return mColors.get(Math.abs(key.hashCode()) % mColors.size());
      }

      /**
       * An int or Integer argument picks this overload over getColor(Object), because after boxing
       * Integer is the more specific match. Example: i = 9 gives 9 % 7 = 2, the third entry. The
       * palette needs at least seven entries, and i must be non-negative.
       */
      public int getColor(Integer i) {
            return mColors.get(i % 7);
      }

      /**
       * Wraps the index at 6, then at the palette size. i must be non-negative.
       */
      public int getDasboardFunctionColor(Integer i) {
            // Example with a five-entry dashboard palette: i = 8 gives 8 % 6 = 2, then 2 % 5 = 2.
            // i = 5 gives 5, then 5 % 5 = 0.
            return mColors.get((i % 6) % mColors.size());
      }

      /**
       * Wraps at 14, matching the fourteen left-navigation entries, so i = 15 gives index 1. A
       * negative i gives a negative remainder and the lookup fails.
       */
      public int getDashboardFunctionLeftNavigationColor(Integer i) {
            return mColors.get(i % 14);
      }
}
