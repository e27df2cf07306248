/*
 * Shows a score from 0 to 5 as a progress bar with six dots at the whole-number marks, a bubble
 * over the bar and a title line, all inflated from one layout. Each public setter except the two
 * visibility toggles stores its value and calls refreshView. refreshView clamps the score, picks a
 * weight table and turns the score into one 0–1 position. That position sets the bar's progress
 * and, after a post, the bubble's translation. The bubble is centred once in initView, and later
 * moves only by translationX from that centre.
 */
package appcan.jerei.zgzq.client.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import appcan.jerei.zgzq.client.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 自定义评分view
 */
public class ScoreRatingBar extends LinearLayoutCompat {

    /**
     * Weights of the five segments between the six dots; both tables sum to 5, and this one puts
     * the dots at 0, 0.2, 0.4, 0.6, 0.8 and 1.0.
     */
    private static final float[] WEIGHT_EQUAL = new float[]{1f, 1f, 1f, 1f, 1f};
    /**
     * Used for scores above 4: the last segment gets six times the width of each other one, giving
     * dot positions 0, 0.1, 0.2, 0.3, 0.4 and 1.0.
     */
    private static final float[] WEIGHT_GOLDEN = new float[]{0.5f, 0.5f, 0.5f, 0.5f, 3.0f};

    private TextView tvScoreTitle;

    private ProgressBar scoreProgress;
    private RelativeLayout scoreBubble;
    private TextView tvBubbleScore;

    /**
     * Index i marks score i, so dotArr must hold six views to match the six positions from
     * computePositionsFromWeights.
     */
    private ImageView[] dotArr;
    private TextView[] textArr;

    // 当前评分
    private Double currentScore = 3.50;
    /**
     * When not empty, this text is shown in place of the formatted number; setScore(Double)
     * empties it.
     */
    private String currentScoreStr = "";
    // 标题前缀
    private String titlePrefix = "服务站评分：";


    /**
     * Added to the bubble's translation before the edge clamp, so a large value can still be
     * pulled back inside the edges.
     */
    private int bubbleOffsetDp = 0;

    public ScoreRatingBar(Context context) {
        super(context);
        initView(context, null);
    }

    public ScoreRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ScoreRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the children, so the findViewById calls below find
        // them.
        LayoutInflater.from(context).inflate(R.layout.score_rating_bar, this, true);
        tvScoreTitle = findViewById(R.id.tv_score_title);
        scoreProgress = findViewById(R.id.score_progress);
        scoreBubble = findViewById(R.id.score_bubble);
        tvBubbleScore = findViewById(R.id.tv_bubble_score);
        dotArr = new ImageView[]{
                findViewById(R.id.dot_0),
                findViewById(R.id.dot_1),
                findViewById(R.id.dot_2),
                findViewById(R.id.dot_3),
                findViewById(R.id.dot_4),
                findViewById(R.id.dot_5)
        };
        textArr = new TextView[]{
                findViewById(R.id.tv_0),
                findViewById(R.id.tv_1),
                findViewById(R.id.tv_2),
                findViewById(R.id.tv_3),
                findViewById(R.id.tv_4),
                findViewById(R.id.tv_5)
        };

        // 气泡的位置初始化
        ConstraintSet constraintSet = new ConstraintSet();
        // The bubble's parent must be a ConstraintLayout or this cast throws.
        ConstraintLayout constraintLayout = (ConstraintLayout) scoreBubble.getParent();
        constraintSet.clone(constraintLayout);

        constraintSet.clear(scoreBubble.getId(), ConstraintSet.START);
        constraintSet.clear(scoreBubble.getId(), ConstraintSet.END);

