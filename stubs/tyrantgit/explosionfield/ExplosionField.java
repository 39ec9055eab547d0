/*
 * Stand-in for the ExplosionField library (tyrantgit:explosionfield, which no reachable registry
 * serves): a transparent field over the activity's content that lets touches through. explode(view)
 * shrinks and fades the view to nothing while dots in its own colours fly out from where it stands
 * and fade.
 */
package tyrantgit.explosionfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ExplosionField extends View {
    private static final long DURATION = 1000;
    /** Dots a side: a burst samples the view's snapshot on this grid. */
    private static final int GRID = 8;

    /** Each running burst, with its dots as x, y, x speed and y speed, and their colours. */
    private final Map<ValueAnimator, float[]> bursts = new HashMap<>();
    private final Map<ValueAnimator, int[]> colors = new HashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();

    private ExplosionField(Activity activity) {
        super(activity);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField field = new ExplosionField(activity);
        content.addView(field, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return field;
    }

    public void explode(View view) {
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(snapshot));
        int[] viewAt = new int[2];
        int[] fieldAt = new int[2];
        view.getLocationInWindow(viewAt);
        getLocationInWindow(fieldAt);

        float[] dots = new float[GRID * GRID * 4];
        int[] dotColors = new int[GRID * GRID];
        for (int i = 0; i < GRID * GRID; i++) {
            float x = (i % GRID + 0.5f) * width / GRID;
            float y = (i / GRID + 0.5f) * height / GRID;
            dots[4 * i] = viewAt[0] - fieldAt[0] + x;
            dots[4 * i + 1] = viewAt[1] - fieldAt[1] + y;
            dots[4 * i + 2] = (x - width / 2f) * (1 + 2 * random.nextFloat());
            dots[4 * i + 3] = (y - height / 2f) * (1 + 2 * random.nextFloat());
            dotColors[i] = snapshot.getPixel((int) x, (int) y);
        }

        final ValueAnimator burst = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        bursts.put(burst, dots);
        colors.put(burst, dotColors);
        burst.addUpdateListener(animation -> invalidate());
        burst.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                bursts.remove(burst);
                colors.remove(burst);
                invalidate();
            }
        });
        burst.start();
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(DURATION).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Map.Entry<ValueAnimator, float[]> burst : bursts.entrySet()) {
            float fraction = burst.getKey().getAnimatedFraction();
            float[] dots = burst.getValue();
            int[] dotColors = colors.get(burst.getKey());
            for (int i = 0; i < dotColors.length; i++) {
                paint.setColor(dotColors[i]);
                paint.setAlpha((int) (Color.alpha(dotColors[i]) * (1 - fraction)));
                canvas.drawCircle(dots[4 * i] + dots[4 * i + 2] * fraction,
                        dots[4 * i + 1] + dots[4 * i + 3] * fraction, 4 * (1 - fraction / 2), paint);
            }
        }
    }
}
