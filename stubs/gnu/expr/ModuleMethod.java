// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod (not served in that form): a procedure its module runs by selector.
package gnu.expr;

import gnu.mapping.Procedure;

public class ModuleMethod extends Procedure {
   public ModuleBody module;
   public int selector;
   public int numArgs;
   final Object name;

   public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
      this.module = module;
      this.selector = selector;
      this.name = name;
      this.numArgs = numArgs;
   }

   @Override
   public Object applyN(Object[] args) throws Throwable {
      switch(args.length) {
      case 0:
         return this.module.apply0(this);
      case 1:
         return this.module.apply1(this, args[0]);
      case 2:
         return this.module.apply2(this, args[0], args[1]);
      // Three arguments go to applyN here; Kawa's ModuleMethod calls the module's apply3 for them.
      case 4:
         return this.module.apply4(this, args[0], args[1], args[2], args[3]);
      default:
         return this.module.applyN(this, args);
      }
   }
}
