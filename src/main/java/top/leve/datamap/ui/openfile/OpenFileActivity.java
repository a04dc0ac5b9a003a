/*
 * Receives a file opened with this app, picks an import task from the file name's extension, and
 * starts the matching background service with the file's URI as the intent data while a loading
 * indicator shows. Each service reports back through an EventBus finished-event. The handlers all
 * run on the main thread; they hide the loading indicator and show the event's message. The
 * activity stays registered from onCreate to onDestroy, so a result that arrives while it is in
 * the background still reaches it. Option imports are checked against the user's balance before
 * they start and are charged only when the import reports success.
 */
package top.leve.datamap.ui.openfile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.ButterKnife;
import top.leve.datamap.R;
import top.leve.datamap.config.ConsumeEventUtil;
import top.leve.datamap.service.AEOMangeService;
import top.leve.datamap.service.ProjectProcessService;
import top.leve.datamap.service.events.AttributeImportTaskFinishedEvent;
import top.leve.datamap.service.events.EntityImportTaskFinishedEvent;
import top.leve.datamap.service.events.GeoFeatureImportTaskFinishEvent;
import top.leve.datamap.service.events.OptionImportTaskFinishedEvent;
import top.leve.datamap.service.events.ProjectDataImportTaskFinishedEvent;
import top.leve.datamap.service.events.ProjectTemplateImportTaskFinishedEvent;
import top.leve.datamap.ui.base.BaseMvpActivity;
import top.leve.datamap.ui.home.HomeActivity;

/**
 * 用本应用打开的 .dm* 文件：按扩展名交给后台服务导入，完成后提示结果；按钮进入主页。
 */
public class OpenFileActivity extends BaseMvpActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.goToMainActivityButton)
    TextView mGoToActivityButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_file);
        ButterKnife.bind(this);
        setUpToolbar(mToolbar, "导入文件");
        // Registration happens before importFile runs, so even a fast service cannot post its
        // finished-event before this activity is listening.
        EventBus.getDefault().register(this);
        mGoToActivityButton.setOnClickListener(v -> {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        });
        // Without a data URI, for example when the activity is launched directly, nothing is
        // imported and only the home button is useful.
        if (getIntent().getData() != null) {
            importFile(getIntent().getData());
        }
    }

    private void importFile(Uri uri) {
        String name = getDisplayName(uri);
        // Takes the text after the last dot and lowercases it, so "Plants.DMA" gives "dma". A name
        // with no dot keeps the whole name, because lastIndexOf returns -1 and substring(0) is the
        // full string. A null name gives an empty extension and falls to the unsupported case.
        String ext = name == null ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        Intent intent;
        switch (ext) {
            case "dma":
            case "dme":
            case "dmo":
                // The extensions dma, dme and dmo map to the attribute, entity and option import
                // codes of the same service.
                intent = new Intent(this, AEOMangeService.class).putExtra(AEOMangeService.TASK_CODE,
                        ext.equals("dma") ? AEOMangeService.IMPORT_ATTRIBUTES
                                : ext.equals("dme") ? AEOMangeService.IMPORT_ENTITIES : AEOMangeService.IMPORT_OPTIONS);
                break;
            case "dmt":
            case "dmk":
            case "dmks":
            case "dmgf":
                // The dmt extension imports a template and dmgf imports geographic features; dmk
                // and dmks both import project data.
                intent = new Intent(this, ProjectProcessService.class).putExtra(ProjectProcessService.ACT,
                        ext.equals("dmt") ? ProjectProcessService.IMPORT_TEMPLATE
                                : ext.equals("dmgf") ? ProjectProcessService.IMPORT_GEO_FEATURES : ProjectProcessService.IMPORT_DATA);
                break;
            default:
                // With a null name, the message ends in "null", because Java string concatenation
                // renders null that way.
                showMessageDialog("不支持的文件：" + name);
                return;
        }
        // 余额加可透支额度不足以支付选项导入时不开始导入；导入成功才扣费（见onOptionImportTaskFinished）
        if (ext.equals("dmo") && !hasConsumeToday(ConsumeEventUtil.CEC_IMPORT_OPTION)
                && isSpentOut(ConsumeEventUtil.getConsumeEvent(ConsumeEventUtil.CEC_IMPORT_OPTION))) {
            return;
        }
        showLoading();
        startService(intent.setData(uri));
    }

    private void onImportFinished(String message) {
        hideLoading();
        showMessageDialog(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttributeImportTaskFinished(AttributeImportTaskFinishedEvent event) {
        onImportFinished(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEntityImportTaskFinished(EntityImportTaskFinishedEvent event) {
        onImportFinished(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOptionImportTaskFinished(OptionImportTaskFinishedEvent event) {
        // Charging depends on this exact success text. Any other message, such as an error report,
        // is shown without consuming anything.
        if (event.getMessage().equals("选项导入完成")) {
            consume(ConsumeEventUtil.CEC_IMPORT_OPTION);
        }
        onImportFinished(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectTemplateImportTaskFinished(ProjectTemplateImportTaskFinishedEvent event) {
        onImportFinished(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProjectDataImportTaskFinished(ProjectDataImportTaskFinishedEvent event) {
        onImportFinished(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeoFeatureImportTaskFinish(GeoFeatureImportTaskFinishEvent event) {
        onImportFinished(event.getMessage());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
