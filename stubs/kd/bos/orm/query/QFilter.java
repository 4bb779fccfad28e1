/*
 * Stand-in for the kd.bos platform: a query condition on one property. The stand-in's data service
 * serves equality ("=") alone.
 */
package kd.bos.orm.query;

public class QFilter {

    private final String property;

    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.value = value;
    }

    public String getProperty() {
        return property;
    }

    public Object getValue() {
        return value;
    }
}
