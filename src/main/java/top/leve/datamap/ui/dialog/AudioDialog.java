/*
 * Plays an audio URI in a dialog, using a new ExoPlayer instance for each call bound to a
 * PlayerControlView for the user's controls. The player is released when the dialog is canceled by
 * a back press or outside tap, and when either button is tapped. Playback starts right after the
 * dialog appears, and playback errors are only logged. When a CallBack is given, delete and close
 * are forwarded to it; without one, the delete text is hidden.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerControlView;

import java.util.Objects;

import top.leve.datamap.R;

public class AudioDialog {

    private static final String TAG = AudioDialog.class.getSimpleName();

    /**
     * @param back     如果此参数为null，则不显示删除按钮，
     */
    public static void show(Context context, String audioUri, CallBack back) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_audio, null);
        PlayerControlView controlView = view.findViewById(R.id.player_control_view);
        TextView deleteTv = view.findViewById(R.id.delete_tv);
        TextView closeTv = view.findViewById(R.id.close_tv);
        // With no callback there is nothing to report a deletion to, so the delete text is removed
        // and close takes the background meant for a lone button.
        if (back == null) {
            deleteTv.setVisibility(View.GONE);
            closeTv.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_dialog_single_button));
        }

        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
        controlView.setPlayer(player);

        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        // Canceling by a back press or outside tap skips both click listeners, so the player must
        // also be released here.
        dialog.setOnCancelListener(d -> player.release());

        dialog.show();

        deleteTv.setOnClickListener(view1 -> {
            player.release();
            if (back != null) {
                back.onDelete();
            }
            dialog.dismiss();
        });

        closeTv.setOnClickListener(view1 -> {
            player.release();
            dialog.dismiss();
            if (back != null) {
                back.onClose();
            }
        });


        MediaItem mediaItem = MediaItem.fromUri(audioUri);
        player.setMediaItem(mediaItem);
        player.addListener(new Player.EventListener() {

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.i(TAG, Objects.requireNonNull(error.getMessage()));
            }
        });

        player.prepare();
        player.play();
    }

    public interface CallBack {

        void onDelete();

        void onClose();
    }
}
