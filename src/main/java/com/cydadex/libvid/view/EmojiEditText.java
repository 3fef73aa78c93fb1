/*
 * An edit text that tracks @-mentions as character ranges keyed by contact id, keeping each range
 * colored and its offsets in step with edits. One input filter, installed by every constructor,
 * drives the behaviour. It drops input once a length limit is reached, turns a lone typed '@' into
 * a listener call, and removes a whole mention when its last character is deleted. For any other
 * edit it shifts stored offsets through shiftCalls. setCallContactInfo appends and records a new
 * mention.
 */
package com.cydadex.libvid.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.collection.ArrayMap;

import com.cydadex.libvid.R;
import com.cydadex.libvid.entity.CallEntity;
import com.cydadex.libvid.utils.StringUtils;

public class EmojiEditText extends AppCompatEditText {
    private boolean resetText;
    private int cursorPos;
    private String inputAfterText;
    private Context mContext;
    /**
     * Zero or a negative value means no limit, since the filter checks the limit only when it is
     * positive.
     */
    private int maxLength = -1;
    /**
     * Each entry's start is the offset of its '@' and its end is exclusive, matching the range
     * used for its color span.
     */
    private ArrayMap<String, CallEntity> mCallList = new ArrayMap<>();
    private OnCallListener mOnCallListener = null;

    public interface OnCallListener {
        void onCall();
    }

    public EmojiEditText(Context context) {
        super(context);
        this.mContext = context;
        initEditText();
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initEditText();
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initEditText();
    }

    /**
     * Takes effect on the next filtered edit; text already longer than the limit is not trimmed.
     */
    public void setTextMaxLength(int max) {
        this.maxLength = max;
    }

    private void initEditText() {
        // setFilters replaces the whole filter array, including any filter the superclass set up
        // from XML attributes.
        setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    String inputStr = source.toString();
                    String strDest = dest.toString();
                    // The test uses the length before the edit: with limit 5 and 4 characters
                    // present, a 3-character paste is accepted, while at 5 characters any input is
                    // replaced by nothing.
                    if (maxLength > 0 && strDest.length() >= maxLength) {
                        return "";
                    }
                    if (!TextUtils.isEmpty(inputStr)) {
                        // Only a lone '@' is intercepted, and it is discarded after the listener
                        // is notified; an '@' inside longer input, or with no listener set, is
                        // inserted normally.
                        if (inputStr.equals("@") && mOnCallListener != null) {
                            mOnCallListener.onCall();
                            return "";
                        }
                    } else {
                        // Deleting the end of a highlighted mention removes the whole mention
                        if (dstart < dend) {
                            if (mCallList.size() > 0) {
                                for (String key : mCallList.keySet()) {
                                    CallEntity call = mCallList.get(key);
                                    // The method returns right after removing the entry, so the
                                    // key set is not iterated again after it has changed.
                                    if (call.getEnd() == dend) {
                                        mCallList.remove(key);
                                        String oldText = getText().toString();
                                        StringBuffer sb = new StringBuffer(oldText);
                                        // Offsets of mentions after the removed one are shifted
                                        // back before their spans are re-applied.
                                        sb.delete(call.getStart(), call.getEnd());
                                        // The removed mention's end is the threshold and the delta
                                        // is negative: removing [3,7) moves a later mention at
                                        // [10,14) to [6,10).
                                        shiftCalls(oldText, call.getEnd(), call.getStart() - call.getEnd());
                                        String newText = sb.toString();
                                        SpannableStringBuilder builder = new SpannableStringBuilder(newText);
                                        for (String keys : mCallList.keySet()) {
                                            CallEntity callLast = mCallList.get(keys);
                                            builder.setSpan(new ForegroundColorSpan(StringUtils.getColorValue(R.color.text_446BF4)), callLast.getStart(), callLast.getEnd(),
                                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        // setText discards the old spans, so every remaining
                                        // mention is recolored on the builder first; the cursor is
                                        // then put at the end of the text.
                                        setText(builder);
                                        setSelection(newText.length());
                                        return "";
                                    }
                                }
                            }
                        }
                    }
                    // Only edits to this view's own buffer shift offsets; a filter call with any
                    // other dest leaves the map alone.
                    if (dest == getText()) {
                        // Delta is the inserted length minus the replaced length: typing 2
                        // characters at offset 1 of 'hi @Bob' gives from 1 and delta 2, so the
                        // mention moves from [3,7) to [5,9).
                        shiftCalls(strDest, dend, (end - start) - (dend - dstart));
                    }
                    // Null accepts the source unchanged.
                    return null;
                }
        });
    }

    /**
     * Returns the live map rather than a copy, so callers see, and can change, the offsets the
     * filter maintains.
     */
    public ArrayMap<String, CallEntity> getCallList() {
        return mCallList;
    }

    /**
     * Moves every mention starting at or after from by delta and rebuilds its entry with the same
     * id. The name is re-read from text at the old offsets, skipping the '@', so text must be the
     * content before the change.
     */
    private void shiftCalls(String text, int from, int delta) {
        for (int i = 0; i < mCallList.size(); i++) {
            CallEntity call = mCallList.valueAt(i);
            if (call.getStart() >= from) {
                mCallList.setValueAt(i, new CallEntity(call.getStart() + delta, call.getEnd() + delta,
                        text.substring(call.getStart() + 1, call.getEnd()), mCallList.keyAt(i)));
            }
        }
    }

    public void setCallContactInfo(String name, String id) {
        if (!mCallList.containsKey(id)) {
            append("@" + name);
            String oldText = getText().toString();
            int start = oldText.length() - name.length() - 1;
            int end = oldText.length();
            CallEntity entity = new CallEntity(start, end, name, id);
            mCallList.put(id, entity);
            // Spans of all mentions are rebuilt, not just the new one, because setText replaces
            // the styled text.
            SpannableStringBuilder builder = new SpannableStringBuilder(oldText);
            for (String key : mCallList.keySet()) {
                CallEntity call = mCallList.get(key);
                builder.setSpan(new ForegroundColorSpan(StringUtils.getColorValue(R.color.text_446BF4)), call.getStart(), call.getEnd(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(builder);
            setSelection(oldText.length());
        }
    }

    public void setOnCallListener(OnCallListener onCallListener) {
        this.mOnCallListener = onCallListener;
    }

    /**
     * Returns true as soon as any char falls outside the ranges accepted by isEmojiCharacter, such
     * as a surrogate half or a control char below 0x20 other than NUL, tab, line feed and carriage
     * return. An empty string returns false.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts NUL, tab, line feed, carriage return and chars in 0x20–0xD7FF and 0xE000–0xFFFD;
     * surrogate halves 0xD800–0xDFFF and 0xFFFE–0xFFFF fail.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= '\u0020') && (codePoint <= '\uD7FF')) ||
                ((codePoint >= '\uE000') && (codePoint <= '\uFFFD')) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

}
