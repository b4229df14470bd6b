/*
 * Holds one int in a public, mutable field with a getter.
 */
package app.model;

public class ValueHolder {
    public int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
