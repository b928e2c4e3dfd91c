/*
 * Declares an empty class with no properties, methods or behaviour.
 */
package com.dalralix.commonlibraries.unifiedsubscriptions.billing

class `Product$$ExternalSyntheticBackport0`
