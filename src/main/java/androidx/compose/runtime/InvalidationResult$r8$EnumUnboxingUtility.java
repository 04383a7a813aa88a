/*
 * Static helpers that represent enum constants as plain ints, where each constant is its ordinal
 * plus one and 0 is refused by throwing a NullPointerException. A lazily built, synchronized cache
 * holds the eight values of one value-case set. The public accessor hands out a clone, so callers
 * cannot change the cached array.
 */
package androidx.compose.runtime;

public class InvalidationResult$r8$EnumUnboxingUtility {
    public static int[] $$values$$field$androidx$datastore$preferences$PreferencesProto$Value$ValueCase;

    /**
     * Only the first argument is checked for 0; the second is compared as given.
     */
    public static boolean $enumboxing$equals(int i, int i2) {
        if (i == 0) {
            throw null;
        }
        return i == i2;
    }

    /**
     * Turns the 1-based value back into an ordinal, e.g. 3 gives 2.
     */
    public static int $enumboxing$ordinal(int i) {
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }

    // Unboxed enum values are 1-based; 0 stands for null.
    public static int[] $enumboxing$values(int count) {
        int[] ordinalArray = new int[count];
        // For example, count 3 fills the array with {1, 2, 3}.
        for (int i = 0; i < count; i++) {
            ordinalArray[i] = i + 1;
        }
        return ordinalArray;
    }

    public static void $enumboxing$zeroCheck(int i) {
        if (i == 0) {
            throw null;
        }
    }

    /**
     * Returns the input unchanged for 1 through 4, and throws for any other value, including 0.
     */
    public static int getid$$com$google$firebase$crashlytics$internal$common$DeliveryMechanism(int i) {
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        throw null;
                    }
                    return 4;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Synchronized so that concurrent first calls build and publish a single array.
     */
    public static synchronized int[] $$values$$method$androidx$datastore$preferences$PreferencesProto$Value$ValueCase() {
        if ($$values$$field$androidx$datastore$preferences$PreferencesProto$Value$ValueCase == null) {
            $$values$$field$androidx$datastore$preferences$PreferencesProto$Value$ValueCase = $enumboxing$values(8);
        }
        return $$values$$field$androidx$datastore$preferences$PreferencesProto$Value$ValueCase;
    }

    public static int[] androidx$datastore$preferences$PreferencesProto$Value$ValueCase$s$values() {
        return (int[]) $$values$$method$androidx$datastore$preferences$PreferencesProto$Value$ValueCase().clone();
    }
}
