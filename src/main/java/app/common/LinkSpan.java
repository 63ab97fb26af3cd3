/*
 * Wraps regex matches in a TextView's editable text with clickable spans drawn in the app's
 * alternate theme color. addLinkSpans scans the static text field rather than the view's own text,
 * so that field must be set before the call and the view must hold editable text. For each match
 * it finds the first position of that match in the view's text and attaches a span there; for link
 * type 0, a match that is shorter than seven characters after removing spaces, underscores and
 * dots gets no span.
 */
package app.common;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.CommonUtils;

import com.rallarex.basisframe.MyApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkSpan extends ClickableSpan {

    public int type;
    public String matchedText;
    public static String text;

    public LinkSpan(int linkType, String text) {
        this.type = linkType;
        matchedText = text;
    }

    public static void addLinkSpans(TextView textView, int linkType, String patternStr) {
        if(textView.getText() == null) return;
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()){
            String match = matcher.group();
            // The static field is rewritten with a bar in place of the match, but the matcher
            // keeps scanning the string it was built from.
            text = text.replace(match, "|");
            // indexOf returns the first occurrence, so identical matches found later all resolve
            // to that same start position.
            int start = textView.getText().toString().indexOf(match);
            LinkSpan[] spans = textView.getEditableText().getSpans(start, start+match.length(), LinkSpan.class);
            // Length is taken before type 0 stripping, so the span covers the raw match while the
            // span stores the stripped text: "123 456 78" is 10 characters, strips to "12345678"
            // (8, passes the check), and the span still covers 10.
            int linkLength = match.length();

            if (linkType == 0) {
                match = match.replace(" ", "").replace("_","").replace(".","");
                if(match.length() < 7)  continue;
            }

            textView.getEditableText().setSpan(new LinkSpan(linkType, match),
                    start, start+linkLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public void onClick(@NonNull View widget) {
    }


    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // The color resource comes from CommonUtils.getAltThemeResId and is looked up again on
        // every draw, replacing the default link color.
        ds.setColor(MyApplication.instance.getResources().getColor(CommonUtils.getAltThemeResId()));

    }
}
