/*
 * Builds JavaScript snippets that fill a web page with HTML tables: one table of every sibling
 * entity's field values, plus extract and statistic tables described by a plugin stored as JSON.
 * The model supplies the entity template's fields and each sibling's stored values. These are
 * cached once into an ordered field map and a value matrix whose columns follow that map's order,
 * and every table builder reads only those two caches. getPlugin parses the plugin, while
 * getPluginJs and getSiblingTableJs turn tables into script text, each filling the caches first if
 * they are still empty. Text is HTML-escaped for the markup, then escaped again to sit inside a
 * double-quoted JavaScript string literal.
 */
package top.leve.datamap.ui.dataentitytablepreview;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;

import top.leve.datamap.data.model.ProjectDataEle;
import top.leve.datamap.data.model.ProjectDataEntityProfile;
import top.leve.datamap.data.model.ProjectTemplateEle;
import top.leve.datamap.data.model.plugin.DataEntityExtract;
import top.leve.datamap.data.model.plugin.DataEntityStatistic;
import top.leve.datamap.data.model.plugin.DataEntityTablePlugin;
import top.leve.datamap.data.model.plugin.Field;
import top.leve.datamap.data.model.plugin.GroupField;
import top.leve.datamap.data.model.plugin.ReduceType;
import top.leve.datamap.ui.base.BasePresenter;
import top.leve.datamap.utils.StringUtil;

/**
 * Instance state is the two caches and the flag below. Nothing here clears them, so after the
 * first fill every call reads the same fields and rows, whatever profile it is given.
 */
public class DataEntityTablePreviewActivityPresenter extends BasePresenter<DataEntityTablePreviewActivity> implements DataEntityTablePreviewActivityMVP.Presenter {
    private static final String TAG = DataEntityTablePreviewActivityPresenter.class.getSimpleName();

    @Inject
    public DataEntityTablePreviewActivityModel mModel;

    /**
     * Maps field id to template element, in the order the model returned the fields. This order
     * defines each field's column in mValueMatrix and the column order of every header built
     * below.
     */
    private final LinkedHashMap<String, ProjectTemplateEle> mFieldMap = new LinkedHashMap<>();
    /**
     * Holds one row per sibling entity id from the model. Each row is a list of values in
     * mFieldMap order, so cell i of any row belongs to the i-th field; a field with no stored
     * value holds an empty string.
     */
    private final List<List<String>> mValueMatrix = new ArrayList<>();
    /**
     * Kept apart from mValueMatrix.isEmpty(), so that a parent with no siblings, which leaves the
     * matrix empty, is not queried again on every call.
     */
    private boolean mHasPreparedValueMatrix = false;

    @Inject
    public DataEntityTablePreviewActivityPresenter(DataEntityTablePreviewActivityModel dataEntityTablePreviewActivityModel) {
        mModel = dataEntityTablePreviewActivityModel;
    }

    private void prepareFieldMap(ProjectDataEntityProfile profile) {
        // Each returned field is put under its template element id. If an id repeats,
        // LinkedHashMap keeps its first position and only replaces the element, so columns stay
        // unique.
        mModel.getFieldList(profile.getProjectTemplateId(), profile.getEntityTemplateId())
                .forEach(e -> mFieldMap.put(e.getProjectTemplateEleId(), e));
    }

    private String getSiblingTableRowsHtml(ProjectDataEntityProfile profile) {
        // Loading is keyed on emptiness, so a template with no fields makes every call ask the
        // model again.
        if (mFieldMap.isEmpty()) {
            prepareFieldMap(profile);
        }
        if (!mHasPreparedValueMatrix) {
            prepareValueMatrix(profile);
        }
        StringBuilder sb = new StringBuilder();
        // Rows are emitted in the order the model listed the sibling ids, with cells in mFieldMap
        // order, matching the header from getSiblingTableHeadHtml.
        mValueMatrix.forEach(r -> sb.append(getRowHtml(r)));
        return sb.toString();
    }

    private void prepareValueMatrix(ProjectDataEntityProfile profile) {
        // The matrix needs the field map first: its keys decide which values are kept and in what
        // column order.
        if (mFieldMap.isEmpty()) {
            prepareFieldMap(profile);
        }
        // Sibling ids are looked up by the profile's entity template id and parent entity id; each
        // id becomes exactly one matrix row, in the returned order.
        List<String> resultList = mModel
                .findAllSiblingDataEntityId(profile.getEntityTemplateId(), profile.getParentDataEntityId());

        if (!resultList.isEmpty()) {
            for (String dataEntityId : resultList) {
                // A fresh ordered map per entity, pre-filled below with every field id.
                LinkedHashMap<String, String> valueMap = new LinkedHashMap<>();
                // Putting every key with an empty string before any value arrives fixes the key
                // order to mFieldMap's. Later puts only replace values, so each row ends up with
                // exactly mFieldMap.size() cells in column order.
                mFieldMap.forEach((k, v) -> {
                    valueMap.put(k, "");
                });
                mModel.findAllByDataEntityId(dataEntityId).forEach(pde -> {
                    // Values for fields that are not in mFieldMap are dropped. If an entity has
                    // two values for one field, the one seen later wins.
                    if (valueMap.containsKey(pde.getProjectTemplateEleId())) {
                        //请注意，valueMap应该保证按指定key顺序的
                        valueMap.put(pde.getProjectTemplateEleId(), pde.getValue());
                    }
                });
                List<String> valueList = new ArrayList<>();
                // Reads the values out in key order, which is the column order described above.
                valueMap.forEach((k, v) -> valueList.add(v));
                mValueMatrix.add(valueList);
            }
        }
        // Set even when no sibling was found, so an empty result is cached like any other.
        mHasPreparedValueMatrix = true;
    }

