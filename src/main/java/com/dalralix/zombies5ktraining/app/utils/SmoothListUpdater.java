/*
 * Makes an observable list equal to a source list in place. It trims surplus tail items,
 * overwrites the shared positions and appends the rest. For example, going from 5 items to 3
 * removes indices 4 and 3, then sets 0 to 2.
 */
package com.dalralix.zombies5ktraining.app.utils;

import androidx.databinding.ObservableList;

import java.util.List;

public class SmoothListUpdater {
    public static <T> void update(ObservableList<T> dest, List<T> src) {

        int srcSize  = src.size();
        int destSize = dest.size();

        for (; destSize > srcSize; destSize--) {
            dest.remove(destSize - 1);
        }

        for (int i = 0; i < destSize; i++) {
            dest.set(i, src.get(i));
        }

        if (destSize < srcSize) {
            dest.addAll(src.subList(destSize, srcSize));
        }

    }
}
