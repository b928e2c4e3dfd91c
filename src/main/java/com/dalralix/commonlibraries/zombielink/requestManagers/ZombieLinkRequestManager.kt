/*
 * Base type holding a shared concurrency limit constant for request managers.
 */
package com.dalralix.commonlibraries.zombielink.requestManagers

abstract class ZombieLinkRequestManager {
    companion object {
        val MAX_CONCURRENCY: Int = 3
    }
}
