/*
 * Holds the attribute id arrays for the CoordinatorLayout styleables; the layout array begins with
 * the platform layout_gravity attribute.
 */
package androidx.coordinatorlayout

object Styleable {
    @JvmField
    val CoordinatorLayout = intArrayOf(
        2130903561,
        2130903883
    )
    @JvmField
    val CoordinatorLayout_Layout = intArrayOf(
        android.R.attr.layout_gravity,
        2130903572,
        2130903573,
        2130903574,
        2130903619,
        2130903628,
        2130903629
    )
}
