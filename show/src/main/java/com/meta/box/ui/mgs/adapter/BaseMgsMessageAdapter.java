/*
 * Turns an MGSMessage into colored chat text for list rows. getContent picks a layout from the
 * message extra's type. Text messages show the sender name and then the content. Join and leave
 * notices show name and content separated by spaces. Information notices show only the content,
 * and any other type shows a fixed unsupported-message string. Sender names are colored by
 * getUserColor, and a failure while building gives an empty result instead of an exception.
 */
package com.meta.box.ui.mgs.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meta.box.data.model.mgs.MGSMessage;
import com.meta.box.data.model.mgs.MGSMessageExtra;
import com.meta.box.data.model.mgs.MgsImUser;
import com.telriro.show.R;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public abstract class BaseMgsMessageAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    /**
     * 性别为2时用粉色，其余用蓝色
     */
    private int getUserColor(MgsImUser mgsImUser, Context context) {
        // A missing user or a missing gender falls back to "1", so it gets blue; gender 2 becomes
        // "2" through String.valueOf and selects pink.
        Integer userGender = mgsImUser == null ? null : mgsImUser.getGender();
        Object gender = userGender == null ? "1" : userGender;
        if (Intrinsics.areEqual(String.valueOf(gender), "2")) {
            return ContextCompat.getColor(context, R.color.color_FEC9D1);
        }
        return ContextCompat.getColor(context, R.color.color_C7E0FF);
    }

    public BaseMgsMessageAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    /**
     * Callers always get a non-null Spannable, because any thrown error, including the empty-text
     * exceptions below, is logged and an empty builder is returned.
     */
    public final Spannable getContent(Context context, MGSMessage mgsMessage) {
        try {
            // With no extra the type is null, which matches none of the known types and falls
            // through to the unsupported text.
            String type = mgsMessage.getMgsMessageExtra() == null ? null : mgsMessage.getMgsMessageExtra().getType();
            if (Intrinsics.areEqual(type, MGSMessageExtra.Companion.getTYPE_TEXT_MESSAGE())) {
                //正常文字聊天
                SpannableStringBuilder builder = new SpannableStringBuilder();
                MgsImUser imUser = mgsMessage.getMgsMessageExtra().getImUser();
                // stringPlus turns a null name into the text "null", so this prefix is never
                // empty; for example, name "Ann" gives "Ann: ".
                CharSequence name = Intrinsics.stringPlus(imUser == null ? null : imUser.getName(), ": ");
                if (TextUtils.isEmpty(name)) {
                    throw new NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!");
                }
                // Each start offset is read before its append so each span covers exactly the
                // piece just added; for example, "Ann: " spans 0 to 5 and content starting at 5
                // gets its own span.
                int nameStart = builder.length();
                builder.append(name);
                int userColor = getUserColor(mgsMessage.getMgsMessageExtra().getImUser(), context);
                // EXCLUSIVE_EXCLUSIVE keeps the name color from spreading onto text appended right
                // at its end.
                builder.setSpan(new ForegroundColorSpan(userColor), nameStart, nameStart + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                CharSequence content = mgsMessage.getContent();
                // Null or empty content throws here, and the catch turns that into an empty
                // result, so the row shows nothing rather than a lone name.
                if (TextUtils.isEmpty(content)) {
                    throw new NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!");
                }
                int contentStart = builder.length();
                builder.append(content);
                int color = ContextCompat.getColor(context, R.color.white);
                builder.setSpan(new ForegroundColorSpan(color), contentStart, contentStart + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return builder;
            } else if (Intrinsics.areEqual(type, MGSMessageExtra.Companion.getTYPE_JION_ROOM()) || Intrinsics.areEqual(type, MGSMessageExtra.Companion.getTYPE_LEAVE_ROOM())) {
                Timber.d("mgs_message_joinorleave data.content= %s", mgsMessage.getContent());
                //加入房间,退出房间
                SpannableStringBuilder builder = new SpannableStringBuilder();
                MgsImUser imUser = mgsMessage.getMgsMessageExtra().getImUser();
                CharSequence name = Intrinsics.stringPlus(imUser == null ? null : imUser.getName(), " ");
                if (TextUtils.isEmpty(name)) {
                    throw new NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!");
                }
                int nameStart = builder.length();
                builder.append(name);
                int userColor = getUserColor(mgsMessage.getMgsMessageExtra().getImUser(), context);
                builder.setSpan(new ForegroundColorSpan(userColor), nameStart, nameStart + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The name has a trailing space and the content a leading one, so content "joined"
                // reads "Ann  joined" with two spaces.
                CharSequence content = Intrinsics.stringPlus(" ", mgsMessage.getContent());
                if (TextUtils.isEmpty(content)) {
                    throw new NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!");
                }
                int contentStart = builder.length();
                builder.append(content);
                int color = ContextCompat.getColor(context, R.color.white);
                builder.setSpan(new ForegroundColorSpan(color), contentStart, contentStart + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return builder;
            } else if (Intrinsics.areEqual(type, MGSMessageExtra.Companion.getTYPE_INFORMATION())) {
                //小灰条消息
                SpannableStringBuilder builder = new SpannableStringBuilder();
                CharSequence content = mgsMessage.getContent();
                if (TextUtils.isEmpty(content)) {
                    throw new NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!");
                }
                int contentStart = builder.length();
                builder.append(content);
                // Information notices have no sender part, only content in one color.
                int color = ContextCompat.getColor(context, R.color.color_FFD093);
                builder.setSpan(new ForegroundColorSpan(color), contentStart, contentStart + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return builder;
            }
            // Any other type gets a fixed resource string with no color span.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            CharSequence text = context.getString(R.string.mgs_message_un_support);
            if (TextUtils.isEmpty(text)) {
                throw new NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!");
            }
            builder.append(text);
            return builder;
        } catch (Throwable t) {
            if (t != null) {
                Timber.d("mgs_message_error %s", t.getMessage());
            }
        }
        return new SpannableStringBuilder();
    }
}
