/*
 * Both constructor arguments go through private setters. A null or blank name and a null value
 * leave their fields at the initial empty string, so a Pair never holds null and can't change
 * after it is built.
 */
package io.swagger.client;

/**
 * One query parameter: a name and its value as sent on the wire.
 */
public class Pair {
    private String name = "";
    private String value = "";

    public Pair(String name, String value) {
        setName(name);
        setValue(value);
    }

    private void setName(String name) {
        if (name == null || name.trim().isEmpty()) return;
        this.name = name;
    }

    private void setValue(String value) {
        if (value == null) return;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }
}
