// Stand-in for the Mobile Ads SDK's start-up switches (run start-up on a background or UI executor).
package d5;

public final class os {
    public static final os a = new os(Boolean.FALSE);
    public static final os b = new os(Boolean.FALSE);

    private final Object value;

    private os(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
