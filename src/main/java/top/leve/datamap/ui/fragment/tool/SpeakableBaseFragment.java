/*
 * Base fragment that gives subclasses text-to-speech. onCreate starts creating the engine; its
 * setup finishes asynchronously in onInit, which sets pitch, rate and Simplified Chinese, marks
 * the engine ready and then runs the queued callbacks in order. speak drops any text while the
 * engine is not ready, and onDestroy shuts the engine down. Subclasses add callbacks to run work
 * once speech becomes available.
 */
package top.leve.datamap.ui.fragment.tool;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.Locale;
import java.util.Queue;

import top.leve.datamap.App;
import top.leve.datamap.ui.base.BaseFragment;

public abstract class SpeakableBaseFragment extends BaseFragment {

    private static final String TAG = "SpeakableBaseFragment";
    private TextToSpeech mTextToSpeech;
    /**
     * Set only after a successful init and a supported language, and never reset.
     */
    private boolean mTextToSpeechInitialed = false;
    /**
     * Drained only inside onInit, so a callback added after initialization finishes is never run
     * by this class.
     */
    private final Queue<TextSpeechInitializedCallBack> mTextSpeechInitializedCallBacks = new ArrayDeque<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTextSpeech();
    }

    private void initTextSpeech() {
        mTextToSpeech = new TextToSpeech(App.getAppContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Guards against the field being unset when the callback runs.
                    if (mTextToSpeech != null) {
                        mTextToSpeech.setPitch(1.0f);
                        mTextToSpeech.setSpeechRate(1.0f);
                        // 设置语言
                        int result = mTextToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                        // Missing data or an unsupported language shows a message and leaves the
                        // engine not ready, so queued callbacks stay pending.
                        if (result == TextToSpeech.LANG_MISSING_DATA
                                || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            showMessage("不支持语音播报");
                        } else {
                            mTextToSpeechInitialed = true;
                            mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                                @Override
                                public void onStart(String s) {
                                    Log.d(TAG, "==== 发音开始");
                                }

                                @Override
                                public void onDone(String s) {
                                    Log.d(TAG, "==== 发音完成");
                                }

                                @Override
                                public void onError(String s) {
                                    Log.d(TAG, "==== 发音错误");
                                }
                            });
                            // poll removes each callback before it runs, so each callback runs at
                            // most once, in the order it was added.
                            while (!mTextSpeechInitializedCallBacks.isEmpty()) {
                                final TextSpeechInitializedCallBack callBack = mTextSpeechInitializedCallBacks.poll();
                                if (callBack != null) {
                                    callBack.call();
                                }
                            }
                        }
                    }
                } else {
                    // A failed init never marks the engine ready, so speak stays a no-op.
                    showMessage("不支持语音播报");
                }
            }
        });
    }

    public void addTextSpeechInitializedCallBack(TextSpeechInitializedCallBack textSpeechInitializedCallBack) {
        mTextSpeechInitializedCallBacks.add(textSpeechInitializedCallBack);
    }

    public boolean isTextToSpeechInitialed() {
        return mTextToSpeechInitialed;
    }

    /**
     * queueMode is the TextToSpeech flag QUEUE_FLUSH or QUEUE_ADD; text sent before the engine is
     * ready is dropped rather than queued.
     */
    public void speak(@NonNull String text, int queueMode, @NonNull String utteranceId) {
        if (mTextToSpeechInitialed) {
            mTextToSpeech.speak(text, queueMode, null, utteranceId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTextToSpeech != null) {
            // Releases the engine; the readiness flag is not cleared.
            mTextToSpeech.shutdown();
        }
    }

    /**
     * Run once when the speech engine becomes ready.
     */
    interface TextSpeechInitializedCallBack {
        void call();
    }
}
