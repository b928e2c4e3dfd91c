// Stand-in for Play Core's in-app review API (com.google.android.play:core). The served client
// binds to the Play Store's review service, which this machine and Robolectric don't have (the
// request then never settles). Here a review may always be requested, and the review flow ends at
// once, as the store does, without telling whether the user left a review.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Task.forResult(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return Task.forResult(null);
            }
        };
    }
}
