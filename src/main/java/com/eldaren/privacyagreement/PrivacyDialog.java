/*
 * Shows a consent dialog that cannot be cancelled, with an introduction string whose
 * service-agreement and privacy-policy titles are coloured and clickable. Each clickable span
 * opens AreementActivityVid, with type 1 for the service agreement and type 0 for the privacy
 * policy. The agree and disagree buttons report to the optional OnPrivacyBtnClickListener and then
 * dismiss. The listener is read only at click time, so it can be set at any point before a click.
 */
package com.eldaren.privacyagreement;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class PrivacyDialog extends Dialog {

    /**
     * Both phrases must occur in agreement_introducation exactly as written. If one is missing,
     * indexOf returns -1, the span start is negative, and setSpan throws.
     */
    private final String SERVICE_AGREEMENT = "平台服务协议";
    private final String PRIVACY_AGREEMENT = "隐私政策";
    /**
     * Used by the clickable spans to start the agreement screen.
     */
    private Context mContext;
    private OnPrivacyBtnClickListener onPrivacyBtnClickListener = null;

    public PrivacyDialog(@NonNull Context context) {
        super(context, com.cydadex.libvid.R.style.PublicDialogStyle);
        this.mContext = context;
        init();
    }

    private void init() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_privacy, null, false);
        TextView tvContent = contentView.findViewById(R.id.textContent);
        // The LinkMovementMethod set further down replaces this one. It is a
        // ScrollingMovementMethod too, so the text still scrolls and the spans also become
        // clickable.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        String content = getContext().getResources().getString(R.string.agreement_introducation);
        contentView.findViewById(R.id.textAgree).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.textNotAgree).setOnClickListener(onClickListener);
        setContentView(contentView);
        // Back presses and outside taps do not close the dialog, so it ends only through one of
        // the two buttons.
        setCancelable(false);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(
                content);
        // Four separate colour spans are needed because setting a span object that is already
        // attached moves it instead of adding a second copy.
        ForegroundColorSpan firstService = new ForegroundColorSpan(Color.parseColor("#3072F6"));
        ForegroundColorSpan firstPrivacy = new ForegroundColorSpan(Color.parseColor("#3072F6"));
        ForegroundColorSpan secondService = new ForegroundColorSpan(Color.parseColor("#3072F6"));
        ForegroundColorSpan secondPrivacy = new ForegroundColorSpan(Color.parseColor("#3072F6"));
        spannableString.setSpan(firstService, content.indexOf(SERVICE_AGREEMENT), content.indexOf(SERVICE_AGREEMENT) + SERVICE_AGREEMENT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(firstPrivacy, content.indexOf(PRIVACY_AGREEMENT), content.indexOf(PRIVACY_AGREEMENT) + PRIVACY_AGREEMENT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // lastIndexOf targets the last occurrence. When a phrase appears only once, both spans
        // land on the same range; for example, a six-character phrase at index 10 gets two spans
        // over 10 to 16.
        spannableString.setSpan(secondService, content.lastIndexOf(SERVICE_AGREEMENT), content.lastIndexOf(SERVICE_AGREEMENT) + SERVICE_AGREEMENT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(secondPrivacy, content.lastIndexOf(PRIVACY_AGREEMENT), content.lastIndexOf(PRIVACY_AGREEMENT) + PRIVACY_AGREEMENT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without a LinkMovementMethod, ClickableSpan.onClick is never called on a tap.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        spannableString.setSpan(new ServiceAgreementClick(), content.indexOf(SERVICE_AGREEMENT), content.indexOf(SERVICE_AGREEMENT) + SERVICE_AGREEMENT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ServiceAgreementClick(), content.lastIndexOf(SERVICE_AGREEMENT), content.lastIndexOf(SERVICE_AGREEMENT) + SERVICE_AGREEMENT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacyAgreementClick(), content.indexOf(PRIVACY_AGREEMENT), content.indexOf(PRIVACY_AGREEMENT) + PRIVACY_AGREEMENT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacyAgreementClick(), content.lastIndexOf(PRIVACY_AGREEMENT), content.lastIndexOf(PRIVACY_AGREEMENT) + PRIVACY_AGREEMENT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableString);


    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.textAgree) {
                if (onPrivacyBtnClickListener != null) {
                    onPrivacyBtnClickListener.onAgree();
                }
            } else if (id == R.id.textNotAgree) {
                if (onPrivacyBtnClickListener != null) {
                    onPrivacyBtnClickListener.onNotAgree();
                }
            }
            // Runs after either button's callback, and also when no listener is set.
            dismiss();
        }
    };


    /**
     * An inner class rather than a static one because it reads mContext from the enclosing dialog.
     */
    private class ServiceAgreementClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            AreementActivityVid.start(mContext, 1);
        }
    }

    private class PrivacyAgreementClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            AreementActivityVid.start(mContext, 0);
        }
    }

    public void setOnPrivacyBtnClickListener(OnPrivacyBtnClickListener onPrivacyBtnClickListener) {
        this.onPrivacyBtnClickListener = onPrivacyBtnClickListener;
    }

    public interface OnPrivacyBtnClickListener {
        void onAgree();

        void onNotAgree();
    }
}
