// Part of the stand-in for the app's server (DataMapServer): the content it holds and serves, namely
// the privacy policy and the user agreement pages, and a small list of tutorial and help articles,
// each with its own page and a title image drawn as one solid colour.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class DataMapContent {

    static final String PRIVACY_PAGE = "privacy.html";
    static final String AGREEMENT_PAGE = "agreement.html";

    private static final String PRIVACY_TEXT = "本应用的项目、表单与采集数据保存在您的设备上，未经您的操作不会上传。"
            + "登录后，我们保存您的用户名、手机号及您填写的姓名、单位与职务，以及数图币的收支记录，用于账户与计费。"
            + "以访客身份使用时，我们仅以设备标识记录访客额度。定位仅在设备上用于地图与轨迹，不会上传。"
            + "我们不会向第三方提供您的个人信息。";
    private static final String AGREEMENT_TEXT = "欢迎使用数据地图。您可以访客身份或注册账户使用本应用。"
            + "部分功能按收费项目消耗数图币，可透支的额度以“我的”页面显示为准；充值请使用正规渠道购买的充值卡。"
            + "请妥善保管账户与密码，不得利用本应用从事违法活动。您采集的数据归您所有。";

    /**
     * Help flag (null for a plain tutorial), title and text of each article, oldest first.
     */
    private static final String[][] ARTICLES = {
            {null, "认识数据地图", "数据地图用于野外数据采集：先设计项目模板，再按模板逐条采集数据，最后导出。"},
            {"help_project", "项目的创建与管理", "在首页点击右上角的“+”创建项目，点击项目进入项目页，可编辑模板、采集数据与导出。"},
            {"help_attribute", "属性与属性库", "属性是采集的字段，可设定值类型、是否必填与输入规则，常用属性可存入属性库复用。"},
            {"help_option", "选项与选项库", "单选与多选属性的可选值来自选项库，选项可带图片，也可从CSV文件导入。"},
            {"help_data_collect", "数据采集", "在项目页点击“采集”，按模板逐项填写，必填项缺失时无法保存。"},
            {null, "数据实体", "实体是一组属性的集合，如样地、样方、个体，实体之间可建立上下级关系。"},
            {null, "自定义函数", "计算型属性可引用自定义函数，由其他属性的值算出结果，如胸径换算断面积。"},
            {"help_track", "轨迹记录", "在地图页开始记录轨迹，可暂停与继续，结束后轨迹保存在矢量数据中。"},
            {null, "兴趣点", "在地图上长按或使用定位添加兴趣点，兴趣点可分组管理，并可导出。"},
            {null, "底图与影像", "可切换在线底图，也可加载本地瓦片作为影像底图。"},
            {null, "矢量数据", "支持加载KML、GeoJSON、EsriJSON与GeoPackage数据，加载时按收费项目扣除数图币。"},
            {"style_edit", "矢量样式的编辑", "在样式编辑页设定线的颜色、宽度与填充色，点击保存后地图上立即生效。"},
            {"import_csv", "从CSV导入", "CSV文件第一行为表头，每行一条记录，导入前请确认编码为UTF-8。"},
            {null, "数据导出", "项目数据可导出为CSV、HTML或SQL文件，导出的文件可直接分享。"},
            {"help_project", "项目备份与恢复", "备份会保存项目模板与数据，恢复时选择备份文件即可。"},
            {"help_data_security", "数据安全提示", "项目数据仅保存在本机，请定期备份；更换设备前请先导出备份文件。"},
            {"help_plugin", "数据表插件", "数据表插件按规则对实体数据分组统计，结果以表格显示。"},
            {null, "计数器与计时器", "工具箱中的计数器与计时器可在采集时使用，结果可直接填入属性。"},
            {null, "测高与坡度", "测高器利用手机传感器测量树高，坡度仪测量地面坡度。"},
            {null, "罗盘", "罗盘显示方位角，使用前请按提示校准。"},
            {null, "数图币说明", "数图币用于付费功能，收支明细可在“我的-数图币”查看。"},
    };

    /**
     * A page as served: its content type and bytes.
     */
    static class Page {
        final String mContentType;
        final byte[] mBody;

        Page(String contentType, byte[] body) {
            mContentType = contentType;
            mBody = body;
        }
    }

    private DataMapContent() {
    }

    /**
     * The page under /public/ at path, or null when there is none.
     */
    static Page page(String path) {
        if (path.equals(PRIVACY_PAGE)) {
            return html("隐私政策", "<p>" + PRIVACY_TEXT + "</p>");
        }
        if (path.equals(AGREEMENT_PAGE)) {
            return html("用户服务协议", "<p>" + AGREEMENT_TEXT + "</p>");
        }
        int index = articleIndex(path, "articles/", ".html");
        if (index >= 0) {
            return html(ARTICLES[index][1], "<p>" + ARTICLES[index][2] + "</p><img src=\"../images/" + index
                    + ".png\" alt=\"" + ARTICLES[index][1] + "\" style=\"width:100%\">");
        }
        index = articleIndex(path, "images/", ".png");
        if (index >= 0) {
            return new Page("image/png", image(index));
        }
        return null;
    }

    private static int articleIndex(String path, String prefix, String suffix) {
        if (!path.startsWith(prefix) || !path.endsWith(suffix)) {
            return -1;
        }
        try {
            int index = Integer.parseInt(path.substring(prefix.length(), path.length() - suffix.length()));
            return index >= 0 && index < ARTICLES.length ? index : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Page html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + title
                + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
        return new Page("text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A 160 x 90 PNG of one colour, a different hue for each article.
     */
    private static byte[] image(int index) {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((float) index / ARTICLES.length, 0.6f, 0.8f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static JsonObject article(String origin, int index) {
        JsonObject article = new JsonObject();
        article.addProperty("title", ARTICLES[index][1]);
        article.addProperty("titleImage", origin + "/public/images/" + index + ".png");
        article.addProperty("url", origin + "/public/articles/" + index + ".html");
        return article;
    }

    /**
     * One page of all articles; "sort=createTime,desc" puts the newest first.
     */
    static JsonArray articles(String origin, Map<String, String> query) {
        List<JsonObject> all = new ArrayList<>();
        for (int i = 0; i < ARTICLES.length; i++) {
            all.add(article(origin, i));
        }
        if ("createTime,desc".equals(query.get("sort"))) {
            Collections.reverse(all);
        }
        return page(all, query, 20);
    }

    static JsonArray articlesWithFlag(String origin, String flag) {
        JsonArray found = new JsonArray();
        for (int i = 0; i < ARTICLES.length; i++) {
            if (flag.equals(ARTICLES[i][0])) {
                found.add(article(origin, i));
            }
        }
        return found;
    }

    /**
     * The items of the 0-based "page" of "size" items that the query asks for.
     */
    static JsonArray page(List<JsonObject> items, Map<String, String> query, int defaultSize) {
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        int size = Integer.parseInt(query.getOrDefault("size", String.valueOf(defaultSize)));
        JsonArray result = new JsonArray();
        for (int i = page * size; i < Math.min(items.size(), (page + 1) * size); i++) {
            result.add(items.get(i));
        }
        return result;
    }
}
