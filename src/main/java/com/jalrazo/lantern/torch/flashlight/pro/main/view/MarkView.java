/*
 * Draws a horizontal scale of eleven text labels, each above a short vertical tick, spread evenly
 * between equal side paddings. The constructor calls initPaints once to build the paints and
 * convert the dp/sp sizes to pixels, and onDraw reads those fields on every frame. Each label is
 * drawn twice: a shadow copy shifted down by shadowOffset, then the coloured text on top. The
 * label at index 4 uses its own paint and its own measured width for centring.
 */
package com.jalrazo.lantern.torch.flashlight.pro.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.jalrazo.lantern.torch.flashlight.pro.R;
import com.jalrazo.lantern.torch.flashlight.pro.util.ScreenUtil;

public class MarkView extends View {

    /**
     * Left-to-right order of the labels; onDraw treats index 4 specially, so reordering the array
     * also means changing that index check.
     */
    private String[] labels = {"6", "7", "8", "9", "SOS", "0", "1", "2", "3", "4", "5"};
    private Paint defaultTextPaint;
    private Paint shadowPaint;
    private Paint sosTextPaint;
    private Paint linePaint;

    private int shadowOffset;
    private int labelGap;
    private int horizontalPadding;
    private int lineWidth;
    private int bottomPadding;
    /**
     * Width of one measured digit plus 1dp, used to centre every label except index 4.
     */
    private int charWidth;
    private int textHeight;
    private int sosTextWidth;

    public MarkView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    private void initPaints() {
        defaultTextPaint = new Paint();
        defaultTextPaint.setAntiAlias(true);
        defaultTextPaint.setTextSize(ScreenUtil.spToPx(15));
        defaultTextPaint.setColor(getResources().getColor(R.color.main_top_mark_default_text_color));

        sosTextPaint = new Paint();
        sosTextPaint.setAntiAlias(true);
        sosTextPaint.setTextSize(ScreenUtil.spToPx(15));
        sosTextPaint.setColor(getResources().getColor(R.color.main_top_mark_sos_text_color));

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setTextSize(ScreenUtil.spToPx(15));
        shadowPaint.setColor(getResources().getColor(R.color.main_top_mark_text_shadow_color));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(R.color.main_top_mark_color));

        shadowOffset = ScreenUtil.dpToPx(1.2f);
        labelGap = ScreenUtil.dpToPx(1.5f);
        horizontalPadding = ScreenUtil.dpToPx(12f);
        lineWidth = ScreenUtil.dpToPx(1.1f);
        bottomPadding = ScreenUtil.dpToPx(4.6f);

        Rect rect = new Rect();
        // A single-digit label is measured once and its bounds stand in for all the digit labels,
        // since they share the same size paint.
        String testText = labels[7];
        defaultTextPaint.getTextBounds(testText, 0, testText.length(), rect);
        // The extra 1dp is added to the measured glyph width before it is halved for centring in
        // onDraw.
        charWidth = rect.width() + ScreenUtil.dpToPx(1);
        textHeight = rect.height();

        Rect rect2 = new Rect();
        String sosTestText = labels[4];
        sosTextPaint.getTextBounds(sosTestText, 0, sosTestText.length(), rect2);
        sosTextWidth = rect2.width();

        linePaint.setStrokeWidth(lineWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final float width = getWidth();
        final float height = getHeight();

        // Eleven labels leave ten gaps, so with a width of 360px and a padding of 36px each step
        // is (360 - 72) / 10 = 28.8px.
        float tickSpacing = (width - horizontalPadding * 2) / (labels.length - 1);
        float x = horizontalPadding;
        float startY = height - bottomPadding;
        // drawText takes a baseline, so the baseline sits labelGap + textHeight above the top of
        // the ticks; with height 100, bottomPadding 14, labelGap 4 and textHeight 30, ticks start
        // at 86 and the baseline is at 52.
        float y = startY - labelGap - textHeight;
        for (int i = 0; i < labels.length; i ++) {
            String text = labels[i];
            if (i == 4) {  // sos
                // Shifts left by half the measured width so the label is centred on the tick at x.
                float sx = x - sosTextWidth / 2;
                // The shadow is drawn first so the coloured text paints over it.
                canvas.drawText(text, sx, y + shadowOffset, shadowPaint);
                canvas.drawText(text, sx, y, sosTextPaint);
            } else {
                float sx = x - charWidth / 2;
                canvas.drawText(text, sx, y + shadowOffset, shadowPaint);
                canvas.drawText(text, sx, y, defaultTextPaint);
            }

            // Each tick runs from startY to the bottom edge, so it is bottomPadding pixels tall.
            canvas.drawLine(x, startY, x, height, linePaint);
            x += tickSpacing;
        }
    }
}
