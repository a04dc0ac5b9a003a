package top.leve.datamap.ui.base;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;

import java.util.Collection;

/**
 * Wifi Direct相关的Activity需要实现的接口
 */
public interface WifiDirectActionListener extends WifiP2pManager.ChannelListener {

    /**
     * 本机设备信息可用
     * @param wifiP2pDevice  本机设备
     */
    void onSelfDeviceAvailable(WifiP2pDevice wifiP2pDevice);

    /**
     * 新的Peer可用
     * @param wifiP2pPeers wifip2p设备列表
     */
    void onPeersAvailable(Collection<WifiP2pDevice> wifiP2pPeers);

    /**
     * 连接断开
     */
    void onDisconnection();

    /**
     * wifi直连可用状态改变
     * @param isWifiP2pEnabled 是否是wifi直连可进行，状态
     */
    void onWifiP2pEnableStateChanged(boolean isWifiP2pEnabled);

    /**
     * WifiP2pInfo可用
     * @param wifiP2pInfo Wifi建立连接时的连接信息
     */
    void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo);

}
