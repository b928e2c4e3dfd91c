/*
 * Error that PlaylistHelper emits when READ_EXTERNAL_STORAGE has not been granted.
 */
package com.dalralix.libs.audio.playlist

class NoExternalStoragePermissionException : Exception()
