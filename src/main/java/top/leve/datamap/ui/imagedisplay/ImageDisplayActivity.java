package top.leve.datamap.ui.imagedisplay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;

import top.leve.datamap.R;
import top.leve.datamap.config.GlideConfigure;
import top.leve.datamap.ui.dialog.ConfirmDialog;
import top.leve.datamap.utils.GlideApp;

/**
 * 查看一张照片（可缩放）。确认删除后以RESULT_OK返回该照片的路径，由打开者删除。
 */
public class ImageDisplayActivity extends AppCompatActivity {

    public static final String IMAGE_PATH = "imagePath";

    @BindView(R.id.photo_view)
    PhotoView mPhotoView;

    @BindView(R.id.delete_photo_iv)
    ImageView mDeleteView;

    private String mImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display);
        ButterKnife.bind(this);

        mImagePath = getIntent().getStringExtra(IMAGE_PATH);
        GlideApp.with(this)
                .load(mImagePath)
                .apply(GlideConfigure.REQUEST_OPTIONS_COMMON_IMAGE)
                .into(mPhotoView);
    }

    @OnClick(R.id.delete_photo_iv)
    void onDeleteViewClicked() {
        ConfirmDialog.show(this, "确定删除这张照片？", new ConfirmDialog.CallBack() {
            @Override
            public void onConfirm() {
                setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, mImagePath));
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.close_photo_iv)
    void onCloseViewClicked() {
        finish();
    }
}
