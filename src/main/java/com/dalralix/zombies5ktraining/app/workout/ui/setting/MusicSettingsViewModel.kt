/*
 * Backs the music settings screen with observable fields for the stored music mode, shuffle and
 * loop flags and selected playlist name. The four subscriptions from getSubscriptions keep these
 * fields current from SettingsRepository streams. Click handlers write the user's choices back to
 * the repository, and the fields change only when those streams emit. Picking a playlist loads the
 * playlists off the main thread and lists them in a dialog on the activity given to setActivity.
 * If storage permission is missing, it asks Navigator for it, and a granted answer resubscribes
 * and reopens the picker.
 */
package com.dalralix.zombies5ktraining.app.workout.ui.setting

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import com.dalralix.gameengine.configuration.SettingsRepository
import com.dalralix.libs.audio.playlist.NoExternalStoragePermissionException
import com.dalralix.libs.audio.playlist.Playlist
import com.dalralix.libs.audio.playlist.PlaylistHelper
import com.dalralix.mvvm.RxViewModel
import com.dalralix.utility.PermissionRequestResponseListener
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.analytics.AnalyticsManager
import com.dalralix.zombies5ktraining.app.Navigator
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.ArrayList
import javax.inject.Inject

/**
 * The view model for the music settings view.
 */