    @Override
    public DataEntityTablePlugin getPlugin(String projectTemplateId, String entityTemplateId) {
        DataEntityTablePlugin result = null;
        ProjectTemplateEle pte = mModel
                .findDETPluginTemplateEle(projectTemplateId, entityTemplateId);
        if (pte != null) {
            ProjectDataEle p = mModel.findDETPluginDataEle(pte.getProjectTemplateEleId());
            if (p != null && !StringUtil.isEmpty(p.getValue())) {
                try {
                    // Gson maps the JSON onto DataEntityTablePlugin. Malformed text raises
                    // JsonSyntaxException, handled below.
                    result = new Gson().fromJson(p.getValue(), DataEntityTablePlugin.class);
                } catch (JsonSyntaxException e) {
                    //NOTE:这里的逻辑是，如果json无法解析，就删掉这条记录
                    mModel.delete(pte);
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    @Override
    public String getPluginJs(DataEntityTablePlugin plugin, ProjectDataEntityProfile profile) {
        // Both caches must be filled before hasColumns runs, because column lookups read mFieldMap
        // and every table reads mValueMatrix.
        if (mFieldMap.isEmpty()) {
            prepareFieldMap(profile);
        }
        if (!mHasPreparedValueMatrix) {
            prepareValueMatrix(profile);
        }
        StringBuilder js = new StringBuilder();
        // Extracts whose target field or any non-null group field no longer has a column are
        // skipped. Each remaining extract becomes a snippet that appends a new div to the extract
        // container.
        plugin.getExtracts().stream().filter(e -> hasColumns(e.getTargetDataField().getField(), e.getGroupFields()))
                .forEach(e -> js.append(getAppendHtmlJs("#data-extract-container", getTableHtmlForExtract(e))));
        // Statistics are filtered the same way and appended to a separate container, after all
        // extract snippets.
        plugin.getStatistics().stream().filter(s -> hasColumns(s.getDataField(), s.getGroupFields()))
                .forEach(s -> js.append(getAppendHtmlJs("#data-statistic-container", getTableHtmlForStatistic(s))));
        Log.i(TAG, "======= Plugin js :" + js.toString());
        return js.toString();
    }

    @Override
    public String getSiblingTableJs(ProjectDataEntityProfile profile) {
        if (mFieldMap.isEmpty()) {
            prepareFieldMap(profile);
        }
        return getInnerHtmlJs("#data-entity-table", getSiblingTableHtml(profile));
    }

    private String getSiblingTableHtml(ProjectDataEntityProfile profile) {
        StringBuilder sb = new StringBuilder();
        // Order is title, header, then body rows. The header and the rows both walk mFieldMap, so
        // they have the same column count and order.
        sb
                .append("<div class='table-block table-responsive'>")
                .append(getTableTitleHtmlForSibling(profile))
                .append("<table class='table table-striped'>")
                .append(getSiblingTableHeadHtml(profile))
                .append("<tbody>")
                .append(getSiblingTableRowsHtml(profile))
                .append("</tbody>")
                .append("</table>")
                .append("</div>");
        return sb.toString();
    }

    private String getTableTitleHtmlForSibling(ProjectDataEntityProfile profile) {
        StringBuilder sb = new StringBuilder();
        // The title is the escaped entity name followed by a fixed suffix.
        return sb
                .append("<p class='h4 table-title'>")
                .append(escapeHtml(profile.getEntityName()))
                .append("一览表</p>")
                .toString();
    }

    private String getInnerHtmlJs(String selector, String html) {
        // Finds the first element that matches the selector and sets its innerHTML. The selector
        // goes into the literal without escaping, and every caller here passes a constant with no
        // quote or backslash. Statements end at line breaks through JavaScript's automatic
        // semicolon insertion.
        String result =
                "var ele = document.querySelector(\"" + selector + "\")\n"
                        + "ele.innerHTML = \"" + escapeJsString(html) + "\"\n";
        Log.i(TAG," ===== getInnerHtmlJs:" + result);
        return result;
    }

    private String getAppendHtmlJs(String selector, String html) {
        // Each snippet declares var parent and var div again. JavaScript allows var to be
        // redeclared in one scope, so getPluginJs can concatenate many snippets into one script,
        // and each one appends its own div.
        return "var parent = document.querySelector(\"" + selector + "\")\n"
                + "var div = document.createElement(\"div\")\n"
                + "div.innerHTML = \"" + escapeJsString(html) + "\"\n"
                + "parent.appendChild(div)\n";
    }

    /**
     * Builds one extract table. For each group, or for the whole matrix when ungrouped, it keeps
     * up to topAmount rows whose target value lies closest to that group's reduced value. Group
     * slots 0 and 1 are read, so getGroupFields must have at least two entries, where null means
     * the slot is unused.
     */
    private String getTableHtmlForExtract(DataEntityExtract extract) {
        String tableHead = "";
        ExtractedGroupData extractedGroupData;
        StringBuilder sb = new StringBuilder();
        // Non-negative when reached through getPluginJs, because hasColumns filtered out extracts
        // whose target field lacks a column.
        int valueColumn = getFieldColumnIndexInValueMatrix(extract.getTargetDataField().getField());
        ReduceType reduceType = extract.getTargetDataField().getReduceType();
        int topAmount = extract.getTopAmount();

        // Ungrouped case: a single block of rows from the whole matrix, with no label cells in the
        // header or the rows.
        if (!extract.hasGroupFields()) {
            tableHead = getExtractTableHeadHtml(
                    mFieldMap,
                    extract.getTargetDataField().getReduceNameForTableHead(),
                    null,
                    null);
            extractedGroupData = extractRows(mValueMatrix, valueColumn, reduceType, topAmount);
            // extractRows returns null when the reduced value is NaN, for example when no cell in
            // the column parses as a number; the body then stays empty.
            if(extractedGroupData != null){
                sb.append(getDataEntityTableRowsHtml(
                        extractedGroupData.getRows(),
                        extractedGroupData.getReducedValue(),
                        null,
                        null));
            }

        } else {
            // This placeholder header survives only if hasGroupFields is true while both slots are
            // null. Otherwise one of the branches below replaces it, and with both slots null the
            // body has no rows.
            tableHead = "<thead><th></th></thead>";
        }

        GroupField xGroupField = extract.getGroupFields()[0];
        GroupField yGroupField = extract.getGroupFields()[1];

        // Two-level grouping: the outer map is keyed by x label and the inner map by y label, and
        // each leaf holds the matrix rows for that pair in matrix order. groupingBy does not
        // specify its map's key order, so group order in the table is not fixed.
        if (xGroupField != null && yGroupField != null) {
            tableHead = getExtractTableHeadHtml(
                    mFieldMap,
                    extract.getTargetDataField().getReduceNameForTableHead(),
                    xGroupField.getFieldNameForTableHeader(),
                    yGroupField.getFieldNameForTableHeader());
            int xGroupColumn = getFieldColumnIndexInValueMatrix(xGroupField.getField());
            int yGroupColumn = getFieldColumnIndexInValueMatrix(yGroupField.getField());
            // This label is used for rows whose group cell cannot be parsed as a number while the
            // field has group rules.
            String emptyGroupName = "未知分组";
            //x-y,y-list
            Map<String, Map<String, List<List<String>>>> collected
                    = mValueMatrix
                    .stream()
                    .collect(
                            Collectors
                                    .groupingBy(
                                            //x bucket
                                            l -> {
                                                String result = "";
                                                // With group rules, the cell is parsed and
                                                // findBelongToGroupName maps the number to a range
                                                // name. For example, "12.5" goes to whatever range
                                                // holds 12.5, and "abc" goes to the unknown-group
                                                // label. Without rules the raw cell text is the
                                                // label, so empty cells form their own group with an
                                                // empty label.
                                                if (xGroupField.hasGroupRules()) {
                                                    try {
                                                        double value = Double.parseDouble(l.get(xGroupColumn));
                                                        result =
                                                                xGroupField.findBelongToGroupName(value);
                                                    } catch (NumberFormatException e) {
                                                        result = emptyGroupName;
                                                    }
                                                } else {
                                                    result = l.get(xGroupColumn);
                                                }
                                                return result;
                                            },
                                            //x分组后再按照y分组
                                            Collectors.groupingBy(
                                                    l -> {
                                                        String result = "";
                                                        // The y key is built the same way as the x key,
                                                        // within each x group.
                                                        if (yGroupField.hasGroupRules()) {
                                                            try {
                                                                double value =
                                                                        Double.parseDouble(
                                                                                l.get(yGroupColumn));
                                                                result =
                                                                        yGroupField.findBelongToGroupName(
                                                                                value);
                                                            } catch (NumberFormatException e) {
                                                                result = emptyGroupName;
                                                            }
                                                        } else {
                                                            result = l.get(yGroupColumn);
                                                        }
                                                        return result;
                                                    })));
            if (collected.size() > 0) {
                // Each x/y pair adds up to topAmount rows, and every row starts with both labels,
                // matching the two label columns in the header.
                for (String xLabel : collected.keySet()) {
                    Map<String, List<List<String>>> yMap = collected.get(xLabel);
                    for (String yLabel : yMap.keySet()) {
                        List<List<String>> rows = yMap.get(yLabel);
                        extractedGroupData = extractRows(rows, valueColumn, reduceType, topAmount);
                        if (extractedGroupData != null) {
                            sb.append(getDataEntityTableRowsHtml(
                                    extractedGroupData.getRows(),
                                    extractedGroupData.getReducedValue(),
                                    xLabel,
                                    yLabel));
                        }
                    }
                }
            }
        }

        // Only x is set: one label column, and each group's rows start with its label.
        if (xGroupField != null && yGroupField == null) {
            tableHead = getExtractTableHeadHtml(
                    mFieldMap,
                    extract.getTargetDataField().getReduceNameForTableHead(),
                    xGroupField.getFieldNameForTableHeader(),
                    null);
            int xGroupColumn = getFieldColumnIndexInValueMatrix(xGroupField.getField());
            Map<String, List<List<String>>> collected = mValueMatrix
                    .stream()
                    .collect(Collectors.groupingBy(l -> {
                        String result = "";
                        if (xGroupField.hasGroupRules()) {
                            try {
                                double value = Double.parseDouble(l.get(xGroupColumn));
                                result = xGroupField.findBelongToGroupName(value);
                            } catch (NumberFormatException e) {
                                result = "未知分组";
                            }
                        } else {
                            result = l.get(xGroupColumn);
                        }
                        return result;
                    }));
            if (collected.size() > 0) {
                for (String label : collected.keySet()) {
                    List<List<String>> rows = collected.get(label);
                    extractedGroupData = extractRows(rows, valueColumn, reduceType, topAmount);
                    if (extractedGroupData != null) {
                        sb.append(getDataEntityTableRowsHtml(
                                extractedGroupData.getRows(),
                                extractedGroupData.getReducedValue(),
                                label,
                                null));
                    }
                }
            }
        }

        // Only y is set: the label is passed in the y position, which fills the single y header
        // column.
        if (xGroupField == null && yGroupField != null) {
            tableHead = getExtractTableHeadHtml(
                    mFieldMap,
                    extract.getTargetDataField().getReduceNameForTableHead(),
                    null,
                    yGroupField.getFieldNameForTableHeader());
            int yGroupColumn = getFieldColumnIndexInValueMatrix(yGroupField.getField());
            Map<String, List<List<String>>> collected = mValueMatrix
                    .stream()
                    .collect(Collectors.groupingBy(l -> {
                        String result = "";
                        if (yGroupField.hasGroupRules()) {
                            try {
                                double value = Double.parseDouble(l.get(yGroupColumn));
                                result = yGroupField.findBelongToGroupName(value);
                            } catch (NumberFormatException e) {
                                result = "未知分组";
                            }
                        } else {
                            result = l.get(yGroupColumn);
                        }
                        return result;
                    }));
            if (collected.size() > 0) {
                for (String label : collected.keySet()) {
                    List<List<String>> rows = collected.get(label);
                    extractedGroupData = extractRows(rows, valueColumn, reduceType, topAmount);
                    if (extractedGroupData != null) {
                        sb.append(getDataEntityTableRowsHtml(
                                extractedGroupData.getRows(),
                                extractedGroupData.getReducedValue(),
                                null,
                                label));
                    }
                }
            }
        }
        // The block div and table classes match those of the sibling table, so every table on the
        // page shares one layout.
        return "<div class='table-block table-responsive'>" + getTableTitleHtmlForExtract(extract)
                + "<table class='table table-striped'>" + tableHead + "<tbody>" + sb.toString()
                + "</tbody></table></div>";

    }

    /**
     * The title is the optional grouping phrase, then the escaped target field name, the reduce
     * type's plain name and a fixed suffix. Exactly one of the four cases appends the field part,
     * provided the hasGroupFields result agrees with the slots.
     */
    private String getTableTitleHtmlForExtract(DataEntityExtract extract) {
        StringBuilder sb = new StringBuilder();
        ReduceType reduceType = extract.getTargetDataField().getReduceType();
        String fieldName = escapeHtml(extract.getTargetDataField().getField().getProjectTemplateEleName());
        sb.append("<p class='h4 table-title'>");


        if (!extract.hasGroupFields()) {
            sb.append(fieldName)
                    .append("最接近").append(reduceType.getPlainName()).append("实体提取表");
        }

        GroupField xGroupField = extract.getGroupFields()[0];
        GroupField yGroupField = extract.getGroupFields()[1];

        if (xGroupField != null && yGroupField != null) {
            sb.append("按").append(escapeHtml(xGroupField.getField().getProjectTemplateEleName()))
                    .append("、").append(escapeHtml(yGroupField.getField().getProjectTemplateEleName())).append("分组，");
            sb.append(fieldName)
                    .append("最接近").append(reduceType.getPlainName()).append("实体提取表");
        }

        if (xGroupField != null && yGroupField == null) {
            sb.append("按").append(escapeHtml(xGroupField.getField().getProjectTemplateEleName()))
                    .append("分组，");
            sb.append(fieldName)
                    .append("最接近").append(reduceType.getPlainName()).append("实体提取表");
        }

        if (xGroupField == null && yGroupField != null) {
            sb.append("按").append(escapeHtml(yGroupField.getField().getProjectTemplateEleName()))
                    .append("分组，");
            sb.append(fieldName)
                    .append("最接近").append(reduceType.getPlainName()).append("实体提取表");
        }


        sb.append("</p>");
        return sb.toString();
    }

    /**
     * Header order is the optional x label, the optional y label, the reduced-value column, then
     * one column per field in mFieldMap order. This is the same order in which
     * getDataEntityTableRowsHtml writes cells. Every caller here passes mFieldMap.
     */
    private String getExtractTableHeadHtml(LinkedHashMap<String, ProjectTemplateEle> fieldMap,
            String tableHeadName,
            String xFieldName,
            String yFieldName) {
        StringBuilder sb = new StringBuilder();
        sb.append("<thead>");
        sb.append("<tr>");
        if (!StringUtil.isEmpty(xFieldName)) {
            sb.append("<th>").append(escapeHtml(xFieldName)).append("</th>");
        }
        if (!StringUtil.isEmpty(yFieldName)) {
            sb.append("<th>").append(escapeHtml(yFieldName)).append("</th>");
        }

        sb.append("<th>").append(escapeHtml(tableHeadName)).append("</th>");

        fieldMap.keySet().forEach(fieldId -> {
            sb
                    .append("<th>")
                    .append(escapeHtml(fieldMap.get(fieldId).getName()))
                    .append("</th>");
        });
        sb.append("</tr>");
        sb.append("</thead>");
        return sb.toString();
    }

    /**
     * Returns the rows of one group sorted by distance to the group's reduced value and cut to
     * topAmount, or null when no target can be computed. Example: column cells "2", "5", "9", ""
     * with AVERAGE give mean 16/3 ≈ 5.33 and distances 3.33, 0.33 and 3.67. The order is then 5,
     * 2, 9 and the empty row last, and topAmount 2 keeps the rows holding 5 and 2.
     */
    private ExtractedGroupData extractRows(List<List<String>> rowList, int columnIndex,
            ReduceType reduceType, int topAmount) {
        DescriptiveStatistics ds = new DescriptiveStatistics();
        // Cells that do not parse as numbers are skipped, so the reduced value covers numeric
        // cells only. Those rows still take part in sorting below.
        rowList.forEach(r -> {
            try {
                double value = Double.parseDouble(r.get(columnIndex));
                ds.addValue(value);
            } catch (NumberFormatException ignored) {
            }
        });
        double targetValue = Double.NaN;
        // Only AVERAGE, MIN, MAX and RMS set a target; any other type leaves NaN and the method
        // returns null. DescriptiveStatistics also yields NaN for these statistics when it holds
        // no value, so a group without a numeric cell returns null.
        switch (reduceType) {
            case AVERAGE:
                targetValue = ds.getMean();
                break;
            case MIN:
                targetValue = ds.getMin();
                break;
            case MAX:
                targetValue = ds.getMax();
                break;
            case RMS:
                targetValue = ds.getQuadraticMean();
                break;
            default:
                break;
        }

        if (!Double.isNaN(targetValue)) {
            // The lambda needs an effectively final copy of the target.
            double finalTargetValue = targetValue;
            // Rows with numeric values closest to the target come first, non-numeric rows last
            List<List<String>> targetRows = rowList.stream().sorted((l1, l2) -> {
                double v1 = Double.NaN;
                double v2 = Double.NaN;
                try {
                    v1 = Double.parseDouble(l1.get(columnIndex));
                } catch (Exception ignored) {
                }

                try {
                    v2 = Double.parseDouble(l2.get(columnIndex));
                } catch (Exception ignored) {
                }

                if (Double.isNaN(v1) && Double.isNaN(v2)) {
                    return 0;
                } else if (!Double.isNaN(v1) && Double.isNaN(v2)) {
                    return -1;
                } else if (Double.isNaN(v1) && !Double.isNaN(v2)) {
                    return 1;
                }

                double delta1 = Math.abs(v1 - finalTargetValue);
                double delta2 = Math.abs(v2 - finalTargetValue);
                double diff = delta1 - delta2;

                if (diff == 0.0) {
                    return 0;
                } else if (diff < 0.0) {
                    return -1;
                }
                return 1;

            }).collect(Collectors.toList());

            // A topAmount larger than the row count keeps every row. subList returns a view backed
            // by the sorted list, which nothing else holds.
            if (topAmount <= targetRows.size()) {
                targetRows = targetRows.subList(0, topAmount);
            }
            return new ExtractedGroupData(targetRows, targetValue);
        }

        return null;
    }

    /**
     * Each row is written as the optional escaped x and y labels, the reduced value, then every
     * matrix cell through cleanValue. The value is appended in Double.toString form, such as
     * 5.333333333333333 for the mean above.
     */
    private String getDataEntityTableRowsHtml(List<List<String>> rows, Double targetValue,
            String xFieldValue, String yFieldValue) {
        StringBuilder sb = new StringBuilder();
        rows.forEach(r -> {
            sb.append("<tr>");
            if (xFieldValue != null) {
                sb.append("<td>").append(escapeHtml(xFieldValue)).append("</td>");
            }
            if (yFieldValue != null) {
                sb.append("<td>").append(escapeHtml(yFieldValue)).append("</td>");
            }
            sb.append("<td>").append(targetValue).append("</td>");
            r.forEach(e -> {
                sb.append("<td>").append(cleanValue(e)).append("</td>");
            });
            sb.append("</tr>");
        });
        return sb.toString();
    }

    /**
     * Returns the position of the field's id in mFieldMap's insertion order, which is also its
     * column in every value matrix row. It returns -1 when the field is not in the map.
     */
    private int getFieldColumnIndexInValueMatrix(Field field) {
        int count = -1;
        for (String fieldId : mFieldMap.keySet()) {
            count++;
            if (fieldId.equals(field.getProjectTemplateEleId())) {
                return count;
            }
        }
        return -1;
    }

    /**
     * A table is built only while every field it reads still has a column; one whose field has
     * left the entity is left out.
     */
    private boolean hasColumns(Field field, GroupField[] groupFields) {
        // Null slots are unused and need no column. Only set group fields and the data field
        // itself must map to a column index of zero or more.
        return getFieldColumnIndexInValueMatrix(field) >= 0 && Arrays.stream(groupFields)
                .allMatch(g -> g == null || getFieldColumnIndexInValueMatrix(g.getField()) >= 0);
    }

    /**
     * Builds one statistic table with a single summary row per group, instead of entity rows. It
     * uses the same grouping rules and two-slot precondition as getTableHtmlForExtract.
     */
    private String getTableHtmlForStatistic(DataEntityStatistic statistic) {
        String tableHead = "";
        StringBuilder sb = new StringBuilder();
        // Non-negative when reached through getPluginJs, since hasColumns filtered the statistic
        // first.
        int columnIndex = getFieldColumnIndexInValueMatrix(statistic.getDataField());
        Set<ReduceType> types = statistic.getReduceTypes();

        // Ungrouped case: a single row summarizing the whole matrix, with no label cells.
        if (!statistic.hasGroupFields()) {
            tableHead = getStatisticTableHeadHtml(
                    null,
                    null,
                    statistic.getDataField().getProjectTemplateEleName(), types);
            sb.append(getStatisticTableRowHtml(
                    getStatisticValueMap(mValueMatrix, columnIndex, types),
                    null,
                    null));

        } else {
            // As in the extract table, this placeholder remains only when hasGroupFields is true
            // but both slots are null.
            tableHead = "<thead><th></th></thead>";
        }

        GroupField xGroupField = statistic.getGroupFields()[0];
        GroupField yGroupField = statistic.getGroupFields()[1];

        // Same two-level grouping and labels as the extract table; each x/y pair becomes one
        // summary row.
        if (xGroupField != null && yGroupField != null) {
            tableHead = getStatisticTableHeadHtml(
                    xGroupField.getFieldNameForTableHeader(),
                    yGroupField.getFieldNameForTableHeader(),
                    statistic.getDataField().getProjectTemplateEleName(), types);
            int xGroupColumn = getFieldColumnIndexInValueMatrix(xGroupField.getField());
            int yGroupColumn = getFieldColumnIndexInValueMatrix(yGroupField.getField());
            // Label for unparsable cells of a field that has group rules.
            String emptyGroupName = "未知分组";
            //x-y,y-list
            Map<String, Map<String, List<List<String>>>> collected
                    = mValueMatrix
                    .stream()
                    .collect(
                            Collectors
                                    .groupingBy(
                                            //x bucket
                                            l -> {
                                                String result = "";
                                                if (xGroupField.hasGroupRules()) {
                                                    try {
                                                        double value = Double.parseDouble(l.get(xGroupColumn));
                                                        result =
                                                                xGroupField.findBelongToGroupName(value);
                                                    } catch (NumberFormatException e) {
                                                        result = emptyGroupName;
                                                    }
                                                } else {
                                                    result = l.get(xGroupColumn);
                                                }
                                                return result;
                                            },
                                            //x分组后再按照y分组
                                            Collectors.groupingBy(
                                                    l -> {
                                                        String result = "";
                                                        if (yGroupField.hasGroupRules()) {
                                                            try {
                                                                double value =
                                                                        Double.parseDouble(
                                                                                l.get(yGroupColumn));
                                                                result =
                                                                        yGroupField.findBelongToGroupName(
                                                                                value);
                                                            } catch (NumberFormatException e) {
                                                                result = emptyGroupName;
                                                            }
                                                        } else {
                                                            result = l.get(yGroupColumn);
                                                        }
                                                        return result;
                                                    })));
            if (collected.size() > 0) {
                for (String xLabel : collected.keySet()) {
                    Map<String, List<List<String>>> yMap = collected.get(xLabel);
                    for (String yLabel : yMap.keySet()) {
                        List<List<String>> rows = yMap.get(yLabel);
                        // One row per x/y pair, starting with both labels to fill the two label
                        // columns in the header.
                        sb.append(getStatisticTableRowHtml(
                                getStatisticValueMap(rows, columnIndex, types),
                                xLabel,
                                yLabel));
                    }
                }
            }
        }

        // Only x is set: one label column and one row per x group.
        if (xGroupField != null && yGroupField == null) {
            tableHead = getStatisticTableHeadHtml(
                    xGroupField.getFieldNameForTableHeader(),
                    null,
                    statistic.getDataField().getProjectTemplateEleName(), types);
            int xGroupColumn = getFieldColumnIndexInValueMatrix(xGroupField.getField());
            Map<String, List<List<String>>> collected = mValueMatrix
                    .stream()
                    .collect(Collectors.groupingBy(l -> {
                        String result = "";
                        if (xGroupField.hasGroupRules()) {
                            try {
                                double value = Double.parseDouble(l.get(xGroupColumn));
                                result = xGroupField.findBelongToGroupName(value);
                            } catch (NumberFormatException e) {
                                result = "未知分组";
                            }
                        } else {
                            result = l.get(xGroupColumn);
                        }
                        return result;
                    }));
            if (collected.size() > 0) {
                for (String label : collected.keySet()) {
                    List<List<String>> rows = collected.get(label);
                    sb.append(getStatisticTableRowHtml(
                            getStatisticValueMap(rows, columnIndex, types),
                            label,
                            null));
                }
            }
        }

        // Only y is set: each label is passed in the x position. The row still gets a single label
        // cell, which lines up with the single y header column.
        if (xGroupField == null && yGroupField != null) {
            tableHead = getStatisticTableHeadHtml(
                    null,
                    yGroupField.getFieldNameForTableHeader(),
                    statistic.getDataField().getProjectTemplateEleName(), types);
            int yGroupColumn = getFieldColumnIndexInValueMatrix(yGroupField.getField());
            Map<String, List<List<String>>> collected = mValueMatrix
                    .stream()
                    .collect(Collectors.groupingBy(l -> {
                        String result = "";
                        if (yGroupField.hasGroupRules()) {
                            try {
                                double value = Double.parseDouble(l.get(yGroupColumn));
                                result = yGroupField.findBelongToGroupName(value);
                            } catch (NumberFormatException e) {
                                result = "未知分组";
                            }
                        } else {
                            result = l.get(yGroupColumn);
                        }
                        return result;
                    }));
            if (collected.size() > 0) {
                for (String label : collected.keySet()) {
                    List<List<String>> rows = collected.get(label);
                    sb.append(getStatisticTableRowHtml(
                            getStatisticValueMap(rows, columnIndex, types),
                            label,
                            null));
                }
            }
        }

        // Same wrapper as the extract table: block div, title, then table.
        return "<div class='table-block table-responsive'>" + getTableTitleHtmlForStatistic(statistic)
                + "<table class='table table-striped'>" + tableHead + "<tbody>" + sb.toString()
                + "</tbody></table></div>";

    }

    /**
     * The title is the optional grouping phrase, then the escaped data field name and a fixed
     * suffix.
     */
    private String getTableTitleHtmlForStatistic(DataEntityStatistic statistic) {
        StringBuilder sb = new StringBuilder();
        String fieldName = escapeHtml(statistic.getDataField().getProjectTemplateEleName());
        sb.append("<p class='h4 table-title'>");
        if (statistic.hasGroupFields()) {
            GroupField xGroupField = statistic.getGroupFields()[0];
            GroupField yGroupField = statistic.getGroupFields()[1];
            if (xGroupField != null && yGroupField != null) {
                sb.append("按").append(escapeHtml(xGroupField.getField().getProjectTemplateEleName()))
                        .append("、").append(escapeHtml(yGroupField.getField().getProjectTemplateEleName())).append("分组，")
                        .append("对").append(fieldName).append("统计表");
            }
            if (xGroupField != null && yGroupField == null) {
                sb.append("按").append(escapeHtml(xGroupField.getField().getProjectTemplateEleName()))
                        .append("分组，")
                        .append("对").append(fieldName).append("统计表");
            }
            if (xGroupField == null && yGroupField != null) {
                sb.append("按").append(escapeHtml(yGroupField.getField().getProjectTemplateEleName()))
                        .append("分组，")
                        .append("对").append(fieldName).append("统计表");
            }
        } else {
            sb.append(fieldName).append("统计表");
        }

        sb.append("</p>");
        return sb.toString();
    }

    /**
     * Builds a two-row header. The first row holds the label columns, each spanning both rows, and
     * the field name spanning types.size() columns. The second row names each selected type in the
     * fixed order COUNT, SUM, AVERAGE, RMS, MIN, MAX.
     */
    private String getStatisticTableHeadHtml(String xFieldName, String yFieldName, String fieldName,
            Set<ReduceType> types) {
        StringBuilder sb = new StringBuilder();
        sb.append("<thead>");
        sb.append("<tr>");

        if (!StringUtil.isEmpty(xFieldName)) {
            sb.append("<th rowspan='2'>").append(escapeHtml(xFieldName)).append("</th>");
        }
        if (!StringUtil.isEmpty(yFieldName)) {
            sb.append("<th rowspan='2'>").append(escapeHtml(yFieldName)).append("</th>");
        }

        sb.append("<th colspan='").append(types.size()).append("'>").append(escapeHtml(fieldName)).append("</th>");

        sb.append("</tr>");

        sb.append("<tr>");

        // This fixed order is repeated in getStatisticTableRowHtml, so headers and cells line up
        // whatever order the Set iterates in.
        if(types.contains(ReduceType.COUNT)){
            sb.append("<th>")
                    .append(ReduceType.COUNT.getPlainName())
                    .append("</th>");
        }

        if(types.contains(ReduceType.SUM)){
            sb.append("<th>")
                    .append(ReduceType.SUM.getPlainName())
                    .append("</th>");
        }

        if(types.contains(ReduceType.AVERAGE)){
            sb.append("<th>")
                    .append(ReduceType.AVERAGE.getPlainName())
                    .append("</th>");
        }

        if(types.contains(ReduceType.RMS)){
            sb.append("<th>")
                    .append(ReduceType.RMS.getPlainName())
                    .append("</th>");
        }

        if(types.contains(ReduceType.MIN)){
            sb.append("<th>")
                    .append(ReduceType.MIN.getPlainName())
                    .append("</th>");
        }

        if(types.contains(ReduceType.MAX)){
            sb.append("<th>")
                    .append(ReduceType.MAX.getPlainName())
                    .append("</th>");
        }

        sb.append("</tr>");
        sb.append("</thead>");
        return sb.toString();
    }

    /**
     * Writes the optional labels, then one cell per key present in the map, in the same fixed type
     * order as the header.
     */
    private String getStatisticTableRowHtml(Map<ReduceType, Double> statisticValueMap, String xLabel,
            String yLabel) {
        StringBuilder sb = new StringBuilder();
        sb.append("<tr>");
        if(xLabel != null){
            sb.append("<td>").append(escapeHtml(xLabel)).append("</td>");
        }
        if(yLabel != null){
            sb.append("<td>").append(escapeHtml(yLabel)).append("</td>");
        }
        if(statisticValueMap.containsKey(ReduceType.COUNT)){
            sb.append("<td>").append(statisticValueMap.get(ReduceType.COUNT)).append("</td>");
        }
        if(statisticValueMap.containsKey(ReduceType.SUM)){
            sb.append("<td>").append(statisticValueMap.get(ReduceType.SUM)).append("</td>");
        }
        if(statisticValueMap.containsKey(ReduceType.AVERAGE)){
            sb.append("<td>").append(statisticValueMap.get(ReduceType.AVERAGE)).append("</td>");
        }
        if(statisticValueMap.containsKey(ReduceType.RMS)){
            sb.append("<td>").append(statisticValueMap.get(ReduceType.RMS)).append("</td>");
        }
        if(statisticValueMap.containsKey(ReduceType.MIN)){
            sb.append("<td>").append(statisticValueMap.get(ReduceType.MIN)).append("</td>");
        }
        if(statisticValueMap.containsKey(ReduceType.MAX)){
            sb.append("<td>").append(statisticValueMap.get(ReduceType.MAX)).append("</td>");
        }
        sb.append("</tr>");
        return sb.toString();
    }

    /**
     * Example: cells "3", "x", "5" give COUNT 3.0, SUM 8.0, AVERAGE 4.0, MIN 3.0, MAX 5.0 and RMS
     * √17 ≈ 4.12. COUNT is rows.size(), so it includes the non-numeric "x", while the others use
     * only the numeric cells.
     */
    private Map<ReduceType, Double> getStatisticValueMap(List<List<String>> rows, int columnIndex,
            Set<ReduceType> types) {
        DescriptiveStatistics ds = new DescriptiveStatistics();
        rows.forEach(l -> {
            try{
                double value = Double.parseDouble(l.get(columnIndex));
                ds.addValue(value);
            }catch (NumberFormatException ignored){}
        });
        Map<ReduceType, Double> resultMap = new HashMap<>();
        if(types.contains(ReduceType.COUNT)){
            // Stored as a double like the other results, so it prints as "3.0" rather than "3".
            resultMap.put(ReduceType.COUNT, (double) rows.size());
        }
        if(types.contains(ReduceType.SUM)){
            resultMap.put(ReduceType.SUM, ds.getSum());
        }
        if(types.contains(ReduceType.AVERAGE)){
            resultMap.put(ReduceType.AVERAGE, ds.getMean());
        }
        if(types.contains(ReduceType.RMS)){
            resultMap.put(ReduceType.RMS, ds.getQuadraticMean());
        }
        if(types.contains(ReduceType.MIN)){
            resultMap.put(ReduceType.MIN, ds.getMin());
        }
        if(types.contains(ReduceType.MAX)){
            resultMap.put(ReduceType.MAX, ds.getMax());
        }
        return resultMap;
    }

    /**
     * Writes one cell per matrix value, in mFieldMap order, matching the sibling header.
     */
    private String getRowHtml(List<String> r) {
        StringBuilder sb = new StringBuilder();
        sb.append("<tr>");
        r.forEach(value -> {
            sb.append("<td>").append(cleanValue(value)).append("</td>");
        });
        return sb.append("</tr>").toString();
    }

    private String cleanValue(String value) {
        // The cell value first goes through StringUtil.pipe with these arguments. Quotes, angle
        // brackets and parentheses then become HTML character references.
        return StringUtil.pipe(value, 10, "", false)
                .replace("\"", "&quot;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("(", "&#40;")
                .replace(")", "&#41;");
    }

    private String escapeHtml(String text) {
        // String.valueOf turns null into the text "null". The ampersand is replaced first so that
        // the entities added by the later replacements keep their own ampersand. For example,
        // "<b>" becomes "&lt;b&gt;", while the reverse order would give "&amp;lt;b&amp;gt;".
        return String.valueOf(text)
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&#39;");
    }

    private String escapeJsString(String text) {
        // Makes the HTML fit inside a double-quoted JavaScript literal by escaping backslash,
        // double quote, CR, LF, U+2028 and U+2029. The text is walked one char at a time, so an
        // escape is never escaped again. Single quotes need no escape, which is why the markup
        // uses single-quoted attributes.
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\u2028':
                    sb.append("\\u2028");
                    break;
                case '\u2029':
                    sb.append("\\u2029");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Header cells follow mFieldMap order, matching the cell order of every row from getRowHtml.
     */
    private String getSiblingTableHeadHtml(ProjectDataEntityProfile profile) {
        if (mFieldMap.isEmpty()) {
            prepareFieldMap(profile);
        }
        StringBuilder sb = new StringBuilder();
        sb
                .append("<thead>")
                .append("<tr>");
        mFieldMap.keySet().forEach(
                f -> {
                    sb
                            .append("<td>")
                            .append(escapeHtml(mFieldMap.get(f).getName()))
                            .append("</td>");
                });
        sb
                .append("</tr>")
                .append("</thead>");
        return sb.toString();
    }

    /**
     * Holds the result of extractRows for one group: the sorted rows, cut to topAmount, and the
     * reduced value they were sorted against.
     */
    static class ExtractedGroupData{
        private final List<List<String>> mRows;
        private final double reducedValue;

        public ExtractedGroupData(List<List<String>> rows, double reducedValue) {
            mRows = rows;
            this.reducedValue = reducedValue;
        }

        public List<List<String>> getRows() {
            return mRows;
        }

        public double getReducedValue() {
            return reducedValue;
        }
    }
}
