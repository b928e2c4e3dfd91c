/*
 * Works out which sync step each run needs by comparing the runs fetched from the server with the
 * runs held locally. Local runs without a positive id are queued for posting first. The rest are
 * indexed by id, each server run is looked up in that index, and any local run left unmatched is
 * queued for local deletion. Runs found on both sides are settled by getSyncAction, which uses the
 * caller's ConflictResolution only when both sides changed.
 */
package com.dalralix.commonlibraries.zombielink

import android.util.Log
import android.util.LongSparseArray
import android.util.Pair
import com.dalralix.commonlibraries.zombielink.transport.Syncable
import com.dalralix.commonlibraries.zombielink.transport.run.RunInfoTransport
import io.reactivex.Maybe
import io.reactivex.Single

class RunSyncHelper {
	
	companion object {
		
		private const val TAG = "RunSyncHelper"
		
		fun getRunSyncActions(
			serverRuns: Maybe<List<RunInfoTransport>>,
			localRunTransports: List<RunInfoTransport>,
			conflictResolution: ConflictResolution
		): Single<List<Pair<SynchronizeAction, RunInfoTransport>>> {
			// An empty Maybe makes toSingle signal NoSuchElementException, so that case gives an
			// error rather than an empty action list.
			return serverRuns.toSingle().map { remoteRunInfos: List<RunInfoTransport> ->
					val syncActions = ArrayList<Pair<SynchronizeAction, RunInfoTransport>>(remoteRunInfos.size)
					val localRunInfos = LongSparseArray<RunInfoTransport>(localRunTransports.size)
					
					for (localInfo in localRunTransports) {
						// A null, zero or negative id means the run was never posted.
						val serverId = localInfo.id ?: 0L
						if (serverId > 0L) {
							localRunInfos.put(serverId, localInfo)
						} else {
							//no server id, post new run
							syncActions.add(Pair(SynchronizeAction.POST_NEW, localInfo))
							Log.d(TAG, "SyncAction [null:${SynchronizeAction.POST_NEW}]")
						}
					}
					
					for (remoteInfo in remoteRunInfos) {
						val remoteId = remoteInfo.id
						// A server run without an id gets no action at all.
						if (remoteId == null) continue
						val localRunInfoTransport = localRunInfos.get(remoteId)
						//remove local runInfos to determine runs that need deleting
						localRunInfos.remove(remoteId)
						
						val action = when {
							// A deleted local run is checked first, so deletion wins over any
							// version comparison.
							localRunInfoTransport?.isDeleted == true -> { //run must be deleted from server
								SynchronizeAction.DELETE_SERVER
							}
							localRunInfoTransport != null -> { //run exists remotely and locally
								getSyncAction(localRunInfoTransport, remoteInfo, conflictResolution)
							}
							else -> {
								SynchronizeAction.FETCH_NEW //run exists remotely only
							}
						}
						// Every action from this loop is paired with the server transport, not the
						// local one.
						syncActions.add(Pair(action, remoteInfo))
						Log.d(TAG, "SyncAction [$remoteId:${action.name}]")
					}
					
					//runs remaining locally, that have a server id but are not on the server
					for (i in 0 until localRunInfos.size()) {
						val toDeleteLocal = localRunInfos.valueAt(i)
						if (toDeleteLocal?.id != null) {
							syncActions.add(Pair(SynchronizeAction.DELETE_LOCAL, toDeleteLocal))
							Log.d(TAG, "SyncAction [${toDeleteLocal.id}:${SynchronizeAction.DELETE_LOCAL.name}]")
						}
					}
					
					syncActions
				}
		}
		
		/**
		 * Decides the step for a run present on both sides. With local changes, local version 3
		 * and remote version 4, NONE gives RESOLVE_CONFLICT, and equal versions give
		 * UPDATE_SERVER. With no local changes, versions 3 and 4 give UPDATE_LOCAL.
		 */
		private fun getSyncAction(
			local: Syncable,
			remote: Syncable,
			conflictResolution: ConflictResolution
		): SynchronizeAction {
			// a missing local version counts as changed
			val versionChanged = !(local.version != null && local.version == remote.version)
			return when {
				local.hasChanges -> {
					if (versionChanged) {
						when (conflictResolution) {
							ConflictResolution.USE_MINE -> SynchronizeAction.UPDATE_SERVER
							ConflictResolution.USE_THEIRS -> SynchronizeAction.UPDATE_LOCAL
							ConflictResolution.NONE -> SynchronizeAction.RESOLVE_CONFLICT
						}
					} else {
						SynchronizeAction.UPDATE_SERVER
					}
				}
				versionChanged -> SynchronizeAction.UPDATE_LOCAL
				else -> SynchronizeAction.DO_NOTHING
			}
		}
	}
	
	enum class SynchronizeAction {
		RESOLVE_CONFLICT,
		
		FETCH_NEW,
		POST_NEW,
		DELETE_SERVER,
		DELETE_LOCAL,
		UPDATE_SERVER,
		UPDATE_LOCAL,
		DO_NOTHING
	}
	
	/**
	 * Consulted only when the local run has changes and its version differs from the server's.
	 */
	enum class ConflictResolution {
		USE_MINE,
		USE_THEIRS,
		NONE
	}
}