class MusicSettingsViewModel @Inject
constructor(private val settingsRepository: SettingsRepository,
            private val navigator: Navigator,
            private val playlistHelper: PlaylistHelper,
            private val analyticsManager: AnalyticsManager
) : RxViewModel(), DialogInterface.OnClickListener, PermissionRequestResponseListener {
    // Holds one of the SettingsRepository MUSIC_MODE constants; the 0 default stays only until
    // loadMusicMode emits.
    var musicType: ObservableField<Int> = ObservableField(0)
    var playlistName: ObservableField<String> = ObservableField()
    var playlistShuffle: ObservableField<Boolean> = ObservableField(false)
    var playlistLoop: ObservableField<Boolean> = ObservableField(false)

    // Held weakly so the view model does not keep the activity alive; while it is empty, dialogs,
    // toasts and the no-playlist text are skipped.
    private var activityReference: WeakReference<AppCompatActivity> = WeakReference(null)

    override fun getSubscriptions(): Array<Disposable> = arrayOf(
            loadMusicMode(),
            loadShuffle(),
            loadLoop(),
            loadPlaylistName()
    )

    override fun onRequestResponse(requestCode: Int, permissions: Array<String>, grantResults: IntArray?) {
        // Only the storage request with a granted first result is acted on; another request code,
        // a null or empty result, or a denial changes nothing.
        if (requestCode == PERMISSION_REQUEST_STORAGE && grantResults != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Subscribe again so the playlists load now that they can be read, then launch the
            // playlist picker once permission has been granted.
            unsubscribe()
            subscribe()
            // A null view is fine because onPlaylistClicked never reads it.
            onPlaylistClicked(null)
        }
    }

    fun setActivity(activity: AppCompatActivity) {
        this.activityReference = WeakReference(activity)
    }

    fun onNoneClicked(view: View) {
        // Each mode handler only stores the mode and records the matching analytics value;
        // musicType follows through loadMusicMode.
        save(SettingsRepository.MUSIC_MODE_NONE)
        analyticsManager.setPropertyMusicMode("none")
    }

    fun onInternalClicked(view: View) {
        save(SettingsRepository.MUSIC_MODE_INTERNAL)
        analyticsManager.setPropertyMusicMode("internal")
    }

    fun onExternalClicked(view: View) {
        save(SettingsRepository.MUSIC_MODE_EXTERNAL)
        analyticsManager.setPropertyMusicMode("external")
    }

    fun onPlaylistClicked(view: View?) {
        // Loads on the io scheduler and handles the result on the main thread. With no activity
        // nothing is shown, an empty list shows a toast, and errors other than missing permission
        // are dropped.
        addSubscription(playlistHelper.loadPlaylists().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ playlists ->
                    val activity = activityReference.get()
                    if (activity != null && playlists.isNotEmpty()) {
                        val dialog = AlertDialog.Builder(activity)
                                .setTitle(activity.getString(R.string.settings_music_mode_internal_playlist_dialog_title))
                                .setAdapter(ArrayAdapter(activity, android.R.layout.simple_list_item_1, playlists)) { _, which ->
                                    playlists.getOrNull(which)?.let {
                                        // Only the id is stored here; loadPlaylistName sees the
                                        // new id through musicPlaylistIdFlowable and updates
                                        // playlistName.
                                        settingsRepository.musicPlaylistId = it.id
                                    }
                                }
                                .create()
                        dialog.show()
                    } else if (activity != null) {
                        Toast.makeText(activity, activity.getString(R.string.settings_music_mode_internal_no_playlists), Toast.LENGTH_SHORT).show()
                    }
                }, { throwable ->
                    if (throwable is NoExternalStoragePermissionException) {
                        // Request permission to access external storage.
                        navigator.requestPermissions(arrayOf("android.permission.READ_EXTERNAL_STORAGE"), PERMISSION_REQUEST_STORAGE, this)
                    }
                }))
    }

    fun onShuffleToggled(view: View) {
        // Writes the inverse of the shown value, e.g. true writes false; a null field writes
        // nothing.
        playlistShuffle.get()?.let {
            // The field is notified only when the repository reports the write failed, so the
            // switch shows the stored value again; loadShuffle otherwise sets its value.
            if (!settingsRepository.setMusicPlaylistShuffle(!it)) {
                playlistShuffle.notifyChange()
            }
        }
    }

    fun onLoopToggled(view: View) {
        playlistLoop.get()?.let {
            // Same flow as shuffle: a failed write re-notifies the field so the switch falls back
            // to the value it still holds.
            if (!settingsRepository.setMusicPlaylistLoop(!it)) {
                playlistLoop.notifyChange()
            }
        }
    }

    // Required by DialogInterface.OnClickListener; playlist taps are handled by the adapter
    // callback instead.
    override fun onClick(dialog: DialogInterface, which: Int) {
        // NOOP
    }

    private fun save(selectedMusicMode: Int) {
        settingsRepository.musicMode = selectedMusicMode
    }

    // Emits again whenever the stored id changes, matched against the loaded playlists. An id not
    // in the list maps to a placeholder Playlist with id NO_ID.
    private fun loadPlaylistName(): Disposable = Flowable.combineLatest(
            settingsRepository.musicPlaylistIdFlowable,
            playlistHelper.loadPlaylists()
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn { throwable ->
                        if (throwable is NoExternalStoragePermissionException) {
                            // Missing permission forces the mode to none, and the empty list keeps
                            // the stream alive, so every stored id becomes the placeholder.
                            settingsRepository.musicMode = SettingsRepository.MUSIC_MODE_NONE
                        }
                        ArrayList()
                    },
            BiFunction<Long, List<Playlist>, Playlist> { listId, lists ->
                lists.firstOrNull { it.id == listId } ?: Playlist(Playlist.NO_ID, "")
            }
    ).observeOn(AndroidSchedulers.mainThread()).subscribe { playlist ->
        if (playlist.id == Playlist.NO_ID) {
            // Writes NO_ID back so an id that matches no loaded playlist is not kept.
            settingsRepository.musicPlaylistId = Playlist.NO_ID
            // The text needs a context, so playlistName keeps its old value while no activity is
            // set.
            activityReference.get()?.let {
                playlistName.set(it.getString(R.string.settings_music_mode_internal_no_playlist))
            }
        } else {
            playlistName.set(playlist.name)
        }
    }

    // These three push each stored value straight into its field with no observeOn, so they run on
    // whatever thread the repository emits on.
    private fun loadMusicMode(): Disposable = settingsRepository.musicModeObservable
            .subscribe { mode -> musicType.set(mode) }

    private fun loadShuffle(): Disposable = settingsRepository.musicPlaylistShuffleObservable
            .subscribe { shuffle -> playlistShuffle.set(shuffle) }

    private fun loadLoop(): Disposable = settingsRepository.musicPlaylistLoopObservable
            .subscribe { loop -> playlistLoop.set(loop) }

    companion object {
        /**
         * Matched in onRequestResponse to recognise the answer to the storage request made in
         * onPlaylistClicked.
         */
        private const val PERMISSION_REQUEST_STORAGE = 333
    }
}
