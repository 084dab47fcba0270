/*
 * Pairs a name with an int code. Equality is Object identity, and toString shows only the name.
 */
package tokens;

/**
 * A constant that is told apart by its name; the code is carried along with it.
 */
public final class NamedToken {
    public final String name;
    public final int code;

    public NamedToken(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public final String toString() {
        return name;
    }
}
