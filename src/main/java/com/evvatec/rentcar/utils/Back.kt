package com.evvatec.rentcar.utils

/**
 * Callback that returns an int and two strings through commit.
 */
interface Back {
    fun commit(i: Int, value : String, cz: String)
}
