/*
 * Connects a StatisticsPanelFragment to its inflated layout. The constructor looks up nine
 * clickable containers and the text view inside each, stores them in the fragment's fields, and
 * routes each container's clicks to the matching fragment handler. The binding keeps its own
 * reference to the target and to every container, so unbind can later null the fragment's fields
 * and detach each click listener. Construction needs the layout to exist already, and unbind may
 * run only once; a second call throws.
 */
package top.leve.datamap.ui.fragment.tool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import top.leve.datamap.R;

/**
 * Implements Unbinder so the owner can release all view references with one unbind call.
 */
public class StatisticsPanelFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; its null state is what marks the bindings as
     * cleared.
     */
    private StatisticsPanelFragment target;

    /**
     * Each container is kept here as well as in the fragment's field, because unbind clears the
     * fragment's fields first and still needs these views to remove the listeners.
     */
    private View lastValueContainerView;
    private View numberContainerView;
    private View averageContainerView;
    private View sdContainerView;
    private View minContainerView;
    private View q1ContainerView;
    private View q2ContainerView;
    private View q3ContainerView;
    private View maxContainerView;

    /**
     * Views are bound in layout order, container then its text view, for last value, count,
     * average, sd, min, q1, q2, q3 and max. A missing id or a wrong view type stops construction
     * with an exception whose message includes the quoted description, so any layout change must
     * keep every one of these ids.
     */
    public StatisticsPanelFragment_ViewBinding(final StatisticsPanelFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.last_value_container, "field 'mLastValueContainer' and method 'onLastValueContainerClicked'");
        // castView checks that the found view is a ViewGroup before it is assigned.
        target.mLastValueContainer = Utils.castView(view, R.id.last_value_container, "field 'mLastValueContainer'", ViewGroup.class);
        lastValueContainerView = view;
        // The debouncing listener drops repeat clicks that arrive before its reset runs, so a
        // quick double tap calls the handler once. The listener captures the target, which stays
        // reachable until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLastValueContainerClicked(v);
            }
        });
        // Text views need no listener, so one call finds and types them, and the binding does not
        // keep them.
        target.mLastValueView = Utils.findRequiredViewAsType(source, R.id.last_value_text_view, "field 'mLastValueView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.number_container, "field 'mNumberContainer' and method 'onNumberContainerClicked'");
        target.mNumberContainer = Utils.castView(view, R.id.number_container, "field 'mNumberContainer'", ViewGroup.class);
        numberContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNumberContainerClicked(v);
            }
        });
        target.mNumberView = Utils.findRequiredViewAsType(source, R.id.number_text_view, "field 'mNumberView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.average_container, "field 'mAverageContainer' and method 'onAverageContainerClicked'");
        target.mAverageContainer = Utils.castView(view, R.id.average_container, "field 'mAverageContainer'", ViewGroup.class);
        averageContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAverageContainerClicked(v);
            }
        });
        target.mAverageView = Utils.findRequiredViewAsType(source, R.id.average_text_view, "field 'mAverageView'", TextView.class);
        // Same pattern for the sd pair; the fragment field and handler names use SD in capitals,
        // so renames must match exactly.
        view = Utils.findRequiredView(source, R.id.sd_container, "field 'mSDContainer' and method 'onSDContainerClicked'");
        target.mSDContainer = Utils.castView(view, R.id.sd_container, "field 'mSDContainer'", ViewGroup.class);
        sdContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSDContainerClicked(v);
            }
        });
        target.mSDView = Utils.findRequiredViewAsType(source, R.id.sd_text_view, "field 'mSDView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.min_container, "field 'mMinContainer' and method 'onMinContainerClicked'");
        target.mMinContainer = Utils.castView(view, R.id.min_container, "field 'mMinContainer'", ViewGroup.class);
        minContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMinContainerClicked(v);
            }
        });
        target.mMinView = Utils.findRequiredViewAsType(source, R.id.min_text_view, "field 'mMinView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.q1_container, "field 'mQ1Container' and method 'onQ1ContainerClicked'");
        target.mQ1Container = Utils.castView(view, R.id.q1_container, "field 'mQ1Container'", ViewGroup.class);
        q1ContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQ1ContainerClicked(v);
            }
        });
        target.mQ1View = Utils.findRequiredViewAsType(source, R.id.q1_text_view, "field 'mQ1View'", TextView.class);
        view = Utils.findRequiredView(source, R.id.q2_container, "field 'mQ2Container' and method 'onQ2ContainerClicked'");
        target.mQ2Container = Utils.castView(view, R.id.q2_container, "field 'mQ2Container'", ViewGroup.class);
        q2ContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQ2ContainerClicked(v);
            }
        });
        target.mQ2View = Utils.findRequiredViewAsType(source, R.id.q2_text_view, "field 'mQ2View'", TextView.class);
        view = Utils.findRequiredView(source, R.id.q3_container, "field 'mQ3Container' and method 'onQ3ContainerClicked'");
        target.mQ3Container = Utils.castView(view, R.id.q3_container, "field 'mQ3Container'", ViewGroup.class);
        q3ContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQ3ContainerClicked(v);
            }
        });
        target.mQ3View = Utils.findRequiredViewAsType(source, R.id.q3_text_view, "field 'mQ3View'", TextView.class);
        // The max pair is bound last; adding a statistic means adding a field, a lookup here and
        // matching clears in unbind.
        view = Utils.findRequiredView(source, R.id.max_container, "field 'mMaxContainer' and method 'onMaxContainerClicked'");
        target.mMaxContainer = Utils.castView(view, R.id.max_container, "field 'mMaxContainer'", ViewGroup.class);
        maxContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMaxContainerClicked(v);
            }
        });
        target.mMaxView = Utils.findRequiredViewAsType(source, R.id.max_text_view, "field 'mMaxView'", TextView.class);
    }

    /**
     * Releases everything the constructor bound: first the fragment's fields, then the listeners
     * on the stored containers.
     */
    @Override
    public void unbind() {
        StatisticsPanelFragment target = this.target;
        // Guards against a double unbind. The target is read into a local and the field nulled
        // before any clearing, so even if clearing fails midway, a later call still throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment must not touch these views; any handler still running would
        // see null fields.
        target.mLastValueContainer = null;
        target.mLastValueView = null;
        target.mNumberContainer = null;
        target.mNumberView = null;
        target.mAverageContainer = null;
        target.mAverageView = null;
        target.mSDContainer = null;
        target.mSDView = null;
        target.mMinContainer = null;
        target.mMinView = null;
        target.mQ1Container = null;
        target.mQ1View = null;
        target.mQ2Container = null;
        target.mQ2View = null;
        target.mQ3Container = null;
        target.mQ3View = null;
        target.mMaxContainer = null;
        target.mMaxView = null;

        // Removing each listener breaks the link from the view back to the fragment before the
        // binding drops its own reference.
        lastValueContainerView.setOnClickListener(null);
        lastValueContainerView = null;
        numberContainerView.setOnClickListener(null);
        numberContainerView = null;
        averageContainerView.setOnClickListener(null);
        averageContainerView = null;
        sdContainerView.setOnClickListener(null);
        sdContainerView = null;
        minContainerView.setOnClickListener(null);
        minContainerView = null;
        q1ContainerView.setOnClickListener(null);
        q1ContainerView = null;
        q2ContainerView.setOnClickListener(null);
        q2ContainerView = null;
        q3ContainerView.setOnClickListener(null);
        q3ContainerView = null;
        maxContainerView.setOnClickListener(null);
        maxContainerView = null;
    }
}
