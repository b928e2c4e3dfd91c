/*
 * Callback for an activity result carrying the request code, the result code and the returned
 * Intent, which may be null.
 */
package com.dalralix.zombies5ktraining.app;

import android.content.Intent;

import javax.annotation.Nullable;

public interface OnActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}
