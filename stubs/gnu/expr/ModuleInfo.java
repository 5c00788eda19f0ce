// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo (not served in that form): the one instance of each module class.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModuleInfo {
   public static final Map<Class<?>, Object> modules = new ConcurrentHashMap<>();

   public static void register(Object module) {
      modules.put(module.getClass(), module);
   }
}
