/*
 * Inserts explicit line breaks into a text view's own text so that each line fits the space
 * between the paddings, breaking at any character rather than at word boundaries. The split runs
 * during measurement, and only when both measure modes are exact, the view already has a nonzero
 * size and splitting is enabled. The split text replaces the current text before normal measuring
 * continues.
 */
package appcan.jerei.zgzq.client.customer.ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSplitTextView  extends AppCompatTextView {

    /**
     * When false, onMeasure leaves the text untouched; setAutoSplitEnabled switches it.
     */
    private boolean mEnabled = true;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAutoSplitEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getWidth and getHeight are still zero before the first layout, so the first measure pass
        // never splits and a later pass does.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY &&
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY &&
                getWidth() > 0 && getHeight() > 0 && mEnabled) {
            String text = autoSplitText(this);
            // Empty text gives an empty result, which is not set again.
            if (!TextUtils.isEmpty(text)) {
                // Text that is already split passes through unchanged on a later pass, because
                // each of its lines then fits.
                setText(text);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private String autoSplitText(final TextView tv) {
        final String rawText = tv.getText().toString();
        final Paint tvPaint = tv.getPaint();
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();

        // Carriage returns are removed first, so "\r\n" counts as a single break.
        final String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        final StringBuilder sbNewText = new StringBuilder();
        for (final String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                sbNewText.append(rawTextLine);
            } else {
                float lineWidth = 0;
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    final char ch = rawTextLine.charAt(cnt);
                    final float chWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += chWidth;
                    // The lineWidth == chWidth test keeps a single character that is wider than
                    // the whole line on a line of its own, so the loop always moves forward.
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // Stepping cnt back makes the loop revisit the character that overflowed,
                        // so that it starts the new line. For example, with a width of 30 and
                        // characters 10 wide, "abcd" becomes "abc\nd".
                        --cnt;
                    }
                }
            }
            // Every source line gets a newline here, so the builder always ends with one.
            sbNewText.append("\n");
        }

        // The trailing newline added above is removed unless the raw text itself ended with one.
        // Because split drops trailing empty pieces, "ab\n" still comes back as "ab\n".
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }
}
