/*
 * 地图页面（OpenLayers，ol.js 由构建从 npm 的 ol 包取得）。
 * 页面函数由 OlMapActivity 调用，函数名见 config/OlmapJsApi；几何一律为 WGS84 经纬度（WKT 或 GeoJSON），
 * 绘制、测量与选中要素经 window.DMAndroid 交回 Java。
 */
const WGS84 = {dataProjection: 'EPSG:4326', featureProjection: 'EPSG:3857'};
const wktFormat = new ol.format.WKT();
const geojsonFormat = new ol.format.GeoJSON();
const RED = [229, 57, 53], BLUE = [30, 136, 229], GREEN = [67, 160, 71], ORANGE = [251, 140, 0],
    PURPLE = [142, 36, 170], TEAL = [0, 137, 123];

const baseLayers = new ol.layer.Group();
const map = new ol.Map({
    target: 'map',
    layers: [baseLayers],
    view: new ol.View({center: ol.proj.fromLonLat([105, 35]), zoom: 4}),
    controls: ol.control.defaults.defaults().extend([new ol.control.ScaleLine()])
});
const view = map.getView();

/** 由Java加入的矢量图层，键为图层id（当前轨迹另存于 currentTrack） */
const layers = {};
let currentTrack = null;

function simpleStyle(rgb, text) {
    return new ol.style.Style({
        image: new ol.style.Circle({radius: 6, fill: new ol.style.Fill({color: rgb}),
            stroke: new ol.style.Stroke({color: '#ffffff', width: 2})}),
        stroke: new ol.style.Stroke({color: rgb, width: 3}),
        fill: new ol.style.Fill({color: rgb.concat([0.2])}),
        text: text ? new ol.style.Text({text: String(text), font: '14px sans-serif', offsetY: -16,
            fill: new ol.style.Fill({color: '#212121'}), stroke: new ol.style.Stroke({color: '#ffffff', width: 3})}) : undefined
    });
}

/** 以要素的 label 为标注 */
function labelledStyle(rgb) {
    return feature => simpleStyle(rgb, feature.get('label'));
}

function overlay(style) {
    const layer = new ol.layer.Vector({source: new ol.source.Vector(), style: style, zIndex: 10});
    map.addLayer(layer);
    return layer;
}

function newLayer(layerId, name, source, style) {
    const layer = new ol.layer.Vector({source: source, style: style});
    layer.setProperties({layerId: layerId, name: name});
    return layer;
}

function addVectorLayer(layerId, name, source, style) {
    removeLayerById(layerId);
    layers[layerId] = newLayer(layerId, name, source, style);
    map.addLayer(layers[layerId]);
    return layers[layerId];
}

function removeFeature(layer, feature) {
    if (feature && layer.getSource().hasFeature(feature)) {
        layer.getSource().removeFeature(feature);
    }
}

function callAndroid(method, ...args) {
    if (window.DMAndroid) {
        window.DMAndroid[method](...args);
    }
}

/** [{id, name, label?, wkt}] 转为要素，属性 name 为其名称，标注为 label（无则 name） */
function itemFeatures(items) {
    return items.map(item => {
        const feature = wktFormat.readFeature(item.wkt, WGS84);
        feature.setId(item.id);
        feature.set('name', item.name);
        feature.set('label', item.label || item.name);
        return feature;
    });
}

function panTo(geometry) {
    view.fit(geometry, {maxZoom: 17, padding: [60, 60, 60, 60]});
}

// ------------------------------ 底图与视图 ------------------------------

/** [{id, name, type, uri}]：XYZ 的 uri 含 {z} {x} {y}；LOCAL_XYZ 的 uri 为瓦片目录，内为 {z}/{x}/{y}.png */
function resetBaseMapXYZLayers(sources) {
    baseLayers.getLayers().clear();
    sources.forEach(source => baseLayers.getLayers().push(new ol.layer.Tile({
        source: new ol.source.XYZ({
            url: source.type === 'LOCAL_XYZ' ? source.uri.replace(/\/$/, '') + '/{z}/{x}/{y}.png' : source.uri
        })
    })));
}

let viewRecovered = false;

