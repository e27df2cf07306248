/*
 * Shows a non-scrolling grid of uploaded image attachments, followed by an add tile, and lets the
 * user add, view or delete images. Tapping a cell opens a dialog that starts the gallery picker,
 * the camera or ImageViewPageActivity. The host activity must forward its onActivityResult here,
 * where the returned bitmap is compressed or watermarked and passed to UploadImagePresenterOld.
 * The presenter reports back through uploadImageSuccess, which appends the attachment to
 * imageList, the list the adapter renders; deletes move entries to imageListdelect. Both paths
 * update picnum and broadcast the subpic action, and camera output URIs are kept in static fields
 * shared by all instances.
 */
package com.ixsaro.fileupload.uploadimage;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.zaltemex.application.JrApp;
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
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implements ImageUpLoadViewOld so the presenter created in initView can call back into this view
 * with upload results.
 */
public class UploadImageViewOldNo extends NoScrollGridView implements  ImageUpLoadViewOld {

    String path = JRFileUtils.getRootAppDirctory(JrApp.getContext());
    /**
     * Attachments currently shown in the grid; its size drives the adapter's cell count, the add
     * tile's position and every limit check against nums.
     */
    List<CommAttachmentDetail> imageList = new ArrayList<CommAttachmentDetail>();
    /**
     * Collects attachments removed with a cell's delete button, in removal order, so the host can
     * read them back through getImageListdelect.
     */
    List<CommAttachmentDetail> imageListdelect = new ArrayList<CommAttachmentDetail>();
    /**
     * Receives one ImageItem for each bitmap handed to the presenter, whether it came from the
     * gallery or the camera.
     */
    List<ImageItem> itemList = new ArrayList<ImageItem>();
    ImageGridViewAdapter        imageGridViewAdapter;
    /**
     * Created in initView with this view as its callback target; it reports through
     * uploadImageSuccess or uploadImageFail.
     */
    UploadImagePresenterOld UploadImagePresenterOld;


    private boolean isShuiyin = false;//默认不加水印

    /**
     * Fixed request code used by cameraType, separate from the configurable REQUESTCODE_PICK and
     * REQUESTCODE_CAMERA below.
     */
    public static final int REQUEST_CODE_CAMERA = 2;

    private int viewId;// UploadImageView对应的控件

    /**
     * When true the grid is read-only: delete buttons are hidden and item taps do nothing.
     */
    private boolean isShowImage =false;
    private static final int SAVE_SUCCESS = 0;//保存图片成功

    private static final int SAVE_FAILURE = 1;//保存图片失败
    private static final int SAVE_BEGIN = 2;//开始保存图片
    Context mContext;
    /**
     * Upper limit on attachments, 9 by default; once imageList reaches it the add tile is dropped
     * and the dialog no longer offers picking or capturing.
     */
    private int nums =9;
    /**
     * Absolute path of the most recent camera target file, recorded by cameraType.
     */
    private String mCurrentPhotoPath;

    /**
     * initView runs inside the constructor, so the adapter and presenter exist before any setter
     * such as setImageList can be called.
     */
    public UploadImageViewOldNo(Context context, AttributeSet attr) {
        super(context, attr);
        this.mContext = context;
        initView();
    }

    public void setShuiyin(boolean shuiyin) {
        isShuiyin = shuiyin;
    }

    public void setShowImage(boolean showImage) {
        isShowImage = showImage;
    }

    /**
     * Only stores the limit; the grid uses the new value the next time the adapter is notified.
     */
    public void setAddedPicNums(int num){
        this.nums = num;
    }

