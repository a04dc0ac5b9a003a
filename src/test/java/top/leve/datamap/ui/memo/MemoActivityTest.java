/*
 * Robolectric tests that open MemoActivity with an optional memo, serialized as JSON in the "memo"
 * extra, and the field's name in "attributeName". Media capture is driven by clicking the buttons
 * and feeding results back through the shadow activity, including a result delivered to a
 * recreated activity. Where a test checks the outcome, it saves through the menu and parses the
 * JSON memo from the result intent. The assertions therefore see exactly what the calling field
 * would receive.
 */
package top.leve.datamap.ui.memo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import top.leve.datamap.App;
import top.leve.datamap.R;
import top.leve.datamap.ui.account.ServiceFake;
import top.leve.datamap.data.model.Memo;
import top.leve.datamap.io.DataStorageUtils;
import top.leve.datamap.ui.datahelper.DataHelperActivity;
import top.leve.datamap.ui.imagedisplay.ImageDisplayActivity;

/**
 * A field's memo: text, camera photos (viewed and deleted through the image display), recorded audio
 * and a tool's value, handed back to the field as JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class MemoActivityTest {

    /**
     * With a null memo no "memo" extra is set, which is how a field without a memo opens the
     * screen.
     */
    private static MemoActivity open(Memo memo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemoActivity.class)
                .putExtra("attributeName", "树高");
        if (memo != null) {
            intent.putExtra("memo", new Gson().toJson(memo));
        }
        return Robolectric.buildActivity(MemoActivity.class, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        ServiceFake.click(activity.findViewById(id));
    }

    /**
     * clickMenuItem returns false when the save item is missing, which fails the assertTrue. The
     * "memo" extra is then decoded back into a Memo with Gson.
     */
    private static Memo saved(MemoActivity activity) {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.save_memo));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return new Gson().fromJson(shadowOf(activity).getResultIntent().getStringExtra("memo"), Memo.class);
    }

    @Test
    public void editedTextIsReturnedWithTheEarlierMedia() {
        Memo memo = new Memo();
        memo.setText("北坡");
        // This video is added up front to show that saving after a text edit keeps media the
        // screen did not touch.
        memo.getVideos().add("/sdcard/v.mp4");
        MemoActivity activity = open(memo);
        EditText text = activity.findViewById(R.id.memo_edit_text);
        assertEquals("北坡", text.getText().toString());
        // The attribute name from the intent appears as the toolbar subtitle.
        assertEquals("树高", activity.mToolbar.getSubtitle().toString());

        text.setText("北坡，有积雪");
        Memo result = saved(activity);

        assertEquals("北坡，有积雪", result.getText());
        assertEquals("/sdcard/v.mp4", result.getVideos().get(0));
    }

    @Test
    public void cameraPhotoIsKeptAndDeletedThroughTheImageDisplay() throws Exception {
        // CAMERA is granted first, so the camera button goes straight to the capture intent
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MemoActivity activity = open(null);
        click(activity, R.id.memo_camera_button);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The screen picks the output file. Its last path segment is the file name under the
        // current user's storage root plus "/memo".
        String name = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
        File photo = new File(DataStorageUtils.getUserStorageRootAbsolutePath(App.getCurrUser().getUsername())
                + "/memo", name);
        // Writing a few bytes there plays the camera's part, so the file exists when RESULT_OK
        // arrives.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // On RESULT_OK, the absolute path of that file is added to the memo's photos.
        assertEquals(photo.getAbsolutePath(), activity.mMemo.getPhotos().get(0));

        RecyclerView photos = activity.findViewById(R.id.memo_photo_recycler_view);
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 200);
        // Clicking the first photo row starts ImageDisplayActivity, and that intent is used to
        // build the display activity.
        photos.getChildAt(0).performClick();
        Intent display = shadowOf(activity).getNextStartedActivity();
        ImageDisplayActivity displayActivity = Robolectric.buildActivity(ImageDisplayActivity.class, display)
                .setup().get();
        click(displayActivity, R.id.delete_photo_iv);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.findViewById(R.id.confirm_tv).performClick();
        assertTrue(displayActivity.isFinishing());
        // The display's own result code and intent are handed back. The memo screen then removes
        // the photo from the memo and deletes the file from disk.
        shadowOf(activity).receiveResult(display, shadowOf(displayActivity).getResultCode(),
                shadowOf(displayActivity).getResultIntent());

        assertTrue(activity.mMemo.getPhotos().isEmpty());
        assertFalse(photo.exists());
    }

    @Test
    public void aPhotoTakenWhileTheScreenIsRecreatedIsKeptWithTheEarlierMedia() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Memo memo = new Memo();
        memo.getVideos().add("/sdcard/v.mp4");
        ActivityController<MemoActivity> controller = Robolectric.buildActivity(MemoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemoActivity.class).putExtra("memo", new Gson().toJson(memo))).setup();
        click(controller.get(), R.id.memo_camera_button);
        // getNextStartedActivityForResult also gives the request code. The result has to be
        // delivered by that code to a different activity instance.
        ShadowActivity.IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
        File photo = new File(DataStorageUtils.getUserStorageRootAbsolutePath(App.getCurrUser().getUsername()) + "/memo",
                ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        Files.write(photo.toPath(), new byte[]{1, 2, 3});

        // recreate() destroys and rebuilds the activity, as a configuration change does, while the
        // camera is still pending.
        MemoActivity recreated = controller.recreate().get();
        // The recreated instance must still know the pending photo file and the earlier video for
        // both to appear in the saved memo.
        shadowOf(recreated).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);

        Memo result = saved(recreated);
        assertEquals(photo.getAbsolutePath(), result.getPhotos().get(0));
        assertEquals("/sdcard/v.mp4", result.getVideos().get(0));
    }

    @Test
    public void aCancelledPhotoLeavesNoTrace() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MemoActivity activity = open(null);
        click(activity, R.id.memo_camera_button);
        // A cancelled capture adds nothing, so the saved memo has no photos.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);

        assertTrue(saved(activity).getPhotos().isEmpty());
    }

    @Test
    public void recordedAudioIsAddedAndCanBeDeleted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MemoActivity activity = open(null);
        // The first click starts recording and the second stops it. Together they add one file
        // whose name ends in ".m4a".
        click(activity, R.id.memo_audio_button);
        click(activity, R.id.memo_audio_button);

        assertEquals(1, activity.mMemo.getAudios().size());
        String audio = activity.mMemo.getAudios().get(0);
        assertTrue(audio.endsWith(".m4a"));

        // Deleting through the audio fragment callback at position 0 empties the audio list that
        // gets saved.
        activity.onAudioFragmentItemDelete(audio, 0);
        assertTrue(saved(activity).getAudios().isEmpty());
    }

    @Test
    public void aToolValueIsAppendedToTheText() {
        MemoActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.memo_edit_text)).setText("胸径");
        click(activity, R.id.memo_tool_button);
        RecyclerView tools = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recycler_view);
        tools.measure(0, 0);
        tools.layout(0, 0, 1000, 1000);
        // The dialog's third row, at index 2, opens DataHelperActivity with too_flag 2. Laying out
        // the list first creates the rows.
        tools.getChildAt(2).performClick();

        Intent helper = shadowOf(activity).getNextStartedActivity();
        assertEquals(DataHelperActivity.class.getName(), helper.getComponent().getClassName());
        assertEquals(2, helper.getIntExtra("too_flag", -1));
        shadowOf(activity).receiveResult(helper, Activity.RESULT_OK, new Intent().putExtra("value", "23.5"));

        // The tool's value is appended after the existing text with one space, so "胸径" and "23.5"
        // give "胸径 23.5".
        assertEquals("胸径 23.5", saved(activity).getText());
    }
}
