package com.evvatec.rentcar.utils

/**
 * Callback that hands one string result back through commit.
 */
interface AbnormalBack {
    fun commit(cz:String)
}
