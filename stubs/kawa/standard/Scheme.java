// Stand-in for Kawa 1.x's kawa.standard.Scheme (not served in that form): the Scheme language and its apply.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Scheme extends Language {
   private static final Scheme instance = new Scheme();
   // (proc args...)
   public static final Procedure applyToArgs = new Apply(false);
   // (apply proc args... list): the list's elements are the last arguments
   public static final Procedure apply = new Apply(true);

   public static Scheme getInstance() {
      return instance;
   }

   private static class Apply extends Procedure {
      private final boolean spreadsLast;

      Apply(boolean spreadsLast) {
         this.spreadsLast = spreadsLast;
      }

      @Override
      public Object applyN(Object[] args) throws Throwable {
         List<Object> procArgs = new ArrayList<>(Arrays.asList(args).subList(1, args.length));
         if(this.spreadsLast) {
            Object list = procArgs.remove(procArgs.size() - 1);
            for(; list != LList.Empty; list = ((Pair)list).getCdr()) {
               procArgs.add(((Pair)list).getCar());
            }
         }
         return ((Procedure)args[0]).applyN(procArgs.toArray());
      }
   }
}
