/*
 * Lists five sample asset paths under the sample folder: one attribute file, one entity file, one
 * option file and two project templates.
 */
package top.leve.datamap.config;

import java.io.File;

public class SampleDataConstants {
    public static final String SAMPLE_DATA_ASSETS_FOLDER = "sample";
    /**
     * On Android, File.separator is a slash, so each entry reads like sample/attributes.dma.
     */
    public static final String[] SAMPLE_ASSETS_FILES = {
            SAMPLE_DATA_ASSETS_FOLDER+ File.separator+"attributes.dma",
            SAMPLE_DATA_ASSETS_FOLDER+ File.separator+"entities.dme",
            SAMPLE_DATA_ASSETS_FOLDER+ File.separator+"options.dmo",
            SAMPLE_DATA_ASSETS_FOLDER+ File.separator+"project_template_0.dmt",
            SAMPLE_DATA_ASSETS_FOLDER+ File.separator+"project_template_1.dmt"
    };
}
