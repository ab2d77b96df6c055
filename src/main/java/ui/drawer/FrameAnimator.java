/*
 * Runs a timed animation on its own thread. The constructor calls onStart and then starts the
 * thread, which sleeps one frame interval at a time and passes interpolated progress to
 * onProgress, then calls onFinished. Subclasses override these hooks, so onProgress and onFinished
 * run on the animator thread. finish ends the frame loop early but still delivers a final 1.0 and
 * onFinished, while cancel makes run return at the next frame check with neither. The frame rate
 * is a static field shared by every instance.
 */
package ui.drawer;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class FrameAnimator extends Thread {

    public static int getFps() {
        return fps;
    }

    public static void setFps(int fps) {
        FrameAnimator.fps = fps;
    }

    /**
     * running is cleared only by halt, so any animator that was never halted counts as active even
     * after its thread ends.
     */
    public static boolean isActive(FrameAnimator anim) {
        return anim != null && (anim.isRunning() || anim.isAlive());
    }

    public int duration = 0;
    public static int fps = 100;

    public Interpolator interpolator = null;

    public volatile boolean running = true;
    public volatile boolean finished = false;
    public volatile boolean cancelled = false;

    public FrameAnimator(int duration, Interpolator interpolator) {
        this.duration = duration;
        this.interpolator = (interpolator != null) ? interpolator : new AccelerateDecelerateInterpolator();

        onStart();
        start();
    }

    // Steps through the frames, reporting the interpolated progress after each delay
    @Override
    public void run() {
        float progress = 0.0f;
        if (duration > 0) {
            // Integer division: 100 fps gives 10 ms, and 60 fps gives 16 ms because the quotient
            // is truncated before rounding.
            int delay = Math.round(1000 / fps);
            // Example: 300 ms at 100 fps gives 30 frames; a fractional count such as 30.5 runs one
            // extra iteration, since i is compared with the float.
            float frames = (duration / 1000.0f) * (float) fps;
            for (int i = 0; i < frames && !finished; i++) {
                if (cancelled) {
                    return;
                }

                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The fraction is below 1 on every frame (at most 29/30 for 30 frames), so the
                // final 1.0 comes from the check below whenever the interpolated value stays under
                // 1.
                progress = interpolate(i / frames);
                onProgress(progress);
            }

            if (progress < 1.0f) {
                onProgress(1.0f);
            }
        } else {
            // A zero or negative duration skips the frames and jumps straight to 1.0.
            onProgress(1.0f);
        }

        onFinished();
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Falls back to linear progress only if interpolator is set to null after construction.
     */
    public float interpolate(float progress) {
        return interpolator != null ? interpolator.getInterpolation(progress) : progress;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void halt() {
        running = false;
    }

    public void finish() {
        finished = true;
    }

    public void cancel() {
        cancelled = true;
    }

    public void onStart() {
    }

    public void onProgress(float progress) {
    }

    public void onFinished() {
    }

}
