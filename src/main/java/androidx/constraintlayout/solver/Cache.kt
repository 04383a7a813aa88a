/*
 * Packs several unrelated holders into one class whose four untyped fields take a different role
 * for each constructor. Every method casts those fields to the types its matching constructor
 * stored, so calling it on an instance built another way fails with a ClassCastException. One role
 * caches measured placeables per lazy-layout item index. Another is a chain of variable scopes
 * linked through a parent, which resolves zzap values with a zzbs shared down the chain. Kind 3 is
 * a dependency graph sorted by depth-first search, with a pool of reusable lists; the remaining
 * roles hold plain collections, pools, an exception snapshot chained through causes, or a
 * custom-tabs connection.
 */
package androidx.constraintlayout.solver

import android.content.ComponentName
import android.support.customtabs.ICustomTabsCallback
import android.support.customtabs.ICustomTabsService
import android.util.SparseArray
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemsProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutPlaceable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.core.util.Pools
import com.google.android.gms.internal.ads.zzbs
import com.google.android.gms.internal.measurement.zzae
import com.google.android.gms.internal.measurement.zzag
import com.google.android.gms.internal.measurement.zzap
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy

class Cache {
    @JvmField
    var optimizedArrayRowPool: Any?
    @JvmField
    var arrayRowPool: Any?
    @JvmField
    var solverVariablePool: Any?
    @JvmField
    var mIndexedVariables: Any?

    constructor(itemsProvider: LazyLayoutItemsProvider, itemContentFactory: LazyLayoutItemContentFactory, subcomposeScope: SubcomposeMeasureScope?) {
        // Lazy-layout role: the first three fields hold the provider, content factory and
        // subcompose scope, and the last starts as an empty index-to-placeables map that
        // getAndMeasure_0kLqBqw fills.
        this.optimizedArrayRowPool = itemsProvider
        this.arrayRowPool = itemContentFactory
        this.solverVariablePool = subcomposeScope
        this.mIndexedVariables = HashMap<Any?, Any?>()
    }

    /**
     * Scope role: solverVariablePool holds this scope's own variables, optimizedArrayRowPool is
     * the parent (null for a root), arrayRowPool is the resolver, and any name in
     * mIndexedVariables is never written by putVariable or setVariable.
     */
    constructor(parent: Cache?, resolver: zzbs?) {
        this.solverVariablePool = HashMap<Any?, Any?>()
        this.mIndexedVariables = HashMap<Any?, Any?>()
        this.optimizedArrayRowPool = parent
        this.arrayRowPool = resolver
    }

    /**
     * Kind 3 builds the graph role used by addNode, dfs, getEmptyList and poolList, and kind 4
     * builds four empty collections. Any other value, including 0 or a negative, builds three
     * pools of 256 and a 32-slot SolverVariable array.
     */
    constructor(kind: Int) {
        when (kind) {
            3 -> {
                this.optimizedArrayRowPool = Pools.SimplePool<ArrayList<Any?>>(10, 0)
                this.arrayRowPool = SimpleArrayMap<Any?, Any?>()
                this.solverVariablePool = ArrayList<Any?>()
                this.mIndexedVariables = HashSet<Any?>()
            }
            4 -> {
                this.optimizedArrayRowPool = ArrayMap<Any?, Any?>()
                this.arrayRowPool = SparseArray<Any?>()
                this.solverVariablePool = LongSparseArray<Any?>()
                this.mIndexedVariables = ArrayMap<Any?, Any?>()
            }
            else -> {
                this.optimizedArrayRowPool = Pools.SimplePool<Any>(256, 1)
                this.arrayRowPool = Pools.SimplePool<Any>(256, 1)
                this.solverVariablePool = Pools.SimplePool<Any>(256, 1)
                this.mIndexedVariables = arrayOfNulls<SolverVariable>(32) as Any?
            }
        }
    }

