// Stand-in for Kawa 1.x's kawa.standard.require (not served in that form): finds or makes a module's instance.
package kawa.standard;

import gnu.expr.ModuleInfo;

public class require {
   public static Object find(String className) {
      try {
         Class<?> type = Class.forName(className);
         Object module = ModuleInfo.modules.get(type);
         if(module == null) {
            module = type.getConstructor().newInstance();
            ModuleInfo.register(module);
         }
         return module;
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
