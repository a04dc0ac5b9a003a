/*
 * Builds a TimerView with tag 2, collects its tick readings as "seconds@index" and the disposables
 * it hands over, then starts it, advances the main looper clock and stops it.
 */
package top.leve.datamap.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
import top.leve.datamap.R;

/**
 * Job: the stopwatch tool. Start and stop give one reading of the elapsed seconds under the
 * timer's tag, and the running timer's subscription goes to the host, disposed once stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerViewTest {

    @Test
    public void startAndStopReportTheElapsedSeconds() {
        TimerView timerView = new TimerView(RuntimeEnvironment.getApplication());
        List<String> readings = new ArrayList<>();
        List<Disposable> disposables = new ArrayList<>();
        // The tag is what appears after "@" in each reading.
        timerView.setTimerTag(2);
        timerView.setListener(new TimerView.TimerViewListener() {
            @Override
            public void onTimerTick(long elapsedTime, int index) {
                readings.add(elapsedTime + "s@" + index);
            }

            @Override
            public void addDisposable(int index, Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onLabelEditRequested(String label, int index) {
            }
        });
        TextView toggle = timerView.findViewById(R.id.timer_toggle_tv);
        TextView time = timerView.findViewById(R.id.timer_time_tv);

        toggle.performClick();
        // The main looper clock moves 65.5 s while the timer runs; the reading is 65, so partial
        // seconds are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(65500));
        toggle.performClick();

        // Exactly one reading arrives, so advancing the clock produced no separate readings before
        // the stop.
        assertEquals(List.of("65s@2"), readings);
        assertEquals(1, disposables.size());
        // The one subscription handed to the host is disposed by the second click.
        assertTrue(disposables.get(0).isDisposed());
        // 65 s shows as minutes and seconds, "01:05".
        assertEquals("01:05", time.getText().toString());
    }
}
