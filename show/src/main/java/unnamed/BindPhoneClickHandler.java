package unnamed;

import android.view.View;

import com.meta.box.databinding.FragmentBindPhoneBinding;
import com.meta.box.ui.accountsetting.BindPhoneFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The bind-phone screen's clicks, by index: 0 asks for a code, 1 binds the phone with the code typed
 * (changes it unless the screen binds), 2 asks for a code again, 3 clears the code, 4 clears the phone.
 * Indexes 0 to 2 take the screen, 3 and 4 its binding.
 */
public final class BindPhoneClickHandler implements Function1<View, Unit> {
    private final int action;
    private final Object target;

    public BindPhoneClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public Unit invoke(View view) {
        switch (action) {
            case 0:
            case 2:
                BindPhoneFragment.requestCode((BindPhoneFragment) target);
                break;
            case 1: {
                BindPhoneFragment fragment = (BindPhoneFragment) target;
                String phone = fragment.getBinding().inputPhone.getPhoneText();
                String code = String.valueOf(fragment.getBinding().inputCode.getText());
                if ("bind".equals(fragment.bindType)) {
                    fragment.getViewModel().bindPhone(phone, code);
                } else {
                    fragment.getViewModel().changePhone(phone, code);
                }
                break;
            }
            case 3:
                ((FragmentBindPhoneBinding) target).inputCode.setText("");
                break;
            case 4:
                ((FragmentBindPhoneBinding) target).inputPhone.setText("");
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
