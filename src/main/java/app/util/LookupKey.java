package app.util;


import java.util.List;

import com.airbnb.lottie.model.content.ShapeGroup;

public class LookupKey {

	public final List<ShapeGroup> items;
	
	public final char separator;
	
	public final double weight;
	
	public final String label;	
	public final String tag;
	
	public LookupKey(List<ShapeGroup> items, char separator, double startWith, double weight, String label, String tag) {
		this.items = items;
		this.separator = separator;
		this.weight = weight;
		this.label = label;
		this.tag = tag;
	}
	
	/**
	 * hashCode uses this, so keys with the same separator, tag and label always hash alike.
	 */
	public static int hashOf(char separator, String tag, String label) {
		return (31 * separator + tag.hashCode()) * 31 + label.hashCode();
	}
	
	@Override
	public int hashCode() {
		return hashOf(separator, tag, label);
	}
	
}
