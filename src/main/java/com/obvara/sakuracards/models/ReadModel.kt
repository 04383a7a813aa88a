/*
 * Holds a type string, a card integer and a rotation float.
 */
package com.obvara.sakuracards.models

data class ReadModel(val Type: String, val Card: Int, val Rotation: Float)