function recoverViewState(state) {
    view.setCenter(ol.proj.fromLonLat(state.center));
    view.setZoom(state.zoom);
    viewRecovered = true;
}

function getViewCenter() {
    return {center: ol.proj.toLonLat(view.getCenter()), zoom: view.getZoom()};
}

function getViewBoundAndZoomLevel() {
    return {
        bound: ol.proj.transformExtent(view.calculateExtent(map.getSize()), 'EPSG:3857', 'EPSG:4326'),
        zoom: Math.round(view.getZoom())
    };
}

// ------------------------------ 矢量图层 ------------------------------

function addFileLayer(layerId, name, fileUrl, format) {
    addVectorLayer(layerId, name, new ol.source.Vector({url: fileUrl, format: format}));
}

/** 不取 KML 自带的样式（其默认点图标在远程主机上），与其他文件图层一样用页面的默认样式 */
function addKmlLayer(layerId, name, fileUrl) {
    addFileLayer(layerId, name, fileUrl, new ol.format.KML({extractStyles: false}));
}

function addGeojsonLayer(layerId, name, fileUrl) {
    addFileLayer(layerId, name, fileUrl, new ol.format.GeoJSON());
}

function addEsriJsonLayer(layerId, name, fileUrl) {
    addFileLayer(layerId, name, fileUrl, new ol.format.EsriJSON());
}

/** GeoPackage 表：GeoJSON 要素集合（WGS84），要素 id 为行号 */
function addGpkgLayer(layerId, name, collection) {
    addVectorLayer(layerId, name, new ol.source.Vector({features: geojsonFormat.readFeatures(collection, WGS84)}))
        .set('type', 'GeoPackageLayer');
}

/** 刚写入 GeoPackage 表的要素加到该数据源的图层（按数据源名称查找） */
function addGeoFeatureToMap(item) {
    const feature = wktFormat.readFeature(item.wkt, WGS84);
    feature.setId(item.id);
    feature.setProperties(item.properties);
    const layer = Object.values(layers).find(l => l.get('type') === 'GeoPackageLayer' && l.get('name') === item.dataSourceName);
    (layer || drawLayer).getSource().addFeature(feature);
}

function removeFeatureCallback(layerId, featureId) {
    const layer = layers[layerId] || (layerId === markerLayer.get('layerId') ? markerLayer : null);
    if (layer) {
        removeFeature(layer, layer.getSource().getFeatureById(featureId));
    }
}

function addPoiLayer(groupId, groupName, items) {
    addVectorLayer(groupId, groupName, new ol.source.Vector({features: itemFeatures(items)}), labelledStyle(GREEN));
}

function showSimpleGeoData(groupId, groupName, items) {
    addVectorLayer(groupId, groupName, new ol.source.Vector({features: itemFeatures(items)}), labelledStyle(PURPLE));
}

function addProjectDataLayer(layerId) {
    addVectorLayer(layerId, '', new ol.source.Vector(), labelledStyle(TEAL));
}

function addProjectDataPoints(layerId, items) {
    layers[layerId].getSource().addFeatures(itemFeatures(items));
}

function addProjectDataPolyline(layerId, items) {
    addProjectDataPoints(layerId, items);
}

function addProjectDataPolygons(layerId, items) {
    addProjectDataPoints(layerId, items);
}

function removeLayerById(layerId) {
    if (layers[layerId]) {
        map.removeLayer(layers[layerId]);
        delete layers[layerId];
    }
}

/** 图层样式：分类字段的值匹配 styles 的条件，其余用 defaultStyle；标注表达式中 {字段} 换为字段值 */
function setLayerStyle(layerId, presentation) {
    const layer = layers[layerId];
    if (!layer) {
        return;
    }
    layer.setStyle(feature => {
        let style = presentation.defaultStyle;
        if (presentation.styleCategoryEnabled) {
            const value = String(feature.get(presentation.styleCategoryField));
            style = (presentation.styles || []).find(s => s.styleCondition && s.styleCondition.values.includes(value)) || style;
        }
        const label = presentation.labelEnabled && presentation.labelExpression
            ? presentation.labelExpression.replace(/\{([^}]*)\}/g, (match, field) => feature.get(field) ?? '') : undefined;
        return toOlStyle(style || {}, label);
    });
    // 要素自带的样式优先于图层样式，故清除
    const clearFeatureStyles = () => layer.getSource().forEachFeature(feature => feature.setStyle(undefined));
    clearFeatureStyles();
    layer.getSource().on('featuresloadend', clearFeatureStyles);
}

