/*
 * Binds the expression field, answer view and keyboard view of CalculatorFragment by id, with no
 * click listeners, because the keyboard is wired by the fragment itself through setListener.
 * unbind nulls the three fields, and a second unbind throws IllegalStateException.
 */
package top.leve.datamap.ui.fragment.tool;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import top.leve.datamap.R;
import top.leve.datamap.ui.custom.CalculatorKeyBoardView;

public class CalculatorFragment_ViewBinding implements Unbinder {
  private CalculatorFragment target;

  public CalculatorFragment_ViewBinding(CalculatorFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the stated class, and the
    // string names the field for that error.
    target.mExpressionView = Utils.findRequiredViewAsType(source, R.id.expression, "field 'mExpressionView'", EditText.class);
    target.mAnswerView = Utils.findRequiredViewAsType(source, R.id.answer, "field 'mAnswerView'", TextView.class);
    target.mCalculatorKeyBoardView = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mCalculatorKeyBoardView'", CalculatorKeyBoardView.class);
  }

  @Override
  public void unbind() {
    CalculatorFragment target = this.target;
    // The target is nulled first, so any repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpressionView = null;
    target.mAnswerView = null;
    target.mCalculatorKeyBoardView = null;
  }
}
