/*
 * Turns game scenes into audio run events and queues them on a run engine manager. The manager and
 * the activity context are held through weak references, and a strong application context is kept
 * alongside them. Timed and fixed-position scenes are turned into a trigger span, then a
 * high-priority prompt, then a queue node that pairs the prompt with an event built from the
 * scene's audio asset. Scheduling returns false and queues nothing when either weak reference has
 * already been cleared.
 */
package com.dalralix.gameengine.audio.clips

import android.content.Context
import android.os.Environment
import android.util.Log
import com.dalralix.gameengine.audio.AudioSettings
import com.dalralix.gameengine.audio.runEvents.AssetFileDescriptorAudioRunEvent
import com.dalralix.gameengine.audio.runEvents.AudioRunEventInfo
import com.dalralix.gameengine.models.scenes.FixedPositionScene
import com.dalralix.gameengine.models.scenes.TimedScene
import com.dalralix.gameengine.models.scenes.TitledScene
import com.dalralix.gameengine.models.scenes.ZombieScene
import dalralix.com.runengine2.RunEngineManager
import dalralix.com.runengine2.runevents.RunEventPrompt
import dalralix.com.runengine2.runevents.RunQueueNode
import dalralix.com.runengine2.utils.DistanceSpan
import dalralix.com.runengine2.utils.DistanceUnit
import dalralix.com.runengine2.utils.Span
import dalralix.com.runengine2.utils.TimeSpan
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class SceneAudioEventQueuer(private val mSettings: AudioSettings, runManager: RunEngineManager, context: Context) {
    companion object {
        private const val TAG = "SceneAudioManager"
    }

    private val mContext : WeakReference<Context> = WeakReference(context)
    private val mRunEngineManager : WeakReference<RunEngineManager> = WeakReference(runManager)
    /**
     * Falls back to the given context when applicationContext is null, so storage lookups always
     * have a context.
     */
    private val mAppContext : Context = context.applicationContext ?: context

    /**
     * Resolved once, on first access: the external app directory is used only when storage is
     * mounted and that directory is non-null, otherwise the internal files directory.
     */
    val deviceStorageLocation : File by lazy {
        //TODO: Space free in that directory?
        val external = mAppContext.getExternalFilesDir(null)
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && external != null) {
            external
        } else {
            mAppContext.filesDir
        }
    }

    //region Scheduling
    fun scheduleFixedTimeScene(timeScene : TimedScene) : Boolean {
        // The cue is converted with toLong() and read as seconds, so a cue of 90 fires 90 seconds
        // into the run.
        return scheduleScene(timeScene, TimeSpan(TimeUnit.SECONDS, timeScene.cue.toLong()),RunEventPrompt.NO_LEEWAY_TIME)
    }

    fun scheduleFixedDistanceScene(distScene : FixedPositionScene) : Boolean {
        // The cue is used as a distance in meters.
        return scheduleScene(distScene, DistanceSpan(DistanceUnit.METERS, distScene.cue),RunEventPrompt.NO_LEEWAY_DISTANCE)
    }

    fun  scheduleScene(scene : ZombieScene ,
                       trigger : Span<*>,
                       leeway : Span<*>) : Boolean {
        val prompt = RunEventPrompt(trigger, leeway
                ,RunEventPrompt.Priority.HIGH, true)
        return scheduleScene(scene, prompt)
    }


    fun scheduleScene(scene : ZombieScene, prompt : RunEventPrompt<*>, prepareAudio : Boolean = false) : Boolean {
        //TODO : How exceptional is it that these are GC'd?
        val context = mContext.get()
        if(context == null) {
            Log.e(TAG, "CONTEXT HAS BEEN GC'D CAN'T SCHEDULE:" + scene)
            return false
        }

        // Both references are checked before any directory is created, so a cleared reference
        // leaves no side effects.
        if(mRunEngineManager.get() == null) {
            Log.e(TAG, "RunEngineManager HAS BEEN GC'D CAN'T SCHEDULE" + scene)
            return false
        }

        //TODO: check conflicts on scene overlap
        //TODO: perhaps use a file name hash instead?
        val userAudioDir = File(deviceStorageLocation, "sceneAudio")
        userAudioDir.mkdirs()
        // Every character other than a letter, digit, dot or hyphen becomes an underscore, for
        // example "Act 1/Run!" becomes "Act_1_Run_".
        val fileName = scene.identifier.replace("[^a-zA-Z0-9\\.\\-]".toRegex(), "_")
        val ttsFile = File(userAudioDir, "$fileName.mp3")

        val info = AudioRunEventInfo(AudioRunEventInfo.ICON_ID.CLIP)
        // Titles are copied only for TitledScene; other scenes keep the info's default titles.
        if(scene is TitledScene) {
            info.preCompletionTitle = scene.preCompletionTitle
            info.postCompletionTitle = scene.postCompletionTitle
        }
        info.sceneIdentifier = scene.identifier
        val sceneEvent = AssetFileDescriptorAudioRunEvent(
                scene.identifier,
                scene.audioAsset.assetFileDescriptor,mSettings,info,context)

        // The weak reference is read again; if it was cleared after the earlier check, nothing is
        // queued and true is returned.
        val engine = mRunEngineManager.get()
        engine?.addRunEvent(RunQueueNode(sceneEvent, prompt))
        return true
    }
}
