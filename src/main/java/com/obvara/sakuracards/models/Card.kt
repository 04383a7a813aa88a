/*
 * Holds a card's id and integer fields, plus a list of keyword integers.
 */
package com.obvara.sakuracards.models

import java.util.ArrayList

data class Card (val id:Int, var Icon: Int, val Cardname: Int, val Jurisdiction: Int, val Idea: Int, val KeyWord: ArrayList<Int>, val Message: Int, val Warning: Int, val Inverted: Int)
