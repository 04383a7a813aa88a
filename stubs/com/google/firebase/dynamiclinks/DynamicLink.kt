// Stand-in for Firebase Dynamic Links' DynamicLink and its builders (com.google.firebase.dynamiclinks).
// Not Google's SDK: there is no link server here, so a link is the long form built from its
// parameters, and FirebaseDynamicLinks reads it back.
package com.google.firebase.dynamiclinks

import android.net.Uri

import com.google.android.gms.tasks.Task

class DynamicLink internal constructor(val uri: Uri) {

    class Builder internal constructor() {
        var link: Uri? = null
        var domainUriPrefix: String? = null
        internal var androidParams: AndroidParameters? = null
        internal var socialParams: SocialMetaTagParameters? = null

        /**
         * domainUriPrefix/?link=…&apn=…&amv=…&st=…&sd=…&si=…, each value encoded; parameters that
         * were not given are left out. Fails without a link or a domainUriPrefix.
         */
        internal fun buildDynamicLink(): DynamicLink {
            val builder = Uri.parse(checkNotNull(domainUriPrefix) { "No domainUriPrefix set" }).buildUpon()
                .appendPath("")
                .appendQueryParameter("link", checkNotNull(link) { "No link set" }.toString())
            androidParams?.let {
                builder.appendQueryParameter("apn", it.packageName)
                builder.appendQueryParameter("amv", it.minimumVersion.toString())
            }
            socialParams?.let { tags ->
                tags.title?.let { builder.appendQueryParameter("st", it) }
                tags.description?.let { builder.appendQueryParameter("sd", it) }
                tags.imageUrl?.let { builder.appendQueryParameter("si", it.toString()) }
            }
            return DynamicLink(builder.build())
        }

        /**
         * The "short" link is the long link itself: no server shortens it.
         */
        internal fun buildShortDynamicLink(): Task<ShortDynamicLink> =
            try {
                Task.forResult(ShortDynamicLink(buildDynamicLink().uri))
            } catch (e: IllegalStateException) {
                Task.forException<ShortDynamicLink>(e)
            }
    }

    class AndroidParameters internal constructor(val packageName: String) {
        var minimumVersion = 0
    }

    class SocialMetaTagParameters internal constructor() {
        var title: String? = null
        var description: String? = null
        var imageUrl: Uri? = null
    }
}
