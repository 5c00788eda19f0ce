// Stand-in for Kawa 1.x's gnu.mapping.WrongType (not served in that form): an argument of the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException {
   public WrongType(ClassCastException cause, String procedure, int arg, Object value) {
      super("argument " + arg + " to " + procedure + " has the wrong type: " + value, cause);
   }
}
