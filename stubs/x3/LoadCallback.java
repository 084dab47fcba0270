// Shared base of the Google full-screen ad load callbacks (h4.b_2, z3.a_2.a_3).
package x3;

public abstract class LoadCallback {
    public abstract void g(Object ad);

    public abstract void f(j_2 error);
}
