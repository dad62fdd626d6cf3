package app.util;

import text.StringHash;

import java.util.List;

import model.Ingredient;

public class LookupKey {

	public final List<Ingredient> items;
	
	public final char separator;
	
	public final double weight;
	
	public final String label;	
	public final String tag;
	
	public LookupKey(List<Ingredient> items, char separator, double startWith, double weight, String label, String tag) {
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
		return (StringHash.hash(tag, 31 * (separator + 0), 31) + label.hashCode());
	}
	
	@Override
	public int hashCode() {
		return hashOf(separator, tag, label);
	}
	
}
