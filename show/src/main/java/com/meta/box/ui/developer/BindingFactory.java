package com.meta.box.ui.developer;

import android.view.View;
import android.widget.Button;

import com.meta.box.databinding.FragmentDemoBinding;
import com.meta.box.util.binding.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates fragment_demo and binds its ten required buttons, failing fast if any of them is
 * absent.
 */
public final class BindingFactory extends Lambda<FragmentDemoBinding> implements Function0<FragmentDemoBinding> {
    public final ViewBindingHost host;

    public BindingFactory(ViewBindingHost fragmentHost) {
        super(0);
        this.host = fragmentHost;
    }

    @Override
    public final FragmentDemoBinding invoke() {
        // The view is inflated with no parent and not attached, so the fragment owns where it is
        // placed.
        View view = host.viewBindingLayoutInflater().inflate(com.telriro.show.R.layout.fragment_demo, null, false);
        // missingId always holds the id now being looked up, so the error names the first button
        // that is absent.
        int missingId = com.telriro.show.R.id.btnBuildConfig;
        Button btnBuildConfig = view.findViewById(com.telriro.show.R.id.btnBuildConfig);
        if (btnBuildConfig != null) {
            missingId = com.telriro.show.R.id.btnDialog;
            Button btnDialog = view.findViewById(com.telriro.show.R.id.btnDialog);
            if (btnDialog != null) {
                missingId = com.telriro.show.R.id.btnGameDetail;
                Button btnGameDetail = view.findViewById(com.telriro.show.R.id.btnGameDetail);
                if (btnGameDetail != null) {
                    missingId = com.telriro.show.R.id.btnLogin;
                    Button btnLogin = view.findViewById(com.telriro.show.R.id.btnLogin);
                    if (btnLogin != null) {
                        missingId = com.telriro.show.R.id.btnMyGameDetail;
                        Button btnMyGameDetail = view.findViewById(com.telriro.show.R.id.btnMyGameDetail);
                        if (btnMyGameDetail != null) {
                            missingId = com.telriro.show.R.id.btnPermission;
                            Button btnPermission = view.findViewById(com.telriro.show.R.id.btnPermission);
                            if (btnPermission != null) {
                                missingId = com.telriro.show.R.id.btnPlayer;
                                Button btnPlayer = view.findViewById(com.telriro.show.R.id.btnPlayer);
                                if (btnPlayer != null) {
                                    missingId = com.telriro.show.R.id.btnSearch;
                                    Button btnSearch = view.findViewById(com.telriro.show.R.id.btnSearch);
                                    if (btnSearch != null) {
                                        missingId = com.telriro.show.R.id.btnSimpleDialog;
                                        Button btnSimpleDialog = view.findViewById(com.telriro.show.R.id.btnSimpleDialog);
                                        if (btnSimpleDialog != null) {
                                            missingId = com.telriro.show.R.id.btnWeb;
                                            Button btnWeb = view.findViewById(com.telriro.show.R.id.btnWeb);
                                            if (btnWeb != null) {
                                                // Only reached when all ten buttons are found; the
                                                // binding (another release's: a ScrollView root and
                                                // more buttons) binds the rest itself.
                                                return FragmentDemoBinding.bind(view);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null; the resource name makes the
        // failing id readable in the crash message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
