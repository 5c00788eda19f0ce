// Stand-in for Kawa 1.x's gnu.kawa.functions.Format (not served in that form): Scheme's format, ~A only.
package gnu.kawa.functions;

public class Format {
   public static String formatToString(int format, Object... args) {
      String[] parts = String.valueOf(args[format]).split("~A", -1);
      StringBuilder text = new StringBuilder(parts[0]);
      for(int i = 1; i < parts.length; i++) {
         text.append(args[format + i]).append(parts[i]);
      }
      return text.toString();
   }
}
