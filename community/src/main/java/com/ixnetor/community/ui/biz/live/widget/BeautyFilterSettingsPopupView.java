/*
 * Edits a shared beauty filter config through four sliders and five preset level buttons, and
 * pushes each change to one of two filter managers. initPresetFilterSettings must run first: it
 * stores the config, hides the pink row for type 2 configs, moves the bars to the config's values
 * and applies them. A slider move goes from onProgressChanged through updateSeekBar to a setter
 * that writes one field of the config for its filterType. Each setter then calls updateView, which
 * resets every bar and the level selection from the config, and updateToCameraPreview, which calls
 * setSkinFilter on the manager chosen by beautyType. Level and default clicks change the config
 * first, then apply it and refresh the view.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.beauty.SingleCallFilterManager;
import com.ixnetor.community.helper.live.filter.AbsFilterConfig;
import com.ixnetor.community.helper.live.filter.FilterManager;
import com.ixnetor.community.helper.live.filter.PgFilterConfig;
import com.ixnetor.community.helper.live.filter.QiniuFilterConfig;

//是否设置成视频滤镜还是则播滤镜 beautyType:0 则播滤镜 ，1 视频滤镜
//filterType:1 Pg滤镜 ，2 七牛滤镜
public class BeautyFilterSettingsPopupView extends FrameLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    /**
     * The config passed to initPresetFilterSettings, changed in place by every setter and preset
     * click. It is null until then. Its filterType, 1 or 2, decides whether it is cast to
     * PgFilterConfig or QiniuFilterConfig.
     */
    private AbsFilterConfig absFilterConfig;
    /**
     * Only set through the (Context, int) constructor; the XML constructor leaves it 0.
     */
    private int             beautyType = 0;
    private SeekBar         seekBar_whiten;
    /**
     * Holds the pink slider; hidden for type 2 configs, which have no pink value.
     */
    private LinearLayout    ll_pink_container;
    private SeekBar         seekBar_pink;
    private SeekBar         seekBar_softSkin;
    private SeekBar         seekBar_redden;
    private TextView        tv_default;
    /**
     * Holds the sliders; updateView hides it at level 0 and shows it for every other level.
     */
    private View            filter_setting_container;
    /**
     * The five level buttons map to preset levels 0 to 4, in the same order as tv_leve0 to
     * tv_leve4.
     */
    private TextView        tv_leve0;
    private TextView        tv_leve1;
    private TextView        tv_leve2;
    private TextView        tv_leve3;
    private TextView        tv_leve4;
    private SetChangeSeekbarCallback mChangeSeekbarCallback;




    /**
     * The callback is stored but never used here.
     */
    public void setChangeSeekbarCallback(SetChangeSeekbarCallback changeSeekbarCallback) {
        mChangeSeekbarCallback = changeSeekbarCallback;
    }

    /**
     * ftype sets which manager updateToCameraPreview calls: 0 for FilterManager, 1 for
     * SingleCallFilterManager.
     */
    public BeautyFilterSettingsPopupView(@NonNull Context context,int ftype) {
        super(context);
        beautyType = ftype;
        init();
    }

    /**
     * beautyType keeps its default of 0 here, so changes go to FilterManager.
     */
    public BeautyFilterSettingsPopupView(@NonNull Context context,
                                         @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflates into this view, so the findViewById calls below look up children of this panel.
        LayoutInflater.from(getContext()).inflate(R.layout.view_beauty_filter_settings, this);
        seekBar_whiten = findViewById(R.id.seekBar_whiten);
        ll_pink_container = findViewById(R.id.ll_pink_container);
        seekBar_pink = findViewById(R.id.seekBar_pink);
        seekBar_softSkin = findViewById(R.id.seekBar_softSkin);
        seekBar_redden = findViewById(R.id.seekBar_redden);

        tv_default = findViewById(R.id.tv_default);

        filter_setting_container = findViewById(R.id.filter_setting_container);
        tv_leve0 = findViewById(R.id.tv_leve0);
        tv_leve1 = findViewById(R.id.tv_leve1);
        tv_leve2 = findViewById(R.id.tv_leve2);
        tv_leve3 = findViewById(R.id.tv_leve3);
        tv_leve4 = findViewById(R.id.tv_leve4);

        // The level buttons and tv_default share the one onClick, which tells them apart by view
        // id.
        tv_leve0.setOnClickListener(this);
        tv_leve1.setOnClickListener(this);
        tv_leve2.setOnClickListener(this);
        tv_leve3.setOnClickListener(this);
        tv_leve4.setOnClickListener(this);

        // All four bars share the one listener; updateSeekBar tells them apart by object identity.
        seekBar_whiten.setOnSeekBarChangeListener(this);

        seekBar_pink.setOnSeekBarChangeListener(this);
        seekBar_softSkin.setOnSeekBarChangeListener(this);
        seekBar_redden.setOnSeekBarChangeListener(this);
        tv_default.setOnClickListener(this);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also fires when updateView calls setProgress, so changing one bar calls updateView
        // again; the loop stops once the progress values match the config.
        updateSeekBar(seekBar);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    /**
     * Must be called before any level or default click; onClick and updateView dereference
     * absFilterConfig without a null check.
     */
    public void initPresetFilterSettings(AbsFilterConfig absFilterConfig) {
        // A null config throws here, before anything is stored.
        LogUtils.i("initPresetFilterSettings:" + absFilterConfig.toString());
        this.absFilterConfig = absFilterConfig;
        // Type 2 configs have no pink value, so the pink row is hidden and setPink leaves them
        // unchanged.
        if (absFilterConfig.filterType == 2) {
            this.ll_pink_container.setVisibility(INVISIBLE);
            ToastUtils.debugApp("使用内建美颜，不存在粉嫩");
        }
        // The config is stored before this call, so any setProgress that changes a bar already
        // goes through updateSeekBar and writes the same value back into the config.
        updateView();
        updateToCameraPreview();
    }

    private void log(String msg) {
        LogUtils.i("BeautyFilterSettingsPopupView:" + msg);
    }


    /**
     * For a filterType other than 1 or 2, nothing is written, but the view and preview are still
     * refreshed.
     */
    private void setWhiten(int whiten) {
        log("setWhiten->" + whiten);
        switch (absFilterConfig.filterType) {
            case 1:
                // The cast trusts filterType; a config whose type is 1 but whose class is not
                // PgFilterConfig throws ClassCastException.
                PgFilterConfig pgFilterConfig = (PgFilterConfig) absFilterConfig;
                pgFilterConfig.white = whiten;
                break;

            case 2:
                QiniuFilterConfig qiniuFilterConfig = (QiniuFilterConfig) absFilterConfig;
                qiniuFilterConfig.white = whiten;
                break;

        }
        updateView();
        updateToCameraPreview();
    }

    /**
     * Same pattern as setWhiten, for the red value.
     */
    private void setRedden(int redden) {
        log("setRedden->" + redden);
        switch (absFilterConfig.filterType) {
            case 1:
                PgFilterConfig pgFilterConfig = (PgFilterConfig) absFilterConfig;
                pgFilterConfig.red = redden;
                break;

            case 2:
                QiniuFilterConfig qiniuFilterConfig = (QiniuFilterConfig) absFilterConfig;
                qiniuFilterConfig.red = redden;
                break;
        }
        updateView();
        updateToCameraPreview();
    }


    /**
     * A bar that is none of the four is ignored without a refresh.
     */
    private void updateSeekBar(SeekBar seekBar) {
        // Bars can move before a config is set; those changes are ignored until then.
        if (this.absFilterConfig != null) {
            log("updateView->" + seekBar.toString());
            if (seekBar == seekBar_pink) {
                setPink(seekBar.getProgress());
            } else if (seekBar == seekBar_whiten) {
                setWhiten(seekBar.getProgress());
            } else if (seekBar == seekBar_softSkin) {
                setSoftlength(seekBar.getProgress());
            } else if (seekBar == seekBar_redden) {
                setRedden(seekBar.getProgress());
            }
        }
    }


    /**
     * Has no case 2, so for Qiniu configs the value is dropped, but updateView still moves the
     * pink bar back to its old progress.
     */
    private void setPink(int pink) {
        log("setPink->" + pink);
        switch (absFilterConfig.filterType) {
            case 1:
                PgFilterConfig pgFilterConfig = (PgFilterConfig) absFilterConfig;
                pgFilterConfig.pink = pink;
                break;

        }
        updateView();
        updateToCameraPreview();
    }

    /**
     * Called after every config change, including the first one in initPresetFilterSettings.
     */
    private void updateToCameraPreview() {
        // Any other beautyType updates no preview.
        if (beautyType == 0) {
            FilterManager.getInstance().setSkinFilter();
        } else if(beautyType==1){
            SingleCallFilterManager.getInstance().setSkinFilter();
        }
    }

    /**
     * Writes softLength for both config types; same pattern as setWhiten.
     */
    private void setSoftlength(int softLength) {
        log("setSoftlength->" + softLength);
        switch (absFilterConfig.filterType) {
            case 1:
                PgFilterConfig pgFilterConfig = (PgFilterConfig) absFilterConfig;
                pgFilterConfig.softLength = softLength;
                break;

            case 2:
                QiniuFilterConfig qiniuFilterConfig = (QiniuFilterConfig) absFilterConfig;
                qiniuFilterConfig.softLength = softLength;
                break;
        }
        updateView();
        updateToCameraPreview();
    }

    @Override
    public void onClick(View v) {
        // Level clicks with no config yet throw a NullPointerException at loadPresetLevel.
        switch (v.getId()) {
            case R.id.tv_leve0:
                // Preset levels 0 to 4 are loaded into the config; updateView then moves the bars
                // to the loaded values.
                absFilterConfig.loadPresetLevel(0);
                // The preset is applied before the bars move; the setProgress calls in updateView
                // then send the loaded values back through the setters, and each setter applies
                // them again.
                updateToCameraPreview();
                updateView();
                break;
            case R.id.tv_leve1:
                absFilterConfig.loadPresetLevel(1);
                updateToCameraPreview();
                updateView();
                break;
            case R.id.tv_leve2:
                absFilterConfig.loadPresetLevel(2);
                updateToCameraPreview();
                updateView();
                break;
            case R.id.tv_leve3:
                absFilterConfig.loadPresetLevel(3);
                updateToCameraPreview();
                updateView();
                break;
            case R.id.tv_leve4:
                absFilterConfig.loadPresetLevel(4);
                updateToCameraPreview();
                updateView();
                break;
            case R.id.tv_default:
                // Only this branch checks for null; updateView right after still needs a config.
                if (null != absFilterConfig) {
                    // With a null config the next line's updateView still throws.
                    absFilterConfig.setDefault();
                }
                updateToCameraPreview();
                updateView();

                break;
        }

    }

    /**
     * A filterType other than 1 or 2 leaves the bars unchanged.
     */
    private void updateView() {
        // Type 1 sets all four bars; type 2 sets three and leaves the hidden pink bar where it
        // was.
        switch (absFilterConfig.filterType) {
            case 1:
                PgFilterConfig pgFilterConfig = (PgFilterConfig) absFilterConfig;
                seekBar_redden.setProgress(pgFilterConfig.red);
                seekBar_pink.setProgress(pgFilterConfig.pink);
                seekBar_whiten.setProgress(pgFilterConfig.white);
                seekBar_softSkin.setProgress(pgFilterConfig.softLength);
                break;
            case 2:
                QiniuFilterConfig qiniuFilterConfig = (QiniuFilterConfig) absFilterConfig;
                seekBar_redden.setProgress(qiniuFilterConfig.red);
                seekBar_whiten.setProgress(qiniuFilterConfig.white);
                seekBar_softSkin.setProgress(qiniuFilterConfig.softLength);
                break;
        }

        // Shown by default and hidden only for level 0, so at that level the sliders are not
        // shown.
        filter_setting_container.setVisibility(VISIBLE);

        // Clears every button first, so only the level matched below ends up selected.
        tv_leve0.setSelected(false);
        tv_leve1.setSelected(false);
        tv_leve2.setSelected(false);
        tv_leve3.setSelected(false);
        tv_leve4.setSelected(false);

        // Clears all five selections first, so a level outside 0 to 4 leaves none selected.
        switch (absFilterConfig.beautyFilterLevel) {
            case 0:
                filter_setting_container.setVisibility(GONE);
                tv_leve0.setSelected(true);
                break;
            case 1:
                tv_leve1.setSelected(true);
                break;
            case 2:
                tv_leve2.setSelected(true);
                break;
            case 3:
                tv_leve3.setSelected(true);
                break;
            case 4:
                tv_leve4.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Declares no methods, so a callback set on this panel has nothing it can receive.
     */
    public interface SetChangeSeekbarCallback{
    }
}
