// Stand-in for the ad client factory: the in-process client needs no configuration.
package e4;

public final class l_2 {
}
