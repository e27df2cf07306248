/*
 * Builds, in code, a black full-screen ViewPager with a page counter at the bottom. The page count
 * is the url array's length if an array is given, else 1 if the static bitmap is set, else 0. Each
 * page is a new ImageView filled by Glide from its url or given the bitmap, and tapping it
 * finishes the activity. The counter shows position/count only when there is more than one page.
 * The static bitmap has to be set before the activity starts.
 */
package com.ixsaro.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixsaro.base.activity.BaseActivity;

/**
 * Full-screen picture viewer: swipes through the urls of IMAGE_LIST (a String[]) starting at
 * IMAGE_INDEX, or shows the static bitmap when no list is given. A tap closes it.
 */
public class ImageViewPageActivity extends BaseActivity {

    public static final String IMAGE_LIST = "image_list";
    public static final String IMAGE_INDEX = "image_index";
    /** A picture to show when the caller has no url for it; cleared when the viewer closes. */
    public static Bitmap bitmap;

    private String[] urls;
    private TextView indexText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexText = new TextView(this);
        indexText.setTextColor(Color.WHITE);
        // 48 is in pixels and lifts the counter off the bottom edge.
        indexText.setPadding(0, 0, 0, 48);
        root.addView(indexText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        urls = getIntent().getStringArrayExtra(IMAGE_LIST);
        // A given url array takes precedence over the bitmap even when the array is empty, which
        // gives zero pages.
        final int count = urls != null ? urls.length : (bitmap != null ? 1 : 0);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the ImageView itself, as returned from instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(ImageViewPageActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (urls != null) {
                    // Glide is bound to this activity, so its loads follow the activity's
                    // lifecycle.
                    Glide.with(ImageViewPageActivity.this).load(urls[position]).into(image);
                } else {
                    // Without urls there is at most one page, and it shows the shared bitmap.
                    image.setImageBitmap(bitmap);
                }
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes a page the pager no longer keeps; a page that scrolls back into range is
                // built and loaded again.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position, count);
            }
        });
        // Clamps the requested start to 0..count-1. For example, index 7 with 3 urls gives 2 and
        // -1 gives 0; with count 0, min gives -1 and max lifts it to 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra(IMAGE_INDEX, 0), count - 1));
        pager.setCurrentItem(index);
        // Called directly because, for index 0, setCurrentItem leaves the pager on its current
        // page and fires no onPageSelected.
        showIndex(index, count);
    }

    private void showIndex(int position, int count) {
        // For example, position 0 of 3 shows "1/3"; with one page or none the text is empty.
        indexText.setText(count > 1 ? (position + 1) + "/" + count : "");
    }

    @Override
    protected void onDestroy() {
        // Clears the bitmap only when the activity is really finishing, not when it is destroyed
        // for a configuration change and recreated with the same bitmap.
        if (isFinishing()) {
            bitmap = null;
        }
        super.onDestroy();
    }
}