    /**
     * Snapshot role: keeps the message, the class name and the stack as trimmed by the strategy,
     * then recurses on the cause, so each nested Cache mirrors one link of the cause chain; the
     * recursion stops at the first Throwable whose cause is null.
     */
    constructor(throwable: Throwable, strategy: StackTraceTrimmingStrategy) {
        val message = throwable.localizedMessage
        val map = throwable.javaClass.name as Any
        this.optimizedArrayRowPool = message
        this.arrayRowPool = map
        this.solverVariablePool = strategy.getTrimmedStackTrace(throwable.stackTrace)
        val cause = throwable.cause
        this.mIndexedVariables = if (cause != null) Cache(cause, strategy) else null
    }

    /**
     * Custom-tabs role: stores the service, callback and component exactly as given, any of them
     * possibly null, plus a new object unique to this instance.
     */
    constructor(service: ICustomTabsService?, callback: ICustomTabsCallback?, componentName: ComponentName?) {
        val obj = Any()
        this.optimizedArrayRowPool = obj
        this.arrayRowPool = service
        this.solverVariablePool = callback
        this.mIndexedVariables = componentName
    }

    /**
     * Registers o as a node with no edge list; if o is already present its existing list is kept
     * unchanged, so repeated calls have no effect.
     */
    @Suppress("UNCHECKED_CAST")
    fun addNode(o: Any?) {
        val graph = arrayRowPool as SimpleArrayMap<Any?, Any?>
        if (graph.indexOfKey(o) >= 0) return
        graph.put(o, null)
    }

    /**
     * Appends o only after every node reachable from it, so each dependency precedes its
     * dependents in list. visiting holds the nodes on the current recursion path, so meeting one
     * of them again means a cycle and throws, while nodes already in list are skipped. Example:
     * with edges a→b and b→c, dfs(a) adds c, then b, then a.
     */
    @Suppress("UNCHECKED_CAST")
    fun dfs(o: Any?, list: ArrayList<Any?>, visiting: HashSet<Any?>) {
        if (list.contains(o)) return
        if (visiting.contains(o)) throw RuntimeException("This graph contains cyclic dependencies")
        visiting.add(o)
        val graph = arrayRowPool as SimpleArrayMap<Any?, Any?>
        val adj = graph.getOrDefault(o, null) as ArrayList<Any?>?
        if (adj != null) {
            var i = 0
            val max = adj.size
            while (i < max) {
                val adjacentNode = adj[i]
                dfs(adjacentNode, list, visiting)
                i++
            }
        }
        // Removing o from visiting before adding it to list lets a later path reach o without a
        // false cycle report; that path then stops at the list check.
        visiting.remove(o)
        list.add(o)
    }

    // Measures the item at the given index once and caches its placeables.
    @Suppress("UNCHECKED_CAST")
    fun getAndMeasure_0kLqBqw(i: Int, l: Long): Array<LazyLayoutPlaceable?> {
        // Entries are keyed by index alone, so a later call with different constraints l returns
        // the placeables measured under the first l.
        val map = mIndexedVariables as HashMap<Int, Array<LazyLayoutPlaceable?>>
        val placeables = map.getOrPut(i) {
            val key = (optimizedArrayRowPool as LazyLayoutItemsProvider).getKey(i)
            val content = (arrayRowPool as LazyLayoutItemContentFactory).getContent(i, key)
            // subcompose turns the item's content into measurables under its key; each one is
            // measured with l and paired with its parent data, in subcompose order.
            val measurables = (solverVariablePool as SubcomposeMeasureScope).subcompose(key, content)
            val array = arrayOfNulls<LazyLayoutPlaceable>(measurables.size)
            var index = 0
            val max = measurables.size
            while (index < max) {
                val measurable: Measurable = measurables[index]
                array[index] = LazyLayoutPlaceable(
                    measurable.measure_BRTryo0(l),
                    measurable.parentData
                )
                index++
            }
            array
        }
        return placeables
    }

    /**
     * Reuses a list from the pool when one is available and otherwise allocates a new one; a
     * reused list is empty as long as it entered the pool through poolList.
     */
    fun getEmptyList(): ArrayList<Any?> {
        @Suppress("UNCHECKED_CAST")
        val result = (optimizedArrayRowPool as Pools.SimplePool<ArrayList<Any?>>).acquire()
        if (result != null) return result
        return ArrayList()
    }

