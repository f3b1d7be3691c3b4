/*
 * Shows meta-verse engine availability and download or update progress, lets the user pick a
 * backend service and an engine version, and starts the engine, a game by id or a game detail
 * page. All data arrives as LiveData from the lazily resolved MetaVerseViewModel, observed with
 * the view lifecycle owner, and user choices are written to the meta-verse key-value store before
 * they are applied. The isLoading flag is shared: the progress observers set it, the update-result
 * and availability observers clear it, and the version click handler refuses to open while it is
 * set. init attaches the observers and click handlers, and loadFirstData fills the service and
 * version fields from stored values and then requests the version list.
 */
package com.meta.box.ui.developer;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.meta.box.data.kv.MetaKV;
import com.meta.box.function.router.EventTracker;
import com.meta.box.util.extension.CoroutineUtils;
import com.meta.box.databinding.FragmentDeveloperMetaVerseBinding;
import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.function.metaverse.MetaVerseViewModel;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;
import com.meta.verse.lib.MVConstant;
import com.meta.verse.lib.MetaVerseCore;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class MetaVerseFragment extends BaseFragment {
    /**
     * Property metadata for the delegated binding property; slot 0 holds the binding reference
     * that getBinding passes to the delegate's getValue.
     */
    public static final KProperty<Object>[] delegatedProperties;

    static {
        KProperty<Object>[] properties = new KProperty[3];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MetaVerseFragment.class), "binding",
                "getBinding()Lcom/meta/box/databinding/FragmentDeveloperMetaVerseBinding;");
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    @Override
    public FragmentDeveloperMetaVerseBinding getBinding() {
        // Reads through bindingDelegate, which was given a BindingInflater for this fragment;
        // every observer and click handler reaches the views through this call.
        return (FragmentDeveloperMetaVerseBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }
    /**
     * Resolved on the first getViewModel call; SYNCHRONIZED makes concurrent first calls share one
     * instance.
     */
    private final Lazy viewModelDelegate = CoroutineUtils.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelProvider(this, null, null));
    private final Lazy metaKvDelegate = CoroutineUtils.lazy(MetaKvProvider.INSTANCE);
    /**
     * Maps each service key to a pair of resource address and socket address; the keys are the
     * options in the service dialog, and ONLINE is the fallback when nothing is stored.
     */
    private final Map<String, Pair<String, String>> serviceMap = MapsKt.mutableMapOf(new Pair<>("ONLINE", new Pair<>("https://resources.service.example", "ws://ds.service.example:20011")), new Pair<>("TEST", new Pair<>("http://test-resources.service.example", "ws://test-ds.service.example:20011")), new Pair<>("DEV", new Pair<>("http://dev-resources.service.example", "ws://test-ds.service.example:20011")));
    /**
     * Options for the version dialog, rebuilt from the view model's list with DEFAULT always
     * first; stays empty until a non-empty list arrives.
     */
    private final List<String> allVersion = new ArrayList<>();
    /**
     * True while a download or update is reporting progress; cleared by an update result or an
     * availability event, and checked before the version dialog opens.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean(false);
    private final LifecycleViewBindingProperty bindingDelegate = new LifecycleViewBindingProperty(new BindingInflater(this));
    @Override
    public String getFragmentName() {
        return "";
    }
    @Override
    public void init() {
        // The view model's own listenerDownload runs before the observers below are attached;
        // those observers use getViewLifecycleOwner, so init needs a created view.
        getViewModel().listenerDownload();
        showMetaVerseInfo();
        listenerDownload();
        listenerUpdate();
        listenerStartGame();
        setViewOnClick();
    }
    private final MetaVerseViewModel getViewModel() {
        return (MetaVerseViewModel) viewModelDelegate.getValue();
    }
    private final MetaKV getMetaKv() {
        return (MetaKV) metaKvDelegate.getValue();
    }
    private final void listenerUpdate() {
        getViewModel().getUpdateProgress().observe(getViewLifecycleOwner(), new Observer<Float>() {
            @Override
            public final void onChanged(Float progress) {
                // Marks an update as running, which blocks version switching until a result
                // arrives.
                isLoading.set(true);
                getBinding().updateHint.setVisibility(View.VISIBLE);
                getBinding().updateHint.setText("\u65B0\u7248\u672C\u5F15\u64CE\u6B63\u5728\u66F4\u65B0\u4E2D...");
                ProgressBar downloadProgress = getBinding().downloadProgress;
                downloadProgress.setMax(1000);
                // The progress fraction is scaled to a bar with max 1000 and truncated by the int
                // cast, so 0.5 gives 500 on the bar and the label reads 50 %.
                downloadProgress.setProgress((int) (progress.floatValue() * ((float) downloadProgress.getMax())));
                getBinding().tvProgress.setText((((int) (progress.floatValue() * 100)) + " %"));
            }
        });
        getViewModel().getUpdateResult().observe(getViewLifecycleOwner(), new Observer<Pair<Boolean, String>>() {
            @Override
            public final void onChanged(Pair<Boolean, String> result) {
                isLoading.set(false);
                getBinding().updateHint.setVisibility(View.VISIBLE);
                // On success the fixed completion hint is shown and the reason string is not
                // examined.
                if (result.getFirst().booleanValue()) {
                    getBinding().updateHint.setText("\u7248\u672C\u66F4\u65B0\u5B8C\u6210\uFF0C\u91CD\u542F\u751F\u6548");
                    return;
                }
                String reason = result.getSecond();
                String hint = "";
                // A string switch: the reason's hashCode picks a case and equals confirms it, so
                // only an exact match counts, and an unmatched reason leaves hint empty.
                switch (reason.hashCode()) {
                    case -962011195:
                        if (reason.equals("VERSION EMPTY")) {
                            hint = "";
                        }
                        break;
                    case 524169837:
                        if (reason.equals("NOT AUTO UPDATE")) {
                            hint = "";
                        }
                        break;
                    case 2008811222:
                        if (reason.equals("NOT UPDATE")) {
                            hint = "";
                        }
                        break;
                    default:
                        break;
                }
                getBinding().updateHint.setText(hint);
            }
        });
    }
    private final void listenerDownload() {
        getViewModel().getDownloadProgress().observe(getViewLifecycleOwner(), new Observer<Float>() {
            @Override
            public final void onChanged(Float progress) {
                // Unlike the update observer, this one leaves updateHint alone and only moves the
                // bar and the percentage label.
                isLoading.set(true);
                ProgressBar downloadProgress = getBinding().downloadProgress;
                downloadProgress.setMax(1000);
                float value = progress.floatValue();
                // For 0.1234 the bar gets 123 and the label 12 %, since both products are
                // truncated toward zero.
                downloadProgress.setProgress((int) (value * ((float) downloadProgress.getMax())));
                getBinding().tvProgress.setText((((int) (progress.floatValue() * 100)) + " %"));
            }
        });
    }
    private final void listenerStartGame() {
        getViewModel().getStartGame().observe(getViewLifecycleOwner(), new Observer<Pair<Boolean, String>>() {
            @Override
            public final void onChanged(Pair<Boolean, String> pair) {
                // Only a failed start is reported, and the second element is shown as the toast
                // text unchanged.
                if (!pair.getFirst().booleanValue()) {
                    CoroutineUtils.toast(MetaVerseFragment.this, pair.getSecond());
                }
            }
        });
    }

    @Override
    public void loadFirstData() {
        String defaultValue;
        // Name and URL fall back to the ONLINE entry independently, so a stored name with an empty
        // stored URL is shown with the ONLINE pair's second value.
        String serviceName = getMetaKv().metaVerseKv().getServiceName();
        boolean nameEmpty = !(serviceName.length() > 0);
        String onlineName = "";
        if (nameEmpty) {
            // The null checks keep onlineName empty if the ONLINE key is missing from serviceMap.
            Pair<String, String> onlineService = serviceMap.get("ONLINE");
            if (onlineService != null) {
                String name = onlineService.getFirst();
                if (name != null) {
                    onlineName = name;
                }
            }
            serviceName = onlineName;
        }
        String serviceUrl = getMetaKv().metaVerseKv().getServiceUrl();
        boolean urlEmpty = !(serviceUrl.length() > 0);
        if (urlEmpty) {
            String onlineUrl = "";
            Pair<String, String> onlineService = serviceMap.get("ONLINE");
            if (onlineService != null) {
                String url = onlineService.getSecond();
                if (url != null) {
                    onlineUrl = url;
                }
            }
            serviceUrl = onlineUrl;
        }
        // Name and URL are joined by a newline; selectService parses this same two-line form when
        // the chosen text is not a map key.
        getBinding().tvSelectService.setText(serviceName + "\n" + serviceUrl);
        String version = getMetaKv().metaVerseKv().getVersion();
        boolean versionEmpty = !(version.length() > 0);
        // An empty stored version is shown as DEFAULT, the same value selectVersion handles
        // without sending an engine request.
        if (versionEmpty) {
            defaultValue = "DEFAULT";
        } else {
            defaultValue = version;
        }
        getBinding().tvSelectVersion.setText(defaultValue);
        // Attached before the request below; an empty list disables the version field and keeps
        // the previous options.
        getViewModel().getAllVersions().observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public final void onChanged(List<String> versions) {
                if (versions.isEmpty()) {
                    getBinding().tvSelectVersion.setEnabled(false);
                    return;
                }
                getBinding().tvSelectVersion.setEnabled(true);
                allVersion.clear();
                // For versions [1.2, 1.3] the options become [DEFAULT, 1.2, 1.3]; clearing first
                // avoids duplicates when the list is posted again.
                allVersion.add("DEFAULT");
                allVersion.addAll(versions);
            }
        });
        getViewModel().getAllVersion();
    }
    private final void setViewOnClick() {
        getBinding().btnStartMetaVerse.setOnClickListener(view -> MetaVerseCore.bridge().startUE());
        getBinding().btnStartMetaVerseGame.setOnClickListener(view -> {
            String gameId = getBinding().etGameId.getText().toString();
            // An empty id only raises a toast; any non-empty text is passed to the engine as
            // typed.
            if (gameId.length() == 0) {
                CoroutineUtils.toast(this, "");
                return;
            }
            MetaVerseCore.bridge().startGame(gameId, "");
        });
        getBinding().btnGotoGameDetail.setOnClickListener(view -> {
            String gameId = getBinding().etGameId.getText().toString();
            if (gameId.length() == 0) {
                CoroutineUtils.toast(this, "");
                return;
            }
            long id;
            // The detail page takes a numeric id, so text such as 12a is rejected with a toast
            // instead of throwing out of the click handler.
            try {
                id = Long.parseLong(gameId);
            } catch (NumberFormatException e) {
                CoroutineUtils.toast(this, "");
                return;
            }
            // the trailing optional parameters take their default values
            EventTracker.toGameDetail(this, id, new ResIdBean(), "", "", "", "");
        });
        getBinding().tvSelectService.setOnClickListener(view -> {
            // A null selection becomes an empty string, which selectService ignores.
            Function1<String, Unit> onSelected = selected -> {
                selectService(selected == null ? "" : selected);
                return Unit.INSTANCE;
            };
            // The options are the serviceMap keys, and the current two-line label text is passed
            // as the preselected value.
            DeveloperSelectDialog.Companion.show(this, "", "", CollectionsKt.toList(serviceMap.keySet()), true,
                    String.valueOf(getBinding().tvSelectService.getText()), onSelected);
        });
        getBinding().tvSelectVersion.setOnClickListener(view -> {
            // Switching versions is refused while a download or update has isLoading set.
            if (isLoading.get()) {
                CoroutineUtils.toast(this,
                        "\u5f53\u524d\u6709\u6b63\u5728\u66f4\u65b0\u7684\u7248\u672c\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
                return;
            }
            Function1<String, Unit> onSelected = selected -> {
                // An empty or null selection leaves both the label and the stored version
                // unchanged.
                if (selected != null && selected.length() != 0) {
                    getBinding().tvSelectVersion.setText(selected);
                    selectVersion(selected);
                }
                return Unit.INSTANCE;
            };
            // mask 32: the selected item takes its default value
            DeveloperSelectDialog.Companion.show$default(DeveloperSelectDialog.Companion, this, "", "", allVersion,
                    true, null, onSelected, 32);
        });
    }
    private final void selectService(String serviceName) {
        Pair<String, String> service;
        // A known key uses its pair; other text is split into lines and needs at least two, taking
        // the first as name and the second as URL, so a and b on two lines give (a, b) and extra
        // lines are ignored; anything else resolves to null and nothing is saved.
        boolean isEmpty = !(serviceName.length() > 0);
        if (!isEmpty) {
            if (serviceMap.containsKey(serviceName)) {
                service = serviceMap.get(serviceName);
            } else {
                List<String> list = TextStreamsKt.readLines(new StringReader(serviceName));
                if (list.size() < 2) {
                    service = null;
                } else {
                    String name = list.get(0);
                    String url = list.get(1);
                    service = new Pair<>(name, url);
                }
            }
        } else {
            service = null;
        }
        if (service != null) {
            // Both values are persisted before the label changes, so loadFirstData shows the same
            // pair next time.
            getMetaKv().metaVerseKv().setServiceName(service.getFirst());
            getMetaKv().metaVerseKv().setServiceUrl(service.getSecond());
            getBinding().tvSelectService.setText(service.getFirst() + "\n" + service.getSecond());
            CoroutineUtils.toast(this, "");
        }
    }
    private final void selectVersion(String version) {
        try {
            // The choice is persisted first, so DEFAULT is stored too and later shown by
            // loadFirstData.
            getMetaKv().metaVerseKv().setVersion(version);
            if ("DEFAULT".equals(version)) {
                getBinding().updateHint.setText("\u4f7f\u7528\u6700\u65b0\u7248\u672c");
                return;
            }
            // Builds a request of the form {action: OP_USE_VERSION, data: {version: the chosen
            // version}} for the engine's optional call.
            JSONObject object = new JSONObject();
            object.put("action", MVConstant.OP_USE_VERSION);
            JSONObject data = new JSONObject();
            Map<String, Object> params = MapsKt.mutableMapOf(new Pair<String, Object>("version", version));
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                data.put(entry.getKey(), entry.getValue());
            }
            object.put("data", data);
            String json = object.toString();
            // the result of the operation is ignored
            MetaVerseCore.get().optional(json, result -> {
            });
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException; catching Throwable and rethrowing
            // through sneakyThrow lets it escape without a throws clause.
            throw sneakyThrow(throwable);
        }
    }
    private final void showMetaVerseInfo() {
        getViewModel().getAvailable().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean available) {
                // An availability event ends any loading state, so the version dialog can open
                // again.
                isLoading.set(false);
                // When available, the status text appends MetaVerseCore's version and
                // engineVersion to a fixed prefix; otherwise a fixed text with dash placeholders
                // is shown.
                getBinding().status.setText(available.booleanValue() ? new StringBuilder("\u72B6\u6001 : \u53EF\u7528\n\u5185\u6838 : ").append((Object) MetaVerseCore.get().version()).append("").append((Object) MetaVerseCore.get().engineVersion()).toString() : "\u72B6\u6001 : \u4E0D\u53EF\u7528\n\u5185\u6838 : --\n\u5F15\u64CE : --");
                if (available.booleanValue()) {
                    // Max 1 and progress 1 fill the bar completely, replacing the max of 1000 set
                    // by the progress observers.
                    getBinding().downloadProgress.setMax(1);
                    getBinding().downloadProgress.setProgress(1);
                    getBinding().tvProgress.setText("100%");
                }
            }
        });
    }

    // rethrows the given throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