function rgba(color) {
    return 'rgba(' + color.red + ',' + color.green + ',' + color.blue + ',' + color.alpha + ')';
}

function toOlStyle(style, label) {
    const stroke = s => s && s.color ? new ol.style.Stroke({color: rgba(s.color), width: s.width}) : undefined;
    const fill = color => color ? new ol.style.Fill({color: rgba(color)}) : undefined;
    const text = style.textStyle || {};
    return new ol.style.Style({
        image: style.circle ? new ol.style.Circle({radius: style.circle.radius, fill: fill(style.circle.fillColor),
            stroke: stroke(style.circle.stroke)}) : undefined,
        stroke: stroke(style.stroke),
        fill: fill(style.fillColor),
        text: label ? new ol.style.Text({text: label, font: (text.size || 14) + 'px sans-serif', offsetY: -16,
            fill: fill(text.color)}) : undefined
    });
}

// ------------------------------ 轨迹 ------------------------------

function addTrackLayer(trackId, name, coordinates, isCurrent) {
    const feature = new ol.Feature(new ol.geom.LineString(coordinates.map(c => ol.proj.fromLonLat(c))));
    feature.setId(trackId);
    feature.set('label', name);
    const source = new ol.source.Vector({features: [feature]});
    if (!isCurrent) {
        addVectorLayer(trackId, name, source, labelledStyle(BLUE));
        return;
    }
    removeCurrentTrack();
    currentTrack = newLayer(trackId, name, source, labelledStyle(RED));
    currentTrack.setZIndex(5);
    map.addLayer(currentTrack);
}

function removeCurrentTrack() {
    if (currentTrack) {
        map.removeLayer(currentTrack);
        currentTrack = null;
    }
}

/** @return 当前轨迹的长度（米） */
function addPointToTrackWithLengthReturn(lng, lat) {
    if (!currentTrack) {
        return undefined;
    }
    const line = currentTrack.getSource().getFeatures()[0].getGeometry();
    line.appendCoordinate(ol.proj.fromLonLat([lng, lat]));
    return ol.sphere.getLength(line);
}

// ------------------------------ 位置与方向 ------------------------------

const position = new ol.Feature(), accuracy = new ol.Feature();
let heading = 0, located = false;
const HEADING_ICON = 'data:image/svg+xml;utf8,' + encodeURIComponent(
    '<svg xmlns="http://www.w3.org/2000/svg" width="30" height="30"><path d="M15 0 L22 11 L8 11 Z" fill="#1e88e5"/></svg>');
overlay(feature => feature === accuracy
    ? new ol.style.Style({fill: new ol.style.Fill({color: BLUE.concat([0.15])})})
    : [new ol.style.Style({image: new ol.style.Icon({src: HEADING_ICON, rotation: heading, rotateWithView: true})}),
        new ol.style.Style({image: new ol.style.Circle({radius: 7, fill: new ol.style.Fill({color: BLUE}),
            stroke: new ol.style.Stroke({color: '#ffffff', width: 2})})})]
).getSource().addFeatures([accuracy, position]);

function onLocationChanged(lng, lat, accuracyInMeter) {
    const center = ol.proj.fromLonLat([lng, lat]);
    position.setGeometry(new ol.geom.Point(center));
    // Web墨卡托下的距离按纬度放大
    accuracy.setGeometry(new ol.geom.Circle(center, accuracyInMeter / Math.cos(lat * Math.PI / 180)));
    if (!located && !viewRecovered) {
        view.setCenter(center);
        view.setZoom(16);
    }
    located = true;
}

function updateAzimuth(degrees) {
    heading = degrees * Math.PI / 180;
    position.changed();
}

// ------------------------------ 标记与检索 ------------------------------

const markerLayer = overlay(labelledStyle(RED));
markerLayer.set('layerId', 'marker');
const searchLayer = overlay(labelledStyle(ORANGE));

