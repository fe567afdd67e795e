/*
 * Holds string constants: a screen key and four screen values, exposed as Java static fields.
 */
package com.evrazo.Wgirlcall.config

/**
 * Constant fields
 *
 */
object Constants {

    @JvmField
    val SCREEN = "screen"

    @JvmField
    val SCREEN_A1 = "a1"

    @JvmField
    val SCREEN_B1 = "B1"

    @JvmField
    val SCREEN_C1 =  "C1"

    @JvmField
    val SCREEN_D1 = "D1"

}
