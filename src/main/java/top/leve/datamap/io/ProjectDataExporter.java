/*
 * Builds in-memory tables for a project in the constructor by walking the entity template tree
 * depth-first from the project template, then writes those same tables in four formats on demand.
 * Only the constructor queries the model and repository; the write methods read the cached tables.
 * Each row's first two cells are the record id and the parent record id, and the remaining cells
 * line up with the table's field list. That alignment keeps headers, CSV lines, sheet rows, SQL
 * parameters and HTML cells in step.
 */
package top.leve.datamap.io;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.common.io.ByteStreams;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.WorkbookUtil;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKTReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import top.leve.datamap.config.AppConstants;
import top.leve.datamap.data.enums.ValueType;
import top.leve.datamap.data.model.GeoData;
import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.VectorDataSource;
import top.leve.datamap.data.repository.ProjectDataEleRepository;
import top.leve.datamap.ui.project.ProjectActivityMVP;
import top.leve.datamap.ui.vectordatasourcemanage.EsriJsonExporter;
import top.leve.datamap.utils.StringUtil;

/**
 * 项目数据导出：沿项目的实体链（项目、子实体、子实体的子实体……）每个实体模板一张表，每条记录（有采集值的数据实体）
 * 一行，列为记录编号、父记录编号和各非主要属性，以保留父子关系。四种写出共用这些表：CSV 与 EsriJSON、Excel、
 * SQLite 和网页。
 */
public class ProjectDataExporter {

    /**
     * Fixed names of the two leading columns present in every table.
     */
    private static final String ID_COLUMN = "dataEntityId";
    private static final String PARENT_ID_COLUMN = "parentDataEntityId";

    private final ProjectActivityMVP.Model mModel;
    private final ProjectDataEleRepository mProjectDataEleRepository;
    private final String mProjectTemplateId;
    private final String mProjectName;
    /**
     * Tables in creation order: the project table first, then each child subtree in turn. Every
     * writer iterates in this order.
     */
    private final List<Table> mTables = new ArrayList<>();
    /**
     * Names already used in this export; a repeated name gets a numeric suffix.
     */
    private final Set<String> mTableNames = new HashSet<>();

    /**
     * 一个实体模板的表：表名为实体名称（一次导出中与前表同名时加序号），每行依次为记录编号、父记录编号和各属性的取值
     */
    private static class Table {
        final String mName;
        final List<ProjectTemplateEle> mFields;
        /**
         * Every row has mFields.size() + 2 cells, in header order.
         */
        final List<String[]> mRows = new ArrayList<>();

        Table(String name, List<ProjectTemplateEle> fields) {
            mName = name;
            mFields = fields;
        }

        /**
         * Example: fields Height and Species give the header dataEntityId, parentDataEntityId,
         * Height, Species.
         */
        String[] getHeader() {
            String[] header = new String[mFields.size() + 2];
            header[0] = ID_COLUMN;
            header[1] = PARENT_ID_COLUMN;
            for (int i = 0; i < mFields.size(); i++) {
                header[i + 2] = mFields.get(i).getName();
            }
            return header;
        }
    }

    /**
     * @param projectName 项目名称，用作文件名
     */
    public ProjectDataExporter(ProjectActivityMVP.Model model, ProjectDataEleRepository projectDataEleRepository,
                               String projectTemplateId, String projectName) {
        // All querying happens during construction, so the exporter reflects the data as it stood
        // when it was built.
        mModel = model;
        mProjectDataEleRepository = projectDataEleRepository;
        mProjectTemplateId = projectTemplateId;
        mProjectName = projectName;
        // 项目自身是实体链的根：实体模板编号即项目模板编号，没有父记录
        addTables(projectTemplateId, Collections.singletonList(null));
    }

