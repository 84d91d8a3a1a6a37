/* Stand-in for MVPArt (me.jessyan.art), written from this app's calls. */
package me.jessyan.art.mvp;

/** What a presenter hands back to its view: what / obj (and arg1, str), delivered to IView.handleMessage. */
public final class Message {
    public int what;
    public int arg1;
    public int arg2;
    public Object obj;
    public String str;
    private IView target;

    public static Message obtain(IView target, Object obj) {
        Message m = new Message();
        m.target = target;
        m.obj = obj;
        return m;
    }

    public IView getTarget() {
        return target;
    }

    public void handleMessageToTargetUnrecycle() {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }
        target.handleMessage(this);
    }
}
