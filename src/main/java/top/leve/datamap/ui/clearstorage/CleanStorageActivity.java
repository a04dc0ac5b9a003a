/*
 * Lets the user delete groups of generated files: each of four buttons opens a confirmation
 * dialog, and confirming starts CleanFileService with an integer under the "actionCode" extra. The
 * outcome comes back as a CleanFinishedEvent, which is reported as a toast. The view binding is
 * the one piece of state shared by setup and the handlers.
 */
package top.leve.datamap.ui.clearstorage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import fj.DialogUtils;

import gf.EventBus;
import gf.Subscribe;

import nh.ActivityCleanStorageBinding;

import org.greenrobot.eventbus.ThreadMode;

import qh.CleanFinishedEvent;

import top.leve.datamap.service.CleanFileService;
import top.leve.datamap.ui.base.BaseMvpActivity;

import zk.NumberUtils;

public class CleanStorageActivity extends BaseMvpActivity {

    /**
     * Assigned in onCreate before initViews runs; every listener set there reads its views, so it
     * must not be used earlier.
     */
    private ActivityCleanStorageBinding binding;

    private void initViews() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle("清理内存");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        binding.cleanExportFilesButton.setOnClickListener(this::onExportClick);
        binding.cleanCanopyClosureFilesButton.setOnClickListener(this::onCanopyClosureClick);
        binding.cleanLeafAreaIndexFilesButton.setOnClickListener(this::onLeafAreaIndexClick);
        binding.cleanLeafAreaFilesButton.setOnClickListener(this::onLeafAreaClick);
    }


    /**
     * Each confirm callback passes its own code (100 export, 300 canopy closure, 400 leaf area
     * index, 500 leaf area). The service is started, not bound, so this screen never waits for it
     * and in this class hears back only through onTempleFileCleanFinished.
     */
    private void startCleanService(int actionCode) {
        Intent intent = new Intent(this, CleanFileService.class);
        intent.putExtra("actionCode", actionCode);
        startService(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflating and setting the content view must come before initViews, which dereferences
        // binding; reversing the order would throw a NullPointerException.
        binding = ActivityCleanStorageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.c().p(this);

        initViews();
    }

    /**
     * MAIN_ORDERED delivery runs this on the main thread, so showToast is called on the UI thread.
     * A success toast shows the freed size. A failure with zero freed shows a plain failure
     * message. A failure with a nonzero size, such as 3.5, is reported as a partial success
     * showing that size with "M" appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onTempleFileCleanFinished(CleanFinishedEvent event) {
        if (event.isSuccess()) {
            showToast("清理完成，释放 " + NumberUtils.round(event.getFreedSize(), 2) + "M 空间");
        } else {
            if (event.getFreedSize() == 0) {
                showToast("清理失败！");
            } else {
                showToast("部分清理成功，释放 " + NumberUtils.round(event.getFreedSize(), 2) + "M 空间");
            }
        }
    }

    /**
     * The cancel callback is empty, so dismissing the dialog starts no service and deletes
     * nothing.
     */
    private void confirmCleanExportFiles() {
        DialogUtils.showConfirmDialog(this,
                "清理导出文件",
                "将删除备份模板、备份数据等备份操作，以及导出CSV、导出HTML、导出EsriJson等操作所产生的文件。",
                new DialogUtils.Callback() {
                    @Override
                    public void onConfirm() {
                        startCleanService(100);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void confirmCleanCanopyClosureFiles() {
        DialogUtils.showConfirmDialog(this,
                "清理郁闭度测量文件",
                "将删除郁闭度测量过程中所产生的文件。",
                new DialogUtils.Callback() {
                    @Override
                    public void onConfirm() {
                        startCleanService(300);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void confirmCleanLeafAreaIndexFiles() {
        DialogUtils.showConfirmDialog(this,
                "清理叶面积指数测量文件",
                "将删除叶面积指数测量过程中所产生的文件。",
                new DialogUtils.Callback() {
                    @Override
                    public void onConfirm() {
                        startCleanService(400);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void confirmCleanLeafAreaFiles() {
        DialogUtils.showConfirmDialog(this,
                "清理叶面积测量文件",
                "将删除叶面积测量过程中所产生的文件。",
                new DialogUtils.Callback() {
                    @Override
                    public void onConfirm() {
                        startCleanService(500);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * The toolbar navigation button just closes this screen.
     */
    private void onNavigationClick(View view) {
        finish();
    }

    /**
     * The click handlers only open a dialog; deletion starts only after the user confirms.
     */
    private void onExportClick(View view) {
        confirmCleanExportFiles();
    }

    private void onCanopyClosureClick(View view) {
        confirmCleanCanopyClosureFiles();
    }

    private void onLeafAreaIndexClick(View view) {
        confirmCleanLeafAreaIndexFiles();
    }

    private void onLeafAreaClick(View view) {
        confirmCleanLeafAreaFiles();
    }
}
