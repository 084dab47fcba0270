// Stand-in for a Mobile Ads SDK flag: a named setting with its default value.
package d5;

public final class tq {
    final Object value;

    tq(Object value) {
        this.value = value;
    }
}
