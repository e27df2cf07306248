/*
 * Shows uploaded image thumbnails in a grid, followed by an "add" cell while the count is below
 * nums (9 by default). Tapping the add cell or a thumbnail first checks storage permissions and
 * then opens a chooser: pick from the gallery, take a photo, or view the tapped image. The host
 * Activity must pass its results to onActivityResult, which watermarks or compresses the bitmap
 * and hands it to the presenter for upload. The presenter then calls uploadImageSuccess or
 * uploadImageFail; success appends to imageList, refreshes the adapter and broadcasts "subpic".
 * Camera shots are also copied into the device gallery on a background thread, and save failures
 * are reported through a Handler.
 */
package com.ixsaro.fileupload.uploadimage;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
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
import java.util.ArrayList;
import java.util.List;

public class UploadImageViewOld2 extends NoScrollGridView implements ImageUpLoadViewOld{

    /**
     * Set to this grid's viewId on every tap. It is static and shared by all instances, so a
     * screen with several grids can tell which one opened the chooser.
     */
    static public int tempId;
    /**
     * Set when the camera is launched and read back in onActivityResult, because the camera app
     * writes the photo to this Uri rather than returning it in the Intent.
     */
    public static Uri iamgeUri;
    Context mContext;
    ImageGridViewAdapter imageGridViewAdapter;
    /**
     * Directory that camera photos are written to; it is created on demand just before a capture.
     */
    String path = JRFileUtils.getRootAppDirctory(JrApp.getContext());
    private int viewId;
    /**
     * Attachments shown in the grid, in display order. The adapter reads this list directly, so
     * every change must be followed by notifyDataSetChanged.
     */
    List<CommAttachmentDetail> imageList = new ArrayList<>();
    /**
     * Receives each attachment removed with a delete button, so the caller can find out which ones
     * were dropped.
     */
    List<CommAttachmentDetail> imageListdelect = new ArrayList<>();
    /**
     * Gains one ImageItem per picked or captured image; this class only appends to it.
     */
    List<ImageItem> itemList = new ArrayList();
    /**
     * When true, results are watermarked with the current date-time instead of being compressed.
     */
    private boolean isShuiyin = false;
    UploadImagePresenterOld UploadImagePresenterOld;
    /**
     * Read-only mode: taps are ignored and delete buttons are hidden.
     */
    private boolean isShowImage = false;
    /**
     * Maximum image count. Once imageList reaches it, the add cell disappears and the chooser
     * drops its gallery and camera entries.
     */
    private int nums = 9;
    /**
     * Set to imageList.size() after each successful upload or delete.
     */
    private int picnum;
    /**
     * Millisecond timestamp naming the latest camera file; it is also used to build the ImageItem
     * path in both result branches.
     */
    String picName = "";
    /**
     * Both request codes can be replaced through setResultCode, so that several grids on one
     * screen can use distinct codes.
     */
    public int REQUESTCODE_PICK = 59004;        // 相册选图标记
    public int REQUESTCODE_CAMERA = 59005;

