package com.dalralix.zombies5ktraining.app.account

import android.util.Log
import com.dalralix.commonlibraries.zombielink.AuthenticationStore
import com.dalralix.commonlibraries.zombielink.transport.auth.AccountTransport
import com.dalralix.utility.Optional
import com.dalralix.zombies5ktraining.data.PlayerRecord
import com.dalralix.zombies5ktraining.data.RoomDao
import com.dalralix.zombies5ktraining.data.RoomDb
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Provider

/**
 * Holds the current player record and keeps it in step with authentication changes and with logins
 * saved through savePlayerLogin.
 */
class PlayerRepository @Inject constructor(val roomProvider : Provider<RoomDb>,
                                                       authenticationStore: AuthenticationStore)
{
    /**
     * Each access goes through the provider again rather than holding one RoomDb.
     */
    private val roomDao: RoomDao
        get() = roomProvider.get().dao()
    private val roomDb : RoomDb
        get() = roomProvider.get()

    /**
     * Seeded with an empty Optional so every subscriber gets a value at once; empty means no
     * player.
     */
    private  val playerProcessor : BehaviorSubject<Optional<PlayerRecord>> = BehaviorSubject.createDefault(Optional(null)) // start off with no player

    /**
     * Emissions are moved to the main thread, so UI observers can touch views directly.
     */
    val currentPlayerFlow : Observable<Optional<PlayerRecord>>
        get() = playerProcessor.observeOn(AndroidSchedulers.mainThread())

    /**
     * Null when no player is set.
     */
    val currentPlayer: PlayerRecord? get(){ return playerProcessor.value?.get() }

    /**
     * One thread for the auth lookup and savePlayerLogin, so their reads, writes and emissions run in order.
     */
    private val playerScheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    val saveAuthDisposable: Disposable

    init {
        // subscribe to authentication changes and update the current player
        saveAuthDisposable = authenticationStore
            .authenicatedFlow
            .subscribeOn(Schedulers.io())
            .observeOn(playerScheduler)
            .map<Optional<PlayerRecord>> {   isAuthed ->
                if ( isAuthed) {

                    // Stays null when there is no credential, no email or no stored record, so an
                    // empty Optional is emitted.
                    var player : PlayerRecord? = null
                    authenticationStore.currentCredential?.email?.apply {
                        player = roomDb.dao().getPlayer(this)
                    }

                    Optional( player )
                }
                else Optional(null)
            }
            .subscribe(
                { player -> playerProcessor.onNext(player) },
                { t: Throwable -> Log.e("PlayerRepository", "Error with current player flow", t) }
            )

    }

    /**
     * Inserts or updates the player for this account and publishes it. Runs on the player scheduler. A
     * null or 0 id completes without writing or emitting.
     */
    fun savePlayerLogin(account: AccountTransport): Completable {
        return Completable.fromAction {
            val id = account.id
            // an id of 0 is not an actual account
            if (id == null || id == 0L)
                return@fromAction

            // Read and write run in one transaction, so the lookup and the insert or update see
            // the same row state.
            roomDb.runInTransaction {
                var player = roomDao.getPlayer(id)?.also {
                    it.email = account.email
                    it.username = account.username
                    it.lastLogin = Date()
                }

                if( player == null )
                {
                    player = PlayerRecord(
                        id = id,
                        email = account.email,
                        username = account.username,
                        lastLogin = Date()
                    )
                    roomDao.insertPlayer(player!!)
                }
                else
                    roomDao.updatePlayer(player!!)
                // Emitted inside the transaction on the player scheduler thread; currentPlayerFlow observers
                // still receive it on the main thread.
                playerProcessor.onNext( Optional(player) )
            }
        }.subscribeOn(playerScheduler)

    }

    companion object{
        private const val TAG = "PlayerRepository"
    }
}
