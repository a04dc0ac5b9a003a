/*
 * Shows a modal three-choice dialog with an optional title, a message and three text views that
 * act as buttons. show inflates the layout, fills the texts from a ButtonText holder, creates and
 * shows a non-cancelable AlertDialog, and then wires each button to its own Callback method
 * followed by dismissal. Back presses and outside taps are disabled, so the shown code closes the
 * dialog only through one of the three buttons.
 */
package top.leve.datamap.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import top.leve.datamap.R;

public class ThreeButtonsDialog {
    public static void show(Context context, String title, String message, Callback callback, ButtonText buttonText) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_threebutton, null, false);

        TextView titleTextView = view.findViewById(R.id.title_tv);
        TextView messageTextView = view.findViewById(R.id.message_tv);
        TextView buttonOneTextView = view.findViewById(R.id.button_one_tv);
        TextView buttonTwoTextView = view.findViewById(R.id.button_two_tv);
        TextView buttonThreeTextView = view.findViewById(R.id.button_three_tv);

        // A null title hides the title row with GONE, so it takes no space. An empty string still
        // shows an empty row.
        if (title == null) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
        messageTextView.setText(message);
        // The labels are copied into the views once, here. Calling a ButtonText setter later does
        // not change a dialog that is already showing.
        buttonOneTextView.setText(buttonText.getButtonOne());
        buttonTwoTextView.setText(buttonText.getButtonTwo());
        buttonThreeTextView.setText(buttonText.getButtonThree());

        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        dialog.show();

        // Each listener runs the callback before dismissing, so the dialog is still showing while
        // the callback runs. The listeners are attached after show, but clicks can only arrive
        // once the dialog is visible.
        buttonOneTextView.setOnClickListener(v -> {
            callback.onButtonOne();
            dialog.dismiss();
        });
        buttonTwoTextView.setOnClickListener(v -> {
            callback.onButtonTwo();
            dialog.dismiss();
        });
        buttonThreeTextView.setOnClickListener(v -> {
            callback.onButtonThree();
            dialog.dismiss();
        });
    }

    public interface Callback {
        void onButtonOne();

        void onButtonTwo();

        void onButtonThree();
    }

    /**
     * A mutable holder for the three labels, in the same order as the Callback methods: label one
     * goes with onButtonOne, and so on.
     */
    public static class ButtonText {
        private String mButtonOne;
        private String mButtonTwo;
        private String mButtonThree;

        public ButtonText(String buttonOne, String buttonTwo, String buttonThree) {
            mButtonOne = buttonOne;
            mButtonTwo = buttonTwo;
            mButtonThree = buttonThree;
        }

        public String getButtonOne() {
            return mButtonOne;
        }

        public void setButtonOne(String buttonOne) {
            mButtonOne = buttonOne;
        }

        public String getButtonTwo() {
            return mButtonTwo;
        }

        public void setButtonTwo(String buttonTwo) {
            mButtonTwo = buttonTwo;
        }

        public String getButtonThree() {
            return mButtonThree;
        }

        public void setButtonThree(String buttonThree) {
            mButtonThree = buttonThree;
        }
    }
}
