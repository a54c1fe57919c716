package com.telredex.linker.art.mvp;

import android.os.Bundle;

/**
 * What a presenter hands back to its {@link IView}: a code in what (and arg1/arg2), a result in
 * obj or str. Messages come from a small pool through obtain and go back to it with recycle.
 */
public class Message {

    public IView target;
    public int what;
    public int arg1;
    public int arg2;
    public Object obj;
    public String str;
    private Bundle data;

    private Message next;
    private boolean pooled;
    private static final Object sPoolSync = new Object();
    private static Message sPool;
    private static int sPoolSize = 0;
    private static final int MAX_POOL_SIZE = 20;

    public Message() {
    }

    public Message(IView target) {
        this.target = target;
    }

    public static Message obtain() {
        synchronized (sPoolSync) {
            if (sPool != null) {
                Message m = sPool;
                sPool = m.next;
                m.next = null;
                m.pooled = false;
                sPoolSize--;
                return m;
            }
        }
        return new Message();
    }

    public static Message obtain(IView target) {
        Message m = obtain();
        m.target = target;
        return m;
    }

    public static Message obtain(IView target, Object obj) {
        Message m = obtain(target);
        m.obj = obj;
        return m;
    }

    public static Message obtain(IView target, int what) {
        Message m = obtain(target);
        m.what = what;
        return m;
    }

    public IView getTarget() {
        return target;
    }

    public void setTarget(IView target) {
        this.target = target;
    }

    public Bundle getData() {
        if (data == null) {
            data = new Bundle();
        }
        return data;
    }

    public void setData(Bundle data) {
        this.data = data;
    }

    /**
     * Delivers this message to its target's handleMessage. The message stays usable afterwards;
     * recycle returns it to the pool.
     */
    public void HandleMessageToTarget() {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }
        target.handleMessage(this);
    }

    public void recycle() {
        // A message already back in the pool stays there once: a second recycle would hand it out twice.
        synchronized (sPoolSync) {
            if (pooled) return;
        }
        target = null;
        what = 0;
        arg1 = 0;
        arg2 = 0;
        obj = null;
        str = null;
        data = null;
        synchronized (sPoolSync) {
            if (sPoolSize < MAX_POOL_SIZE) {
                pooled = true;
                next = sPool;
                sPool = this;
                sPoolSize++;
            }
        }
    }

    @Override
    public String toString() {
        return "Message{what=" + what + ", arg1=" + arg1 + ", arg2=" + arg2 + ", obj=" + obj + ", str=" + str + "}";
    }
}