    /**
     * 加入该实体模板的表，其记录是各父记录下的该类实体，再依次加入各子实体模板的表
     */
    private void addTables(String entityTemplateId, List<String> parentDataEntityIds) {
        // 同一实体可加在两处，同名的表加序号，使工作表、数据表和文件不重名
        String name = getEntityName(entityTemplateId);
        // Set.add returns false while a name is taken. Example: a second table named Plot becomes
        // Plot_2, and a third becomes Plot_3.
        String tableName = name;
        for (int i = 2; !mTableNames.add(tableName); i++) {
            tableName = name + "_" + i;
        }
        // Only non-primary template elements become columns, in the order the model returns them.
        Table table = new Table(tableName, mModel.getAllNotPrimary(mProjectTemplateId, entityTemplateId));
        mTables.add(table);
        // Collects every child entity id found, including ones skipped below; these become the
        // parents of the next level, so children of an entity with no values are still exported.
        List<String> dataEntityIds = new ArrayList<>();
        for (String parentDataEntityId : parentDataEntityIds) {
            // The root call passes the single null parent from the constructor into this query.
            for (String dataEntityId : mProjectDataEleRepository
                    .findAllChildDataEntityIdByParentDataEntityIdAndEntityTemplateId(parentDataEntityId, entityTemplateId)) {
                dataEntityIds.add(dataEntityId);
                Map<String, String> values = new HashMap<>();
                for (ProjectDataEle dataEle : mProjectDataEleRepository.findAllByDataEntityId(dataEntityId)) {
                    // Keyed by template element id; if two data elements share one, the later
                    // value overwrites the earlier.
                    values.put(dataEle.getProjectTemplateEleId(), StringUtil.ifEmpty(dataEle.getValue(), ""));
                }
                // 项目自身的数据实体只有模板取值，尚未采集时不算记录
                if (values.isEmpty()) {
                    continue;
                }
                // A field without a data element gets an empty string. Every cell must be
                // non-null, because writeCsvLine calls replace on each cell and the other writers
                // use them as they are.
                String[] row = new String[table.mFields.size() + 2];
                row[0] = dataEntityId;
                row[1] = StringUtil.ifEmpty(parentDataEntityId, "");
                for (int i = 0; i < table.mFields.size(); i++) {
                    row[i + 2] = values.getOrDefault(table.mFields.get(i).getProjectTemplateEleId(), "");
                }
                table.mRows.add(row);
            }
        }
        // Each child template gets its own table, fed with the ids from this level. Its whole
        // subtree is added before the next sibling.
        for (String childEntityTemplateId : mModel.findAllChildEntityTemplateId(mProjectTemplateId, entityTemplateId)) {
            addTables(childEntityTemplateId, dataEntityIds);
        }
    }

    /**
     * 实体名称取自实体（或项目）名称元素的模板取值，没有时为实体模板编号
     */
    private String getEntityName(String entityTemplateId) {
        // The first flagged element with a non-empty template value wins; a flagged element with
        // no value does not stop the scan.
        for (ProjectTemplateEle ele : mModel.findAllEles(mProjectTemplateId, entityTemplateId)) {
            String flag = ele.getPrimaryAttributeIDFlag();
            if ("primary_entity_name".equals(flag) || "primary_project_name".equals(flag)) {
                ProjectDataEle nameDataEle = mModel.getProjectDataEleForTemplateByProjTmplEleId(ele.getProjectTemplateEleId());
                if (nameDataEle != null && !StringUtil.isEmpty(nameDataEle.getValue())) {
                    return nameDataEle.getValue();
                }
            }
        }
        // The fallback keeps the name non-null for file, sheet and SQL table names.
        return entityTemplateId;
    }

