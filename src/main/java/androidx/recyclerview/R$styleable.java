/*
 * Holds one static array of twelve int constants under the RecyclerView name.
 */
package androidx.recyclerview;

public final class R$styleable {
    public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130903431, 2130903432, 2130903433, 2130903434, 2130903435, 2130903571, 2130903821, 2130903862, 2130903869};
}
