/*
 * Lets the user review, re-pick and crop chosen images before posting them. Images from the
 * "media_data" extra fill a horizontal PostGridAdapter strip. Tapping an image previews it and
 * sets currentSelectPosition, and the add tile reopens the picker with the current selection,
 * capped at imgNum. The edit button sends the selected image to CustomCropActivity, and
 * onActivityResult writes the cropped path back into that item. Confirm posts the paths on
 * EventBus as an ImageUploadEvent and closes the screen.
 */
package appcan.jerei.zgzq.client.me.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appcan.jerei.zgzq.client.R;
import appcan.jerei.zgzq.client.me.adapter.PostGridAdapter;
import appcan.jerei.zgzq.client.me.entity.ImageUploadEvent;
import appcan.jerei.zgzq.client.me.utils.GlideEngine;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostActivity extends AppCompatActivity {

    private ImageView ivPreview;
    private RecyclerView recyclerView;
    private TextView btnEdit;

    private TextView txt_sure;
    private ImageView image_back;

    private PostGridAdapter adapter;
    /**
     * Index in the adapter list of the image in the large preview; the edit button and updateData
     * both read it.
     */
    private int currentSelectPosition = 0;

    private int index = 0;

    /**
     * Maximum selection passed to the picker; 0 when the intent has no "imgNum" extra.
     */
    private int imgNum = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);

        ivPreview = findViewById(R.id.iv_preview);
        recyclerView = findViewById(R.id.recycler_view);
        btnEdit = findViewById(R.id.btn_edit);
        txt_sure = findViewById(R.id.txt_sure);
        image_back = findViewById(R.id.image_back);


        // Creates the adapter first, since updateData and every click handler below use it.
        initList();

        imgNum = getIntent().getIntExtra("imgNum", 0);

        // 接收传入的图片列表
        ArrayList<LocalMedia> data = getIntent().getParcelableArrayListExtra("media_data");
        if (data != null) {
            updateData(data);
        }

        // 点击编辑按钮进入编辑页
        btnEdit.setOnClickListener(v -> {
            if (adapter.getList().isEmpty()) return;
            LocalMedia currentMedia = adapter.getList().get(currentSelectPosition);
            // 传递当前选中图片的路径给 CustomCropActivity
            Intent intent = new Intent(PostActivity.this, CustomCropActivity.class);
            intent.putExtra("path", currentMedia.getAvailablePath());
            // onActivityResult reads this back and ignores a result whose "position" is missing
            // (-1).
            intent.putExtra("position", currentSelectPosition); // 传位置回来
            // Request code 101 is the one onActivityResult checks for.
            startActivityForResult(intent, 101);
        });

        txt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<LocalMedia> list = adapter.getList();

                // Nothing is posted and the screen stays open when there are no images.
                if (list == null || list.isEmpty()) return;


                List<String> localMediaList = new ArrayList<>();

                for(LocalMedia localMedia : list){
                    localMediaList.add(localMedia.getAvailablePath());
                }

                // The image count, list.size(), is passed as the imgType argument.
                getPhonePhoto(localMediaList, list.size());

                // Closes right after posting; the paths travel through EventBus, not as an
                // activity result.
                finish();
            }
        });

        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void getPhonePhoto(List<String> localMedia, int imgType) {
        EventBus.getDefault().post(new ImageUploadEvent(localMedia, imgType));
    }

    /**
     * 初始化多图选择列表
     */
    private void initList() {
        adapter = new PostGridAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        // 点击回调
        adapter.setOnItemClickListener(new PostGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, LocalMedia media) {
                // Remembers the tapped item so the edit button crops the image now shown in the
                // preview.
                currentSelectPosition = position;
                Glide.with(PostActivity.this).load(media.getAvailablePath()).into(ivPreview);
            }

            @Override
            public void onAddClick() {
                openGalleryWithSelection();
            }
        });
    }

    /**
     * 打开图库并恢复当前选中图片
     */
    private void openGalleryWithSelection() {
        // The picker is preloaded with the current list, and its result replaces that list in
        // updateData, so kept images survive and deselected ones drop out; cancelling changes
        // nothing.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(imgNum)
                .setSelectedData(adapter.getList())  // 回显之前选中的
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        updateData(result);
                    }

                    @Override
                    public void onCancel() {}
                });
    }

    /**
     * 更新列表数据
     */
    private void updateData(ArrayList<LocalMedia> data) {
        // Keeps the preview index valid for the new list. Example: the preview is on index 2 of
        // three images and the new list has two; 2 >= 2, so the index resets to 0 and the first
        // image is shown. An empty list leaves the old preview in place.
        adapter.setList(data);
        if (!data.isEmpty()) {
            if(currentSelectPosition >= data.size()){
                currentSelectPosition = 0;
            }
            Glide.with(this).load(data.get(currentSelectPosition).getAvailablePath()).into(ivPreview);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // 接收裁剪结果
            String croppedPath = data.getStringExtra("crop_path");
            int position = data.getIntExtra("position", -1);

            if (position != -1 && croppedPath != null) {
                // position indexes the adapter's current list, which must still be the one the
                // crop was started from.
                LocalMedia media = adapter.getList().get(position);
                media.setCutPath(croppedPath); // 更新裁剪路径
                // Marks the item as cut and drops its compression state, so the cropped file, not
                // an older compressed copy, is the one in use.
                media.setCut(true);
                media.setCompressed(false);
                media.setCompressPath(null);
                adapter.notifyItemChanged(position); // 刷新缩略图
                // 同时更新大图预览
                Glide.with(this).load(croppedPath).into(ivPreview);
            }
        }
    }
}
