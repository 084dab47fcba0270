// Stand-in for the mediation adapter creator: this stand-in SDK has no mediation adapters.
package d5;

public final class y00 {
}
