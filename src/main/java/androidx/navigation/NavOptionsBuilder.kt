/*
 * Collects standalone helpers that share no state: a binary search over sorted ints, a builder
 * that turns navigation settings into NavOptions, two recursive converters into zzap trees, a deep
 * Bundle comparison and a lowest-set-bit finder. convertEntity and convertValue each recurse into
 * themselves for nested lists and maps, and bundlesEqual recurses into nested bundles.
 */
package androidx.navigation

import android.os.Bundle
import com.google.android.gms.common.internal.Objects
import com.google.android.gms.internal.measurement.zzae
import com.google.android.gms.internal.measurement.zzaf
import com.google.android.gms.internal.measurement.zzah
import com.google.android.gms.internal.measurement.zzam
import com.google.android.gms.internal.measurement.zzap
import com.google.android.gms.internal.measurement.zzaq
import com.google.android.gms.internal.measurement.zzat
import com.google.android.gms.internal.measurement.zzgt

// Returns the index of value, or -(insertion point + 1) if it is absent.
fun binarySearch(array: IntArray, value: Int): Int {
    // The array must be sorted in ascending order; with duplicates, any matching index may be
    // returned. Example: searching 4 in [1, 3, 5] moves low to 2, then high to 1, and returns -(2
    // + 1) = -3, meaning an insertion point of 2; an empty array returns -1.
    var low = 0
    var high = array.size - 1
    while (low <= high) {
        // ushr keeps the midpoint correct even if low + high overflows Int.
        val mid = (low + high) ushr 1
        val midVal = array[mid]
        when {
            value > midVal -> low = mid + 1
            value < midVal -> high = mid - 1
            else -> return mid
        }
    }
    return -(low + 1)
}
/**
 * Runs the caller's block on a fresh NavOptionsBuilder, then copies its flags into the wrapped
 * builder before building.
 */
public fun navOptions(builderAction: NavOptionsBuilder.() -> Unit): NavOptions {
    val builder = NavOptionsBuilder()
    builder.builderAction()
    val optionsBuilder = builder.builder
    optionsBuilder.singleTop = builder.launchSingleTop
    optionsBuilder.restoreState = builder.restoreState
    val popUpToRoute = builder.popUpToRoute
    // A pop-up route takes precedence over a pop-up id: with a route the id is forced to -1, and
    // otherwise the route is cleared to null and the id is used. inclusive and saveState are
    // copied in both cases.
    if (popUpToRoute != null) {
        val saveState = builder.saveState
        optionsBuilder.popUpToRoute = popUpToRoute
        optionsBuilder.popUpToId = -1
        optionsBuilder.popUpToInclusive = builder.inclusive
        optionsBuilder.popUpToSaveState = saveState
    } else {
        val popUpToId = builder.popUpToId
        val saveState = builder.saveState
        optionsBuilder.popUpToId = popUpToId
        optionsBuilder.popUpToRoute = null
        optionsBuilder.popUpToInclusive = builder.inclusive
        optionsBuilder.popUpToSaveState = saveState
    }
    return optionsBuilder.build()
}

/**
 * Picks a zzap type from zzj() minus one, e.g. zzj() = 4 gives 3 and selects zzaf. For codes 3 and
 * 2 the value is passed only when its check is true, otherwise null. Code 1 with no value gives
 * zzap.zzm, and code 4 converts each child recursively, keeping their order. Any other code
 * throws, and a null entity gives zzap.zzf.
 */
public fun convertEntity(entity: zzgt?): zzap {
    if (entity == null) return zzap.zzf

    val type = entity.zzj() - 1
    val results = when(type) {
        3 -> {
            val boolean = if (entity.zzg()) entity.zzf() else null
            zzaf(boolean)
        }
        2 -> {
            val double = if (entity.zzh()) entity.zza() else null
            zzah (double)
        }
        1 -> {
            if (entity.zzi()) zzat(entity.zzd()) else zzap.zzm
        }
        4 -> {
            val list = entity.zze()
            val convertList = ArrayList<zzap>()
            for (elem in list) {
                val converted = convertEntity(elem)
                convertList.add(converted)
            }
            zzaq (entity.zzc(), convertList)
        }
        else -> throw java.lang.IllegalArgumentException("Unknown type found. Cannot convert entity")
    }
    return results
}

