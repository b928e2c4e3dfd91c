/*
 * Data holder for a base: width, height, damage, supplies, materials, version, default flag and
 * buildings. Buildings has no default, so every caller must pass it, even as null.
 */
package com.dalralix.commonlibraries.zombielink.transport.base

data class BaseTransport constructor(var width  : Int = 0,
                                     var height: Int = 0,
                                     var damage: Double = 0.0,
                                     var supplies: Int = 0,
                                     var materials : Int = 0,
                                     var version: String? = null,
                                     var is_default: Boolean = false,
                                     var buildings: List<BuildingTransport>?)
