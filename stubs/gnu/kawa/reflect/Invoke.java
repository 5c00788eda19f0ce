// Stand-in for Kawa 1.x's gnu.kawa.reflect.Invoke (not served in that form): make and invoke through reflection.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke extends Procedure {
   // (make type args...): a new instance of the class, given as a Class or by its name
   public static final Invoke make = new Invoke(true);
   // (invoke object name args...): the result of the object's public method of that name
   public static final Invoke invoke = new Invoke(false);
   private final boolean constructs;

   private Invoke(boolean constructs) {
      this.constructs = constructs;
   }

   @Override
   public Object applyN(Object[] args) throws Throwable {
      int first = this.constructs ? 1 : 2;
      Object[] callArgs = Arrays.copyOfRange(args, first, args.length);
      Class<?> type = this.constructs ? (args[0] instanceof Class ? (Class<?>)args[0] : Class.forName(args[0].toString())) : args[0].getClass();
      String name = this.constructs ? "<init>" : args[1].toString();
      Executable[] candidates = this.constructs ? type.getConstructors() : type.getMethods();
      for(Executable candidate : candidates) {
         Object[] converted = this.constructs || candidate.getName().equals(name) ? convert(candidate.getParameterTypes(), callArgs) : null;
         if(converted != null) {
            try {
               Object result = this.constructs ? ((Constructor<?>)candidate).newInstance(converted) : ((Method)candidate).invoke(args[0], converted);
               // Reflection may box a boolean anew: Scheme compares with the one Boolean.FALSE
               return result instanceof Boolean ? Boolean.valueOf((Boolean)result) : result;
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         }
      }
      throw new NoSuchMethodException(type.getName() + " has no public " + name + " taking " + Arrays.toString(callArgs));
   }

   // The arguments, each Number converted to the primitive number type its parameter takes; null if one is not accepted
   private static Object[] convert(Class<?>[] types, Object[] callArgs) {
      if(types.length != callArgs.length) {
         return null;
      }
      Object[] args = callArgs.clone();
      for(int i = 0; i < args.length; i++) {
         Class<?> type = types[i].isPrimitive() ? MethodType.methodType(types[i]).wrap().returnType() : types[i];
         if(args[i] instanceof Number && types[i].isPrimitive() && type != Boolean.class && type != Character.class) {
            Number number = (Number)args[i];
            args[i] = type == Integer.class ? (Object)number.intValue() : type == Long.class ? (Object)number.longValue()
                  : type == Float.class ? (Object)number.floatValue() : (Object)number.doubleValue();
         }
         if(args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i])) {
            return null;
         }
      }
      return args;
   }
}
