/*
 * Loads a mission script by player code from a bundled JSON resource and wraps it in a
 * TempDocumentBundle. Results are cached by mission code. A cache hit is emitted straight away. A
 * miss parses the whole raw resource on the IO scheduler, builds the bundle, then stores it in the
 * cache.
 */
package com.dalralix.zombies5ktraining.app.workout

import android.content.Context
import android.util.Log
import android.util.LruCache

import com.google.gson.GsonBuilder
import com.dalralix.gameengine.models.documents.files.DocumentBundle
import com.dalralix.gameengine.models.scripts.MissionScript
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.workout.run.model.TempDocumentBundle
import com.dalralix.zombies5ktraining.app.workout.run.model.TempMissionCollection

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.InputStreamReader

import javax.inject.Inject

class DocumentBundleRepository @Inject constructor(private val context: Context) {

    /**
     * Holds at most five bundles keyed by mission code and evicts the least recently used one when
     * a sixth is added.
     */
    var bundleCache: LruCache<String, DocumentBundle<MissionScript>> = LruCache(5)

    fun getDocumentBundle(missionCode: String): Observable<DocumentBundle<MissionScript>> {

        // The elvis operator binds before the chained calls below, so the IO work, parsing and
        // caching apply only to the miss path.
        return bundleCache[missionCode]
            ?.let {
                Observable.just(it)
            } ?: Observable.just(missionCode)
            .observeOn(Schedulers.io())
            .map { code ->

                //Get info from json
                var missionEntry = MissionScript()

                try {
                    context.resources.openRawResource(R.raw.zr5k_missions).use { uiDataStream ->
                        val uiReader = InputStreamReader(uiDataStream)
                        uiReader.use { reader ->
                            val gson = GsonBuilder().create()
                            val missionCollection = gson.fromJson(reader, TempMissionCollection::class.java)

                            // If no mission's metadata player code matches, or reading fails and
                            // is caught below, the empty MissionScript() is wrapped and cached
                            // like any other result.
                            missionEntry = missionCollection.missions

                                .firstOrNull {
                                    it.metadata.playerCode == code
                                } ?: missionEntry
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Error loading missions from JSON: ${e.message}")
                }

                missionEntry

            }
            .map<DocumentBundle<MissionScript>> { TempDocumentBundle(context, it) }
            .doOnNext { bundleCache.put(missionCode, it) }
    }

    companion object {
        private const val TAG = "DocumentRepository"
    }
}
