// Stand-in for Firebase's Kotlin entry point com.google.firebase.ktx.Firebase.
// Not Google's SDK: the object the analytics and dynamic-link stand-ins hang from.
package com.google.firebase.ktx

object Firebase
