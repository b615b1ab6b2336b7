package com.evmetix.ganeshaaarti;

import java.util.HashSet;
import java.util.Set;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Drawable.Callback;
import android.os.SystemClock;

/**
 * Set as a one-shot AnimationDrawable's callback: passes invalidate, schedule and unschedule on to
 * the view that shows the animation, and calls onAnimationComplete once, when the last frame has
 * had its time on screen.
 */
public abstract class AnimationDrawableCallback implements Callback {

	// Drawable.setCallback keeps its callback only weakly: each callback stays here until it
	// has completed, so that a garbage collection during the animation cannot drop it.
	private static final Set<AnimationDrawableCallback> RUNNING = new HashSet<AnimationDrawableCallback>();

	private final Drawable mLastFrame;
	private final int mLastFrameDuration;
	private final Callback mView;
	private boolean mLastFrameReached;

	public AnimationDrawableCallback(AnimationDrawable animationDrawable, Callback view) {
		int last = animationDrawable.getNumberOfFrames() - 1;
		mLastFrame = animationDrawable.getFrame(last);
		mLastFrameDuration = animationDrawable.getDuration(last);
		mView = view;
		RUNNING.add(this);
	}

	public abstract void onAnimationComplete();

	@Override
	public void invalidateDrawable(Drawable who) {
		mView.invalidateDrawable(who);
		if (!mLastFrameReached && who.getCurrent() == mLastFrame) {
			mLastFrameReached = true;
			mView.scheduleDrawable(who, new Runnable() {
				@Override
				public void run() {
					RUNNING.remove(AnimationDrawableCallback.this);
					onAnimationComplete();
				}
			}, SystemClock.uptimeMillis() + mLastFrameDuration);
		}
	}

	@Override
	public void scheduleDrawable(Drawable who, Runnable what, long when) {
		mView.scheduleDrawable(who, what, when);
	}

	@Override
	public void unscheduleDrawable(Drawable who, Runnable what) {
		mView.unscheduleDrawable(who, what);
	}
}
