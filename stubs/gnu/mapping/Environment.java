// Stand-in for Kawa 1.x's gnu.mapping.Environment (not served in that form): symbols bound to values.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

public class Environment {
   private final Map<Symbol, Object> bindings = new HashMap<>();

   /**
    * Ignores the name, unlike Kawa's Environment.make.
    */
   public static Environment make(String name) {
      return new Environment();
   }

   public void put(Symbol symbol, Object value) {
      this.bindings.put(symbol, value);
   }

   public Object get(Symbol symbol) {
      return this.bindings.get(symbol);
   }

   public boolean isBound(Symbol symbol) {
      return this.bindings.containsKey(symbol);
   }
}
