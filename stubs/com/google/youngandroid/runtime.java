// Stand-in for App Inventor's YAIL runtime (the host framework, not served): names, coerces and calls components.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import java.util.ArrayList;
import java.util.List;
import kawa.standard.Scheme;

public class runtime implements Runnable {
   // A packaged app is not the companion's REPL
   public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
   public static Object $Stthis$Mnform$St;
   // (not x)
   public static final Procedure yail$Mnnot = new Procedure() {
      @Override
      public Object applyN(Object[] args) {
         return args[0] == Boolean.FALSE;
      }
   };

   @Override
   public void run() {
   }

   public static void setThisForm() {
      $Stthis$Mnform$St = Form.getActiveForm();
   }

   public static void initRuntime() {
      setThisForm();
   }

   public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
      return call(component, property, coerce(value, type, property));
   }

   public static Object getProperty$1(Object component, Object property) {
      return call(component, property);
   }

   public static Object callComponentMethod(Object component, Object method, Object args, Object types) {
      return call(component, method, coerceArgs(args, types, method));
   }

   public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) {
      try {
         return ((Procedure)procedure).applyN(coerceArgs(args, types, name));
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public static void addToCurrentFormEnvironment(Symbol name, Object value) {
      formEnvironment().put(name, value);
   }

   // The companion's path: creates the component in its container, binds it and runs its init thunk
   public static Object addComponentWithinRepl(Object container, Object type, Object name, Object initThunk) {
      try {
         addToCurrentFormEnvironment((Symbol)name, Invoke.make.apply2(type, component(container, name)));
         return Scheme.applyToArgs.apply1(initThunk);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   private static Environment formEnvironment() {
      try {
         return (Environment)SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnenvironment");
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   // A symbol names a component of the current form
   private static Object component(Object component, Object member) {
      if(!(component instanceof Symbol)) {
         return component;
      }
      Environment environment = formEnvironment();
      if(!environment.isBound((Symbol)component)) {
         throw new YailRuntimeError(component + " is not a component of this screen", "Error in " + member);
      }
      return environment.get((Symbol)component);
   }

   private static Object call(Object component, Object member, Object... args) {
      Object target = component(component, member);
      try {
         return ((Procedure)GetNamedPart.getNamedPart.apply2(target, member)).applyN(args);
      } catch (NoSuchMethodException e) {
         throw new YailRuntimeError(e.getMessage(), "Error in " + member);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   private static Object coerce(Object value, Object type, Object member) {
      String typeName = type.toString();
      // Only text and numbers pass as text here; App Inventor's runtime also turns booleans and
      // other values into text.
      if(typeName.equals("text") && (value instanceof CharSequence || value instanceof Number)) {
         return value.toString();
      }
      // Only an existing Number passes as a number here; App Inventor's runtime also turns text
      // such as "12" into a number.
      if(typeName.equals("number") && value instanceof Number || typeName.equals("boolean") && value instanceof Boolean) {
         return value;
      }
      // Types other than text, number and boolean, such as any, fail here, though App Inventor's
      // runtime accepts them.
      throw new YailRuntimeError("The value " + value + " is not a " + typeName, "Error in " + member);
   }

   private static Object[] coerceArgs(Object args, Object types, Object member) {
      List<Object> coerced = new ArrayList<>();
      for(; args != LList.Empty; args = ((Pair)args).getCdr(), types = ((Pair)types).getCdr()) {
         coerced.add(coerce(((Pair)args).getCar(), ((Pair)types).getCar(), member));
      }
      return coerced.toArray();
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
