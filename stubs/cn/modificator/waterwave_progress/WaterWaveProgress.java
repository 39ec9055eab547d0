/*
 * Stand-in for the WaterWaveProgress library (cn.modificator, which no reachable registry serves):
 * a round gauge filled with water to its progress, in percent of its height, with a waving surface.
 */
package cn.modificator.waterwave_progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class WaterWaveProgress extends View {
    private int progress;
    private boolean showProgress;
    /** Where the wave stands in its cycle, in radians. */
    private float phase;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaterWaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        invalidate();
    }

    public void animateWave() {
        ValueAnimator wave = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI)).setDuration(1500);
        wave.setRepeatCount(ValueAnimator.INFINITE);
        wave.setInterpolator(new LinearInterpolator());
        wave.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        wave.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2 - 2;
        Path circle = new Path();
        circle.addCircle(size / 2, size / 2, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        canvas.drawColor(Color.rgb(225, 240, 250));
        Path water = new Path();
        float level = size * (100 - progress) / 100f;
        water.moveTo(0, size);
        for (int x = 0; x <= size; x += 4) {
            water.lineTo(x, level + 4 * (float) Math.sin(phase + x * 4 * Math.PI / size));
        }
        water.lineTo(size, size);
        water.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(30, 136, 229));
        canvas.drawPath(water, paint);
        canvas.restore();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        canvas.drawCircle(size / 2, size / 2, radius, paint);
        if (showProgress) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setTextSize(size / 5);
            canvas.drawText(progress + "%", size / 2, size / 2 + size / 14, paint);
        }
    }
}
