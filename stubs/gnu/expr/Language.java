// Stand-in for Kawa 1.x's gnu.expr.Language (not served in that form): the language that evaluates.
package gnu.expr;

public abstract class Language {
   private static Language current;

   public static void setDefaults(Language language) {
      current = language;
   }
}
