package ir.lormevel.mohrem;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups the digits of an amount by thousands with ',' as the user types, e.g. "1250000" shows as
 * "1,250,000". Pay strips the separators again before parsing.
 */
public class NumberTextWatcher implements TextWatcher {
    private final EditText editText;

    public NumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replace(",", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (digits.length() - i) % 3 == 0)
                grouped.append(',');
            grouped.append(digits.charAt(i));
        }
        // The listener is taken off while the text is replaced, so the change does not call it
        // again.
        editText.removeTextChangedListener(this);
        editText.setText(grouped.toString());
        editText.setSelection(grouped.length());
        editText.addTextChangedListener(this);
    }
}
