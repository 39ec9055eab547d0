/*
 * Stand-in for the LuckyWheel library's view (rubikstudio LuckyWheel, which no reachable registry
 * serves): a wheel of equal outlined slices, one per item, with a pointer at the top. A spin turns
 * the wheel the set number of full turns and on to the target slice; when it stops, the slice under
 * the pointer, worked out from the final angle, goes to the listener.
 */
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {
    private static final long TURN_DURATION = 300;

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private List<LuckyItem> items = new ArrayList<>();
    private int round;
    /** The wheel's turn, in degrees clockwise; slice 0 is under the pointer at 0. */
    private float angle;
    private LuckyRoundItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> items) {
        this.items = items;
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public void startLuckyWheelWithTargetIndex(int index) {
        float sweep = 360f / items.size();
        float target = round * 360f + (360f - index * sweep) % 360f;
        ValueAnimator spin = ValueAnimator.ofFloat(angle % 360f, target);
        spin.setDuration(round * TURN_DURATION);
        spin.setInterpolator(new DecelerateInterpolator());
        spin.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidate();
        });
        spin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(indexUnderPointer());
                }
            }
        });
        spin.start();
    }

    private int indexUnderPointer() {
        float sweep = 360f / items.size();
        float pointer = ((360f - angle % 360f) % 360f + sweep / 2) % 360f;
        return (int) (pointer / sweep) % items.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - 12;
        RectF wheel = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / items.size();
        canvas.save();
        canvas.rotate(angle, cx, cy);
        paint.setTextSize(radius / 8);
        for (int i = 0; i < items.size(); i++) {
            LuckyItem item = items.get(i);
            float start = -90 - sweep / 2 + i * sweep;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(item.color);
            canvas.drawArc(wheel, start, sweep, true, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.DKGRAY);
            canvas.drawArc(wheel, start, sweep, true, paint);
            double middle = Math.toRadians(start + sweep / 2);
            float x = cx + (float) Math.cos(middle) * radius * 0.65f;
            float y = cy + (float) Math.sin(middle) * radius * 0.65f;
            if (item.icon != 0) {
                Drawable icon = getContext().getDrawable(item.icon);
                int half = (int) (radius / 8);
                icon.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
                icon.draw(canvas);
            }
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(item.text, cx + (float) Math.cos(middle) * radius * 0.85f,
                    cy + (float) Math.sin(middle) * radius * 0.85f, paint);
        }
        canvas.restore();
        Path pointer = new Path();
        pointer.moveTo(cx - 10, cy - radius - 12);
        pointer.lineTo(cx + 10, cy - radius - 12);
        pointer.lineTo(cx, cy - radius + 12);
        pointer.close();
        paint.setColor(Color.RED);
        canvas.drawPath(pointer, paint);
    }
}
