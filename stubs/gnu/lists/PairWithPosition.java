// Stand-in for Kawa 1.x's gnu.lists.PairWithPosition (not served in that form): a Pair read from a source file.
package gnu.lists;

public class PairWithPosition extends Pair {
   PairWithPosition(Object car, Object cdr) {
      super(car, cdr);
   }

   public static PairWithPosition make(Object car, Object cdr, String file, int position) {
      return new PairWithPosition(car, cdr);
   }
}
