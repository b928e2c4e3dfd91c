/*
 * Keeps one shared typeface cache for the process, created on the first getInstance call. Both
 * getInstance and get are synchronized, so concurrent callers see one instance and each name is
 * loaded once. getBold builds a bold style from the cached font on every call and does not cache
 * that result.
 */
package com.dalralix.zombies5ktraining.app.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads each font of assets/fonts once, by name ("veneer" reads fonts/veneer.ttf), and keeps it.
 */
public class FontCache {

	private static FontCache instance;

	private final Context context;
	private final Map<String, Typeface> fonts = new HashMap<>();

	private FontCache(Context context) {
		this.context = context;
	}

	public static synchronized FontCache getInstance(Context context) {
		if (instance == null) {
			// Only the first caller's context is used, reduced to its application context; later
			// calls ignore their argument.
			instance = new FontCache(context.getApplicationContext());
		}
		return instance;
	}

	public synchronized Typeface get(String fontFamily, Context context) {
		Typeface typeface = fonts.get(fontFamily);
		if (typeface == null) {
			// A null context falls back to the application context stored at creation.
			Context source = context != null ? context : this.context;
			typeface = Typeface.createFromAsset(source.getAssets(), "fonts/" + fontFamily + ".ttf");
			fonts.put(fontFamily, typeface);
		}
		return typeface;
	}

	public Typeface getBold(String fontFamily, Context context) {
		return Typeface.create(get(fontFamily, context), Typeface.BOLD);
	}
}
