/*
 * Runs a hold-to-record voice dialog through the SoundRecording states and reports each step to a
 * SoundRecordingListener, which does the actual recording and playback. Pressing the operation
 * button starts recording and releasing it ends it; later clicks on the same button play, pause
 * and resume, reset returns to the start and finish dismisses. The single state field is read by
 * changeUI to redraw icons, animation and chronometer. The chronometer's tick listener caps
 * recording at 15 seconds and ends playback once the recorded length has elapsed, and the recorded
 * length itself is parsed from the chronometer's text.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevo.utils.LogUtils;
import com.ixtevo.utils.StringUtils;
import com.hyphenate.easeui.widget.MyChronometer;
import com.ixnetor.common.ui.widget.dialog.CustomDialog;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;

public class SoundRecordingDialog extends CustomDialog implements View.OnClickListener,View.OnTouchListener {

    private ImageView soundRecordingoPeration, iVsoundRecording;//IV_录音动画
    private TextView soundRecordingFulfill, soundRecordingReset,soundRecordingDuration;//完成，重录,录音时间
    private AnimationDrawable soundRecordingAnimation;//录音动画
    private MyChronometer soundRecordingChronometer;//录音时间
    private SoundRecordingListener soundRecordingListener;//录音监听器
    private RelativeLayout relativeBottom;//录音 底部View

    /**
     * Recorded length in whole seconds, at least 1, set on release from the chronometer text; it
     * drives the end-of-playback check and the text shown when playback ends.
     */
    private int mVoiceLength = 0;//语音时长
    /**
     * elapsedRealtime captured by changeUI when playback pauses; the resume branch shifts the
     * chronometer base by the time since this value so the paused gap is not counted.
     */
    private long playTimeOfPause;// 暂停播放时记录播放到的时间，再次播放时计算开始播放时间
    /**
     * 录音状态 默认未录音
     */
    private SoundRecording state;

    public SoundRecordingDialog(@NonNull Context context) {
        super(R.layout.dialog_sound_recording, context, R.style.translucent_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound in init, so changeUI and setState depend on onCreate having run first.
        init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Notifies the listener each time the dialog stops, whether through the finish button or
        // any other dismissal.
        if(soundRecordingListener!=null){
            soundRecordingListener.recorderDialogDismiss();
        }
    }

    private void init(){
        soundRecordingoPeration=findViewById(R.id.iv_sound_recording_operation);
        soundRecordingFulfill=findViewById(R.id.tv_sound_recording_finish);
        soundRecordingReset=findViewById(R.id.tv_sound_recording_reset);
        iVsoundRecording=findViewById(R.id.iv_sound_recording_animation);
        relativeBottom=findViewById(R.id.relative_bottom);
        soundRecordingDuration=findViewById(R.id.tv_sound_recording_duration);
        // One AnimationDrawable instance is reused: it is started while recording or playing, and
        // at other times it is stopped and a static image is shown in its place.
        soundRecordingAnimation=(AnimationDrawable)getContext().getResources().getDrawable(R.drawable.anim_recall_bottom);

        soundRecordingChronometer=findViewById(R.id.my_chronometer_zone);
        // Runs on each chronometer tick and enforces both the recording cap and the end of
        // playback.
        soundRecordingChronometer.setOnChronometerTickListener(new OnChronometerTickListener());

        // Starting in NO_RECORDING is what lets onTouch accept the first press as the start of a
        // recording.
        state= SoundRecording.NO_RECORDING;
        changeUI();
        initEvent();
    }

    public void setSoundRecordingListener(SoundRecordingListener soundRecordingListener) {
        this.soundRecordingListener = soundRecordingListener;
    }

    private void initEvent() {
        // Touch handles the hold-to-record gesture and click handles playback on the same button,
        // so both listeners are needed.
        soundRecordingoPeration.setOnTouchListener(this);
        soundRecordingoPeration.setOnClickListener(this);
        soundRecordingReset.setOnClickListener(this);
        soundRecordingFulfill.setOnClickListener(this);

    }

    /**
     * 获取录音时长
     * @return
     */
    private String getSoundRecordingDuration(Chronometer chronometer){
        // Keeps the text after the first colon and, when it has a leading zero, strips every zero,
        // giving whole seconds with a floor of 1: "00:07" becomes "07" then "7", "00:12" stays
        // "12", and "00:00" becomes "" and then "1". Only empty chronometer text yields an empty
        // result.
        String voiceTime=chronometer.getText().toString();
        if(StringUtils.isEmpty(voiceTime)){
            voiceTime="";
        }else{
            voiceTime=voiceTime.substring(voiceTime.indexOf(":")+1);
            if(voiceTime.startsWith("0")){
                voiceTime=voiceTime.replace("0","");
            }
            LogUtils.debug("---------getSoundRecordingDuration before---------- = " + voiceTime);
            if("".equals(voiceTime)||Integer.valueOf(voiceTime)<1){
                voiceTime="1";
            }
            LogUtils.debug("---------getSoundRecordingDuration---------- = "+voiceTime);
        }
        return voiceTime;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_sound_recording_operation:
                voicesRecorderOperation();
                break;
            case R.id.tv_sound_recording_reset://重录
                // Redraws the not-recorded state with the initial timer text and start icon, then
                // tells the listener to discard the take and stop any playback, so onTouch will
                // accept a new recording press.
                state=SoundRecording.NO_RECORDING;
                changeUI();
                if(soundRecordingListener!=null){
                    soundRecordingListener.againSoundRecording(); //重录
                    soundRecordingListener.stopSoundPlay();//停止播放
                }
                break;
            case R.id.tv_sound_recording_finish:
                dismiss();
                if(soundRecordingListener!=null){
                    soundRecordingListener.completeSoundRecording();
                }
                break;
        }
    }

    /**
     * 录音操作
     */
    private void voicesRecorderOperation() {
        // Clicks only act once a recording exists; in NO_RECORDING, IN_RECORDING or
        // PLAY_END_OF_RECORDING they change nothing.
        switch (state){
            case PLAY_THE_RECORDING://正在播放录音，点击暂停播放
                state= SoundRecording.PAUSE_RECORDING_PLAY;
                changeUI();
                if(soundRecordingListener!=null){
                    soundRecordingListener.soundRecordingPlayPause();
                }
                break;
            case END_OF_RECORDING: //完成录音，点击播放录音
                state= SoundRecording.PLAY_THE_RECORDING;
                // Playback of a finished take counts from zero, so the base is set to now before
                // changeUI starts the chronometer.
                soundRecordingChronometer.setBase(SystemClock.elapsedRealtime());
                changeUI();
                if(soundRecordingListener!=null){
                    soundRecordingListener.playSoundRecording();
                }
                break;
            case PAUSE_RECORDING_PLAY://再次播放录音
                state= SoundRecording.PLAY_THE_RECORDING;
                // Moves the base forward by the paused gap so elapsed time leaves it out: base
                // 1000, paused at 4000 (3 s played), resumed at 9000 gives base 6000, and the
                // elapsed time at 9000 is again 3 s.
                soundRecordingChronometer.setBase(soundRecordingChronometer.getBase() + (SystemClock.elapsedRealtime() - playTimeOfPause));
                changeUI();
                if(soundRecordingListener!=null){
                    soundRecordingListener.playSoundRecording();
                }
                break;

        }
    }

    /**
     * 录音按钮触摸事件 ---- Touch
     * @param v
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only DOWN in NO_RECORDING and UP in IN_RECORDING change state; all other events return
        // false so the button's click handling can run.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: //录音开始
                if(state== SoundRecording.NO_RECORDING){
                    state= SoundRecording.IN_RECORDING;
                    changeUI();
                    if(soundRecordingListener!=null){
                        soundRecordingListener.startSoundRecording();
                    }
                    // Consuming this DOWN keeps the view's own press handling from seeing it, so
                    // the press that starts a recording does not also become a click.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP://录音结束
                if(state== SoundRecording.IN_RECORDING){
                    state= SoundRecording.END_OF_RECORDING;
                     // The length is read from the chronometer text before changeUI, which may
                     // rewrite that text; an empty reading counts as 1 second.
                     String timeStr=getSoundRecordingDuration(soundRecordingChronometer);
                    timeStr = "".equals(timeStr)?"1":timeStr;
                    mVoiceLength = Integer.valueOf(timeStr);
                    LogUtils.debug("-----------mVoiceLength-------------- = " + mVoiceLength);
                    changeUI();
                    if(soundRecordingListener!=null){
                        soundRecordingListener.endOfSoundRecording();
                        if(soundRecordingListener!=null){
                            soundRecordingListener.soundRecordingPlayPause();
                        }
                    }
                }
                break;
            default:
                LogUtils.debug("----------mVoiceLength-----------"+event.getAction());
                break;
        }
        return false;
    }

    /**
     * 改变UI
     */
    private void changeUI(){
        // Redraws icons, animation, chronometer and bottom bar from state alone; in
        // PAUSE_RECORDING_PLAY it also records the pause time, so calling it twice in that state
        // moves playTimeOfPause.
        if(state== SoundRecording.NO_RECORDING){ //未录音
            // The bottom bar holding reset and finish stays hidden until a recording has ended.
            relativeBottom.setVisibility(View.INVISIBLE);
            soundRecordingChronometer.stop();
            soundRecordingDuration.setText(ResourceUtils.getString(R.string.sound_recording_maximum_time));
            soundRecordingChronometer.setText(ResourceUtils.getString(R.string.sound_recording_init_time));
            soundRecordingoPeration.setImageResource(R.mipmap.icon_sound_recording_star);
            iVsoundRecording.setImageResource(R.mipmap.recall_1);
        }else if(state== SoundRecording.IN_RECORDING){ //正在录音
            soundRecordingAnimation.start();
            // Recording time always starts from zero at the press.
            soundRecordingChronometer.setBase(SystemClock.elapsedRealtime());
            soundRecordingChronometer.start();
            iVsoundRecording.setImageDrawable(soundRecordingAnimation);
        }else if(state== SoundRecording.END_OF_RECORDING){ //录音结束
            iVsoundRecording.setImageResource(R.mipmap.recall_1);
            soundRecordingAnimation.stop();
            soundRecordingChronometer.stop();
            // If the chronometer still shows the time_zero string, it is replaced with time_one
            // before the duration is parsed below.
            if (getContext().getString(R.string.time_zero).equals(soundRecordingChronometer.getText())){
                soundRecordingChronometer.setText(getContext().getString(R.string.time_one));
            }
            // The #Duration# placeholder in the resource string is filled with the parsed seconds.
            soundRecordingDuration.setText(ResourceUtils.getString(R.string.sound_recording_duration).replace("#Duration#", getSoundRecordingDuration(soundRecordingChronometer)));
            soundRecordingoPeration.setImageResource(R.mipmap.icon_sound_recording_play);
            relativeBottom.setVisibility(View.VISIBLE);
        }else if(state== SoundRecording.PLAY_THE_RECORDING){ //播放录音
            soundRecordingAnimation.start();
            iVsoundRecording.setImageDrawable(soundRecordingAnimation);
            soundRecordingoPeration.setImageResource(R.mipmap.icon_sound_recording_pause);
            // The chronometer continues from its current base, which the callers in
            // voicesRecorderOperation set before this runs.
            soundRecordingChronometer.start();
        }else if(state== SoundRecording.PAUSE_RECORDING_PLAY){ //暂停播放
            iVsoundRecording.setImageResource(R.mipmap.recall_1);
            soundRecordingAnimation.stop();
            soundRecordingChronometer.stop();
            playTimeOfPause= SystemClock.elapsedRealtime();
            soundRecordingoPeration.setImageResource(R.mipmap.icon_sound_recording_play);
        }else if (state == SoundRecording.PLAY_END_OF_RECORDING) {
            iVsoundRecording.setImageResource(R.mipmap.recall_1);
            soundRecordingoPeration.setImageResource(R.mipmap.icon_sound_recording_play);
            String timeStr;
            // Pads the seconds to two digits: 7 gives "00:07" and 12 gives "00:12", so the full
            // recorded length is shown when playback ends.
            if (mVoiceLength < 10) {
                timeStr = "00:0" + mVoiceLength;
            } else {
                timeStr = "00:" + mVoiceLength;
            }
            soundRecordingChronometer.setText(timeStr);
            soundRecordingAnimation.stop();
            soundRecordingChronometer.stop();
        }
    }

    /**
     * 改变当前状态
     * @param state
     */
    public void setState(SoundRecording state) {
        // Calls changeUI, so it needs the views bound in onCreate. PLAY_END_OF_RECORDING is only
        // drawn and then stored as END_OF_RECORDING, so the next click replays from the start.
        this.state = state;
        changeUI();
        if(state == SoundRecording.PLAY_END_OF_RECORDING) {
            this.state = SoundRecording.END_OF_RECORDING;
        }
    }

    public SoundRecording getState() {
        return state;
    }


    public class OnChronometerTickListener implements Chronometer.OnChronometerTickListener{

        /**
         * Seconds parsed from the chronometer text on the latest tick.
         */
        private int duration=0;
        @Override
        public void onChronometerTick(Chronometer chronometer) {
            try{
            // Parsing runs on every tick in every state; any exception ends the tick without a
            // state change.
            duration = Integer.valueOf(getSoundRecordingDuration(chronometer));
            if(state == SoundRecording.IN_RECORDING && duration >= 15) {
                // At 15 seconds the stopped-recording UI is drawn (chronometer and animation stop,
                // the bottom bar shows) and the listener ends recording. State then goes back to
                // IN_RECORDING so the later release still runs onTouch's UP branch, which sets
                // mVoiceLength and END_OF_RECORDING.
                state = SoundRecording.END_OF_RECORDING;
                changeUI();
                state = SoundRecording.IN_RECORDING;
                if (soundRecordingListener!=null) {
                    soundRecordingListener.endOfSoundRecording();
                }
                LogUtils.debug("-----------录音时间超过15s：------------- = " + duration);
            }
            if(state == SoundRecording.PLAY_THE_RECORDING) {
                LogUtils.debug("-----------录音播放时间：------------- = " + mVoiceLength);
                // Counts whole seconds since the base, rounded down: with mVoiceLength 5, the tick
                // 5000 ms after the base ends playback through setState.
                if( (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000 >= mVoiceLength){
                    setState(SoundRecording.PLAY_END_OF_RECORDING);
                }
            }
            }catch (Exception e){

            }
        }
    }


    /**
     * 录音监听器
     */
    public interface SoundRecordingListener{
        void  startSoundRecording(); //开始录音
        void recorderDialogDismiss();//录音弹框销毁

        void  endOfSoundRecording(); //结束录音
        void  soundRecordingPlayPause(); //播放暂停
        void  playSoundRecording();//播放录音
        void  againSoundRecording();//重新录制语音
        void completeSoundRecording();//完成录制语音
        void stopSoundPlay();//停止播放

    }


    /**
     * 录音状态枚举
     */
    public enum SoundRecording{
        IN_RECORDING, //正在录音中
        END_OF_RECORDING,//录音结束
        NO_RECORDING,//未录音
        PLAY_THE_RECORDING,//播放录音
        PAUSE_RECORDING_PLAY,//暂停播放
        /**
         * Never kept as state: setState draws it and then replaces it with END_OF_RECORDING.
         */
        PLAY_END_OF_RECORDING
    }
}
