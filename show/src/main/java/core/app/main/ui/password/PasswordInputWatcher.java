package core.app.main.ui.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meta.box.databinding.ViewYouthsPasswordLayoutBinding;
import com.meta.box.ui.view.PasswordLayout;

/**
 * Follows the hidden password field of a PasswordLayout: keeps the typed digits as its password,
 * fills one box per digit and tells the layout's input callback.
 */
public final class PasswordInputWatcher implements TextWatcher {
    private final PasswordLayout layout;

    public PasswordInputWatcher(PasswordLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String password = s == null ? "" : s.toString();
        layout.password = password;
        ViewYouthsPasswordLayoutBinding binding = PasswordLayout.bindingOf(layout);
        View[] boxes = {binding.passwordOne, binding.passwordTwo, binding.passwordThree, binding.passwordFour};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setBackgroundResource(i < password.length() ? layout.fillBackgroundRes : layout.normalBackgroundRes);
        }
        if (layout.inputChangedCallback != null) {
            layout.inputChangedCallback.invoke(password);
        }
    }
}
