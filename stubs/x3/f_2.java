// Stand-in for the Google Mobile Ads AdSize: a banner size in dp.
package x3;

public final class f_2 {
    public static final f_2 i = new f_2(320, 50);
    public static final f_2 q = new f_2(0, 0);

    final int width;
    final int height;
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
