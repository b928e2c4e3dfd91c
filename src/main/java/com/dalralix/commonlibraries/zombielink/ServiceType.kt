/*
 * Enumerates three service kinds: RUNNERSTORE, SUBSCRIPTIONS and DOCUMENTS.
 */
package com.dalralix.commonlibraries.zombielink

enum class ServiceType {
	RUNNERSTORE,
	SUBSCRIPTIONS,
	DOCUMENTS
}
