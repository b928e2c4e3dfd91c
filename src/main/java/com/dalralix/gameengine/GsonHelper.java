package com.dalralix.gameengine;

import com.google.gson.Gson;

import java.io.File;

/**
 * Simple wrapper providing access to a GSON object and the ability to use it to load objects
 * from file.
 */
public interface GsonHelper {

    public Gson getGson();

    /**
     * Generic so callers get the requested type without a cast.
     */
    public <T> T loadGsonedObjectFromFile(Class<T> clazz, File file);
}
