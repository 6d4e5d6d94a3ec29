/*
 * Describes a named, typed property of objects of type T. Subclasses supply getValue, while
 * setValue throws UnsupportedOperationException unless overridden, so properties are read-only by
 * default.
 */
package app.callerid;

public abstract class Property2<T, V> {

    private final String name;
    private final Class<V> type;

    public Property2(Class<V> type, String name) {
        this.name = name;
        this.type = type;
    }

    public abstract V getValue(T t);

    public void setValue(T object, V value) {
        throw new UnsupportedOperationException("Property " +
                getName() + " is read-only");
    }

    public String getName() {
        return this.name;
    }

}
