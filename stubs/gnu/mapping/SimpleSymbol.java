// Stand-in for Kawa 1.x's gnu.mapping.SimpleSymbol (not served in that form): a symbol interned by its name.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
   private static final ConcurrentHashMap<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

   public SimpleSymbol(String name) {
      super(name);
   }

   public Object readResolve() {
      SimpleSymbol symbol = interned.putIfAbsent(this.getName(), this);
      return symbol == null ? this : symbol;
   }
}
