/*
 * Checked exception with no members of its own, signalling by its type alone.
 */
package com.dalralix.exception;

public class GpsNotAvailableException extends Exception {
}
