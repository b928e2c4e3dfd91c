package com.dalralix.coreutils.prerequisites;

/**
 * Anything that carries {@link Prerequisites}; null means none.
 */
public interface PrerequisiteProvider {
    Prerequisites getPrerequisites();
}
