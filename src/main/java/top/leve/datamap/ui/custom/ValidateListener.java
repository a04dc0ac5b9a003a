/*
 * Single-method callback interface that is handed a ValidationMessage through onValidate.
 */
package top.leve.datamap.ui.custom;

import top.leve.datamap.data.utils.validate.ValidationMessage;

public interface ValidateListener {

    void onValidate(ValidationMessage validationMessage);
}
