// Stand-in for the start-up listener the settings manager gives its client.
package e4;

public final class m2_2 {
    private final n2_2 manager;

    public m2_2(n2_2 manager) {
        this.manager = manager;
    }

    void a() {
        manager.finished();
    }
}
