// Stand-in for the app's customised Aurora IMUI chat input (cn.jiguang.imui, not served by any
// registry). Built in code: a row with the chat-modal chooser, a paste button and the remaining
// send count, then the text field and the send button. The activity wires every action.
package cn.jiguang.imui.chatinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChatInputView extends LinearLayout {

    private final TextView modalBtn;
    private final TextView pasteBtn;
    private final TextView sendNumTv;
    private final EditText inputView;
    private final Button sendBtn;
    private int mode;
    private boolean showBottomMenu = true;
    private boolean keyboardOpen;

    public ChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(HORIZONTAL);
        modalBtn = new TextView(context);
        pasteBtn = new TextView(context);
        pasteBtn.setText("粘贴");
        sendNumTv = new TextView(context);
        menu.addView(modalBtn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        menu.addView(pasteBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        menu.addView(sendNumTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputView = new EditText(context);
        sendBtn = new Button(context);
        sendBtn.setText("发送");
        inputRow.addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        inputRow.addView(sendBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputView() {
        return inputView;
    }

    public View getmInputSendBtn() {
        return sendBtn;
    }

    /** The chat mode chosen by the activity (0: help reply, 1: consult). */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** Shows the chat modal currently chosen. */
    public void setModalText(String text) {
        modalBtn.setText(text);
    }

    /** Marks the modal chooser while the activity shows its modal panel. */
    public void setModalIsOpen(boolean open) {
        modalBtn.setSelected(open);
    }

    public void setOnModalClickListener(View.OnClickListener listener) {
        modalBtn.setOnClickListener(listener);
    }

    public void setOnPasteClickListener(View.OnClickListener listener) {
        pasteBtn.setOnClickListener(listener);
    }

    public void setTvSendNumVisibility(int visibility) {
        sendNumTv.setVisibility(visibility);
    }

    public void setSendTvNum(int num) {
        sendNumTv.setText(String.valueOf(num));
    }

    /** This input has no bottom menu panel; the flag is kept for the keyboard callbacks. */
    public void setShowBottomMenu(boolean show) {
        showBottomMenu = show;
    }

    public void keyboardVisibilityChange(boolean isOpen) {
        keyboardOpen = isOpen;
    }
}
