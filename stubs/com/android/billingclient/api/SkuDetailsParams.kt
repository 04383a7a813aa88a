// Stand-in for Google Play Billing Library 4's SkuDetailsParams (com.android.billingclient.api).
// Not Google's library.
package com.android.billingclient.api

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {

    class Builder internal constructor() {
        private var skusList: List<String> = emptyList()
        private var skuType = ""

        fun setSkusList(skusList: List<String>): Builder {
            this.skusList = ArrayList(skusList)
            return this
        }

        fun setType(type: String): Builder {
            skuType = type
            return this
        }

        /**
         * An unset type or list builds here without a check, unlike the Play Billing Library,
         * whose build() throws IllegalArgumentException.
         */
        fun build() = SkuDetailsParams(skusList, skuType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
