/*
 * Seeds the raster data source repository with four fixed tile-layer entries and records which
 * seed version was written, in private SharedPreferences, so the seeding runs once per version.
 * prepareBaseData reads the stored version, clears the old default document when the table already
 * holds rows, and saves the four shared static entries with fixed order numbers. It writes the
 * version only after that. getDefaultRasterDataSources hands out two of the same static objects,
 * so callers see whatever flags prepareBaseData has set on them.
 */
package top.leve.datamap.data.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import top.leve.datamap.App;
import top.leve.datamap.data.enums.RasterDataSourceType;
import top.leve.datamap.data.model.RasterDataSource;
import top.leve.datamap.data.repository.RasterDataSourceRepository;
import top.leve.datamap.data.repository.impl.CBRasterDataSourceRepository;

public class RasterDataSourceUtil {

    private static final String TAG = RasterDataSourceUtil.class.getSimpleName();

    /**
     * 天地图矢量注记（RasterDataSource）
     */
    private static final RasterDataSource tdtVecAnno = new RasterDataSource("天地图【矢量注记】", RasterDataSourceType.XYZ, "http://t0.tianditu.gov.cn/cva_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=cva&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX={z}&TILEROW={y}&TILECOL={x}&tk=YOUR_TIANDITU_KEY");
    static {
        tdtVecAnno.setId("1e185eddf65b4b3485cf6d34b6ac9414");
    }
    /**
     * 天地图矢量（RasterDataSource）
     */
    private static final RasterDataSource tdtVec = new RasterDataSource("天地图【矢量】", RasterDataSourceType.XYZ, "http://t0.tianditu.gov.cn/vec_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=vec&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX={z}&TILEROW={y}&TILECOL={x}&tk=YOUR_TIANDITU_KEY");
    static {
        tdtVec.setId("1f5c1d301dd549319609a39bf26ab6cd");
    }

    /**
     * 天地图卫片注记（RasterDataSource）
     */
    private static final RasterDataSource tdtImgAnno = new RasterDataSource("天地图【卫片注记】", RasterDataSourceType.XYZ, "http://t0.tianditu.gov.cn/cia_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=cia&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX={z}&TILEROW={y}&TILECOL={x}&tk=YOUR_TIANDITU_KEY");;
    static {
        tdtImgAnno.setId("abb958b287504928bdf9fa82020665e7");
    }

    /**
     * 天地图卫片（RasterDataSource）
     */
    private static final RasterDataSource tdtImg = new RasterDataSource("天地图【卫片】", RasterDataSourceType.XYZ, "http://t0.tianditu.gov.cn/img_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=img&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX={z}&TILEROW={y}&TILECOL={x}&tk=YOUR_TIANDITU_KEY");;
    static {
        tdtImg.setId("28aaf67b835f4c75a92baef042161b56");
    }

    /**
     * 版本号
     * <p>
     * 版本2包含4幅底图：天地图【矢量注记】、天地图【矢量】、天地图【卫片注记】、天地图【卫片】。</p>
     */
    private static final int VERSION = 2;

    /**
     * 准备底图基础数据。
     */
    public static void prepareBaseData() {
        // A new repository is built on each call, over the shared database from DatabaseManager.
        RasterDataSourceRepository repository = new CBRasterDataSourceRepository(DatabaseManager.getSharedInstance().getDatabase());

        // The row count picks the path: zero means first seeding, so the version check and the
        // deletion are both skipped.
        int amount = repository.getDataAmount();
        if (amount > 0) {
            //相同版本的数据无需重复添加
            int version = getVersion();
            // Example: rows exist and the stored version is 2, so it returns with no writes.
            if (version == VERSION) {
                Log.i(TAG, "已有底图基础瓦片数据，无需准备！");
                return;
            }
            // -1 is getVersion's fallback when no version was ever stored but rows exist.
            if (version == -1) {
                //处理版本-1下的默认数据
                repository.deleteByCBDocId("242ba7b5256a4803982990582cfeff1c");
            }
        }

        // Every non-empty case that reaches here, such as a stored version of 1 or -1, removes the
        // old default document before the four entries are saved again.
        if (amount > 0) {
            //删除旧的默认数据
            repository.deleteByCBDocId("242ba7b5256a4803982990582cfeff1c");
        }
        // Defaults are locked against editing, order numbers 1 to 4 fix their sequence, and only
        // the two vector layers are marked as added on the map here.
        tdtVecAnno.setEditable(false);
        tdtVecAnno.setOrderNumber(1);
        tdtVecAnno.setAddedOnMap(true);
        repository.save(tdtVecAnno);

        tdtVec.setEditable(false);
        tdtVec.setOrderNumber(2);
        tdtVec.setAddedOnMap(true);
        repository.save(tdtVec);

        tdtImgAnno.setEditable(false);
        tdtImgAnno.setOrderNumber(3);
        repository.save(tdtImgAnno);

        tdtImg.setEditable(false);
        tdtImg.setOrderNumber(4);
        repository.save(tdtImg);

        // Written last, so if a save throws, the stored version stays old and the next call
        // repeats the seeding.
        updateVersion();
    }

    /**
     * Returns a new list on each call, with the vector layer first and then its annotation layer;
     * both are the same static instances that prepareBaseData saves.
     */
    public static Collection<? extends RasterDataSource> getDefaultRasterDataSources() {
        List<RasterDataSource> result = new ArrayList<>();
        result.add(tdtVec);
        result.add(tdtVecAnno);
        return result;
    }

    private static int getVersion() {
        // A missing key yields -1, the marker checked in prepareBaseData.
        SharedPreferences sp = App.getAppContext().getSharedPreferences("app_setting", Context.MODE_PRIVATE);
        return sp.getInt("rasterDataSourceVersion", -1);
    }

    private static void updateVersion() {
        SharedPreferences sp = App.getAppContext().getSharedPreferences("app_setting", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("rasterDataSourceVersion", VERSION);
        // apply() writes to disk asynchronously but updates the in-memory value at once, so an
        // immediate getVersion already returns 2.
        editor.apply();
    }
}
