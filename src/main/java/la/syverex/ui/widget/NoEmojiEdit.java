/*
 * Edit text that reverts an insertion of two or more chars when any char in it falls outside an
 * allowed set. A TextWatcher snapshots the text before each change and checks the inserted range
 * after it. On a match it writes the snapshot back and moves the cursor to the end. The
 * restoringText flag stays true only during that nested setText, so the watcher ignores its own
 * write. Single-char insertions are never checked.
 */
package la.syverex.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class NoEmojiEdit extends AppCompatEditText {

    private Context context;
    /**
     * 用来备份编辑框之前的文字
     */
    private String lastText;
    /**
     * 用来标记是否正在向编辑框中写入
     */
    private boolean restoringText;

    public NoEmojiEdit(Context context) {
        super(context);
        this.context = context;
        initEmojiFilter();
    }

    public NoEmojiEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initEmojiFilter();
    }

    public NoEmojiEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initEmojiFilter();
    }

    /**
     * setText inside onTextChanged runs the watcher again synchronously. beforeTextChanged then
     * skips the snapshot, and the else branch in onTextChanged clears the flag.
     */
    private void initEmojiFilter() {
        this.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!restoringText) {
                    lastText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!restoringText) {
                    // A char written as a surrogate pair inserts two chars at once, so two is the
                    // smallest count that can hold one.
                    if (count >= 2)// 表情符号的字符长度最小为2
                    {
                        // Inserted text starts at start. If that range runs past the end, the
                        // check is skipped.
                        if (start + count > s.length()) {
                            restoringText = false;
                            return;
                        }
                        CharSequence input = s.subSequence(start, start + count);
                        if (containsEmoji(input.toString())) {
                            // The flag must be set before setText, because setText calls back into
                            // this watcher before it returns.
                            restoringText = true;
                            // The whole previous text is restored, so a paste of many chars is
                            // rejected entirely if any one char fails.
                            setText(lastText);
                            CharSequence text = getText();
                            if (text instanceof Spannable) {
                                Spannable spanText = (Spannable) text;
                                // The cursor goes to the end.
                                Selection.setSelection(spanText, text.length());
                            }
                        }
                    }
                } else {
                    restoringText = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Stops at the first disallowed char; an empty string returns false.
     */
    private static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isAllowedChar(codePoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Surrogate halves (0xD800 to 0xDFFF) lie outside every range, so any char stored as a
     * surrogate pair is rejected. Control chars other than NUL, tab, LF and CR are rejected too,
     * as are 0xFFFE and 0xFFFF.
     */
    private static boolean isAllowedChar(char codePoint) {
        return codePoint == 0x0
                || codePoint == 0x9
                || codePoint == 0xA
                || codePoint == 0xD
                || (codePoint >= 0x20 && codePoint <= 0xD7FF)
                || (codePoint >= 0xE000 && codePoint <= 0xFFFD)
                || (codePoint >= 0x10000 && codePoint <= 0x10FFFF);
    }

}