/**
 * Int and Long are widened to Double, so a Long beyond 2^53 loses precision. Any other type,
 * including Float, throws IllegalArgumentException.
 */
public fun convertValue(value: Any?): zzap {
    return when (value) {
        null -> zzap.zzg
        is String -> zzat(value)
        is Double -> zzah(value)
        is Long -> zzah(value.toDouble())
        is Int -> zzah(value.toDouble())
        is Boolean -> zzaf(value)
        is Map<*, *> -> {
            val result = zzam()
            for (key in value.keys) {
                // The value is converted before the key is checked, so an entry with a null key is
                // skipped, yet an unsupported value under it still throws; non-String keys are
                // stored by their toString().
                val convertedValue = convertValue(value[key])
                if (key != null) {
                    result.zzr((key as? String) ?: key.toString(), convertedValue)
                }
            }
            result
        }
        is List<*> -> {
            val result = zzae()
            for (item in value) {
                val convertedValue = convertValue(item)
                // Each converted item is stored through zzq at the index that zzc() returns at
                // that moment.
                result.zzq(result.zzc(),convertedValue)
            }
            result
        }
        else -> throw java.lang.IllegalArgumentException("Invalid value type");
    }
}

/**
 * Equal sizes, together with every key of bundle being present in otherBundle, mean the two key
 * sets match, so only the values remain to be compared.
 */
public fun bundlesEqual(bundle: Bundle?, otherBundle: Bundle?): Boolean {
    if (bundle == null || otherBundle == null) {
        // If both are null, it is true otherwise false
        return bundle == null && otherBundle == null
    }
    if (bundle.size() != otherBundle.size()) {
        return false
    }
    val keys: Set<String> = bundle.keySet()
    if (!otherBundle.keySet().containsAll(keys)) {
        return false
    }
    for (key in keys) {
        val mine = bundle[key]
        val theirs = otherBundle[key]
        // Nested bundles recurse. Arrays must match in length and, element by element, under
        // Objects.equal, so elements that are themselves arrays compare by reference. Other values
        // use equals, and a null on only one side is a mismatch.
        if (mine != null && theirs != null) {
            if (mine is Bundle) {
                if (theirs !is Bundle) {
                    return false
                }
                if (!bundlesEqual(mine, theirs)) {
                    return false
                }
            } else if (mine.javaClass.isArray()) {
                val mineLength = java.lang.reflect.Array.getLength(mine)
                if (!theirs.javaClass.isArray() || mineLength != java.lang.reflect.Array.getLength(theirs)) {
                    return false
                }
                for (i in 0 until mineLength) {
                    if (!Objects.equal(
                            java.lang.reflect.Array.get(mine, i), java.lang.reflect.Array.get(
                                theirs, i
                            )
                        )
                    ) {
                        return false
                    }
                }
            } else if (mine != theirs) {
                return false
            }
        } else if (mine != null || theirs != null) {
            return false
        }
    }
    return true
}

// Returns the index of the lowest set bit, or -1 if no bit is set.
public fun lowestBitOf(l: Long): Int {
    // Narrows the search by halves: whenever the low 32, 16, 8 or 4 bits are all zero, it adds
    // that width to index and shifts those bits out, then inspects bits 0 to 3 of what remains.
    // Example: 0x100 keeps index 0 through the 32- and 16-bit checks, then adds 8 and shifts to 1,
    // returning 8.
    var state = l
    var index = 32
    // A set bit in the low 32 bits means the answer lies there, so index restarts at 0. For a
    // negative l the arithmetic shift only fills bits above those still checked, so the result is
    // unaffected.
    if (state.and(0xFFFFFFFFL) == 0L) {
        state = state shr 32
    } else {
        index = 0
    }
    if (state.and(0xFFFFL) == 0L) {
        index += 16
        state = state shr 16
    }
    if (state.and(0xFFL) == 0L) {
        index += 8
        state = state shr 8
    }
    if (state.and(0xFL) == 0L) {
        index += 4
        state = state shr 4
    }
    // Only the low four bits are still undecided. index becomes -1 only when all four are zero,
    // which happens only for l = 0, whose index has reached 60 by this point.
    if (state.and(0x1L) == 0L) {
        if (state.and(0x2L) != 0L) index += 1
        else if (state.and(0x4L) != 0L) index += 2
        else if (state.and(0x8L) != 0L) index += 3
        else index = -1
    }
    return index
}
