/*
 * Dispatches calls on Screen1's ModuleMethod procedures to Java methods. Each ModuleMethod carries
 * a selector number, and the applyK method for the call's argument count switches on that number.
 * It then calls a static method of Screen1 or an instance method on $main. Void targets return
 * null, and boolean results come back as the shared Boolean.TRUE or Boolean.FALSE. A selector not
 * handled for the arity it was called with goes to the ModuleBody superclass method.
 */
package io.zaldatec.joseca7.karaoke;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;

public class Screen1$frame extends ModuleBody {
   /**
    * Must be set before any case that calls through it is applied, or that case throws
    * NullPointerException; static cases such as 17 or 19 never read it.
    */
   public Screen1 $main;

   @Override
   public Object apply0(ModuleMethod moduleMethod) throws Throwable {
      switch(moduleMethod.selector) {
      case 17:
         return Screen1.emptyThunk();
      case 18:
         this.$main.$define();
         return null;
      case 19:
         return Screen1.setAppProperties();
      case 20:
         return this.$main.Screen1$Initialize();
      case 21:
         return Screen1.webViewerReplInit();
      case 22:
         return Screen1.webViewerInit();
      case 23:
         return Screen1.horizontalArrangementReplInit();
      case 24:
         return Screen1.horizontalArrangementInit();
      case 25:
         return Screen1.atrasReplInit();
      case 26:
         return Screen1.atrasInit();
      case 27:
         return this.$main.Atras$Click();
      case 28:
         return Screen1.homeReplInit();
      case 29:
         return Screen1.homeInit();
      case 30:
         return this.$main.Home$Click();
      case 31:
         return Screen1.adelanteReplInit();
      case 32:
         return Screen1.adelanteInit();
      case 33:
         return this.$main.Adelante$Click();
      case 34:
         return Screen1.pushNotificationsReplInit();
      case 35:
         return Screen1.pushNotificationsInit();
      default:
         // For example, a call of selector 30 (Home$Click) with one argument reaches apply1, which
         // has no case 30. It falls to super.apply1, which with the shown ModuleBody throws the
         // wrong-number-of-arguments error that Screen1Test expects.
         return super.apply0(moduleMethod);
      }
   }

   @Override
   public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
      switch(moduleMethod.selector) {
      case 1:
         return this.$main.getSimpleName(arg1);
      case 2:
         this.$main.androidLogForm(arg1);
         return null;
      // Selector 4 is handled in apply2 too: with one argument the lookup has no default, and with
      // two the second is returned when the symbol is unbound.
      case 4:
         return this.$main.lookupInFormEnvironment((Symbol)arg1);
      case 6:
         return this.$main.isBoundInFormEnvironment((Symbol)arg1)?Boolean.TRUE:Boolean.FALSE;
      case 11:
         this.$main.addToFormDoAfterCreation(arg1);
         return null;
      case 12:
         this.$main.sendError(arg1);
         return null;
      case 13:
         this.$main.processException(arg1);
         return null;
      default:
         return super.apply1(moduleMethod, arg1);
      }
   }

   @Override
   public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) throws Throwable {
      switch(moduleMethod.selector) {
      case 3:
         this.$main.addToFormEnvironment((Symbol)arg1, arg2);
         return null;
      case 4:
         return this.$main.lookupInFormEnvironment((Symbol)arg1, arg2);
      case 7:
         this.$main.addToGlobalVarEnvironment((Symbol)arg1, arg2);
         return null;
      case 8:
         this.$main.addToEvents(arg1, arg2);
         return null;
      case 10:
         this.$main.addToGlobalVars(arg1, arg2);
         return null;
      case 16:
         return this.$main.lookupHandler(arg1, arg2);
      default:
         return super.apply2(moduleMethod, arg1, arg2);
      }
   }

   @Override
   public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
      switch(moduleMethod.selector) {
      case 9:
         this.$main.addToComponents(arg1, arg2, arg3, arg4);
         return null;
      case 14:
         // Names are passed on as strings, with null kept as null; the last argument must already
         // be an Object[] or the cast throws.
         return this.$main.dispatchEvent((Component)arg1, arg2 == null?null:arg2.toString(), arg3 == null?null:arg3.toString(), (Object[])arg4)?Boolean.TRUE:Boolean.FALSE;
      case 15:
         // Only the Boolean.FALSE object counts as false, as in Scheme; any other value, null
         // included, is passed as true.
         this.$main.dispatchGenericEvent((Component)arg1, arg2 == null?null:arg2.toString(), arg3 != Boolean.FALSE, (Object[])arg4);
         return null;
      default:
         return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
      }
   }
}
