package com.dalralix.exception;

/**
 * To be thrown when the countdown is cancelled.
 */
public class CountdownCancelledException extends Exception {
}
