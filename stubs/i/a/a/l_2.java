// Stand-in for the emoji popup library: a small PopupWindow with one row of emoji and a backspace
// key, shown at the bottom of the keyboard's root view. A tapped emoji goes to the b_2 listener, the
// backspace to the b listener; showAtBottom reports the popup's height to the c_2 listener.
package i.a.a;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class l_2 extends PopupWindow {
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE22", "\uD83D\uDC4D", "\uD83D\uDE4F", "\u2764\uFE0F", "\uD83C\uDF89"};

    private final View rootView;
    private i.a.a.b.b_2 emojiListener;
    private b backspaceListener;
    private c_2 keyboardListener;

    public l_2(View rootView, Context context) {
        super(context);
        this.rootView = rootView;
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(0xFFEEEEEE);
        for (String emoji : EMOJI) {
            row.addView(key(context, emoji, v -> {
                if (emojiListener != null) {
                    emojiListener.a(new i.a.a.o.a(emoji));
                }
            }));
        }
        row.addView(key(context, "\u232B", v -> {
            if (backspaceListener != null) {
                backspaceListener.a(v);
            }
        }));
        setContentView(row);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static TextView key(Context context, String text, View.OnClickListener listener) {
        TextView key = new TextView(context);
        key.setText(text);
        key.setTextSize(24);
        key.setGravity(Gravity.CENTER);
        key.setPadding(0, 16, 0, 16);
        key.setOnClickListener(listener);
        key.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return key;
    }

    public void setOnEmojiconClickedListener(i.a.a.b.b_2 listener) {
        emojiListener = listener;
    }

    public void setOnEmojiconBackspaceClickedListener(b listener) {
        backspaceListener = listener;
    }

    public void setOnSoftKeyboardOpenCloseListener(c_2 listener) {
        keyboardListener = listener;
    }

    public void showAtBottom() {
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        if (keyboardListener != null) {
            getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            keyboardListener.a(getContentView().getMeasuredHeight());
        }
    }

    /** Told of the backspace key. */
    public interface b {
        void a(View view);
    }

    /** Told of the popup's height when it opens (a); b (closed) is part of the type but never sent. */
    public interface c_2 {
        void a(int height);

        void b();
    }
}
