// 导出的项目数据网页共用的脚本。在应用中浏览时，点选一条记录由 window.DataMap 回到该记录的数据采集页；
// 在应用外打开时没有该接口，只显示记录编号。
if (!window.DataMap) {
    window.DataMap = {
        goToDataCollectActivity: function (dataEntityId) {
            alert('记录编号：' + dataEntityId);
        }
    };
}