    @Suppress("UNCHECKED_CAST")
    fun poolList(list: ArrayList<Any?>) {
        // Clearing before release keeps pooled lists empty for getEmptyList.
        list.clear()
        (optimizedArrayRowPool as Pools.SimplePool<ArrayList<Any?>>).release(list)
    }

    /**
     * The child's parent is this scope and it shares the same resolver, so lookups in the child
     * fall back to this scope.
     */
    fun createChild(): Cache {
        return Cache(this, arrayRowPool as zzbs?)
    }

    /**
     * Delegates to the resolver's zza with this scope as context and returns whatever it produces.
     */
    fun resolve(value: zzap): zzap {
        return (arrayRowPool as zzbs).zza(this, value)
    }

    /**
     * Passes each element to the resolver in the order of the indices from zzk() and returns the
     * last result. A result of type zzag ends the loop early and is returned at once; an empty
     * values returns zzap.zzf.
     */
    fun resolveAll(values: zzae): zzap {
        var result = zzap.zzf
        val iterator = values.zzk()
        while (iterator.hasNext()) {
            val index = iterator.next()
            result = (arrayRowPool as zzbs).zza(this, values.zze(index))
            if (result is zzag) break
        }
        return result
    }

    /**
     * Checks this scope first, then each ancestor in turn, and returns the nearest definition, so
     * a child's variable shadows a parent's of the same name; a name found nowhere throws
     * IllegalArgumentException.
     */
    fun getVariable(name: String): zzap? {
        @Suppress("UNCHECKED_CAST")
        val map = solverVariablePool as Map<String, zzap>
        if (map.containsKey(name)) return map[name]
        val parent = optimizedArrayRowPool as Cache?
        if (parent != null) return parent.getVariable(name)
        throw IllegalArgumentException(String.format("%s is not defined", name))
    }

    /**
     * Acts on this scope only and never touches ancestors, so it can shadow an outer variable. A
     * null value removes the local entry, and a name listed in mIndexedVariables is left
     * untouched.
     */
    fun putVariable(name: String, value: zzap?) {
        @Suppress("UNCHECKED_CAST")
        val map = mIndexedVariables as Map<String, Any?>
        if (map.containsKey(name)) return
        @Suppress("UNCHECKED_CAST")
        val mutableMap = solverVariablePool as MutableMap<String, zzap>
        if (value == null) {
            mutableMap.remove(name)
        } else {
            mutableMap[name] = value
        }
    }

    /**
     * Writes to the nearest scope that already defines name, or to this scope when none does.
     * Example: if only the parent holds x, the child delegates, and the parent finds x locally and
     * writes it there. A null value removes the entry, and the mIndexedVariables check applies in
     * whichever scope is written.
     */
    fun setVariable(name: String, value: zzap?) {
        @Suppress("UNCHECKED_CAST")
        val mutableMap = solverVariablePool as MutableMap<String, zzap>
        if (!mutableMap.containsKey(name)) {
            val parent = optimizedArrayRowPool as Cache?
            if (parent != null && parent.hasVariable(name)) {
                parent.setVariable(name, value)
                return
            }
        }
        @Suppress("UNCHECKED_CAST")
        val map = mIndexedVariables as Map<String, Any?>
        if (map.containsKey(name)) return
        if (value == null) {
            mutableMap.remove(name)
        } else {
            mutableMap[name] = value
        }
    }

    /**
     * Walks the same parent chain as getVariable but returns false instead of throwing when no
     * scope defines name.
     */
    fun hasVariable(name: String): Boolean {
        @Suppress("UNCHECKED_CAST")
        val map = solverVariablePool as Map<String, zzap>
        if (map.containsKey(name)) return true
        val parent = optimizedArrayRowPool as Cache?
        if (parent != null) return parent.hasVariable(name)
        return false
    }
}
