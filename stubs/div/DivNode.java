package div;

/**
 * Stand-in for a DivKit layout node (not served); no member of it is called.
 */
public interface DivNode {
}