        constraintSet.connect(scoreBubble.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(scoreBubble.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

        // positionBubbleWithBounds measures its translation from this centred spot, so changing
        // the bias would shift every bubble position.
        constraintSet.setHorizontalBias(scoreBubble.getId(), 0.5f);
        constraintSet.applyTo(constraintLayout);

        refreshView();
    }

    /**
     * 刷新显示
     */
    private void refreshView() {
        // 分数输入不合法
        if (currentScore < 0) {
            // The clamp changes the stored value, but currentScoreStr is not touched;
            // setScore("6") shows "6分" with a full bar.
            currentScore = 0d;
        }
        if (currentScore > 5) {
            currentScore = 5d;
        }

        // 0.0~4.0 按照 1:1:1:1:1的权重计算进度条
        // 4.0~5.0 按照 1:1:1:1:6的权重计算进度条
        float[] currentWeight = currentScore <= 4d ? WEIGHT_EQUAL : WEIGHT_GOLDEN;
        // Equal table, 3.8: (3 + 0.8×1) / 5 = 0.76. Stretched table, 4.5: (2 + 0.5×3) / 5 = 0.7.
        float targetBias = computeBiasFromWeights(currentWeight, currentScore);
        // Above 4.5 progress is scaled by 0.9 + 0.08 = 0.98 of max; with max 100 and score 4.8,
        // the bias of 0.88 gives progress 86.
        if (currentScore > 4.5) {
            // 分数大于4.5 按缩短后的长度计算进度
            scoreProgress.setProgress((int) (targetBias * (scoreProgress.getMax() * 0.9
                    + scoreProgress.getMax() * 0.1 * 0.8))
            );
        } else {
            scoreProgress.setProgress((int) (scoreProgress.getMax() * targetBias));
        }

        // 遍历点 如果点的顺序不大于当前分数 点置实
        for (int i = 0; i <= dotArr.length - 1; i++) {
            // Because the score is clamped to at least 0, dot 0 is always selected; a score of 3.5
            // selects dots 0 to 3.
            dotArr[i].setImageResource(
                    i <= currentScore ? R.drawable.progress_dot_selected : R.drawable.progress_dot_unselected
            );
        }

        // 显示分数
        String targetScore;
        if (TextUtils.isEmpty(currentScoreStr)) {
            targetScore = formatFloatToOneDecimal(currentScore);
        } else {
            targetScore = currentScoreStr;
        }
        tvScoreTitle.setText(titlePrefix + targetScore + "分");
        tvBubbleScore.setText(targetScore + "分");

        // Dots are placed again on every refresh because the table switches when the score crosses
        // 4.
        updateDotsPosition(currentWeight);

        ((ConstraintLayout) dotArr[0].getParent()).post(() -> {
            // Posted so it runs after layout, when the bubble and parent widths are known.
            positionBubbleWithBounds(targetBias);
        });
    }

    /**
     * 移动气泡 避免在两端飘出去
     */
    private void positionBubbleWithBounds(float progress) {
        // An early return leaves the previous translation in place, and nothing schedules another
        // try.
        if (scoreBubble.getWidth() == 0) return; // 布局未完成

        int padding = dp2px(7);
        ConstraintLayout constraintLayout = (ConstraintLayout) scoreBubble.getParent();
        // Drops 7dp on each side from the usable width.
        int parentWidth = constraintLayout.getWidth() - dp2px(14);
        if (parentWidth == 0) return; // 布局未完成

        // 气泡宽度与偏移量计算
        float bubbleWidth = scoreBubble.getWidth();
        float scaledWidth;
        if (currentScore > 4.5) {
            // 分数大于4.5 按缩短后的长度计算偏移
            scaledWidth = (float) (0.9 * parentWidth + parentWidth * 0.8 * 0.1);
        } else {
            scaledWidth = parentWidth;
        }

        float halfBubbleWidth = bubbleWidth / 2f;
        float halfParentWidth = parentWidth / 2f;
        float defaultStart = halfParentWidth - halfBubbleWidth;

        // Offset from the centred position: with parentWidth 300, bubble 60 and progress 0,
        // defaultStart is 120 and offset is -150, so the bubble would start at -30.
        float offset = scaledWidth * progress - halfParentWidth;
        float targetOffset = offset + dp2px(bubbleOffsetDp);

        float bubbleStart = defaultStart + targetOffset;
        float bubbleEnd = bubbleStart + bubbleWidth;


        float adjustedOffset = targetOffset;

        // The bubble may hang at most padding past either edge; in the example at density 2,
        // padding is 14 and the offset becomes -134, starting the bubble at -14.
        if (bubbleStart < -padding) {
            adjustedOffset = -defaultStart - padding;
        } else if (bubbleEnd > parentWidth + padding) {
            // This puts the bubble's end exactly at parentWidth + padding.
            adjustedOffset = parentWidth - (halfParentWidth + halfBubbleWidth) + padding;
        }

        scoreBubble.setTranslationX(adjustedOffset);

        Log.d("ScoreRatingBar", "positionBubble: " +
                "targetBias=" + progress +
                ", parentWidth=" + parentWidth +
                ", bubbleWidth=" + bubbleWidth +
                ", translationX=" + adjustedOffset);
    }

    /**
     * 根据指定的权重 更新每个点的位置
     */
    private void updateDotsPosition(float[] weight) {
        float[] positions = computePositionsFromWeights(weight);
        ConstraintSet constraintSet = new ConstraintSet();
        ConstraintLayout constraintLayout = (ConstraintLayout) dotArr[0].getParent();
        constraintSet.clone(constraintLayout);

        for (int i = 0; i < dotArr.length; i++) {
            int dotId = dotArr[i].getId();

            // 先清除已有约束
            constraintSet.clear(dotId, ConstraintSet.START);
            constraintSet.clear(dotId, ConstraintSet.END);

            // 连接左右边界
            constraintSet.connect(dotId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(dotId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

            // 设置水平偏移（Bias）
            constraintSet.setHorizontalBias(dotId, positions[i]);
        }

        constraintSet.applyTo(constraintLayout);
    }

    /**
     * 根据权重比例计算点的位置
     */
    private float[] computePositionsFromWeights(float[] weights) {
        // Dividing by the sum makes the positions fractions of the full width, so any table scale
        // works.
        float totalWeight = 0f;
        for (float weight : weights) {
            totalWeight += weight;
        }

        float[] positions = new float[6];
        positions[0] = 0f;

        float sumWeight = 0f;
        for (int i = 0; i < weights.length; i++) {
            sumWeight += weights[i];
            // positions has six slots, so the table must have exactly five weights.
            positions[i + 1] = sumWeight / totalWeight;
        }

        return positions;
    }

    /**
     * 根据权重比例将分数精确转换为进度条百分比偏移量（bias）
     */
    private float computeBiasFromWeights(float[] weights, double score) {
        // Both limits also keep floor at 4 or less below, so weights[floor] stays in range.
        if (score <= 0) return 0f;
        if (score >= 5) return 1f;

        float totalWeight = 0f;
        for (float weight : weights) {
            totalWeight += weight;
        }

        int floor = (int) Math.floor(score);           // 例如 3.8 -> 3
        float decimal = (float) (score - floor);       // 小数部分 (3.8 - 3 = 0.8)

        float sumWeight = 0f;
        for (int i = 0; i < floor; i++) {
            sumWeight += weights[i];
        }

        // 累积权重 + 当前段内偏移比例 * 当前权重
        float targetWeightPosition = sumWeight + decimal * weights[floor];

        return targetWeightPosition / totalWeight;
    }

    /**
     * 具体转为px的方法
     */
    private int dp2px(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel; 7dp at density 2.75 is 19.25,
        // giving 19.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 分数保留两位小数 <br/>
     * 保留时的舍入模式为：{@link RoundingMode#DOWN}
     */
    public static String formatFloatToOneDecimal(Double num) {
        // 使用 DecimalFormat 保留两位小数
        DecimalFormat df = new DecimalFormat("#.##");
        // DOWN truncates, and "#.##" drops trailing zeros: 3.456 becomes "3.45" and 3.0 becomes
        // "3".
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(num);
    }

    /* ---------------------------------------------- 对外暴露的方法 ---------------------------------------------- */

    /**
     * 设置分数的进度
     */
    public void setScore(Double score) {
        currentScoreStr = "";
        // A null score throws when refreshView unboxes it for the comparison.
        this.currentScore = score;
        refreshView();
    }

    /**
     * 设置分数的进度（字符串形式）
     */
    public void setScore(String score) {
        currentScoreStr = score;
        // A string that does not parse as a number throws NumberFormatException before any state
        // is redrawn, but currentScoreStr has already been changed.
        this.currentScore = Double.parseDouble(score);
        refreshView();
    }

    /**
     * 设置标题前缀
     * @param title        自定义前缀
     */
    public void setTitlePrefix(String title) {
        titlePrefix = title;
        refreshView();
    }

    /**
     * 设置标题的显示状态
     */
    public void setTitleVisible(boolean isShow) {
        // Only changes visibility; the bar, dots and text are not refreshed.
        tvScoreTitle.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 设置气泡的显示状态
     */
    public void setBubbleVisible(boolean isShow) {
        scoreBubble.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 给气泡偏移
     */
    public void setBubbleOffsetDp(int offset) {
        bubbleOffsetDp = offset;
        refreshView();
    }
}
