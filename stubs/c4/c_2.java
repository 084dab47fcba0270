// Stand-in for the Mobile Ads start-up listener: told once start-up has finished.
package c4;

public interface c_2 {
    void a();
}
