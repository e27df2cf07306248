/*
 * Shows a grid of image attachments with a trailing add tile, lets the user pick from the gallery
 * or shoot with the camera, and hands each chosen bitmap to UploadImagePresenterOld for upload.
 * Tapping a tile opens a menu through addPictrues, which launches the picker or camera from the
 * hosting Activity. The host must forward its onActivityResult to this view, which decodes the
 * bitmap, watermarks or compresses it, and starts the upload. The presenter answers through
 * uploadImageSuccess or uploadImageFail, and success appends the returned attachment to imageList,
 * which the inner adapter renders. Deleting a tile moves its attachment into imageListdelect; both
 * adding and deleting refresh picnum and broadcast a "subpic" intent.
 */
package com.ixsaro.fileupload.uploadimage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.zaltemex.constant.SystemConfig;
import com.zaltemex.image.JRBitmapUtils;
import com.zaltemex.image.JRSetImage;
import com.zaltemex.tools.JRFileUtils;
import com.ixsaro.activity.ImageViewPageActivity;
import com.ixsaro.model.CommAttachmentDetail;
import com.ixsaro.model.DateUtil;
import com.ixsaro.model.ImageItem;
import com.melrevan.widget.IOSAlertDialog;
import com.melrevan.widget.IOSAlertDialogRed;
import com.melrevan.widget.NoScrollGridView;
import com.sh.zsh.ixsaro.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view through ImageUpLoadViewOld. The context given to the constructor
 * must be an Activity, because the picker and camera launches cast mContext to Activity.
 */
public class UploadImageViewOld extends NoScrollGridView implements ImageUpLoadViewOld {
    /**
     * Directory where camera shots are written; it is created on demand before each capture.
     */
    String path = JRFileUtils.getDirectoryPictures();

    /**
     * Uploaded attachments in grid order. The adapter reads this list directly, so every change to
     * it must be followed by notifyDataSetChanged.
     */
    List<CommAttachmentDetail> imageList = new ArrayList<>();
    /**
     * Attachments removed with the delete button, kept so the host can read them through
     * getImageListdelect.
     */
    List<CommAttachmentDetail> imageListdelect = new ArrayList<>();
    /**
     * Local bitmaps that were picked or shot, each appended just before its upload starts.
     */
    List<ImageItem> itemList = new ArrayList<>();

