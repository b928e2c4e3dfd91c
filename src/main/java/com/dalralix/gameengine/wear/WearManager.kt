/*
 * Sends messages and data items from this device to connected Wear OS nodes through the Play
 * Services Wearable clients, but only when the Wear OS companion app package is installed. The
 * clients are created lazily on first use, and the installed check runs once per instance. Message
 * sends go only to nearby connected nodes and run concurrently. The fire-and-forget wrappers start
 * a new IO coroutine for each call and log failures instead of throwing. Data sends build urgent
 * requests on fixed paths and write them only when at least one node is connected.
 */
package com.dalralix.gameengine.wear

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageClient.OnMessageReceivedListener
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeClient
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.PutDataRequest
import com.google.android.gms.wearable.Wearable
import com.google.android.gms.wearable.Wearable.WearableOptions
import com.dalralix.zombiesrunclient.wear.run.RunUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.tasks.await

class WearManager (val context : Context) {

  companion object {
    const val TAG = "WearManager"
  }

  private val messageClient : MessageClient by lazy {
    Wearable.getMessageClient(
      context,
      WearableOptions.Builder().build()
    )
  }

  private val nodeClient: NodeClient by lazy {
    Wearable.getNodeClient(
      context,
      WearableOptions.Builder().build()
    )
  }

  private val dataClient: DataClient by lazy {
    Wearable.getDataClient(
      context,
      WearableOptions.Builder().build()
    )
  }

  // True when the Wear OS companion app is installed on this device.
  val wearAvailable: Boolean by lazy {
    // getPackageInfo throws NameNotFoundException when the package is missing, which maps to
    // false; lazy caches the answer, so installing the app later is not seen by this instance.
    try {
      context.packageManager.getPackageInfo("com.google.android.wearable.app", PackageManager.GET_META_DATA)
      true
    } catch (e: PackageManager.NameNotFoundException) {
      Log.i(TAG, "Wearable.app not found")
      false
    }
  }

  private fun getConnectedNodesTask(): Task<MutableList<Node>> {
    return nodeClient.connectedNodes
  }

  suspend fun wearIsConnected(): Boolean {
    return if (wearAvailable) {
      getConnectedNodesTask().await().isNotEmpty()
    } else {
      false
    }
  }

  interface WearMessageListener : OnMessageReceivedListener

  /**
   * Registers on a client taken from the given context rather than on messageClient; without the
   * companion app the listener is silently not added.
   */
  fun addListener(context: Context, listener: WearMessageListener) {
    if (wearAvailable) {
      Wearable.getMessageClient(context).addListener(listener)
    }
  }

  fun removeListener(context: Context, listener: WearMessageListener) {
    if (wearAvailable) {
      Wearable.getMessageClient(context).removeListener(listener)
    }
  }

  /**
   * The default payload is the single byte 1. With no nearby nodes the list is empty and this
   * returns at once; if any send fails, awaitAll throws to the caller.
   */
  suspend fun sendMessage(path: String, data: ByteArray = byteArrayOf(1)) {
    if (!wearAvailable) {
      return

    } else {
      getConnectedNodesTask().await().filter {
        // Only send to nearby nodes.
        it.isNearby
      }.map {
        messageClient.sendMessage(it.id, path, data).asDeferred()
      }.awaitAll()
    }
  }

  // Convenience, non-suspended method.
  fun sendMessageNow(path: String, data: ByteArray = byteArrayOf(1)) {
    // The scope is not tied to any lifecycle, and the catch means callers never see a failure,
    // only a warning log.
    CoroutineScope(Dispatchers.IO).launch {
      try {
        sendMessage(path, data)
      } catch (e: Exception) {
        Log.w(TAG, "sendMessage failed for $path", e)
      }
    }
  }

  fun sendRunStart() {
    sendMessageNow("/zra/run/start")
  }

  fun sendRunClear() {
    sendMessageNow("/zra/run/clear")
  }

  /**
   * The seconds travel as one signed byte, so values above 127 cannot be sent.
   */
  fun sendCountdownStart(countdownSeconds: Byte) {
    sendMessageNow("/zra/countdown/start",
      byteArrayOf(countdownSeconds))
  }

  /**
   * Returns null without writing when the companion app is absent or no node is connected, and
   * null when the write fails.
   */
  suspend fun sendData(request: PutDataRequest): DataItem? {
    return try {
      if (!wearIsConnected()) {
        null
      } else {
        // await throws when the task fails, which the catch below turns into null.
        dataClient.putDataItem(request).await()
      }
    } catch (e: Exception) {
      Log.w(TAG, "sendData failed", e)
      null
    }
  }

  fun sendCountdownUpdate(countdownValue: Byte) {
    PutDataRequest.create("/zra/countdown/update").run {
      // Urgent requests are sent right away instead of being batched by the data layer.
      this.setUrgent()
      this.setData(byteArrayOf(countdownValue))
      CoroutineScope(Dispatchers.IO).launch {
        sendData(this@run)
      }
    }
  }

  fun sendRunUpdate(runUpdate: RunUpdate) {
    PutDataMapRequest.create("/zra/run/update").run {
      this.setUrgent()
      // The data map is filled here, before asPutDataRequest is called inside the coroutine.
      runUpdate.toDataMap(dataMap)
      CoroutineScope(Dispatchers.IO).launch {
        sendData(this@run.asPutDataRequest())
      }
    }
  }

  fun sendRunEnd(runUpdate: RunUpdate) {
    // Same payload as sendRunUpdate, but on a separate path so the receiver can tell the final
    // state from interim updates.
    PutDataMapRequest.create("/zra/run/complete").run {
      this.setUrgent()
      runUpdate.toDataMap(dataMap)

      CoroutineScope(Dispatchers.IO).launch {
        sendData(this@run.asPutDataRequest())
      }
    }
  }
}
