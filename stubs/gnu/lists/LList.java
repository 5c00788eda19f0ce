// Stand-in for Kawa 1.x's gnu.lists.LList (not served in that form): a Scheme list, Empty or a Pair.
package gnu.lists;

public class LList {
   public static final LList Empty = new LList();

   public static LList makeList(Object[] items, int start) {
      LList list = Empty;
      for(int i = items.length - 1; i >= start; i--) {
         list = Pair.make(items[i], list);
      }
      return list;
   }

   public static LList list1(Object a) {
      return Pair.make(a, Empty);
   }

   public static LList list2(Object a, Object b) {
      return Pair.make(a, list1(b));
   }

   public static LList list4(Object a, Object b, Object c, Object d) {
      return Pair.make(a, Pair.make(b, list2(c, d)));
   }

   public static LList reverseInPlace(Object list) {
      LList reversed = Empty;
      while(list != Empty) {
         Pair pair = (Pair)list;
         list = pair.cdr;
         pair.cdr = reversed;
         reversed = pair;
      }
      return reversed;
   }
}
