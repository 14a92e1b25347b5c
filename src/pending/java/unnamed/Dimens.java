/*
 * Shared constants: corner shapes with all four corners set to 4, 8, 12, 16 or 28, and a single
 * EmptyInsets instance, all built once when the class loads.
 */
package unnamed;

public abstract class Dimens {
	
	public static final ShapeValue size16 = CornerShapes.allCorners(16.0f);
	
	public static final ShapeValue size28 = CornerShapes.allCorners(28.0f);
	public static final EmptyInsets emptyInsets = new EmptyInsets();
	public static final ShapeValue size8 = CornerShapes.allCorners(8.0f);
	public static final ShapeValue size12 = CornerShapes.allCorners(12.0f);
	public static final ShapeValue size4 = CornerShapes.allCorners(4.0f);

}
