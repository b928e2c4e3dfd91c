/*
 * Holds a split's number and the milliseconds it took, set once in the constructor and only read
 * afterwards.
 */
package com.dalralix.zombies5ktraining.app.workout.run.model;

public class Split {

	private int number;
	private long millisTaken;

	public Split(final int number, final long millisTaken) {
		this.number = number;
		this.millisTaken = millisTaken;
	}

	public int getNumber() {
		return number;
	}

	public long getMillisTaken() {
		return millisTaken;
	}
}
