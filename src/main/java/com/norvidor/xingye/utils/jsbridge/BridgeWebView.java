/*
 * Runs the Java end of the message bridge inside a WebView. Calls from callHandler and send become
 * Message objects, and a given callback is stored under a fresh id in responseCallbacks. Until
 * BridgeWebViewClient's first onPageFinished, messages wait in startupMessage; after that,
 * dispatchMessage turns each one into a javascript: url for the page. Incoming messages arrive
 * through handlerReturnData as a JSON list. handleQueue then either completes a stored callback or
 * runs the named or default handler, handing it a callback that queues the answer back to the
 * page.
 */
package com.norvidor.xingye.utils.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView with a two-way message bridge to its page: Java registers handlers the page can call by
 * name, and calls the page's handlers with callHandler; answers come back through
 * CallBackFunction.
 */
public class BridgeWebView extends WebView {
    /**
     * Keyed by the ids doSend makes. An entry is removed when its answer arrives, so each callback
     * runs at most once.
     */
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    /**
     * Used for page messages that carry no handler name; a message naming an unregistered handler
     * is dropped and never reaches this handler.
     */
    private BridgeHandler defaultHandler = new DefaultHandler();
    /**
     * Non-null until the first page finishes loading. onPageFinished then dispatches its contents
     * and sets it to null, and from then on queueMessage dispatches at once.
     */
    private List<Message> startupMessage = new ArrayList<>();
    /**
     * Advances only for sends that carry a callback.
     */
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    List<Message> getStartupMessage() {
        return startupMessage;
    }

    void setStartupMessage(List<Message> startupMessage) {
        this.startupMessage = startupMessage;
    }

    /** Handler for page messages that name no handler. */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            // A null handler is ignored; registering a second handler under the same name replaces
            // the first.
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        if (handlerName != null) {
            messageHandlers.remove(handlerName);
        }
    }

    /** Calls the page's handler handlerName with data; its answer goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        doSend(handlerName, data, callBack);
    }

    public void send(String data) {
        send(data, null);
    }

    public void send(String data, CallBackFunction responseCallback) {
        doSend(null, data, responseCallback);
    }

    private void doSend(String handlerName, String data, CallBackFunction responseCallback) {
        Message m = new Message();
        // Empty data is left out, so the page sees a missing field rather than an empty string.
        if (!TextUtils.isEmpty(data)) {
            m.data = data;
        }
        if (responseCallback != null) {
            // The id joins the counter with the calling thread's CPU time in milliseconds, e.g.
            // JAVA_CB_3_1520.
            String callbackStr = String.format(BridgeUtil.CALLBACK_ID_FORMAT,
                    (++uniqueId) + "_" + SystemClock.currentThreadTimeMillis());
            responseCallbacks.put(callbackStr, responseCallback);
            m.callbackId = callbackStr;
        }
        if (!TextUtils.isEmpty(handlerName)) {
            m.handlerName = handlerName;
        }
        queueMessage(m);
    }

    private void queueMessage(Message m) {
        // Before the first page has finished loading, the page script is not there yet to receive
        // anything, so messages are held.
        if (startupMessage != null) {
            startupMessage.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    void dispatchMessage(Message m) {
        String messageJson = m.toJson();
        // Adds two backslashes before any backslash whose next character is not u, t, r or n. An
        // escaped quote in the JSON therefore still reaches JSON.parse as an escaped quote after
        // the single-quoted JavaScript literal removes one level of escaping.
        messageJson = messageJson.replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2");
        // Bare double quotes gain a backslash, which the literal removes again, so {"data":"x"}
        // reaches the page unchanged. The look-behind needs a preceding character, and since the
        // JSON starts with {, no quote is missed at the start.
        messageJson = messageJson.replaceAll("(?<=[^\\\\])(\")", "\\\\\"");
        // Single quotes must be escaped because the format wraps the whole JSON in single quotes.
        messageJson = messageJson.replaceAll("(?<=[^\\\\])(')", "\\\\'");
        String javascriptCommand = String.format(BridgeUtil.JS_HANDLE_MESSAGE_FROM_JAVA, messageJson);
        // WebView calls belong on the main thread, so from any other thread the command is posted
        // to the view's message queue.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.loadUrl(javascriptCommand);
        } else {
            final String command = javascriptCommand;
            post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(command);
                }
            });
        }
    }

    /** Called for yy://return/... urls: the page hands over its queued messages. */
    void handlerReturnData(String url) {
        // For a fetched queue the name is _fetchQueue and the data is the JSON list; any other
        // name is ignored.
        String functionName = BridgeUtil.getFunctionFromReturnUrl(url);
        String data = BridgeUtil.getDataFromReturnUrl(url);
        if ("_fetchQueue".equals(functionName)) {
            handleQueue(data);
        }
    }

    /** Called for other yy:// urls: asks the page for its queue. */
    void flushMessageQueue() {
        // Off the main thread nothing happens, and the page's queue stays where it is.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            loadUrl(BridgeUtil.JS_FETCH_QUEUE_FROM_JAVA);
        }
    }

    private void handleQueue(String data) {
        // A missing list counts as empty. Malformed JSON yields only the messages
        // Message.toArrayList read before the error.
        List<Message> list = Message.toArrayList(data == null ? "[]" : data);
        for (Message m : list) {
            String responseId = m.responseId;
            // A message with a responseId answers an earlier doSend. An id with no stored
            // callback, whether unknown or already answered, is skipped.
            if (!TextUtils.isEmpty(responseId)) {
                CallBackFunction function = responseCallbacks.remove(responseId);
                if (function != null) {
                    function.onCallBack(m.responseData);
                }
                continue;
            }
            CallBackFunction responseFunction;
            final String callbackId = m.callbackId;
            // The answer goes back as a message whose responseId is the page's callbackId, which
            // the page script uses to find its own callback. It travels through queueMessage like
            // any other send.
            if (!TextUtils.isEmpty(callbackId)) {
                responseFunction = new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Message responseMsg = new Message();
                        responseMsg.responseId = callbackId;
                        responseMsg.responseData = data;
                        queueMessage(responseMsg);
                    }
                };
            } else {
                // Without a callbackId the handler still gets a non-null callback, and that
                // callback discards the answer.
                responseFunction = new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                    }
                };
            }
            // A named message goes only to its registered handler, and a missing handler drops it;
            // only nameless messages reach defaultHandler.
            BridgeHandler handler = !TextUtils.isEmpty(m.handlerName)
                    ? messageHandlers.get(m.handlerName) : defaultHandler;
            if (handler != null) {
                handler.handler(m.data, responseFunction);
            }
        }
    }
}
