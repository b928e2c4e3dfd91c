/*
 * One prerequisite condition: a criterion, an operation and an argument. The strings default to
 * empty, and the argument may stay null.
 */
package com.dalralix.gameengine.models;

public class PrerequisitesCriteriaScript {

    public String criterion = "";
    public String operation = "";
    public Object   argument;
}
