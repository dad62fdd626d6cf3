/*
 * Holds a glyph's shapes, character, width, style and font family as a lookup key. Its hash
 * combines only character, font family and style, so shapes and width never change it.
 */
package app.util;


import java.util.List;

import com.airbnb.lottie.model.content.ShapeGroup;

public class LookupKey {

	public final List<ShapeGroup> shapes;
	
	public final char character;
	
	public final double width;
	
	public final String style;	
	public final String fontFamily;
	
	public LookupKey(List<ShapeGroup> shapes, char character, double size, double width, String style, String fontFamily) {
		this.shapes = shapes;
		this.character = character;
		this.width = width;
		this.style = style;
		this.fontFamily = fontFamily;
	}
	
	/**
	 * hashCode uses this, so keys with the same character, font family and style always hash alike.
	 */
	public static int hashOf(char character, String fontFamily, String style) {
		// Both strings must be non-null, since hashCode is called on them; for character 'A' (65)
		// the first term is 31 * 65 = 2015.
		return (31 * character + fontFamily.hashCode()) * 31 + style.hashCode();
	}
	
	@Override
	public int hashCode() {
		return hashOf(character, fontFamily, style);
	}
	
}
