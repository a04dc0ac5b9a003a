/*
 * Returns the option items of one option profile id, without paging.
 */
package top.leve.datamap.data.repository;

import androidx.annotation.NonNull;

import java.util.List;

import top.leve.datamap.data.model.OptionItem;

public interface OptionResourceProvider {

    List<OptionItem> getOptions(@NonNull String optionProfileId);
}