    void initView() {
        imageGridViewAdapter    = new ImageGridViewAdapter();
        UploadImagePresenterOld      = new UploadImagePresenterOld(this);
        setAdapter(imageGridViewAdapter);

        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isShowImage) {

                } else {
                    // tempId is static, so it holds the view id of whichever instance was tapped
                    // last.
                    tempId = getViewId();
                    // The position equal to imageList.size() is the add tile. For example, with 3
                    // images, positions 0 to 2 are images and position 3 is the add tile.
                    if (position == imageList.size()) {
                        if (position == nums) {
                            Toast.makeText(mContext,"最多上传"+nums+"张图片",Toast.LENGTH_SHORT).show();

                        } else {
                            // An empty url makes addPictrues offer only gallery, camera and
                            // cancel.
                            addPictrues("");
                        }
                    } else {
                        // For an existing image a viewable URL is built: a realPath starting with
                        // http is used as is; otherwise the server base URL plus /upload/ plus the
                        // pathName is used.
                        String realPath = imageList.get(position).getRealPath();
                        if (realPath !=null&&!"".equals(realPath)) {
                            if (realPath.startsWith("http")) {
                                addPictrues(realPath);
                            } else {
                                addPictrues(SystemConfig.getFullUrl() + "/upload/" + imageList.get(position).getPathName());
                            }
                        } else {
                            addPictrues(SystemConfig.getFullUrl() + "/upload/" + imageList.get(position).getPathName());
                        }
                    }

                }
            }
        });
    }

    /**
     * Decodes the image behind uri at full size with RGB_565, which uses half the memory per pixel
     * of ARGB_8888. It returns null when the stream cannot be opened or closed, and decodeStream
     * may also return null for data it cannot decode.
     */
    public Bitmap getLoacalBitmap(Uri uri) {
        try {
            ContentResolver cr = mContext.getContentResolver();
            InputStream inputStream = cr.openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取已删除的图片列表
     */
    public List<CommAttachmentDetail> getImageListdelect() {
        return imageListdelect;
    }

    public void setImageListdelect(List<CommAttachmentDetail> imageListdelect) {
        this.imageListdelect = imageListdelect;
    }


    public List<CommAttachmentDetail> getImageList() {
        return imageList;
    }

    /**
     * Copies the entries into the existing list instead of replacing the reference, because the
     * adapter reads imageList directly; passing null just clears the grid.
     */
    public void setImageList(List<CommAttachmentDetail> imageList) {

        this.imageList.clear();
        if (imageList == null) {
            imageGridViewAdapter.notifyDataSetChanged();
            return;
        }
        this.imageList.addAll(imageList);
        imageGridViewAdapter.notifyDataSetChanged();
    }

    /**
     * Caches a cell's thumbnail and delete views in the cell's tag, so recycled cells skip
     * findViewById.
     */
    class ViewHolder {
        ImageView networkImageView;
        TextView delete;
    }

    class ImageGridViewAdapter extends BaseAdapter {

        /**
         * Shows one extra cell for the add tile until the limit is reached. For example, with nums
         * 9 and 4 images there are 5 cells; with 9 images there are 9 cells and no add tile.
         */
        @Override
        public int getCount() {

            if (imageList.size() == nums) {
                return imageList.size();
            }

            return imageList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Null marks the add tile, and getView relies on it to choose the add-tile branch.
            if (position == imageList.size()) {
                return  null;
            }
            return imageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_image_layout, parent, false);
                holder = new ViewHolder();
                holder.networkImageView = convertView.findViewById(R.id_2.add_image_push);
                holder.delete = convertView.findViewById(R.id_2.delete);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            final CommAttachmentDetail imageItem = (CommAttachmentDetail) getItem(position);
            // The listener is set again on each bind so that it captures the current position. A
            // click first copies the entry to imageListdelect, then removes it, redraws the grid,
            // syncs picnum and broadcasts subpic so listeners can react to the new count.
            holder.delete.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    imageListdelect.add(imageList.get(position));
                    imageList.remove(position);
                    imageGridViewAdapter.notifyDataSetChanged();
                    picnum =  imageList.size();
                    //发送指令
                    Intent i = new Intent("subpic");
                    getContext().sendBroadcast(i);
                }
            });
            // For an image cell, realPath is loaded with the add drawable as the placeholder and
            // the error drawable shown on failure.
            if (imageItem != null) {
                convertView.setVisibility(View.VISIBLE);
                holder.networkImageView.setVisibility(View.VISIBLE);

                String realPath = imageItem.getRealPath();
                JRSetImage.setNetWorkListViewImage(mContext,realPath,holder.networkImageView,R.drawable.add_image_push,R.drawable.error_img);
                if (isShowImage) {
                    holder.delete.setVisibility(View.GONE);
                } else {
                    holder.delete.setVisibility(View.VISIBLE);
                }

            } else {
                // Add-tile branch: the tile is hidden when its position equals nums, and otherwise
                // shows the add drawable without a delete button.
                if (position == nums) {
                    convertView.setVisibility(View.GONE);
                } else {
                    holder.networkImageView.setVisibility(VISIBLE);
                    JRSetImage.setNetWorkListViewImage(mContext,"",holder.networkImageView,R.drawable.add_image_push);
                }
                holder.delete.setVisibility(View.GONE);

            }
            return convertView;
        }

    }

    /**
     * Picks the dialog items from url and the list size: an empty url gives gallery, camera,
     * cancel; a url below the limit gives gallery, camera, view, cancel; at the limit only view
     * and cancel remain.
     */
    public void addPictrues(final String url) {

        String[] itemname;
        if(TextUtils.isEmpty(url)){
            itemname =  new String[]{"从相册选择", "拍照", "取消"};

        }else{
            if(imageList.size() == nums){
                itemname =  new String[]{"查看图片", "取消"};

            }else {
                itemname =  new String[]{"从相册选择", "拍照","查看图片", "取消"};

            }

        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setItems(itemname, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // The clicked index means different things depending on which item array was
                // built, so the cases recheck the size. At the limit, index 0 is view and index 1
                // is cancel. Below it, index 2 is view when a url exists, or cancel otherwise,
                // where the isEmpty check makes it do nothing.
                switch (which) {
                    case 0:
                        if(imageList.size() ==nums){
                            String[] mImageData = new String[1];
                            mImageData[0] = url;
                            Intent intent = new Intent(mContext, ImageViewPageActivity.class);
                            intent.putExtra(ImageViewPageActivity.IMAGE_LIST, mImageData);
                            intent.putExtra(ImageViewPageActivity.IMAGE_INDEX, 0);
                            mContext.startActivity(intent);
                            return;
                        }
                        // The pick result comes back through the host activity with
                        // REQUESTCODE_PICK and is handled only if the host forwards it to
                        // onActivityResult. mContext must be an Activity, or the cast throws
                        // ClassCastException.
                        Intent picPickerIntent = new Intent(Intent.ACTION_PICK, null);
                        picPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                        ((Activity) mContext).startActivityForResult(picPickerIntent, REQUESTCODE_PICK);

                        break;

                        case 1:
                            if (imageList.size() == nums) {
                                return;
                            }
                            //1调用系统照相机
                            if ( ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)!=0){

                                showNotMissDialogRed("权限申请", mContext.getString(R.string.photo), "去设置", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        toSelfSetting(mContext);

                                    } }, "取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }else{
                                Intent takePictureintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                                StringBuilder sb = new StringBuilder();
                                // A random UUID gives each capture its own file name in the app's
                                // external pictures directory.
                                sb.append(UUID.randomUUID() +"_upload"+ ".png");
                                cameraType(takePictureintent, sb);
                            }

                            break;
                        case 2:
                            if (!TextUtils.isEmpty(url)) {

                                String[] mImageData = new String[1];
                                mImageData[0] = url;
                                Intent intent = new Intent(mContext, ImageViewPageActivity.class);
                                intent.putExtra(ImageViewPageActivity.IMAGE_LIST, mImageData);
                                intent.putExtra(ImageViewPageActivity.IMAGE_INDEX, 0);
                                mContext.startActivity(intent);
                            }

                            break;

                    }
                }
            });


        AlertDialog  dialog = builder.create();
        dialog.show();
    }

    /**
     * 查看照片
     * @param url
     */
    public void showPictrues(final String url) {
        String[] itemname = new String[]{"查看图片", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("查看图片");
        builder.setItems(itemname, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                switch (which) {
                case 0:
                        String[] mImageData = new String[1];
                        mImageData[0] = url;
                        Intent intent = new Intent(mContext, ImageViewPageActivity.class);
                        intent.putExtra(ImageViewPageActivity.IMAGE_LIST, mImageData);
                        intent.putExtra(ImageViewPageActivity.IMAGE_INDEX, 0);
                        ((Activity) mContext).startActivity(intent);
                        break;
                }
            }
        });
        builder.create().show();
    }


    /**
     * Default request codes for gallery picks and captures; setResultCode lets several instances
     * on one screen use distinct codes so each handles only its own results.
     */
    public int REQUESTCODE_PICK = 59001 ;
    public int REQUESTCODE_CAMERA = 59003 ;
    /**
     * 设置从相册选择与拍照的请求码
     * @param requestCode_pick
     * @param requestCode_camera
     */
    public void setResultCode(int requestCode_pick, int requestCode_camera) {
        this.REQUESTCODE_PICK = requestCode_pick;
        this.REQUESTCODE_CAMERA = requestCode_camera;
    }



    /**
     * These are static, so every instance shares them. iamgeUri is read by the REQUESTCODE_CAMERA
     * branch, and iamgeUrinew holds the output URI that cameraType sets for the
     * REQUEST_CODE_CAMERA branch.
     */
    public static Uri iamgeUri;
    public static Uri iamgeUrinew;

    /**
     * Used to build the ImageItem path after each pick or capture.
     */
    String picName = "";

    public static int tempId;

    // 设置类型
    private void cameraType(Intent intent, StringBuilder sb) {
        //1.设置路径
        File photoFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), sb.toString());

        //2.7.0后直接设置uri路径，会报错，需要设置provider
        if (Build.VERSION.SDK_INT >= 24) { //7.0以上
            //设置共享权限
            //判断文件路径是否存在
            File parentFile = photoFile.getParentFile();
            // Makes sure the pictures directory exists, so the camera app has somewhere to write
            // the output file.
            if(!parentFile.exists()){
                parentFile.mkdirs();
            }
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            //通过FileProvider创建一个content类型的Uri
            Uri photoURI = FileProvider.getUriForFile(mContext.getApplicationContext(), mContext.getApplicationInfo().packageName + ".fileprovider", photoFile);
            // This is kept in a static field so the result branch for REQUEST_CODE_CAMERA can read
            // the same URI back. It is shared by every instance of this view.
            iamgeUrinew = photoURI;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        } else { //7.0以下
            // Below API 24 a plain file URI can be handed to the camera app directly.
            Uri photoURI = Uri.fromFile(photoFile);
            iamgeUrinew = photoURI;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        }
        //3.记录
        mCurrentPhotoPath = photoFile.getAbsolutePath();
        ((Activity)mContext).startActivityForResult(intent, REQUEST_CODE_CAMERA);

    }

    /**
     * 保存图片失败时提示
     * */
    private Handler mHandler = new Handler(){
        // Built with the no-argument Handler constructor, so it binds to the looper of the UI
        // thread that creates the view; the background save thread posts here so the toast runs on
        // that thread.
        @Override
        public void handleMessage(Message msg) {
            // Only SAVE_FAILURE shows a toast; SAVE_BEGIN and SAVE_SUCCESS messages are posted but
            // match no case.
            switch (msg.what) {
                case SAVE_FAILURE:
                    Toast.makeText(mContext, "图片保存失败,请稍后再试...",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    /**
     * 将图片保存到相册
     * @param context
     * @param mBitmap
     */
    @SuppressWarnings("resource")
    private void saveImageToPhotos(Context context, Bitmap mBitmap) {
        // Writes the bitmap as a JPEG at quality 100 into a folder under the app's external
        // pictures directory, named by the current millisecond time, then registers the file with
        // MediaStore and broadcasts a media scan for it.
        String sdcard = JrApp.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString()+"/image";

        File appDir = new File(sdcard,"Boohee");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        OutputStream outputStream = null;
        try {

            // A null or recycled bitmap writes nothing, but the MediaStore insert below still runs
            // with the same file path.
            if (mBitmap != null && !mBitmap.isRecycled()) {
                outputStream = new FileOutputStream(file);
                try {
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                    outputStream.flush();
                } finally {
                    outputStream.close();
                }
                // The bitmap is recycled right after writing; the caller decodes a separate copy
                // just for this save, so the bitmap being uploaded is not affected.
                mBitmap.recycle();
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // insertImage copies the file into the system gallery. A FileNotFoundException, for
            // example when no file was written, posts SAVE_FAILURE and skips the scan broadcast.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }

    /**
     * 传递当前页面的onActivityResult,区分各个上传图片的控件
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {

        // Each request code is checked on its own rather than with else-if. The codes passed to
        // setResultCode must therefore differ from each other and from REQUEST_CODE_CAMERA, or one
        // result would run more than one branch.
        if(resultCode != Activity.RESULT_CANCELED){
            //这一步处理的是从本地文件夹取图片过来
            if (requestCode == REQUESTCODE_PICK ) {
                // A pick result without an intent or a data URI is ignored without a message.
                if(result==null){
                    return;
                }
                if (result.getData() == null) {
                    return;
                }
                try {
                    // Decodes the picked image at full size, then either stamps the current
                    // date-time on it as a watermark or compresses it by size, depending on
                    // isShuiyin.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), result.getData());
                    Bitmap scalePic;
                    if(isShuiyin){//添加水印
                       scalePic = JRBitmapUtils.watermarkBitmap(bitmap, null, DateUtil.getDateTime());
                    }else{
                        scalePic = JRBitmapUtils.compressByBitmapSize(bitmap);
                    }

                    ImageItem imageItem = new ImageItem();
                    imageItem.setBitmap(scalePic);
                    imageItem.setImagePath(Environment.getExternalStorageDirectory() + "/ydjw/picpicker/" + picName + ".JPEG");
                    itemList.add(imageItem);

                    showProgress("正在上传图片...");
                    // The grid is updated only when the presenter later calls uploadImageSuccess;
                    // an IOException while decoding shows the failure toast instead.
                    UploadImagePresenterOld.uploadImageNo(scalePic, null);

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            //这一步处理的是从相机取图片
            if (requestCode == REQUESTCODE_CAMERA){
                try {
                    // Decodes the image behind the static iamgeUri.
                    Bitmap bitmap = getLoacalBitmap(iamgeUri);
                    //将原图保存在手机相册
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The save thread decodes the URI again, so saveImageToPhotos can
                            // recycle its own copy while this thread compresses and uploads the
                            // first one.
                            if(bitmap!=null){
                                mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                                Bitmap bitmap1 = getLoacalBitmap(iamgeUri);
                                saveImageToPhotos(mContext,bitmap1);
                            }
                        }
                    }).start();
                    Bitmap scalePic;
                    if(isShuiyin){//添加水印
                        scalePic = JRBitmapUtils.watermarkBitmap(bitmap, null, DateUtil.getDateTime());
                    }else{
                        scalePic = JRBitmapUtils.compressByBitmapSize(bitmap);
                    }

                    ImageItem imageItem = new ImageItem();
                    imageItem.setBitmap(scalePic);
                    imageItem.setImagePath(Environment.getExternalStorageDirectory() + "/ydjw/picpicker/" + picName + ".JPEG");
                    itemList.add(imageItem);
                    showProgress("正在上传图片...");
                    UploadImagePresenterOld.uploadImageNo(scalePic, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }
            }


            //这一步处理的是从相机取图片
            if(requestCode == REQUEST_CODE_CAMERA){
                try {
                    // Reads the file the camera app wrote to the output URI stored by cameraType,
                    // then processes it like a gallery pick.
                    Bitmap bitmap = getLoacalBitmap(iamgeUrinew);
                    Bitmap scalePic;
                    if(isShuiyin){//添加水印
                        scalePic = JRBitmapUtils.watermarkBitmap(bitmap, null, DateUtil.getDateTime());
                    }else{
                        scalePic = JRBitmapUtils.compressByBitmapSize(bitmap);
                    }

                    ImageItem imageItem = new ImageItem();
                    imageItem.setBitmap(scalePic);
                    imageItem.setImagePath(Environment.getExternalStorageDirectory() + "/ydjw/picpicker/" + picName + ".JPEG");
                    itemList.add(imageItem);
                    showProgress("正在上传图片...");
                    UploadImagePresenterOld.uploadImageNo(scalePic, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }
    @Override
    public void getDetails(Object object) {

    }

    @Override
    public void backAction(Object object) {

    }

    @Override
    public void uploadImageSuccess(View v, CommAttachmentDetail commAttachmentDetail) {
        // Appends the server attachment, redraws the grid, sets picnum to the new size and
        // broadcasts subpic, matching the delete path in the adapter.
        closeProgress();
        imageList.add(commAttachmentDetail);
        imageGridViewAdapter.notifyDataSetChanged();
        this.picnum = imageList.size();
        //发送指令
        Intent i = new Intent("subpic");
        getContext().sendBroadcast(i);

    }

    @Override
    public void uploadImageFail(View v, String msg) {

        // A failed upload leaves imageList and picnum unchanged.
        Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();

    }


    @Override
    public void showProgress(String msg) {

    }


    @Override
    public void closeProgress() {
    }


    @Override
    public void showMessage(String msg) {

    }

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }



    /**
     * Shows a dialog that cannot be dismissed by back or outside taps; the negative button is
     * added only when cancel text is non-empty, so null or empty text gives a single-button
     * dialog.
     */
    public void showNotMissDialog(String title, String cont, String sure, OnClickListener sureClick, String cancel, OnClickListener cancelClick) {
        IOSAlertDialog iosAlertDialog  = new IOSAlertDialog(mContext).builder().setTitle(title).setMsg(cont).setPositiveButton(sure, sureClick);
        if (!TextUtils.isEmpty(cancel)) {
            iosAlertDialog.setNegativeButton(cancel, cancelClick);
        }
        iosAlertDialog.setCancelable(false);
        iosAlertDialog.show();
    }

    /**没有权限弹出框变红
     * @param sureClick
     * @param cancelClick
     */
    public void showNotMissDialogRed(String title, String cont, String sure, OnClickListener sureClick, String cancel, OnClickListener cancelClick) {
        // Same behavior as showNotMissDialog, but uses the red dialog style; it is used for the
        // camera permission prompt.
        IOSAlertDialogRed iosAlertDialogRed  = new IOSAlertDialogRed(mContext).builder().setTitle(title).setMsg(cont).setPositiveButton(sure, sureClick);
        if (!TextUtils.isEmpty(cancel)) {
            iosAlertDialogRed.setNegativeButton(cancel, cancelClick);
        }
        iosAlertDialogRed.setCancelable(false);
        iosAlertDialogRed.show();
    }

    /**
     * 跳转到权限设置界面
     */
    public static void toSelfSetting(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; the package URI
        // opens this app's details page, where the permission can be granted.
        Intent mIntent = new Intent();
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        mIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(mIntent);// 直接跳转到应用详情设置

    }
    /**
     * Mirrors imageList.size() after each upload and delete so the host can read the count through
     * getPicnum; setPicnum overwrites it without touching the list.
     */
    private int picnum;

    public int getPicnum() {
        return picnum;
    }

    public void setPicnum(int picnum) {
        this.picnum = picnum;
    }

}
