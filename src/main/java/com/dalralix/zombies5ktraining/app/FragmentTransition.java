/*
 * Chainable options for a fragment change. The two setters toggle whether the back stack is
 * cleared and whether bottom navigation is hidden, and both flags start false. Every instance
 * carries fade-in and fade-out animators for entering, exiting and the pop counterparts of each.
 */
package com.dalralix.zombies5ktraining.app;

import com.dalralix.zombies5ktraining.R;

public class FragmentTransition {

    private boolean clearsBackStack = false;
    private boolean hidesBottomNavigation = false;
    private CustomAnimation customAnimation;

    public static FragmentTransition getDefault() {
        return new FragmentTransition();
    }

    public FragmentTransition(){
        // No setter replaces customAnimation, so getAnimation always returns these fade animators.
        customAnimation = new CustomAnimation(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in, R.animator.fade_out);
    }

    /**
     * Holds four animator resource ids in the enter, exit, popEnter, popExit order that
     * FragmentTransaction.setCustomAnimations expects.
     */
    public static class CustomAnimation {
        public final int enter;
        public final int exit;
        public final int popEnter;
        public final int popExit;

        public CustomAnimation(int enter, int exit, int popEnter, int popExit) {
            this.enter = enter;
            this.exit = exit;
            this.popEnter = popEnter;
            this.popExit = popExit;
        }
    }

    public boolean isClearsBackStack() {
        return clearsBackStack;
    }

    /**
     * Returning this lets calls chain, for example
     * getDefault().setClearsBackStack(true).setHidesBottomNavigation(true).
     */
    public FragmentTransition setClearsBackStack(boolean clearsBackStack) {
        this.clearsBackStack = clearsBackStack;
        return this;
    }

    public CustomAnimation getAnimation(){
        return customAnimation;
    }

    public boolean hidesBottomNavigation() {
        return hidesBottomNavigation;
    }

    public FragmentTransition setHidesBottomNavigation(boolean hidesBottomNavigation) {
        this.hidesBottomNavigation = hidesBottomNavigation;
        return this;
    }
}
