/*
 * Empty class with no members; nothing in it runs or holds state.
 */
package com.dalralix.zombies5ktraining;

public class DataBindingTriggerClass {

}