    private boolean isShuiyin = false;
    private boolean isShowImage = false;
    /**
     * Upper bound on image tiles. When imageList reaches it, the add tile disappears and the menu
     * drops the album and camera choices.
     */
    private int nums = 9;
    private int viewId;
    ImageGridViewAdapter imageGridViewAdapter;
    UploadImagePresenterOld UploadImagePresenterOld;
    Context mContext;
    /**
     * Name of the last camera shot, without extension. It stays empty until the first capture, and
     * gallery picks reuse whatever value it holds.
     */
    String picName = "";
    /**
     * Static, so every instance shares it; set to the tapped view's viewId before any menu opens.
     */
    public static int tempId;
    private int picnum;//当前照片数量
    /**
     * Static output Uri of the pending capture; written when the camera is launched and read back
     * in onActivityResult.
     */
    public static Uri iamgeUri;//拍照后照片的myUri
    /**
     * Request codes are instance fields so that setResultCode can give each grid on one Activity
     * its own pair.
     */
    public int REQUESTCODE_PICK = 59001;            // 相册选图标记
    public int REQUESTCODE_CAMERA = 59003;          // 相机拍照标记
    /**
     * Message codes that saveImageToPhotos posts to mHandler to mark the start, success and
     * failure of a gallery save.
     */
    private static final int SAVE_SUCCESS = 0;//保存图片成功
    private static final int SAVE_FAILURE = 1;//保存图片失败
    private static final int SAVE_BEGIN = 2;//正在保存图片
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SAVE_SUCCESS:
                    break;
                case SAVE_BEGIN:
                    break;
                case SAVE_FAILURE:
                    break;
            }
        }
    };

    public UploadImageViewOld(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // initView has to run here so the adapter and presenter exist before setImageList or any
        // result callback uses them.
        initView();

    }

    /**
     * 是否需要水印功能
     *
     * @param isShuiyin
     */
    public void setShuiyin(boolean isShuiyin) {
        this.isShuiyin = isShuiyin;
    }

    public void setShowImage(boolean isShowImage) {
        this.isShowImage = isShowImage;
    }

    public void setAddedPicNums(int nums) {
        this.nums = nums;
    }

    /**
     * Creates the adapter and a presenter bound to this view, then routes taps: the trailing add
     * tile opens the add menu with an empty url, and an image tile opens it with that image's
     * address.
     */
    void initView() {
        imageGridViewAdapter = new ImageGridViewAdapter();
        UploadImagePresenterOld = new UploadImagePresenterOld(this);
        setAdapter(imageGridViewAdapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In display-only mode every tap is ignored.
                if (isShowImage) {
                    return;
                }
                tempId = getViewId();

                // A position equal to the list size means the add tile was tapped, since the
                // adapter places it right after the last image.
                if (position == imageList.size()) {
                    if (position == nums) {
                        Toast.makeText(mContext, "最多上传" + nums + "张图片", Toast.LENGTH_SHORT).show();
                    } else {
                        addPictrues("");
                    }
                } else {
                    String realPath = imageList.get(position).getRealPath();
                    // An empty realPath, or one not starting with "http", is replaced by a server
                    // address; for example, pathName "a.jpg" gives SystemConfig.getFullUrl() +
                    // "/upload/a.jpg".
                    if (realPath == null || "".equals(realPath)) {
                        realPath = SystemConfig.getFullUrl() + "/upload/" + imageList.get(position).getPathName();
                        addPictrues(realPath);
                    } else if (realPath.startsWith("http")) {
                        addPictrues(realPath);
                    } else {
                        realPath = SystemConfig.getFullUrl() + "/upload/" + imageList.get(position).getPathName();
                        addPictrues(realPath);
                    }
                }

            }
        });
    }

    /**
     * Decodes the content at uri in RGB_565, which takes 2 bytes per pixel instead of the 4 of
     * ARGB_8888. Returns null when the stream cannot be opened or read; the decode itself may also
     * yield null.
     */
    public Bitmap getLoacalBitmap(Uri uri) {
        try {
            InputStream fis = mContext.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;

            Bitmap bitmap = BitmapFactory.decodeStream(fis, null, options);
            fis.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public List<CommAttachmentDetail> getImageListdelect() {
        return imageListdelect;
    }

    /**
     * Replaces the list reference, so later deletions are added to the caller's list.
     */
    public void setImageListdelect(List<CommAttachmentDetail> imageListdelect) {
        this.imageListdelect = imageListdelect;
    }

    public List<CommAttachmentDetail> getImageList() {
        return imageList;
    }

    /**
     * The list is always cleared first. On null it notifies the adapter and returns, leaving the
     * list empty.
     */
    public void setImageList(List<CommAttachmentDetail> imageList) {
        this.imageList.clear();
        if (imageList == null) {
            imageGridViewAdapter.notifyDataSetChanged();
            return;
        }
        // Copies the elements into this view's own list, so the adapter keeps reading the same
        // list object.
        this.imageList.addAll(imageList);
        imageGridViewAdapter.notifyDataSetChanged();

    }

    /**
     * Requires both storage permissions; without them only the settings prompt appears. The menu
     * depends on url and on how full the grid is: an empty url gives album, camera, cancel; a url
     * with a full grid gives view, cancel; otherwise it gives album, camera, view, cancel.
     */
    public void addPictrues(final String url) {
        String[] items = null;
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            if (TextUtils.isEmpty(url)) {
                items = new String[]{"从相册选择", "拍照", "取消"};
            } else {
                if (imageList.size() == nums)
                    items = new String[]{"查看图片", "取消"};
                else
                    items = new String[]{"从相册选择", "拍照", "查看图片", "取消"};
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // An index means different things in each menu. In the two-item menu, 0 is
                    // view and 1 is cancel, which is why cases 0 and 1 test for a full grid. In
                    // the three-item menu, 2 is cancel and url is empty, so case 2 does nothing.
                    switch (which) {
                        case 0:
                            if (imageList.size() == nums) {
                                String[] list = {url};
                                Intent intent = new Intent(mContext, ImageViewPageActivity.class);
                                intent.putExtra(ImageViewPageActivity.IMAGE_LIST, list);
                                intent.putExtra(ImageViewPageActivity.IMAGE_INDEX, 0);
                                mContext.startActivity(intent);
                            } else {

                                // 先调用系统图库
                                Intent picIntent = new Intent(Intent.ACTION_PICK, null);
                                // The chosen image comes back in onActivityResult under
                                // REQUESTCODE_PICK.
                                picIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                ((Activity) mContext).startActivityForResult(picIntent,
                                        REQUESTCODE_PICK);
                            }
                            break;
                        case 1:
                            if (imageList.size() == nums) {
                                return;
                            }
                            // Camera permission is checked only here, after the user has chosen to
                            // shoot.
                            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                showNotMissDialogRed("权限申请", mContext.getString(R.string.photo), "去设置", new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        toSelfSetting(mContext);
                                    }
                                }, "取消", new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                                return;
                            }
                            // When external storage is unavailable, the camera choice does
                            // nothing.
                            if (JRFileUtils.isSDAvailable()) {
                                // 先调用系统相机
                                Intent camIntent = new Intent(
                                        MediaStore.ACTION_IMAGE_CAPTURE);
                                File dir = new File(path);
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }
                                // 相片命名去掉后缀
                                picName = System.currentTimeMillis() + "";

                                File file = new File(dir, picName + ".jpg");

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    iamgeUri = FileProvider.getUriForFile(mContext, "appcan.jerei.zgzq.client.fileprovider", file);
                                } else {
                                    iamgeUri = Uri.fromFile(file);
                                }
                                // The camera writes the full image to iamgeUri, so the result
                                // intent carries no bitmap and onActivityResult reads the file
                                // back from that Uri.
                                camIntent.putExtra(MediaStore.EXTRA_OUTPUT, iamgeUri);
                                ((Activity) mContext).startActivityForResult(camIntent,
                                        REQUESTCODE_CAMERA);

                            }

                            break;
                        case 2:
                            if (!TextUtils.isEmpty(url)) {
                                String[] list = {url};
                                Intent intent = new Intent(mContext, ImageViewPageActivity.class);
                                intent.putExtra(ImageViewPageActivity.IMAGE_LIST, list);
                                intent.putExtra(ImageViewPageActivity.IMAGE_INDEX, 0);
                                mContext.startActivity(intent);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
            builder.create().show();
        } else {
            showNotMissDialogRed("权限申请", mContext.getString(R.string.cunchu), "去设置", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toSelfSetting(mContext);
                }
            }, "取消", new OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
        }

    }

    /**
     * Offers only the viewer, with no add choices, and opens ImageViewPageActivity with a
     * one-element list at index 0.
     */
    public void showPictrues(final String url) {
        String[] items;
        items = new String[]{"查看图片", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("查看图片");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which == 0) {
                    String[] list = {url};
                    Intent intent = new Intent(mContext, ImageViewPageActivity.class);
                    intent.putExtra(ImageViewPageActivity.IMAGE_LIST, list);
                    intent.putExtra(ImageViewPageActivity.IMAGE_INDEX, 0);
                    ((Activity) mContext).startActivity(intent);
                }

            }
        });
        builder.create().show();
    }

    /**
     * 设置标志
     *
     * @param REQUESTCODE_CAMERA 相机标志
     * @param REQUESTCODE_PICK   相片标志
     */
    public void setResultCode(int REQUESTCODE_PICK, int REQUESTCODE_CAMERA) {
        // onActivityResult compares against these two values, so distinct codes per instance keep
        // their results apart.
        this.REQUESTCODE_PICK = REQUESTCODE_PICK;
        this.REQUESTCODE_CAMERA = REQUESTCODE_CAMERA;
    }

    /**
     * 保存图片
     *
     * @param context
     * @param bmp
     */
    private void saveImageToPhotos(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // The target folder sits directly under the external storage root; mkdir creates only that
        // last level.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            // A null or recycled bitmap skips the write. The bitmap is recycled after writing, so
            // a caller must not use it afterwards.
            if (bmp != null && !bmp.isRecycled()) {
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
                bmp.recycle();

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Write errors are only printed, and the method still goes on to the gallery insert.
            e.printStackTrace();
        }
        // 然后将此图片插入到系统图库
        try {
            // Copies the file into the MediaStore image table. Only its FileNotFoundException
            // posts SAVE_FAILURE, and that stops the method before the scan broadcast.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }

        // 最后通知图库更新
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        // Asks the media scanner to index the new file so it shows up in gallery apps.
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }

    /**
     * A View never receives onActivityResult from the framework, so the host Activity must forward
     * its results here. Request codes that match neither of this instance's codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A backed-out picker or camera does nothing.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // 相册Activity对象返回
        if (requestCode == REQUESTCODE_PICK) {
            // The picker returned no Uri, so there is nothing to upload.
            if (data == null || data.getData() == null) {
                return;
            }
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), data.getData());

                // Stamps the current date-time onto the image when watermarking is on; otherwise
                // it compresses the image. The watermark branch does not also compress.
                if (isShuiyin)
                    bitmap = JRBitmapUtils.watermarkBitmap(bitmap, null, DateUtil.getDateTime());
                else
                    bitmap = JRBitmapUtils.compressByBitmapSize(bitmap);
                ImageItem addItem = new ImageItem();
                addItem.setBitmap(bitmap);
                // Built from picName, which holds the last camera name, or empty if no photo has
                // been taken yet.
                addItem.setImagePath(Environment
                        .getExternalStorageDirectory()
                        + "/ydjw/picpicker/"
                        + picName + ".JPEG");
                itemList.add(addItem);

                showProgress("正在上传图片...");
                // The upload runs through the presenter, and its outcome returns through
                // uploadImageSuccess or uploadImageFail.
                UploadImagePresenterOld.uploadImage(bitmap, null);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
            }

        }
        if (requestCode == REQUESTCODE_CAMERA) {

            Bitmap bitmap;
            try {

                // This first decode is the one that gets watermarked or compressed and then
                // uploaded.
                final Bitmap localBitmap = getLoacalBitmap(iamgeUri);
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (localBitmap != null) {
                            mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                            // The thread decodes a second copy because saveImageToPhotos recycles
                            // the bitmap it receives; passing localBitmap would leave the steps
                            // below working on a recycled bitmap. If the first decode returned
                            // null, the gallery save is skipped.
                            saveImageToPhotos(mContext, getLoacalBitmap(iamgeUri));

                        }
                    }
                });
                thread.start();

                // Runs at the same time as the save thread; each works on its own bitmap.
                if (isShuiyin)
                    bitmap = JRBitmapUtils.watermarkBitmap(localBitmap, null, DateUtil.getDateTime());
                else
                    bitmap = JRBitmapUtils.compressByBitmapSize(localBitmap);
                ImageItem addItem = new ImageItem();
                addItem.setBitmap(bitmap);
                addItem.setImagePath(Environment
                        .getExternalStorageDirectory()
                        + "/ydjw/picpicker/"
                        + picName + ".JPEG");
                itemList.add(addItem);

                showProgress("正在上传图片...");
                UploadImagePresenterOld.uploadImage(bitmap, null);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public int getPicnum() {
        return picnum;
    }

    public void setPicnum(int picnum) {
        this.picnum = picnum;
    }

    /**
     * Appends the server's attachment and redraws, so the add tile moves along or disappears once
     * nums is reached. It then syncs picnum and broadcasts "subpic" to any listener.
     */
    @Override
    public void uploadImageSuccess(View view, CommAttachmentDetail commAttachment) {
        closeProgress();
        imageList.add(commAttachment);
        imageGridViewAdapter.notifyDataSetChanged();
        picnum = imageList.size();
        Intent intent = new Intent("subpic");
        getContext().sendBroadcast(intent);
    }

    @Override
    public void uploadImageFail(View view, String failMsg) {
        Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(String message) {


    }

    @Override
    public void closeProgress() {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * The id copied into tempId on each tap; it is zero until setViewId is called.
     */
    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void getDetails(Object list) {

    }

    @Override
    public void backAction(Object sendSure) {

    }


    /**
     * Builds a dialog that the user can leave only through a button. The second button is added
     * only when its label is non-empty.
     */
    public void showNotMissDialog(String title, String msg, String btn1, OnClickListener listener1, String btn2, OnClickListener listener2) {


        IOSAlertDialog iosAlertDialog = new IOSAlertDialog(mContext).builder().setTitle(title).setMsg(msg).setPositiveButton(btn1, listener1);
        if (!TextUtils.isEmpty(btn2)) {

            iosAlertDialog.setNegativeButton(btn2, listener2);
        }
        iosAlertDialog.setCancelable(false);
        iosAlertDialog.show();

    }

    /**
     * Same as showNotMissDialog, but uses IOSAlertDialogRed; it serves the storage and camera
     * permission prompts.
     */
    public void showNotMissDialogRed(String title, String msg, String btn1, OnClickListener listener1, String btn2, OnClickListener listener2) {


        IOSAlertDialogRed iosAlertDialog = new IOSAlertDialogRed(mContext).builder().setTitle(title).setMsg(msg).setPositiveButton(btn1, listener1);
        if (!TextUtils.isEmpty(btn2)) {
            iosAlertDialog.setNegativeButton(btn2, listener2);
        }
        iosAlertDialog.setCancelable(false);
        iosAlertDialog.show();

    }

    /**
     * 前往手机系统中设置界面
     *
     * @param mContext
     */
    public static void toSelfSetting(Context mContext) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the call work when given a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" Uri names this app, so Settings opens this app's details page.
        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
        intent.setData(uri);
        mContext.startActivity(intent);
    }

    /**
     * The count is imageList.size() plus one add tile, except when the grid is full. With nums 9,
     * three images give four cells with the add tile last, and nine images give nine cells and no
     * add tile.
     */
    class ImageGridViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (imageList.size() == nums) {
                return imageList.size();
            } else {
                return imageList.size() + 1;
            }
        }

        @Override
        public Object getItem(int position) {
            // A position past the last image returns null, which getView treats as the add tile.
            if (position == imageList.size()) {
                return null;
            } else {
                return imageList.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates a cell only when none is recycled, and caches its child views in a
            // ViewHolder stored as the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.grid_image_layout, parent, false);
                viewHolder = new ViewHolder();

                viewHolder.networkImageView = (ImageView) convertView
                        .findViewById(R.id_2.add_image_push);
                viewHolder.delete = (TextView) convertView
                        .findViewById(R.id_2.delete);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            CommAttachmentDetail commAttachment = (CommAttachmentDetail) getItem(position);
            // The listener is rebuilt on every bind, so it acts on the position the cell currently
            // shows.
            viewHolder.delete.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    //调用已经开放了删除的网络图片的删除功能。
                    imageListdelect.add(imageList.get(position));
                    imageList.remove(position);
                    notifyDataSetChanged();
                    picnum = imageList.size();
                    Intent intent = new Intent("subpic");
                    getContext().sendBroadcast(intent);
                }
            });
            // A real attachment shows its realPath image, with the add drawable as placeholder and
            // error_img on failure; its delete button is hidden in display-only mode.
            if (commAttachment != null) {
                convertView.setVisibility(View.VISIBLE);
                viewHolder.networkImageView.setVisibility(View.VISIBLE);
                String realPath = commAttachment.getRealPath();
                JRSetImage.setNetWorkListViewImage(mContext,
                        realPath, viewHolder.networkImageView, R.drawable.add_image_push, R.drawable.error_img);
                if (isShowImage) {

                    viewHolder.delete.setVisibility(View.GONE);
                } else {
                    viewHolder.delete.setVisibility(View.VISIBLE);
                }
            } else {
                // A null item at position nums is hidden instead of drawn as an add tile.
                if (position == nums) {
                    convertView.setVisibility(View.GONE);
                } else {
                    viewHolder.networkImageView.setVisibility(View.VISIBLE);
                    JRSetImage.setNetWorkListViewImage(mContext,
                            "", viewHolder.networkImageView, R.drawable.add_image_push);
                }

                // The add tile never shows a delete button.
                viewHolder.delete.setVisibility(View.GONE);

            }
            return convertView;
        }
    }

    /**
     * Holds the two child views, found once per inflated cell and reused while the cell is
     * recycled.
     */
    class ViewHolder {
        ImageView networkImageView;
        TextView delete;
    }

}
