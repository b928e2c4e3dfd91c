/*
 * Data holder naming one add-on by a nullable identifier.
 */
package com.dalralix.commonlibraries.zombielink.transport.base

data class AddOnTransport constructor(var identifier : String?)
