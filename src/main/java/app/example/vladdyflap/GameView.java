/*
 * Moves a side-scrolling round forward on the main thread. run reposts itself every FRAME_MS,
 * calls update only while a round is running, and always invalidates so onDraw repaints. A tap
 * sets the bird's velocity. update moves the bird and the pipes, adds and removes pipes, scores,
 * and ends the round on a hit, and endRound saves the stats. Every size is a fraction of the
 * view's width or height, so the layout scales with the screen.
 */
package app.example.vladdyflap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

/**
 * The game, run on the main thread: every frame moves the bird and the pipes and redraws. The
 * first tap starts a round, each tap lifts the bird, and a pipe or the ground ends the round.
 */
public class GameView extends View implements Runnable {

    /**
     * A frame every 33 ms is about 30 frames per second.
     */
    static final int FRAME_MS = 33;
    /**
     * These are pixels per frame. After a tap, velocity climbs from -14 to 0 in about 12 frames
     * (14 / 1.2 ≈ 11.7), which is the top of the hop.
     */
    static final float GRAVITY = 1.2f;
    static final float LIFT = -14f;
    static final float SPEED = 6f;

    private final Paint paint = new Paint();
    private final Random random = new Random();
    /** Each pipe pair is {left x, top of its gap}. */
    ArrayList<float[]> pipes = new ArrayList<>();
    float birdY;
    float velocity;
    int score;
    int frame;
    boolean running;

    public GameView(Context context) {
        super(context);
        paint.setTextSize(40);
    }

    void resume() {
        // Removing any queued run first keeps a second resume from starting a second loop.
        removeCallbacks(this);
        post(this);
    }

    void pause() {
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (running) {
            update();
        }
        invalidate();
        // The loop continues only through this repost, so removeCallbacks in pause is enough to
        // stop it.
        postDelayed(this, FRAME_MS);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The height is known only once the view is sized, so the bird is centred here rather than
        // in the constructor.
        birdY = h / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the tap that starts a round resets the score, pipes and height. Later taps just
            // lift the bird.
            if (!running) {
                running = true;
                score = 0;
                pipes.clear();
                birdY = getHeight() / 2f;
            }
            // The tap replaces the velocity instead of adding to it, so a hop is the same height
            // however fast the bird was falling.
            velocity = LIFT;
            AppConstants.soundBank.playWing();
        }
        return true;
    }

    void update() {
        frame++;
        velocity += GRAVITY;
        birdY += velocity;
        float birdX = birdX(), pipeWidth = pipeWidth(), gap = gap(), ground = ground();
        Bitmap bird = AppConstants.birds[0];
        // A new pipe enters at the right edge once the newest one has passed the middle, so pipes
        // are about half a width apart. With a height of 800, the gap is 200 and the ground is at
        // 700, so the gap's top falls in [100, 400).
        if (pipes.isEmpty() || pipes.get(pipes.size() - 1)[0] < getWidth() / 2f) {
            pipes.add(new float[]{getWidth(), gap / 2 + random.nextFloat() * (ground - 2 * gap)});
        }
        // Walking backwards lets remove(i) drop a pipe without skipping the next one.
        for (int i = pipes.size() - 1; i >= 0; i--) {
            float[] pipe = pipes.get(i);
            boolean ahead = pipe[0] + pipeWidth >= birdX;
            pipe[0] -= SPEED;
            // The pipe scores only in the frame its right edge crosses birdX, so each pipe counts
            // once and also adds a coin.
            if (ahead && pipe[0] + pipeWidth < birdX) {
                score++;
                AppConstants.userStats.addMoneda();
                AppConstants.soundBank.playCoin();
            }
            if (pipe[0] + pipeWidth < 0) {
                pipes.remove(i);
            } else if (pipe[0] < birdX + bird.getWidth() && pipe[0] + pipeWidth > birdX
                    && (birdY < pipe[1] || birdY + bird.getHeight() > pipe[1] + gap)) {
                endRound();
                // Returning right away means endRound runs once, with no ground check after it.
                return;
            }
        }
        if (birdY + bird.getHeight() >= ground) {
            endRound();
        }
    }

    void endRound() {
        running = false;
        AppConstants.soundBank.playHit();
        // The best score only ever rises. The save below happens at every round end, so coins
        // collected during the round are kept as well.
        if (score > AppConstants.userStats.getBestScore()) {
            AppConstants.userStats.setBestScore(score);
        }
        AppConstants.saveEstadoPartido(AppConstants.userStats);
    }

    float birdX() {
        return getWidth() / 4f;
    }

    float pipeWidth() {
        return getWidth() / 6f;
    }

    float gap() {
        return getHeight() / 4f;
    }

    float ground() {
        return getHeight() * 7 / 8f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(135, 206, 235));
        paint.setColor(Color.rgb(40, 160, 40));
        for (float[] pipe : pipes) {
            canvas.drawRect(pipe[0], 0, pipe[0] + pipeWidth(), pipe[1], paint);
            canvas.drawRect(pipe[0], pipe[1] + gap(), pipe[0] + pipeWidth(), ground(), paint);
        }
        paint.setColor(Color.rgb(150, 100, 50));
        canvas.drawRect(0, ground(), getWidth(), getHeight(), paint);
        // The bird frame changes every 4 frames and cycles through 3 images. frame counts only
        // during a round, so between rounds the bird shows one still frame.
        canvas.drawBitmap(AppConstants.birds[frame / 4 % 3], birdX(), birdY, null);
        paint.setColor(Color.BLACK);
        canvas.drawText(String.valueOf(score), getWidth() / 2f, 60, paint);
        // Between rounds, the best score and the prompt to tap are shown.
        if (!running) {
            canvas.drawText("Mejor: " + AppConstants.userStats.getBestScore(), 20, getHeight() / 3f, paint);
            canvas.drawText("Toca para volar", 20, getHeight() / 3f + 50, paint);
        }
    }
}
