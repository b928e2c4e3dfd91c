/*
 * Feeds the support screen its version and device text, the player's name and a membership
 * summary, and sends a prefilled support email. The constructor sets the static fields once and
 * subscribes to the player and membership flows, which keep zombieLink and subscription current.
 * onEmailClicked takes one membership snapshot and passes it with zombieLink to sendSupportEmail,
 * whose body comes from createSupportString and stringFromMembershipInfo.
 */
package com.dalralix.zombies5ktraining.app.support.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager
import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager.MembershipInfo
import com.dalralix.commonlibraries.unifiedsubscriptions.MembershipManager.MembershipLevel
import com.dalralix.mvvm.RxViewModel
import com.dalralix.utility.Optional
import com.dalralix.zombies5ktraining.R
import com.dalralix.zombies5ktraining.app.account.PlayerRepository
import com.dalralix.zombies5ktraining.app.utils.AppInfo
import com.dalralix.zombies5ktraining.data.PlayerRecord
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class SupportViewModel @Inject constructor(
    playerRepository: PlayerRepository,
    val membershipManager: MembershipManager
)
    : RxViewModel() {

    var appVersion: ObservableField<String> = ObservableField()
    var device: ObservableField<String> = ObservableField()
    var androidVersion: ObservableField<String> = ObservableField()
    var zombieLink: ObservableField<String> = ObservableField()
    var subscription: ObservableField<String> = ObservableField()

    //weak reference to the hosting activity, used when no view context is available
    private var mActivityReference: WeakReference<AppCompatActivity>? = null

    override fun getSubscriptions(): Array<Disposable> = arrayOf()

    init {
        appVersion.set(appInfo.appString)
        device.set(appInfo.deviceString)
        androidVersion.set(appInfo.androidString)

        // subscribeOn only moves the act of subscribing to the main thread; with no observeOn,
        // updates arrive on whatever thread the flow emits on.
        addSubscription(playerRepository.currentPlayerFlow
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { maybeCurrentPlayer: Optional<PlayerRecord> ->
                val zlString = maybeCurrentPlayer.get()?.username
                // A missing player and a blank username both show "No Login".
                zombieLink.set(if (zlString.isNullOrBlank()) "No Login" else zlString)
            })

        addSubscription(membershipManager.membershipInfoFlow
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { membershipInfo ->
                subscription.set(stringFromMembershipInfo(membershipInfo))
            })
    }

    fun onEmailClicked(clicked: View?) {
        // Prefers the clicked view's context and falls back to the activity given to setActivity;
        // nothing happens if neither is there or the activity has been collected.
        val context = clicked?.context ?: mActivityReference?.get()
        context?.run {
            // firstElement takes only the current membership value and completes, so one click
            // sends at most one email while the flow keeps emitting; inside run, this is the
            // Context.
            addSubscription(membershipManager.membershipInfoFlow
                .firstElement()
                .subscribe { membershipInfo ->
                    try {
                        sendSupportEmail(this, zombieLink.get(), membershipInfo)
                    } catch (e: IOException) {
                        Log.e(TAG, "unable to send support mail", e)
                    }
                })
        }
    }

    fun setActivity(activity: AppCompatActivity) {
        mActivityReference = WeakReference(activity)
    }

    companion object {
        private const val TAG = "SupportViewModel"
        private val appInfo = AppInfo()

        private fun stringFromMembershipInfo(membershipInfo: MembershipInfo?): String {
            if (membershipInfo == null) {
                return ""
            }
            // Maps the level to a short label; both legacy purchase levels share "Legacy Status"
            // and any level not listed becomes "Free".
            val subStatusString = when (membershipInfo.membershipLevel) {
                MembershipLevel.UNIFIED_SUBSCRIBER -> "ClubU"
                MembershipLevel.LEGACY_SUBSCRIBER -> "ClubL"
                MembershipLevel.DISCOUNT_SUBSCRIBER -> "ClubD"
                MembershipLevel.VIP_SUBSCRIBER -> "ClubV"
                MembershipLevel.UNIFIED_VIP_SUBSCRIBER -> "ClubUV"
                MembershipLevel.SUBSCRIBER -> "Club"
                MembershipLevel.PREVIOUS_APP_PURCHASE, MembershipLevel.IAP_UNLOCK -> "Legacy Status"
                else -> "Free"
            }
            val subPeriodString = membershipInfo.subscriptionPeriod?.value?.uppercase(Locale.US) ?: ""
            val subExpirationString = membershipInfo.expirationDate?.let { date ->
                SimpleDateFormat("dd.MM.yyyy", Locale.US).format(date)
            } ?: ""
            // trimEnd drops trailing spaces left by missing parts: with level SUBSCRIBER and no
            // period or date, "Club  " becomes "Club", but a missing period with a date present
            // keeps two spaces inside.
            return "$subStatusString $subPeriodString $subExpirationString".trimEnd()
        }

        @Throws(IOException::class)
        fun sendSupportEmail(context: Context, zlString: String?, membershipInfo: MembershipInfo?) {
            val to = context.getString(R.string.support_email_address)
            val subject = context.getString(R.string.support_email_subject)
            val body = createSupportString(context, zlString, membershipInfo)

            // The SENDTO mailto: intent serves only as the selector below, so the system resolves
            // the send against apps handling mailto:, while the SEND extras carry the address,
            // subject and body.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
            }
            val intent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                selector = emailIntent
            }

            // Launch failures, such as no app handling the intent, are logged here rather than
            // thrown to the caller.
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                Log.e(TAG, "unable to send support mail", e)
            }
        }

        private fun createSupportString(context: Context, zlString: String?, membershipInfo: MembershipInfo?): String {
            // Null when there is no info or no origin, which prints as "null" in the body, as a
            // null zlString does.
            fun origin(): String? = membershipInfo?.let {
                it.subscriptionOrigin?.run { platform.displayName + " " + app.displayName }
            }
            // Content lines start at column zero, so trimIndent only drops the leading and
            // trailing blank lines; appInfo contributes its string form.
            return """
--- Useful Metadata ---
$appInfo
ZombieLink: $zlString
Subscription: ${stringFromMembershipInfo(membershipInfo)}
Purchase Origin: ${origin()}

${context.getText(R.string.email_support_body)}
 _____________________
            """.trimIndent()
        }
    }
}
