/*
 * Groups labeled values under an integer category; items start empty and keep insertion order.
 */
package app.callerid;

import java.util.ArrayList;

public final class LabeledGroup {
	public ArrayList<LabeledValue> items;
	public int category;

	public LabeledGroup(int category) {
		this.category = category;
		items = new ArrayList<>();
	}

	public void addItem(LabeledValue item) {
		items.add(item);
	}
}
