/*
 * Lays out radio buttons left to right and wraps to a new row when the next one would pass the
 * group's width. onMeasure and onLayout repeat the same arithmetic, so the measured height matches
 * where the last child is placed. Each child takes its width plus a third of that width, and rows
 * after the first sit one and a half child heights apart.
 */
package appcan.jerei.zgzq.client.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

public class MyRadioGroup extends RadioGroup {
	public MyRadioGroup(Context context) {
		this(context, null);
	}

	public MyRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int childCount = getChildCount();
		int x = 0;
		int y = 0;
		int row = 0;
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec);// 获取RadioGroup宽度
		for (int index = 0; index < childCount; index++) {
			final View child = getChildAt(index);
			if (child.getVisibility() != View.GONE) {
				// Each child is measured unconstrained, at its natural size, whatever specs the
				// group received.
				child.measure(0, 0);
				// 当子控件的累计宽度大于容器宽度时，
				// 控制子控件摆放在下一行
				int width = child.getMeasuredWidth();
				int height = child.getMeasuredHeight();
				y = (row + 1) * height + (row != 0 ? height / 2 : 0);
				// 判断当前控件是否超出界面
				if ((x += width + width / 3) > maxWidth) {
					//计算换行后的坐标
					y = (row + 2) * height + height / 2;
					x = width + width / 3;
					row++;
				}
			}
			Log.d("message", "y = "+y);
		}
		// The height is the bottom of the last visible child; with no visible children it is 0.
		setMeasuredDimension(maxWidth, y);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		//获取容器子控件个数
		int childCount = getChildCount();
		//获取当前行累计宽度
		int x = 0;
		//横纵坐标
		int y = 0;
		//行号
		int row = 0;
		//获取容器可摆放的最大宽度
		int maxWidth = r - l;

		for (int index = 0; index < childCount; index++) {
			View child = getChildAt(index);
			if (child.getVisibility() != View.GONE) {
				//获取子控件的宽、高
				int width = child.getMeasuredWidth();
				int height = child.getMeasuredHeight();
				x += width;
				//控制按钮之间的横向间隙
				x += width/3;
				//计算控件横纵坐标
				y = (row + 1) * height;
				if (row != 0) {
					y = (row + 1) * height + height / 2;
				}
				if (x > maxWidth) {
					x = width+width/3;
					row++;
					y = (row + 1) * height + height / 2;
				}
				//摆放子控件
				child.layout(x - width, y - height, x, y);
			}
		}
	}


}
