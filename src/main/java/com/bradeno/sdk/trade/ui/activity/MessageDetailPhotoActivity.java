/*
 * Shows a list of photos, which are remote URLs starting with "http" or local file paths, one at a
 * time in a ViewFlipper, with swipe navigation, zoom handled by ZoomImageView, a long-press save
 * menu, and delete or select modes chosen by intent extras. showPhoto drives navigation: it adds a
 * new ZoomImageView only when the flipper has no neighbour ready in that direction, flips with a
 * direction-matched animation, and drops the far-end child when more than two are held. It then
 * updates index, currentUrl, the page indicator and the select icon. Remote images load through
 * ImageFetcher, whose callbacks feed loadingState, while local images are decoded on a worker
 * thread and handed back through handler.
 */
package com.bradeno.sdk.trade.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.bradeno.baselib.ui.BaseActivity;
import com.bradeno.baselib.utils.LogUtil;
import com.bradeno.imagefetcher.BaseUtils;
import com.bradeno.imagefetcher.BitmapHelper;
import com.bradeno.imagefetcher.ImageFetcher;
import com.bradeno.imagefetcher.SimpleImageLoadListener;
import com.bradeno.imagefetcher.TfImageFetcher;
import com.bradeno.sdk.trade.view.ZoomImageView;
import com.bradeno.sdk.trade.view.TipToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.zywx.wbpalmstar.engine.universalex.EUExUtil;

