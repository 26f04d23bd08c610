/*
 * Draws a circular countdown button: a filled circle, a progress arc that grows clockwise from the
 * top, and wrapped text in the centre. Colours, stroke width, text and text size come from XML
 * attributes, with the constants below as fallbacks. startCountDown runs a 3.6-second
 * CountDownTimer whose ticks advance sweepAngle and redraw. The listener gets onStart just before
 * the timer is created and onFinish once the arc is full.
 */
package com.ixlarex.superzan.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.ixlarex.superzan.R;

public class CountDownView extends View {

    private static final String TAG = CountDownView.class.getSimpleName();
    /**
     * The colours are ARGB ints; the background's 0x50 alpha makes it partly transparent.
     */
    private static final int DEFAULT_BACKGROUND_COLOR = 0x50555555;
    private static final int DEFAULT_ARC_COLOR = 0xff6adbfe;
    private static final float DEFAULT_STROKE_WIDTH = 15;
    private static final int DEFAULT_TEXT_COLOR = 0xffffffff;
    private static final String DEFAULT_TEXT = "跳过广告";
    private static final float DEFAULT_TEXT_SIZE = 50;

    private int backgroundColor;
    private int textColor;
    private String text;
    private float textSize;
    private float strokeWidth;
    private int arcColor;
    private Paint backgroundPaint;
    private TextPaint textPaint;
    private Paint arcPaint;
    private StaticLayout textLayout;
    /**
     * Progress as an arc angle in degrees, from 0 before the start to 360 at the end.
     */
    private float sweepAngle = 0;

    private CountDownTimer timer;
    private CountDownListener listener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CountDownView);
        backgroundColor = array.getColor(R.styleable.CountDownView_cd_background_color, DEFAULT_BACKGROUND_COLOR);
        // getDimension returns pixels. The 15 and 50 fallbacks are therefore raw pixels, not dp or
        // sp.
        strokeWidth = array.getDimension(R.styleable.CountDownView_cd_stroke_width, DEFAULT_STROKE_WIDTH);
        arcColor = array.getColor(R.styleable.CountDownView_cd_arc_color, DEFAULT_ARC_COLOR);
        text = array.getString(R.styleable.CountDownView_cd_text);
        if (null == text) {
            text = DEFAULT_TEXT;
        }
        textSize = array.getDimension(R.styleable.CountDownView_cd_text_size, DEFAULT_TEXT_SIZE);
        textColor = array.getColor(R.styleable.CountDownView_cd_text_color, DEFAULT_TEXT_COLOR);
        array.recycle();
        // The paints and the text layout are built once from the attribute values. Nothing here
        // rebuilds them later, so the text, colours and size are fixed after construction.
        initPaints();
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setColor(arcColor);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);

        // Wrap the text to roughly half its length per line
        int width = (int) textPaint.measureText(text.substring(0, (text.length() + 1) / 2));
        // With the four-character default text, substring(0, (4 + 1) / 2) measures 2 characters,
        // so the layout wraps into two lines of two. A five-character text would measure 3.
        textLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // 宽度
        int width;
        // 高度
        int height;
        // AT_MOST and UNSPECIFIED are both handled as not exact and fall back to the text layout's
        // size. The parent's limit and any padding are ignored.
        if (widthMode == MeasureSpec.EXACTLY) {
            // 宽度精确
            width = widthSize;
        } else {
            // 宽度不精确
            width = textLayout.getWidth();
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            // 高度精确
            height = heightSize;
        } else {
            // 高度不精确
            height = textLayout.getHeight();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // The circle fits the shorter side. For a 200x100 view the diameter is 100 and the circle
        // is centred at (100, 50).
        final int diameter = Math.min(width, height);

        // 绘制背景
        canvas.drawCircle(width / 2, height / 2, diameter / 2, backgroundPaint);

        // The arc's bounds are a square of that side centred on the longer axis and inset by half
        // the stroke, so the stroke stays inside the circle. For 200x100 with stroke 15 the bounds
        // are 57.5, 7.5, 142.5, 92.5.
        RectF arcOval;
        if (width > height) {
            arcOval = new RectF(width / 2 - diameter / 2 + strokeWidth / 2,
                    0 + strokeWidth / 2,
                    width / 2 + diameter / 2 - strokeWidth / 2,
                    height - strokeWidth / 2);
        } else {
            arcOval = new RectF(strokeWidth / 2,
                    height / 2 - diameter / 2 + strokeWidth / 2,
                    width - strokeWidth / 2,
                    height / 2 - strokeWidth / 2 + diameter / 2);
        }
        // -90 degrees is twelve o'clock, and a positive sweep runs clockwise. The false argument
        // draws an open arc without lines to the centre.
        canvas.drawArc(arcOval, -90, sweepAngle, false, arcPaint);

        // 绘制文本
        canvas.translate(width / 2, height / 2 - textLayout.getHeight() / 2);
        // The canvas is shifted to the horizontal centre, and textPaint uses CENTER alignment.
        // Each line is therefore centred on that x, and the block is centred vertically.
        textLayout.draw(canvas);
    }

    public void startCountDown() {
        if (listener != null) {
            listener.onStart();
        }
        // The timer lasts 3600 ms and ticks every 36 ms, so there are about 100 redraws.
        timer = new CountDownTimer(3600, 36) {
            @Override
            public void onTick(long millisUntilFinished) {
                // When 1800 ms remain, (3600 - 1800) / 3600 * 360 gives a sweep of 180, a half
                // circle.
                sweepAngle = (3600 - millisUntilFinished) / 3600f * 360;
                invalidate();
            }

            @Override
            public void onFinish() {
                // The last tick may come before 0 ms remain, so the arc is set to a full 360
                // explicitly before the listener is told.
                sweepAngle = 360;
                invalidate();
                if (listener != null) {
                    listener.onFinish();
                }

            }
        }.start();
    }

    /**
     * This does nothing before startCountDown. A cancelled timer never reaches onFinish, so
     * the listener's onFinish is not called.
     */
    public void cancelCountDown() {
        if (timer != null)
            timer.cancel();
    }

    /**
     * The field is read at each callback, so a listener set after startCountDown still gets
     * onFinish.
     */
    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    public interface CountDownListener {
        void onStart();

        void onFinish();
    }
}
