// Generated view binding of the real-name SDK's screen layout (meta_sdk_act_real_name, among the
// SDK's resources that the app's R holds).
package metax.lib.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.show.R;

public final class MetaSdkActRealNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etIdentifyNumber;

  @NonNull
  public final EditText etIdentifyRealName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvIdentifyNeedKnowledge;

  @NonNull
  public final TextView tvIdentifyWhatIs;

  @NonNull
  public final TextView tvStartIdentifyCertification;

  private MetaSdkActRealNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etIdentifyNumber,
      @NonNull EditText etIdentifyRealName, @NonNull ImageButton ibBack,
      @NonNull TextView tvIdentifyNeedKnowledge, @NonNull TextView tvIdentifyWhatIs,
      @NonNull TextView tvStartIdentifyCertification) {
    this.rootView = rootView;
    this.etIdentifyNumber = etIdentifyNumber;
    this.etIdentifyRealName = etIdentifyRealName;
    this.ibBack = ibBack;
    this.tvIdentifyNeedKnowledge = tvIdentifyNeedKnowledge;
    this.tvIdentifyWhatIs = tvIdentifyWhatIs;
    this.tvStartIdentifyCertification = tvStartIdentifyCertification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetaSdkActRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetaSdkActRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meta_sdk_act_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetaSdkActRealNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etIdentifyNumber;
      EditText etIdentifyNumber = rootView.findViewById(id);
      if (etIdentifyNumber == null) {
        break missingId;
      }
      id = R.id.etIdentifyRealName;
      EditText etIdentifyRealName = rootView.findViewById(id);
      if (etIdentifyRealName == null) {
        break missingId;
      }
      id = R.id.ib_back;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }
      id = R.id.tvIdentifyNeedKnowledge;
      TextView tvIdentifyNeedKnowledge = rootView.findViewById(id);
      if (tvIdentifyNeedKnowledge == null) {
        break missingId;
      }
      id = R.id.tvIdentifyWhatIs;
      TextView tvIdentifyWhatIs = rootView.findViewById(id);
      if (tvIdentifyWhatIs == null) {
        break missingId;
      }
      id = R.id.tvStartIdentifyCertification;
      TextView tvStartIdentifyCertification = rootView.findViewById(id);
      if (tvStartIdentifyCertification == null) {
        break missingId;
      }
      return new MetaSdkActRealNameBinding((LinearLayout) rootView, etIdentifyNumber,
          etIdentifyRealName, ibBack, tvIdentifyNeedKnowledge, tvIdentifyWhatIs,
          tvStartIdentifyCertification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
