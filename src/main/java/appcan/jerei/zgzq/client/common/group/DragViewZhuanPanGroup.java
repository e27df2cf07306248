/*
 * Implements a floating overlay that the user can drag around inside its parent while taps still
 * reach its inflated children. Touches go to the children until a move passes the touch slop. Then
 * the group takes over the gesture, and onTouchEvent moves the overlay, kept within the parent
 * bounds recorded on the first press. Taps on the cust1 image are passed to an
 * OnVideoDragListener, and setVisi/setInVisi show or hide the two named children by string key.
 */
package appcan.jerei.zgzq.client.common.group;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import appcan.jerei.zgzq.client.R;

public class DragViewZhuanPanGroup extends FrameLayout implements View.OnClickListener {
    private ImageView ivCancleView;
    private LinearLayout cvParentView;
    private float mDownX, mDownY;
    /**
     * System touch slop in pixels; moves at or below it are left to the children as taps.
     */
    private int minTouchSlop;
    private Context mContext;
    /**
     * Parent top, width and height are recorded once, on the first ACTION_DOWN, and stay 0 until
     * then.
     */
    private int mRootTopY = 0;
    private int mRootMeasuredWidth = 0;
    private int mRootMeasuredHeight = 0;

    // 父容器是否已完成初始化测量
    private boolean mHasMeasuredParent;
    ImageView cust1;
    LinearLayout custLin;
    public void setGone(String s){

    }

    public DragViewZhuanPanGroup(Context context) {
        this(context, null);
    }

    public DragViewZhuanPanGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragViewZhuanPanGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        final ViewConfiguration configuration = ViewConfiguration.get(mContext);
        minTouchSlop = configuration.getScaledTouchSlop();
        // Inflating with this as the root adds the layout's views as children, so the findViewById
        // calls below search that layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_imgzhuanpan, this);
        cvParentView = (LinearLayout) view.findViewById(R.id.parentview);
        cust1 = (ImageView) view.findViewById(R.id.cust1);
        custLin = (LinearLayout) view.findViewById(R.id.custLin);
        cust1.setOnClickListener(this);

    }
    public void setInVisi(String type) {
    // Keys other than "cust1" and "custLin" are ignored; a null key throws NullPointerException.
    if(type.equals("cust1")){
        cust1.setVisibility(View.GONE);
    }else if(type.equals("custLin")){
        custLin.setVisibility(View.GONE);
    }
    }
    public void setVisi(String type){
        if(type.equals("cust1")){
            cust1.setVisibility(View.VISIBLE);
        }else if(type.equals("custLin")){
            custLin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down coordinates are relative to this view and serve as the drag origin here and
                // in onTouchEvent.
                mDownX = ev.getX();
                mDownY = ev.getY();
                // 首次按下时记录父容器的尺寸和位置
                ViewGroup topViewGroup;
                // The parent is read only once, so if the parent is later resized, the drag bounds
                // do not change.
                if (!mHasMeasuredParent && (topViewGroup = (ViewGroup) getParent()) != null) {
                    mRootMeasuredHeight = topViewGroup.getMeasuredHeight();
                    mRootMeasuredWidth = topViewGroup.getMeasuredWidth();
                    mRootTopY = topViewGroup.getTop();
                    mHasMeasuredParent = true;
                }
                break;

            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX() - mDownX;
                float moveY = ev.getY() - mDownY;
                //滑动阀值大于minTouchSlop的距离的时候，我们才进行拖拽
                if (Math.abs(moveX) > minTouchSlop || Math.abs(moveY) > minTouchSlop) {
                    return true;
                }
                break;

        }
        // Returning false leaves downs, ups and small moves to the children, so cust1 still gets
        // its click.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.e("TAG", "yhhhhhhhh");
                break;
            case MotionEvent.ACTION_MOVE:
                // 按下点位于父容器范围内时才拖动，并限制在父容器边界内
                if (mDownX >= 0 && mDownY >= 0
                        && mDownX <= mRootMeasuredWidth && mDownY <= mRootMeasuredHeight) {
                    // Event coordinates are relative to this view, which moves each step, so this
                    // is how far the finger has slid from its grab point; adding it to getX keeps
                    // that point under the finger.
                    float xOffset = event.getX() - mDownX;
                    float yOffset = event.getY() - mDownY;
                    float adjustX = getX() + xOffset;
                    float adjustY = getY() + yOffset;
                    float maxX = mRootMeasuredWidth - getWidth();
                    float maxY = mRootMeasuredHeight - getHeight();
                    // Clamp to between 0 and parent size minus own size: with parent width 1080
                    // and own width 200, maxX is 880, so 950 becomes 880 and -30 becomes 0.
                    adjustX = adjustX < 0.0f ? 0.0f : (adjustX > maxX ? maxX : adjustX);
                    adjustY = adjustY < 0.0f ? 0.0f : (adjustY > maxY ? maxY : adjustY);
                    setX(adjustX);
                    setY(adjustY);
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        super.onTouchEvent(event);
        // Returning true claims the rest of the gesture, so later moves keep arriving here.
        return true;
    }

    private OnVideoDragListener onVideoDragListener;
    public void setOnVideoDragListener(OnVideoDragListener onVideoDragListener){
        this.onVideoDragListener = onVideoDragListener;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cust1:
                // Taps are dropped silently when no listener has been set.
                if (null != onVideoDragListener) {
                    onVideoDragListener.onJoinRoom("cust1");
                }
                break;
            default:
                break;
        }
    }

}