    public UploadImageViewOld2(Context context,AttributeSet attrs){
            super(context,attrs);
            this.mContext=context;
            // initView must run after mContext is assigned, because the adapter and the tap
            // handler both use it.
            initView();
            }
    public void setShuiyin(boolean shuiyin) {
            this.isShuiyin = shuiyin;
            }
    public void setShowImage(boolean shouImage){
            this.isShowImage=shouImage;
            }
    public void setAddedPicNums(int num){
            this.nums = num ;
            }
    void initView(){
            imageGridViewAdapter = new ImageGridViewAdapter();

            // The presenter receives this view as the target of its upload callbacks.
            UploadImagePresenterOld=new UploadImagePresenterOld(this);
            setAdapter(imageGridViewAdapter);
            setOnItemClickListener(new OnItemClickListener() {
                  @Override
                  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if(isShowImage)
                              return;
                        // Recorded before any dialog opens, so the later result can be routed to
                        // this grid.
                        tempId =getViewId();
                        // The position equal to imageList.size() is the add cell. For example,
                        // with nums 9 and three images, positions 0 to 2 are thumbnails and
                        // position 3 opens the chooser with an empty url.
                        if(position == imageList.size()){
                              // Limit guard: shows a toast stating the maximum instead of opening
                              // the chooser.
                              if(position==nums){
                                    Toast.makeText(mContext, "最多上传"+nums+"张图片", Toast.LENGTH_SHORT).show();
                              }else{
                                    addPictrues("");
                              }
                        }else{
                              //查看图片
                              String url = imageList.get(position).getUrl();
                              if(url!=null&&!"".equals(url)) {
                                    addPictrues(url + "/" + imageList.get(position).getPathName());
                              }else{
                                    addPictrues(SystemConfig.getFullUrl()  + "_COMMON/" + imageList.get(position).getPathName());
                              }
                        }
                  }
            });

      }
    /**
     * Opens the Uri through the ContentResolver and decodes it as RGB_565, which uses 2 bytes per
     * pixel instead of 4 and so halves the memory needed. Returns null on IOException.
     */
    public Bitmap getLoacalBitmap(Uri url) {
            try {
                 ContentResolver t = mContext.getContentResolver();
                 InputStream fis = t.openInputStream(url);
                 BitmapFactory.Options options = new BitmapFactory.Options();
                 options.inPreferredConfig = Bitmap.Config.RGB_565;
                 options.inPurgeable = true;
                 options.inInputShareable = true;
                 Bitmap bitmap = BitmapFactory.decodeStream(fis,null,options);// 把流转化为Bitmap图片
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

    public void setImageListdelect(List<CommAttachmentDetail> imageListdelect) {
            this.imageListdelect = imageListdelect;
            }

    /**
     * Produces one cell per image, plus an add cell while the grid is below nums.
     */
    class ImageGridViewAdapter extends BaseAdapter {
            @Override
            public int getCount() {
            // For example, with nums 9: five images give a count of 6, while nine images give 9
            // and no add cell.
            if (imageList.size() == nums) {
            return imageList.size();
            } else {
            return imageList.size() + 1;
            }
            }

            @Override
            public Object getItem(int i) {
            // Returns null for the add-cell position; getView uses that null to choose the
            // add-cell layout.
            if (i == imageList.size()) {
            return null;
            } else {
            return imageList.get(i);
            }
            }

            @Override
            public long getItemId(int i) {
            return i;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup viewGroup) {
                  // Reuses the recycled cell's ViewHolder so findViewById runs only when a cell is
                  // first inflated.
                  ViewHolder holder;
                  if (convertView == null) {
                        convertView = LayoutInflater.from(mContext).inflate(R.layout.grid_image_layout, viewGroup,false);
                        holder = new ViewHolder();
                        holder.networkImageView = (ImageView) convertView.findViewById(R.id_2.add_image_push);
                        holder.delete = (TextView) convertView.findViewById(R.id_2.delete);
                        convertView.setTag(holder);
                  } else {
                        holder = (ViewHolder) convertView.getTag();
                  }
            final CommAttachmentDetail imageItem = (CommAttachmentDetail) this.getItem(position);
            // The listener is reset on every bind, because a recycled view would otherwise keep
            // the listener and captured position of its earlier cell.
            holder.delete.setOnClickListener(new OnClickListener() {
                  @Override
                  public void onClick(View view) {
                        // The attachment is recorded before it is removed, then the grid
                        // refreshes, picnum is updated and "subpic" is broadcast, the same as
                        // after an upload succeeds.
                        imageListdelect.add(imageList.get(position));
                        imageList.remove(position);
                        notifyDataSetChanged();
                        picnum=imageList.size();
                        Intent intent = new Intent("subpic");
                        getContext().sendBroadcast(intent);
                  }
            });
            if (imageItem != null) {
                  convertView.setVisibility(View.VISIBLE);
                  holder.networkImageView.setVisibility(View.VISIBLE);
                  // Loads the attachment's real path, showing add_image_push while loading and
                  // error_img if the load fails.
                  String  url=imageItem.getRealPath();
                  JRSetImage.setNetWorkListViewImage(mContext, url, holder.networkImageView, R.drawable.add_image_push, R.drawable.error_img);
                  if (isShowImage) {
                        holder.delete.setVisibility(View.GONE);
                  } else {
                        holder.delete.setVisibility(View.VISIBLE);
                  }
            } else {
                  // An add cell at the limit position is hidden. Otherwise an empty address is
                  // passed with the add drawable as placeholder.
                  if (position == nums) {
                        convertView.setVisibility(View.GONE);
                  } else {
                        holder.networkImageView.setVisibility(View.VISIBLE);
                        JRSetImage.setNetWorkListViewImage(mContext, "", holder.networkImageView, R.drawable.add_image_push, R.drawable.error_img);
                  }
                  // The add cell never shows a delete button.
                  holder.delete.setVisibility(View.GONE);
            }
            return convertView;
            }

            class ViewHolder {
            ImageView networkImageView;
            TextView delete;
            }
      }

    public List<CommAttachmentDetail> getImageList() {
        return imageList;
    }

    /**
     * Replaces the contents in place with clear and addAll, so the adapter keeps reading the same
     * list object. A null argument just empties the grid. picnum is not touched here.
     */
    public void setImageList(List<CommAttachmentDetail> mylist) {
        imageList.clear();
        if (mylist == null) {
            imageGridViewAdapter.notifyDataSetChanged();
            return;
        }
        imageList.addAll(mylist);
        imageGridViewAdapter.notifyDataSetChanged();
    }
    //选择 拍照  相册对话框
    public void addPictrues(final String url){
        //获取读写权限
        if(ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED
                        ||ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
        {
            // Both read and write storage permissions are required. If either is missing, a
            // non-cancellable red dialog offers to open the app settings, and the chooser is not
            // shown. Its cancel button only closes the dialog.
            showNotMissDialogRed("权限申请", mContext.getString(R.string.cunchu),"去设置", new OnClickListener() {
                  @Override
                  public void onClick(View v) {
                        UploadImageViewOld2.toSelfSetting(mContext);
                  }
            }, "取消", new OnClickListener() {
                  @Override
                  public void onClick(View v) {
                  }
            });
            return;
        }
        // The menu depends on url and on fullness. An empty url (the add cell) gives gallery,
        // camera, cancel. A url on a full grid gives view, cancel. A url on a grid that is not
        // full gives gallery, camera, view, cancel.
        String[] items;
        if (TextUtils.isEmpty(url)){
            items = new String[] { "从相册选择", "拍照", "取消" };
        }else{
            if (imageList.size()==nums){
                items = new String[] {  "查看图片", "取消" };
            }else{
                items = new String[] { "从相册选择", "拍照","查看图片", "取消" };
            }
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setItems(items, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Because the menu layout varies, each case checks imageList.size() again to
                    // know what its index means.
                    switch (which) {
                          case 0:
              // On a full grid with a url, index 0 is "view", so the tapped image opens in the
              // pager at index 0.
              if (imageList.size()==nums){
                  String []images = {url};
                  Intent intent = new Intent(mContext, ImageViewPageActivity.class);
                  intent.putExtra(ImageViewPageActivity.IMAGE_LIST, images);
                  intent.putExtra(ImageViewPageActivity.IMAGE_INDEX, 0);
                  mContext.startActivity(intent);
              }else{
                                          // Gallery pick from external images. The result goes to
                                          // the host Activity under REQUESTCODE_PICK and must be
                                          // forwarded to onActivityResult. mContext must be an
                                          // Activity for this cast.
                                          Intent intent = new Intent("android.intent.action.PICK", null);
                                          intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
                                          ((Activity) mContext).startActivityForResult(intent,REQUESTCODE_PICK);
              }
                                break;
                          case 1:
                              // On a full grid, index 1 is "cancel", so nothing happens.
                              if (imageList.size()==nums){
                                  return;
                              }
                                // The camera permission is checked only here, when a photo is
                                // actually requested, using the same settings dialog as for
                                // storage.
                                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                                {
                                      showNotMissDialogRed("权限申请", mContext.getString(R.string.photo),"去设置", new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                  UploadImageViewOld2.toSelfSetting(mContext);
                                            }
                                      }, "取消", new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                      });
                                    return;
                                }else {
                                      // If JRFileUtils.isSDAvailable returns false, no camera is
                                      // launched and only the dismissed dialog remains.
                                      if (JRFileUtils.isSDAvailable()) {
                                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            File file = new File(path);
                                            if (!file.exists()) {
                                                  file.mkdirs();
                                            }
                                            // The timestamp gives a unique file name; for example,
                                            // picName "123" gives the file "123.jpg" inside path.
                                            picName = System.currentTimeMillis() + "";
                                            File pic = new File(file, picName + ".jpg");
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                  iamgeUri = FileProvider.getUriForFile(mContext, "appcan.jerei.zgzq.client.fileprovider", pic);
                                            } else {
                                                  iamgeUri = Uri.fromFile(pic);
                                            }
                                            intent.putExtra(MediaStore.EXTRA_OUTPUT, iamgeUri);
                                            ((Activity) mContext).startActivityForResult(intent,REQUESTCODE_CAMERA);
                                      }
                                      break;
                                }
                          // Index 2 is "view" only when a url was given; in the add-cell menu it
                          // is "cancel" and simply breaks.
                          case 2:
                              if (TextUtils.isEmpty(url))
                                    break;
                              String []images = {url};
                              Intent intent = new Intent(mContext, ImageViewPageActivity.class);
                              intent.putExtra(ImageViewPageActivity.IMAGE_LIST, images);
                              intent.putExtra(ImageViewPageActivity.IMAGE_INDEX, 0);
                              mContext.startActivity(intent);
                              break;
                    }
              }
        });
       dialog.create().show();
    }
    /**
     * View-only chooser: index 0 opens the image pager, and index 1 ("cancel") just dismisses the
     * dialog.
     */
    public  void  showPictrues(final String url){
          String[] items;
          items = new String[] {  "查看图片", "取消" };
          AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
          dialog.setTitle("查看图片");
          dialog.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                      dialog.dismiss();
                      switch (which) {
                            case 0:
                                  String []images = {url};
                                  Intent intent = new Intent(mContext, ImageViewPageActivity.class);
                                  intent.putExtra(ImageViewPageActivity.IMAGE_LIST, images);
                                  intent.putExtra(ImageViewPageActivity.IMAGE_INDEX, 0);
                                  ((Activity) mContext).startActivity(intent);
                                  break;
                      }
                }
          });
          dialog.create().show();
    }
    /**
     * Must be called before any chooser opens, because the same fields are used when launching and
     * when matching results.
     */
    public void setResultCode(int REQUESTCODE_PICK,int REQUESTCODE_CAMERA){
        this.REQUESTCODE_PICK =REQUESTCODE_PICK;
        this.REQUESTCODE_CAMERA =REQUESTCODE_CAMERA;
    }

    /**
     * Both request codes are compared independently inside the non-cancelled branch. A code that
     * belongs to neither is ignored.
     */
    @Override
    public  void onActivityResult(int requstCode, int resultCode, Intent data) {
        // A cancelled result is ignored. Every other result code is handled.
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
                break;
            default:
                // Gallery result: the full image is decoded from the returned Uri, watermarked or
                // compressed, recorded as an ImageItem and sent for upload.
                if (requstCode == REQUESTCODE_PICK) {
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), data.getData());
                        Bitmap imagebitmap=null;
                        if (isShuiyin){
                            imagebitmap = JRBitmapUtils.watermarkBitmap(bitmap, null, DateUtil.getDateTime());
                        }else{
                            imagebitmap=JRBitmapUtils.compressByBitmapSize(bitmap);
                        }
                        ImageItem takePhoto = new ImageItem();
                        takePhoto.setBitmap(imagebitmap);
                        takePhoto.setImagePath(Environment.getExternalStorageDirectory() + "/ydjw/picpicker/" + picName + ".JPEG");
                        itemList.add(takePhoto);
                        showProgress("正在上传图片...");
                        // The upload runs through the presenter; its outcome arrives in
                        // uploadImageSuccess or uploadImageFail, not here.
                        UploadImagePresenterOld.uploadImage(imagebitmap,null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                }
                if (requstCode == REQUESTCODE_CAMERA) {
                    try {
                        // The camera app has written the photo to iamgeUri, so it is decoded from
                        // there instead of from data.
                        final Bitmap bitmap = getLoacalBitmap(iamgeUri);
                        // The copy into the gallery runs on a separate thread so file writing does
                        // not block the UI. Meanwhile the same bitmap is watermarked or compressed
                        // and uploaded on this thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (bitmap != null) {
                                    mHandler.obtainMessage(SAVE_BEGIN).sendToTarget();
                                    saveImageToPhotos(mContext, bitmap);
                                }
                            }
                        }).start();
                        Bitmap imagebitmap=null;
                        if (isShuiyin){
                            imagebitmap =JRBitmapUtils.watermarkBitmap(bitmap, null, DateUtil.getDateTime());//添加水印
                        }else{
                            imagebitmap=JRBitmapUtils.compressByBitmapSize(bitmap);
                        }
                        ImageItem takePhoto = new ImageItem();
                        takePhoto.setBitmap(imagebitmap);
                        takePhoto.setImagePath(Environment.getExternalStorageDirectory() + "/ydjw/picpicker/" + picName + ".JPEG");
                        itemList.add(takePhoto);
                        showProgress("正在上传图片...");
                        UploadImagePresenterOld.uploadImage(imagebitmap,null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    public int getPicnum() {
        return picnum;
    }
    public void setPicnum(int picnum) {
        this.picnum = picnum;
    }
    @Override
    public void showProgress(String message) {

    }

    @Override
    public void closeProgress() {

    }

    /**
     * backAction, showMessage and getDetails are required by the interface and have empty bodies
     * here.
     */
    @Override
    public void backAction(Object o) {

    }

    @Override
    public  void showMessage(String message) {

    }

    @Override
    public void getDetails(Object o) {

    }

    /**
     * Appends the server's attachment, refreshes the grid, updates picnum and broadcasts "subpic"
     * so any receiver of that action can recount.
     */
    @Override
    public  void uploadImageSuccess(View view,CommAttachmentDetail data) {
        closeProgress();
        imageList.add(data);
        imageGridViewAdapter.notifyDataSetChanged();
        picnum=imageList.size();
        //自己定义一个广播
        Intent intent = new Intent("subpic");
        getContext().sendBroadcast(intent);

    }

    /**
     * Failure only shows a toast; imageList and picnum stay unchanged.
     */
    @Override
    public void uploadImageFail(View view, String error) {
        Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
    }

    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
    }
    /**
     * Shows a non-cancellable iOS-style dialog. The negative button is added only when its text is
     * non-empty.
     */
    public void showNotMissDialog(String titleStr, String msgStr, String positiveStr, OnClickListener positiveListener, String nagetiveStr, OnClickListener nagetiveListener) {
          IOSAlertDialog iosAlertDialog = new IOSAlertDialog(mContext).builder().setTitle(titleStr)
                                                                              .setMsg(msgStr)
                                                                              .setPositiveButton(positiveStr, positiveListener);
          if(!TextUtils.isEmpty(nagetiveStr))
              iosAlertDialog.setNegativeButton(nagetiveStr, nagetiveListener);
          iosAlertDialog.setCancelable(false);
          iosAlertDialog.show();
    }
    /**
     * Red variant of the same dialog, used here for the storage and camera permission prompts.
     */
    public void showNotMissDialogRed(String titleStr, String msgStr, String positiveStr, OnClickListener positiveListener, String nagetiveStr, OnClickListener nagetiveListener) {
          IOSAlertDialogRed iosAlertDialog = new IOSAlertDialogRed(mContext).builder().setTitle(titleStr)
                                                                              .setMsg(msgStr)
                                                                              .setPositiveButton(positiveStr, positiveListener);
          if(!TextUtils.isEmpty(nagetiveStr))
              iosAlertDialog.setNegativeButton(nagetiveStr, nagetiveListener);
          iosAlertDialog.setCancelable(false);
          iosAlertDialog.show();
    }

    /**
     * 跳转至手机系统权限设置界面
     * @param fragmentContext
     */
    public static void toSelfSetting(Context fragmentContext) {
          // NEW_TASK is added because the given context may not be an Activity. The Intent opens
          // this app's details screen in system settings.
          Intent intent = new Intent();
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
          intent.setData(Uri.fromParts("package", fragmentContext.getPackageName(), null));
          fragmentContext.startActivity(intent);
    }

    /**
     * Message codes sent from the save thread. Only SAVE_FAILURE has a case in handleMessage and
     * produces a toast.
     */
    private static final int SAVE_FAILURE = 1;
    private static final int SAVE_SUCCESS = 0;
    private static final int SAVE_BEGIN = 2;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates this view, so the
     * toast is shown there and not on the save thread.
     */
    private Handler mHandler = new Handler() {
          @Override
          public void handleMessage(Message msg) {
                switch (msg.what) {
                      case SAVE_FAILURE:
                            Toast.makeText(mContext, "图片保存失败,请稍后再试...", Toast.LENGTH_SHORT).show();
                            break;
                }
          }
    };

    /** 将拍照回来的图片保持到相册中
     *
     * @param context
     * @param bmp
     */
    private void saveImageToPhotos(Context context, Bitmap bmp) {
          // 首先保存图片
          File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
          // mkdir creates only the last folder level, directly under external storage.
          if (!appDir.exists()) {
                appDir.mkdir();
          }
          // The timestamp name keeps each saved copy distinct from the earlier ones.
          String fileName = System.currentTimeMillis() + ".jpg";
          File file = new File(appDir, fileName);

          FileOutputStream fos = null;
          try {
                fos = new FileOutputStream(file);
                // Writes a full-quality JPEG. Write errors are only logged, and the gallery
                // insertion below is still attempted.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
          } catch (FileNotFoundException e) {
                e.printStackTrace();
          } catch (IOException e) {
                e.printStackTrace();
          } finally {
                if (fos != null) {
                      try {
                            fos.close();
                      } catch (IOException e) {
                            e.printStackTrace();
                      }
                }
          }

          // 其次把文件插入到系统图库
          try {
                // Copies the file into the MediaStore image collection. A FileNotFoundException
                // sends SAVE_FAILURE and skips the scan broadcast.
                MediaStore.Images.Media.insertImage(context.getContentResolver(),file.getAbsolutePath(), fileName, null);
          } catch (FileNotFoundException e) {
                e.printStackTrace();
                mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
                return;
          }
          // 最后通知图库更新 是广播刷新
          Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
          Uri uri = Uri.fromFile(file);
          intent.setData(uri);
          context.sendBroadcast(intent);
          mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }
}
