// Stand-in for Play Core's ReviewInfo; see ReviewManagerFactory.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }

    @Override
    public String toString() {
        return "ReviewInfo(stand-in)";
    }
}
