package com.dalralix.exception;

/**
 * Thrown when we are lacking the location permission.
 */
public class NoLocationPermissionException extends Exception {

}