public class MessageDetailPhotoActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * The only message code handler acts on: a decoded local bitmap is ready.
     */
    private static final int MSG_SET_IMAGE = 0;
    /**
     * Static, so the measured status bar height is shared by later instances; it stays 0 until a
     * measurement returns a positive top.
     */
    private static int statusBarHeight = 0;
    private TextView pageIndicator;
    private ViewFlipper imageFlipper;
    private View backButton, menuLayout;
    private Button cancelButton, saveButton, selectButton;
    private ImageView rightButton;
    /**
     * selectedList holds paths that are matched to photoList entries by equals; it is returned to
     * the caller as the result.
     */
    private ArrayList<String> photoList, selectedList;
    private String currentUrl;
    /**
     * Position on screen; showPhoto compares it with the target before overwriting it, so the old
     * value decides the flip direction.
     */
    private int index;
    private Bitmap currentBitmap;
    private GestureDetector gestureDetector;
    private ZoomImageView currentView;
    private ImageFetcher imageFetcher;
    private ProgressBar progressBar;
    private int screenWidth, screenHeight;
    private boolean deleteAble, editAble;
    /**
     * Per URL, true from the first download progress callback until the load finishes; URLs with
     * no entry count as not downloading.
     */
    private Map<String, Boolean> loadingState = new HashMap<String, Boolean>();
    private int maxSelectCount = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(EUExUtil.getResLayoutID("activity_message_detail_photo"));
        getWindow().setBackgroundDrawable(null);
        initView();
        initListener();
        initData();
    }

    @Override
    protected void initView()
    {
        backButton = findViewById(EUExUtil.getResIdID("btn_back"));
        selectButton = (Button) findViewById(EUExUtil.getResIdID("btn_select_pic"));
        selectButton.setVisibility(View.GONE);
        rightButton = (ImageView) findViewById(EUExUtil.getResIdID("btn_right"));
        rightButton.setVisibility(View.GONE);
        pageIndicator = (TextView) findViewById(EUExUtil.getResIdID("text_selected"));
        imageFlipper = (ViewFlipper) findViewById(EUExUtil.getResIdID("flip_image"));
        progressBar = (ProgressBar) findViewById(EUExUtil.getResIdID("progress_bar"));
        progressBar.setVisibility(View.GONE);
        menuLayout = findViewById(EUExUtil.getResIdID("lly_menu"));
        cancelButton = (Button) findViewById(EUExUtil.getResIdID("btn_cancel"));
        saveButton = (Button) findViewById(EUExUtil.getResIdID("btn_savepic"));
    }

    @Override
    protected void initData()
    {
        gestureDetector = new GestureDetector(this, new GestureListener());
        imageFetcher = TfImageFetcher.getInstance().getImageFetcher(this);
        imageFetcher.setLoadingImage(0);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        if (statusBarHeight == 0)
        {
            Rect frame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            if (frame.top > 0)
            {
                statusBarHeight = frame.top;
            }
        }
        // Height available to an image between the title bar, status bar and bottom bar, used to
        // bound local decodes; for example 1920 - 120 - 60 - 100 gives 1640 pixels.
        screenHeight = getResources().getDisplayMetrics().heightPixels
                - getResources().getDimensionPixelSize(EUExUtil.getResDimenID("imageselector_title_height"))
                - statusBarHeight
                - getResources().getDimensionPixelSize(EUExUtil.getResDimenID("imageselect_bottom_height"));
        initArgs();
        if (deleteAble)
        {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setImageResource(EUExUtil.getResDrawableID("imageselect_contact_image_delete"));
        }
        // When both modes are set, the select icon replaces the delete icon, but a click on
        // rightButton still deletes because onClick checks deleteAble first.
        if (editAble)
        {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setImageResource(EUExUtil.getResDrawableID("icon_selected"));
            selectButton.setVisibility(View.VISIBLE);
        }
        // Deferred until the flipper is attached, so the first photo is added once the layout
        // exists.
        imageFlipper.post(new Runnable()
        {
            @Override
            public void run()
            {
                showPhoto(index);
            }
        });
    }


    private void initArgs()
    {
        photoList = getIntent().getStringArrayListExtra("photolist");
        selectedList = getIntent().getStringArrayListExtra("selectList");
        // With no selection passed in, every photo starts selected.
        if (selectedList == null)
        {
            selectedList = new ArrayList<String>();
            selectedList.addAll(photoList);
        }
        index = getIntent().getIntExtra("index", 0);
        maxSelectCount = getIntent().getIntExtra("maxSelectCount", 6);
        deleteAble = getIntent().getBooleanExtra("isDeleteAble", false);
        editAble = getIntent().getBooleanExtra("isEditAble", false);

    }

    @Override
    protected void initListener()
    {
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Zoom and drag touches reach the photo view only while its remote download is not in
        // progress; the gesture detector still sees every event.
        if (!isCurrentLoaded() && currentView != null)
        {
            currentView.handleTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        // Always consumes the event, so touches never fall through to the default handling.
        return true;
    }

    @Override
    public void onClick(View v)
    {
        int viewID = v.getId();
        if (cancelButton.getId() == viewID)
        {
            hideMenu();
        }
        else if (saveButton.getId() == viewID)
        {
            hideMenu();
            savePhoto(currentUrl);
        }
        else if (backButton.getId() == viewID)
        {
            if (isMenuVisible())
            {
                hideMenu();
            }
            else
            {
                cancel();
            }
        }
        else if (rightButton.getId() == viewID)
        {
            if (deleteAble)
            {
                deletePhoto();
            }
            else if (editAble)
            {
                toggleSelect();
            }
        }
        else if (selectButton.getId() == viewID)
        {
            // The select button is the only path that reports true for "isComfirm"; back and
            // cancel report false.
            finishWithResult(true);
        }
    }

    private void finishWithResult(boolean noChange)
    {
        Intent result = new Intent();
        result.putStringArrayListExtra("photolist", selectedList);
        result.putExtra("isComfirm", noChange);
        // Outside delete and edit modes no result is set, so the caller receives the default
        // cancelled result and no list.
        if (deleteAble || editAble)
        {
            setResult(RESULT_OK, result);
        }
        finish();
    }

    private void cancel()
    {
        finishWithResult(false);
    }

    private void deletePhoto()
    {
        // Deleting the last remaining photo empties both lists and closes the screen with them.
        if (photoList.size() == 1)
        {
            photoList.clear();
            selectedList.clear();
            cancel();
            return;
        }
        if (index == photoList.size() - 1)
        {
            // On the final photo it steps back first, so index is already one lower and the
            // deleted entry sits at index + 1.
            showPhoto(index - 1);
            photoList.remove(index + 1);
            selectedList.remove(index + 1);
        }
        else
        {
            // Otherwise it steps forward first: with [a,b,c] at index 0, b is shown and index
            // becomes 1, a is removed at 0, and index drops back to 0 to point at b.
            showPhoto(index + 1);
            imageFlipper.removeViewAt(imageFlipper.getDisplayedChild() - 1);
            photoList.remove(index - 1);
            selectedList.remove(index - 1);
            index--;
        }
        updateIndicator();
    }

    private void toggleSelect()
    {
        String imgPath = photoList.get(index);
        int selectIndex = indexOfSelected(imgPath);
        if (isSelected(selectIndex))
        {
            rightButton.setImageResource(EUExUtil.getResDrawableID("icon_select"));
            selectedList.remove(selectIndex);
        }
        else
        {
            // Adding is refused once the selection reaches maxSelectCount; removing a selection is
            // never limited.
            if (selectedList.size() >= maxSelectCount)
            {
                Toast.makeText(this, getString(EUExUtil.getResStringID("tip_max_limit"), maxSelectCount), Toast.LENGTH_SHORT).show();
            }
            else
            {
                selectedList.add(imgPath);
                rightButton.setImageResource(EUExUtil.getResDrawableID("icon_selected"));
            }
        }

    }

    private int indexOfSelected(String path)
    {
        // Linear search returning the first equal path, or -1 when the path is not selected.
        for (int i = 0; i < selectedList.size(); i++)
        {
            if (selectedList.get(i).equals(path))
            {
                return i;
            }
        }
        return -1;
    }

    private boolean isSelected(int selectIndex)
    {
        return selectIndex != -1;
    }

    private void hideMenu()
    {
        menuLayout.setVisibility(View.GONE);
        menuLayout.startAnimation(AnimationUtils.loadAnimation(this, EUExUtil.getResAnimID("sq_translate_y_out_old")));
    }

    private void showMenu()
    {
        menuLayout.setVisibility(View.VISIBLE);
        menuLayout.startAnimation(AnimationUtils.loadAnimation(this, EUExUtil.getResAnimID("sq_translate_y_in_old")));
    }

    private boolean isMenuVisible()
    {
        return menuLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Back goes through the same path as the on-screen back button: it closes the menu
            // first, otherwise it finishes with false.
            onClick(backButton);
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void updateIndicator()
    {
        // Shows a one-based page count, for example index 0 of 5 photos gives "1/5".
        pageIndicator.setText(String.valueOf(index + 1).concat("/").concat(String.valueOf(photoList.size())));
    }

    private void savePhoto(String photo)
    {
        if (photo.startsWith("http"))
        {
            // Remote photos are saved only from the memory or disk cache; if neither holds the
            // bitmap, nothing is saved and no toast appears.
            Bitmap cacheBitmap = imageFetcher.getImageCache().getBitmapFromMemCache(photo);
            String str;
            if (cacheBitmap == null)
            {
                cacheBitmap = imageFetcher.getImageCache().getBitmapFromDiskCache(photo, -1, -1);
            }
            if (cacheBitmap != null)
            {
                // insertImage returns the new content URI as a string, or null when the insert
                // fails.
                str = MediaStore.Images.Media.insertImage(getContentResolver(), cacheBitmap, System.currentTimeMillis() + "", null);
                if (str == null)
                {
                    TipToast tips = new TipToast(this, EUExUtil.getResStringID("tip_savepicfailed"), EUExUtil.getResDrawableID("image_save_tip"));
                    tips.show();
                }
                else
                {
                    // The URI is turned into a file path so a media-scan broadcast can name the
                    // file; without a path the success toast still shows.
                    String imagePathString = getPathFromUri(Uri.parse(str));
                    if (imagePathString != null)
                    {
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imagePathString))));
                    }
                    TipToast tips = new TipToast(this, EUExUtil.getResStringID("tip_savepicsuccess"), EUExUtil.getResDrawableID("image_save_tip"));
                    tips.show();
                }
            }
        }
        else
        {
            // The local branch shows the success toast without checking the save result.
            BaseUtils.saveImageToGallery(this, photo);
            TipToast tips = new TipToast(this, EUExUtil.getResStringID("tip_savepicsuccess"), EUExUtil.getResDrawableID("image_save_tip"));
            tips.show();
        }
    }


    /**
     * 通过uri获取文件的绝对路径
     *
     * @param uri
     * @return 文件的绝对路径
     */
    public String getPathFromUri(Uri uri)
    {
        String path = null;
        Cursor cursor = null;
        try
        {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = this.getContentResolver().query(uri, proj, null, null, null);
            // Any failure, such as a null or empty cursor, is caught and yields null; the finally
            // block closes the cursor even on the success return.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
            return path;
        }
        catch (Exception e)
        {
            return null;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }

        }
    }

    private void showLoading()
    {
    }

    private void hideProgress()
    {
        progressBar.setVisibility(View.GONE);
    }

    private boolean loading = false;


    /**
     * 显示图片
     *
     * @param position
     */
    private void showPhoto(int position)
    {
        // Out-of-range targets, such as flinging past either end, are ignored, and index stays
        // unchanged.
        if (position >= photoList.size() || position < 0)
        {
            return;
        }
        hideProgress();
        ZoomImageView imageView = new ZoomImageView(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(lp);
        // First call only: the new view becomes the flipper's single child and no flip happens,
        // because index still equals position.
        if (imageFlipper.getChildCount() == 0)
        {
            loadPhoto(imageView, photoList.get(position));
            imageFlipper.addView(imageView);
        }
        if (index < position)
        {
            // A new view is appended only when the last child is showing; otherwise showNext
            // reuses the neighbour already loaded, and the new view is discarded.
            if (imageFlipper.getDisplayedChild() == imageFlipper.getChildCount() - 1)
            {
                loadPhoto(imageView, photoList.get(position));
                imageFlipper.addView(imageView, imageFlipper.getChildCount());
            }
            imageFlipper.setInAnimation(AnimationUtils.loadAnimation(this, EUExUtil.getResAnimID("translate_right_in")));
            imageFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, EUExUtil.getResAnimID("translate_left_out")));
            imageFlipper.showNext();
        }
        else if (index > position)
        {
            // Mirrors the forward case: a new view is inserted at the front only when the first
            // child is showing.
            if (imageFlipper.getDisplayedChild() == 0)
            {
                loadPhoto(imageView, photoList.get(position));
                imageFlipper.addView(imageView, 0);
            }
            imageFlipper.setInAnimation(AnimationUtils.loadAnimation(this, EUExUtil.getResAnimID("translate_left_in")));
            imageFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, EUExUtil.getResAnimID("translate_right_out")));
            imageFlipper.showPrevious();
        }
        // Keeps at most two children after a flip by dropping the child at the end away from the
        // travel direction: the last child when going back, the first when going forward.
        if (imageFlipper.getChildCount() > 2)
        {
            ((ZoomImageView) imageFlipper.getChildAt( index > position ? imageFlipper.getChildCount() - 1:0 )).setDrawingCacheEnabled(false);
            imageFlipper.removeViewAt(index > position ? imageFlipper.getChildCount() - 1:0);
        }

        currentView = (ZoomImageView) imageFlipper.getCurrentView();
        // index is updated only after the flip and trim, because both read the old index to pick a
        // direction.
        index = position;
        currentUrl = photoList.get(index);
        updateIndicator();
        // In edit mode the check icon is refreshed for every photo shown, so it reflects whether
        // that photo is in selectedList.
        if (editAble)
        {
            int imageId = isSelected(indexOfSelected(currentUrl)) ? EUExUtil.getResDrawableID("icon_selected") : EUExUtil.getResDrawableID("icon_select");
            rightButton.setImageResource(imageId);
        }
    }

    private void loadPhoto(ZoomImageView imageView, String photo)
    {
        if (photo.startsWith("http"))
        {
            imageFetcher.loadImage(photo, imageView, -1, -1, new SimpleImageLoadListener()
            {
                @Override
                public void onImageLoadFinish(ImageView imageView, String url, String localPath, int width, int height)
                {
                    super.onImageLoadFinish(imageView, url, localPath, width, height);
                    hideProgress();
                    // Clearing the flag on finish lets touches, zoom and the long-press menu work
                    // again for this URL.
                    loadingState.put(url, false);
                }

                @Override
                public void onDownloadProgress(String url, int progress)
                {
                    super.onDownloadProgress(url, progress);
                    showLoading();
                    loadingState.put(url, true);
                }
            });
        }
        else
        {
            loadLocalPhoto((ImageView) imageView, photo);
        }
    }

    private boolean isCurrentLoaded()
    {
        // A missing entry counts as false, so local photos never block touches.
        Boolean flag = loadingState.get(currentUrl);
        return flag != null && flag;
    }

    private void loadLocalPhoto(final ImageView imageView, final String imgPath)
    {
        LogUtil.e("start load bitmap", "start...................");
        if (imageView != null)
        {
            imageView.setImageBitmap(null);
        }
        // Each load carries its own bitmap in the message data, and the handler sets that bitmap.
        currentBitmap = null;
        if (progressBar != null)
        {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Decoding runs off the main thread; the message carries the target view, so a late result
        // still lands in the view that requested it.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {

                loading = false;
                // The decode is bounded by screenWidth and screenHeight from initData.
                Bitmap bitmap = BitmapHelper.getInstance().createFixLengthBitmapMax(imgPath, screenWidth, screenHeight);
                Message msg = Message.obtain();
                msg.what = MSG_SET_IMAGE;
                msg.obj = imageView;
                Bundle data = new Bundle();
                data.putParcelable("bitmap", bitmap);
                msg.setData(data);
                handler.sendMessage(msg);
            }
        }).start();
    }


    /**
     * Created on the main thread during construction, so handleMessage runs there and may touch
     * views.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_SET_IMAGE:
                    // Sets the bitmap on the view carried in the message and hides the progress
                    // bar.
                    if (msg.obj instanceof ImageView)
                    {
                        ((ImageView) msg.obj).setImageBitmap((Bitmap) msg.getData().getParcelable("bitmap"));
                        if (progressBar != null)
                        {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private class GestureListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onSingleTapUp(MotionEvent ev)
        {
        	if (isMenuVisible())
            {
                hideMenu();
            }
            // Returns false, so a tap is not marked as handled.
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e)
        {
            // Opens the save menu only when the current photo is not mid-download.
            if (isCurrentLoaded())
            {
                return;
            }
            else
            {
                showMenu();
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY)
        {
            // While zoomed, a fling pans the image instead of changing the photo.
            if (currentView.isScaled())
            {
                return false;
            }

            float moveX = e2.getX() - e1.getX();
            // A rightward swipe shows the previous photo, and a leftward one the next: e1.x 300 to
            // e2.x 100 gives moveX -200 and index + 1.
            showPhoto(moveX > 0 ? index - 1 : index + 1);
            return false;
        }
    }
}
