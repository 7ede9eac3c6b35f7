/*
 * A compound message input that inflates an EditText and a send button into this ConstraintLayout.
 * It listens to its own text, clicks and focus and reports them to an optional
 * InputMessageListener: typing versus empty text, loss of focus, and send requests. The send
 * button is enabled only while the text is non-empty, and the field is cleared only when the
 * listener accepts a send by returning true.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.common;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.proyecto.mygofit.R;

public class InputMessage extends ConstraintLayout implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

    /**
     * onSend returns whether the text was accepted, which decides whether the field is cleared.
     */
    public interface InputMessageListener {
        boolean onSend(CharSequence text);

        void onTyping();

        void onTextEmpty();

        void onFocusLost();
    }

    private EditText editText;
    private FloatingActionButton sendButton;

    /**
     * Holds the latest non-empty text seen in onTextChanged and is not reset when the field
     * becomes empty.
     */
    private CharSequence lastText;

    /**
     * May be null; every callback checks it before use.
     */
    private InputMessageListener listener;

    public InputMessage(Context context) {
        super(context);
        initViews(context);
    }

    public InputMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public InputMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * All three constructors end here, so the child views and their listeners exist whichever
     * constructor inflation uses.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.view_message_input, this);

        editText = (EditText) findViewById(R.id.edittext_view_message_input);
        sendButton = (FloatingActionButton) findViewById(R.id.imageview_view_message_input_send_button);
        sendButton.setOnClickListener(this);
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this);

        // Setting empty text after the watcher is attached fires onTextChanged with length 0,
        // which disables the send button from the start; listener is still null here, so no
        // onTextEmpty is sent.
        editText.setText("");
    }

    public void setInputListener(InputMessageListener listener) {
        this.listener = listener;
    }

    public ImageView getButton() {
        return sendButton;
    }

    public void disableInput() {
        // Only the text field is disabled; the send button keeps its own enabled state.
        editText.setEnabled(false);
    }

    public void enableInput() {
        editText.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // E.g. typing "h" enables the button and reports onTyping, and deleting it back to ""
        // disables the button and reports onTextEmpty; onTyping fires on every change while text
        // remains.
        if (s.length() > 0) {
            lastText = s;
            sendButton.setEnabled(true);
            if (listener != null)
                listener.onTyping();
        } else {
            sendButton.setEnabled(false);
            if (listener != null)
                listener.onTextEmpty();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageview_view_message_input_send_button) {
            if (trySend()) {
                // Clearing the text runs onTextChanged with length 0, so the button disables and
                // onTextEmpty fires.
                editText.setText("");
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        if (!focused && listener != null) {
            listener.onFocusLost();
        }
    }

    private boolean trySend() {
        // With no listener the send is refused and the text stays in the field.
        return listener != null && listener.onSend(lastText);
    }
}
