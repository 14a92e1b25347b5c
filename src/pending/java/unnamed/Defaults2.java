/*
 * Creates a shared Cache with argument 28 and constructs a Base64Factory.
 */
package unnamed;

public abstract class Defaults2 {
   public static final Cache defaultCache = new Cache(28);

   static {
      new Base64Factory();
   }
}