    /**
     * @return 项目有采集的记录；没有时各表只有表头
     */
    public boolean hasRecords() {
        // A single row in any table counts.
        for (Table table : mTables) {
            if (!table.mRows.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private File newFile(File folder, String extension, String tableName) {
        // A null table name gives one file for the whole project, which Excel and SQLite use. CSV
        // and HTML pass the table name to get one file per table. Both names are cleaned for
        // file-system use.
        return new File(folder, DataFileUtil.getBrandNewTargetFileName(extension, StringUtil.cleanForFileName(mProjectName),
                tableName == null ? null : StringUtil.cleanForFileName(tableName)));
    }

    /**
     * 每张表写一个 CSV 文件（UTF-8，各值加双引号，值中的双引号成对写出）；几何属性的取值（WKT，多值属性为
     * WKT 的 JSON 数组，每个 WKT 一个要素）按几何类型写成 EsriJSON 要素集，要素名为属性名，属性为所在记录的各值
     */
    public void writeCsvAndEsriJson(File folder) throws IOException {
        // Features from every table are collected into one list and exported once, after all the
        // CSV files are written.
        List<GeoData> geoDataList = new ArrayList<>();
        for (Table table : mTables) {
            String[] header = table.getHeader();
            // The CSV file is closed at the end of this block, even if a write throws.
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(newFile(folder, "csv", table.mName)), StandardCharsets.UTF_8)) {
                writeCsvLine(writer, header);
                for (String[] row : table.mRows) {
                    writeCsvLine(writer, row);
                }
            }
            // Starts at 2 to skip the two id columns; i - 2 maps a header index back to its field.
            for (int i = 2; i < header.length; i++) {
                ValueType valueType = table.mFields.get(i - 2).getValueType();
                if (valueType != ValueType.POINT && valueType != ValueType.POLYLINE && valueType != ValueType.POLYGON) {
                    continue;
                }
                for (String[] row : table.mRows) {
                    // Each WKT gives its own GeoData. Example: three points in one cell give three
                    // features that share the row's attributes.
                    for (String wkt : StringUtil.parseStringToList(row[i])) {
                        Geometry geometry = readWkt(wkt);
                        // Empty or unparsable WKT is skipped, so bad geometry does not stop the
                        // export.
                        if (geometry == null) {
                            continue;
                        }
                        GeoData geoData = new GeoData();
                        geoData.setName(header[i]);
                        geoData.setGeometry(geometry);
                        Map<String, Object> attributes = new LinkedHashMap<>();
                        // The attributes take every column of the row, the id columns included,
                        // keyed by header in column order.
                        for (int j = 0; j < header.length; j++) {
                            attributes.put(header[j], row[j]);
                        }
                        geoData.setAttributes(attributes);
                        geoDataList.add(geoData);
                    }
                }
            }
        }
        // One VectorDataSource named after the project receives the features of every table.
        EsriJsonExporter.export(new VectorDataSource(mProjectName), geoDataList, folder);
    }

    private static void writeCsvLine(Writer writer, String[] values) throws IOException {
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                writer.write(",");
            }
            // Every cell is quoted, so commas and line breaks inside values stay in their field.
            // Example: a"b is written as "a""b".
            writer.write("\"" + values[i].replace("\"", "\"\"") + "\"");
        }
        // Lines end with a bare LF.
        writer.write("\n");
    }

    private static Geometry readWkt(String value) {
        try {
            // Empty input returns null without parsing; a new WKTReader is made for each call.
            return StringUtil.isEmpty(value) ? null : new WKTReader().read(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 写出 Excel 工作簿（.xls），每张表一个工作表，首行为表头
     *
     * @return 文件路径
     */
    public String writeExcel(File folder) throws IOException {
        // A null table name gives a single workbook file named after the project.
        File file = newFile(folder, "xls", null);
        // After write runs, resources close in reverse order: the stream first, then the workbook.
        try (HSSFWorkbook workbook = new HSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
            for (Table table : mTables) {
                // createSafeSheetName replaces characters Excel does not allow in sheet names and
                // shortens names longer than 31 characters.
                Sheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(table.mName));
                addSheetRow(sheet, table.getHeader());
                for (String[] row : table.mRows) {
                    addSheetRow(sheet, row);
                }
            }
            workbook.write(out);
        }
        return file.getAbsolutePath();
    }

    private static void addSheetRow(Sheet sheet, String[] values) {
        // getPhysicalNumberOfRows counts the rows created so far, so each call appends after the
        // last one; this holds because rows are only ever added here, one after another.
        Row row = sheet.createRow(sheet.getPhysicalNumberOfRows());
        for (int i = 0; i < values.length; i++) {
            // Every cell is set as a string, numbers included.
            row.createCell(i).setCellValue(values[i]);
        }
    }

    /**
     * 写出 SQLite 数据库，每张表一个数据表（各列为文本），记录以绑定参数插入
     *
     * @return 文件路径
     */
    public String writeSqlite(File folder) {
        File file = newFile(folder, "db", null);
        // A null cursor factory means the default cursors are used.
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            for (Table table : mTables) {
                StringBuilder columns = new StringBuilder();
                StringBuilder parameters = new StringBuilder();
                // Column definitions and one ? per column are built in the same pass, so both
                // match the header length. With three fields the values list is ?,?,?,?,?.
                for (String column : table.getHeader()) {
                    if (columns.length() > 0) {
                        columns.append(",");
                        parameters.append(",");
                    }
                    columns.append(quote(column)).append(" TEXT");
                    parameters.append("?");
                }
                // Table and column names are quoted identifiers, so spaces or SQL keywords in
                // names are accepted.
                database.execSQL("CREATE TABLE " + quote(table.mName) + " (" + columns + ")");
                for (String[] row : table.mRows) {
                    // Row values are bound as arguments rather than spliced into the SQL text.
                    // Each insert runs on its own, with no surrounding transaction.
                    database.execSQL("INSERT INTO " + quote(table.mName) + " VALUES (" + parameters + ")", row);
                }
            }
        } finally {
            // The finally block closes the database even when a CREATE or an INSERT throws.
            database.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * SQL 标识符：加双引号，其中的双引号成对写出
     */
    private static String quote(String name) {
        // Example: ab"c becomes "ab""c".
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /**
     * 每张表写一个网页，旁边放上共用的样式和脚本（取自 assets）；点选一条记录即调用
     * window.DataMap.goToDataCollectActivity(记录编号)，回到该记录的数据采集页
     */
    public void writeHtml(Context context, File folder) throws IOException {
        // Copies the stylesheet and the script from assets into the output folder once, because
        // each page links to them by bare file name.
        for (String name : new String[]{AppConstants.CSS_FILE_NAME_FOR_EXPORT_HTML, AppConstants.JS_FILE_NAME_FOR_EXPORT_HTML}) {
            try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(new File(folder, name))) {
                ByteStreams.copy(in, out);
            }
        }
        for (Table table : mTables) {
            // TextUtils.htmlEncode escapes every name and value, so markup in the data shows as
            // text.
            StringBuilder sb = new StringBuilder();
            sb.append("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n")
                    .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n")
                    .append("<title>").append(TextUtils.htmlEncode(table.mName)).append("</title>\n")
                    .append("<link rel=\"stylesheet\" href=\"").append(AppConstants.CSS_FILE_NAME_FOR_EXPORT_HTML).append("\">\n")
                    .append("<script src=\"").append(AppConstants.JS_FILE_NAME_FOR_EXPORT_HTML).append("\"></script>\n")
                    .append("</head>\n<body>\n<h3>").append(TextUtils.htmlEncode(mProjectName)).append("：")
                    .append(TextUtils.htmlEncode(table.mName)).append("</h3>\n<table>\n<thead><tr>");
            for (String column : table.getHeader()) {
                sb.append("<th>").append(TextUtils.htmlEncode(column)).append("</th>");
            }
            sb.append("</tr></thead>\n<tbody>\n");
            for (String[] row : table.mRows) {
                // The record id is HTML-encoded inside a JavaScript string in an onclick
                // attribute; the browser decodes the entities before the script runs.
                sb.append("<tr onclick=\"window.DataMap.goToDataCollectActivity('").append(TextUtils.htmlEncode(row[0]))
                        .append("')\">");
                // Every cell of the row, the id columns included, becomes a table cell.
                for (String value : row) {
                    sb.append("<td>").append(TextUtils.htmlEncode(value)).append("</td>");
                }
                sb.append("</tr>\n");
            }
            sb.append("</tbody>\n</table>\n</body>\n</html>\n");
            // One page per table, written in UTF-8 to match the meta charset.
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(newFile(folder, "html", table.mName)), StandardCharsets.UTF_8)) {
                writer.write(sb.toString());
            }
        }
    }
}
