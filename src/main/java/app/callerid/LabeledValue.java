/*
 * Holds a text label, initially empty, with a numeric value that defaults to 0.
 */
package app.callerid;

public final class LabeledValue {
	public String text;
	public double value;

	public LabeledValue() {
		text = "";
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
