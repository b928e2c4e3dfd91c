package com.dalralix.zombies5ktraining.app.zombielink

import com.dalralix.commonlibraries.zombielink.transport.ZombieLinkException
import com.dalralix.commonlibraries.zombielink.transport.run.RunInfoTransport

/**
 * A run sync found runs changed both here and on the server; they wait for a mine/theirs choice.
 */
class ZombieLinkConflictException(val conflicts: List<RunInfoTransport>)
    : ZombieLinkException("${conflicts.size} run(s) in conflict")
