/*
 * Value type holding an app code, version details and optional install and update times.
 */
package com.dalralix.commonlibraries.zombielink

data class ZombieLinkAppMetadata(
	val appCode: String,
	val versionName: String,
	val versionCode: Int,
	val installTimeMillis: Long?,
	val updateTimeMillis: Long?
)