function addMarker(layer, id, label, geometry) {
    const feature = new ol.Feature(geometry);
    if (id !== undefined) {
        removeFeature(layer, layer.getSource().getFeatureById(id));
        feature.setId(id);
    }
    feature.set('label', label);
    layer.getSource().addFeature(feature);
    panTo(geometry);
}

function showPoi(id, name, lng, lat) {
    addMarker(markerLayer, id, name, new ol.geom.Point(ol.proj.fromLonLat([lng, lat])));
}

function showGeometryAndPanTo(wkt, name) {
    addMarker(markerLayer, undefined, name, wktFormat.readGeometry(wkt, WGS84));
}

function searchLocationByCoor(lng, lat) {
    showPoiSearchItemAndPanTo(lng, lat, lng.toFixed(6) + ', ' + lat.toFixed(6));
}

function showPoiSearchItemAndPanTo(lng, lat, name) {
    clearPoiSearchItem();
    addMarker(searchLayer, undefined, name, new ol.geom.Point(ol.proj.fromLonLat([lng, lat])));
}

function clearPoiSearchItem() {
    searchLayer.getSource().clear();
}

// ------------------------------ 绘制、测量与选中 ------------------------------

const drawLayer = overlay(simpleStyle(ORANGE));
const tools = document.getElementById('tools');
const info = document.getElementById('info');
let draw = null, lastDrawn = null, lastMeasured = null;

function stopDrawing() {
    if (draw) {
        map.removeInteraction(draw);
    }
    draw = null;
    tools.style.display = 'none';
    info.style.display = 'none';
}

/** types: 可切换的 [类型, 按钮文字]，为空时只画 type */
function startDrawing(type, types, onDrawn) {
    stopDrawing();
    draw = new ol.interaction.Draw({source: drawLayer.getSource(), type: type});
    draw.on('drawend', event => onDrawn(event.feature));
    map.addInteraction(draw);
    tools.innerHTML = '';
    types.forEach(t => addButton(t[1], t[0] === type, () => startDrawing(t[0], types, onDrawn)));
    if (type !== 'Point') {
        addButton('完成', false, () => draw.finishDrawing());
    }
    addButton('退出', false, stopDrawing);
    tools.style.display = 'block';
}

function addButton(text, active, onClick) {
    const button = document.createElement('button');
    button.textContent = text;
    button.className = active ? 'active' : '';
    button.onclick = onClick;
    tools.appendChild(button);
}

/** valueType 为 POINT、POLYLINE 或 POLYGON；未给出时可画任一类型 */
function setForPickData(valueType) {
    const type = {POINT: 'Point', POLYLINE: 'LineString', POLYGON: 'Polygon'}[valueType];
    startDrawing(type || 'Point', type ? [] : [['Point', '点'], ['LineString', '线'], ['Polygon', '面']], feature => {
        lastDrawn = feature;
        callAndroid('onGeometryDrawn', geojsonFormat.writeGeometry(feature.getGeometry(), WGS84));
    });
}

function removeJustSavedGeoFeature() {
    removeFeature(drawLayer, lastDrawn);
}

function removeLastAddedPoi() {
    removeJustSavedGeoFeature();
}

/** 测量距离（米）或面积（平方米），结果显示在页面上并交回 Java */
function setForMeasure() {
    startDrawing('LineString', [['LineString', '距离'], ['Polygon', '面积']], feature => {
        removeFeature(drawLayer, lastMeasured);
        lastMeasured = feature;
        const geometry = feature.getGeometry();
        const isArea = geometry.getType() === 'Polygon';
        const value = (isArea ? ol.sphere.getArea(geometry) : ol.sphere.getLength(geometry)).toFixed(2);
        info.textContent = isArea ? '面积 ' + value + ' 平方米' : '长度 ' + value + ' 米';
        info.style.display = 'block';
        callAndroid('onMeasured', value);
    });
}

map.on('singleclick', event => {
    if (draw) {
        return;
    }
    map.forEachFeatureAtPixel(event.pixel, (feature, layer) => {
        if (!layer || !layer.get('layerId') || feature.getId() === undefined) {
            return false;
        }
        callAndroid('onFeatureSelected', layer.get('layerId'), String(feature.getId()));
        return true;
    });
});
