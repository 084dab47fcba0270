// Stand-in for the Google Mobile Ads AdError: why an ad failed.
package x3;

public class a_2 {
    private final String message;

    a_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
