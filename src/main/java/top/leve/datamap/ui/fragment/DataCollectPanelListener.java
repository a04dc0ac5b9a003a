package top.leve.datamap.ui.fragment;

import top.leve.datamap.ui.custom.dcpanel.DCPanelCalculatedViewInteractionListener;
import top.leve.datamap.ui.custom.dcpanel.DCPanelEditTextViewInteractionListener;
import top.leve.datamap.ui.custom.dcpanel.DCPanelListViewInteractionListener;
import top.leve.datamap.ui.custom.dcpanel.DCPanelOneAndButtonViewInteractionListener;
import top.leve.datamap.ui.custom.dcpanel.DCPanelSelectViewInteractionListener;

/**
 * 数据采集界面给各DCPanel的交互监听器
 */
public interface DataCollectPanelListener extends
        DCPanelEditTextViewInteractionListener,
        DCPanelListViewInteractionListener,
        DCPanelOneAndButtonViewInteractionListener,
        DCPanelSelectViewInteractionListener,
        DCPanelCalculatedViewInteractionListener {

}
