package com.dalralix.gameengine.models;

/**
 * Models details of the current mission.
 */
public interface MissionDetails {
}
