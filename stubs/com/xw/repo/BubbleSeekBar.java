// Stand-in for com.xw.repo.BubbleSeekBar (not served by a registry): a SeekBar whose steps are the
// sections of a custom text array, each label drawn under its step; getProgress() is the section.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;

public class BubbleSeekBar extends AppCompatSeekBar {

    private SparseArray<String> mSectionTexts = new SparseArray<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.DKGRAY);
        // Room under the track for the labels.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                getPaddingBottom() + Math.round(mTextPaint.getTextSize() * 1.5f));
    }

    /**
     * Asks for the labels once: the keys are the sections, the largest key becomes the maximum.
     */
    public void setCustomSectionTextArray(@NonNull CustomSectionTextArray customSectionTextArray) {
        mSectionTexts = customSectionTextArray.onCustomize(getMax(), new SparseArray<>());
        if (mSectionTexts.size() > 1) {
            setMax(mSectionTexts.keyAt(mSectionTexts.size() - 1));
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float y = getHeight() - mTextPaint.getTextSize() * 0.5f;
        for (int i = 0; i < mSectionTexts.size(); i++) {
            float x = left + width * mSectionTexts.keyAt(i) / Math.max(1, getMax());
            mTextPaint.setFakeBoldText(mSectionTexts.keyAt(i) == getProgress());
            canvas.drawText(mSectionTexts.valueAt(i), x, y, mTextPaint);
        }
    }

    public interface CustomSectionTextArray {
        @NonNull
        SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array);
    }
}
