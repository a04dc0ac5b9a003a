/*
 * Same fields as the general search, but serializes queryType as "7".
 */
package top.leve.datamap.service.net.tianmap;

public class TianMapGeneralWithoutBusSearchParam extends TianMapGeneralSearchParam {

    @Override
    public String getQueryType() {
        return "7";
    }

}
