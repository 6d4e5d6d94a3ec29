/*
 * Integer-typed property base whose generic setValue does nothing; subclasses set values through
 * setIntValue.
 */
package app.callerid;

public abstract class IntPropertyBase<T> extends Property2
{
	public IntPropertyBase(String name)
	{
		super(Integer.class, name);
	}

	public abstract void setIntValue(T object, int value);
	
	@Override
	public void setValue(Object object, Object value)
	{
	}
}
